/*
 * Immutable string-and-int value that is written to a Parcel in the SafeParcel format. The key is
 * field 1 and the count is field 2, and CREATOR supplies the reading side.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableStringInt extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableStringInt> CREATOR = new ParcelableStringIntCreator();
    public final String key;
    public final int count;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields 1 and 2 are written inside an object block that is closed at the end
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Because writeNull is false, a null key leaves field 1 out of the parcel instead of
        // writing an empty header.
        SafeParcelWriter.writeString(parcel, 1, this.key, false);
        SafeParcelWriter.writeInt(parcel, 2, this.count);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public ParcelableStringInt(final String key, final int count) {
        this.key = key;
        this.count = count;
    }
}
