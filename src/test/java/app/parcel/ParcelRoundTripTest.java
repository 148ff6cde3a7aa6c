/*
 * Writes each parcelable, rewinds, and reads it back through its CREATOR, checking that both
 * fields survive the trip.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset to 0 before the creator reads.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // The object read already holds copies of its values, so the parcel can go back to the
        // pool.
        parcel.recycle();
        return read;
    }

    @Test
    public void stringIntReadsBack() {
        ParcelableStringInt read = roundTrip(new ParcelableStringInt("logo", 7), ParcelableStringInt.CREATOR);
        assertEquals("logo", read.key);
        assertEquals(7, read.count);
    }

    @Test
    public void stringPairReadsBack() {
        ParcelableStringPair read = roundTrip(new ParcelableStringPair("font", "serif"), ParcelableStringPair.CREATOR);
        assertEquals("font", read.firstValue);
        assertEquals("serif", read.secondValue);
    }
}
