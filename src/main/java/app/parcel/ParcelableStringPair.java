package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.manager.h_2;

import app.safeparcel.BaseParcelable;

public final class ParcelableStringPair extends BaseParcelable {

    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new ParcelableStringPairCreator();
    public final String firstValue;
    public final String secondValue;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields 1 and 2 are written inside an object block that is closed at the end
        int start = h_2.n(parcel, 20293);
        // Field ids 1 and 2 must match the ids the creator reads back, or the values come back
        // swapped or missing.
        h_2.i(parcel, 1, this.firstValue);
        h_2.i(parcel, 2, this.secondValue);
        h_2.o(parcel, start);
    }

    public ParcelableStringPair(final String firstValue, final String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
