/*
 * Checks that ViewRunnable acts on its target according to the int it is built with. With 0 and a
 * MainActivity, it brings the create button back to full opacity. With 1 and a
 * DropdownPopupHolder, it records the popup as closed and clears the field's activated state.
 */
package app.listeners;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AutoCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.GalriNo.logomaker.MainActivity;

import app.dropdown.DropdownPopupHolder;

@RunWith(RobolectricTestRunner.class)
public class ViewRunnableTest {

    @Test
    public void bringsTheCreateButtonBackToFullOpacity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.createButton.setAlpha(0.5f);
        new ViewRunnable(0, activity).run();
        // Idling runs anything the runnable posted to the main looper before the alpha is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(1f, activity.createButton.getAlpha(), 0f);
    }

    @Test
    public void passesClosedPopupToHolder() {
        AutoCompleteTextView field = new AutoCompleteTextView(RuntimeEnvironment.getApplication());
        // The field starts activated and the holder starts showing, so both must change to false
        // for the asserts to pass.
        field.setActivated(true);
        DropdownPopupHolder holder = new DropdownPopupHolder(field);
        holder.popupShowing = true;
        new ViewRunnable(1, holder).run();
        assertFalse(holder.popupShowing);
        assertFalse(field.isActivated());
    }
}
