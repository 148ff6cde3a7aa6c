package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.manager.h_2;

import app.safeparcel.BaseParcelable;

public final class ParcelableStringInt extends BaseParcelable {

    public static final Parcelable.Creator<ParcelableStringInt> CREATOR = new ParcelableStringIntCreator();
    public final String key;
    public final int count;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields 1 and 2 are written inside an object block that is closed at the end
        int start = h_2.n(parcel, 20293);
        // Field ids must match those read by ParcelableStringIntCreator; id 2 carries the int
        // count.
        h_2.i(parcel, 1, this.key);
        h_2.f(parcel, 2, this.count);
        h_2.o(parcel, start);
    }

    public ParcelableStringInt(final String key, final int count) {
        this.key = key;
        this.count = count;
    }
}
