/*
 * Immutable pair of strings that is written to a Parcel in the SafeParcel format. firstValue is
 * field 1 and secondValue is field 2, and CREATOR supplies the reading side.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableStringPair extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new ParcelableStringPairCreator();
    public final String firstValue;
    public final String secondValue;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields 1 and 2 are written inside an object block that is closed at the end
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Because writeNull is false, a null string leaves its field out of the parcel instead of
        // writing an empty header.
        SafeParcelWriter.writeString(parcel, 1, this.firstValue, false);
        SafeParcelWriter.writeString(parcel, 2, this.secondValue, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public ParcelableStringPair(final String firstValue, final String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
