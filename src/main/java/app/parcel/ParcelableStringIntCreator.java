/*
 * Rebuilds a ParcelableStringInt by walking tagged fields up to the end offset given in the object
 * header. Fields may come in any order, ids other than 1 and 2 are skipped, and a repeated id
 * keeps its last value.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableStringInt back from the field ids it writes: 1 the key, 2 the count.
 */
public final class ParcelableStringIntCreator implements Parcelable.Creator<ParcelableStringInt> {

    @Override
    public final ParcelableStringInt createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends;
        // the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String key = null;
        // If a field is absent, key stays null and count stays 0.
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                key = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                count = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset; a field that ran past it makes
        // this throw.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableStringInt(key, count);
    }

    @Override
    public final ParcelableStringInt[] newArray(int size) {
        // The array comes back filled with nulls for the caller to fill.
        return new ParcelableStringInt[size];
    }
}
