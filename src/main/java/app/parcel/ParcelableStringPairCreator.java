/*
 * Rebuilds a ParcelableStringPair from tagged fields read up to the header's end offset. Each
 * string field may come in either order, unknown ids are skipped, and a field that appears twice
 * keeps the later value.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableStringPair back from the field ids it writes: 1 the first value, 2 the second.
 */
public final class ParcelableStringPairCreator implements Parcelable.Creator<ParcelableStringPair> {

    @Override
    public final ParcelableStringPair createFromParcel(Parcel parcel) {
        // The returned end offset bounds the loop, so the next object in the parcel is never read
        // as a field of this one.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstValue = null;
        // A value whose field never arrives stays null in the result.
        String secondValue = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstValue = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                secondValue = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the position is not exactly at the end offset after the last field.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableStringPair(firstValue, secondValue);
    }

    @Override
    public final ParcelableStringPair[] newArray(int size) {
        return new ParcelableStringPair[size];
    }
}
