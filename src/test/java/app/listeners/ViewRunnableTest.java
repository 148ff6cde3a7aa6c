package app.listeners;

import static org.junit.Assert.assertFalse;

import android.widget.AutoCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dropdown.DropdownPopupHolder;

@RunWith(RobolectricTestRunner.class)
public class ViewRunnableTest {

    @Test
    public void passesClosedPopupToHolder() {
        AutoCompleteTextView field = new AutoCompleteTextView(RuntimeEnvironment.getApplication());
        field.setActivated(true);
        DropdownPopupHolder holder = new DropdownPopupHolder(field);
        holder.popupShowing = true;
        new ViewRunnable(1, holder).run();
        assertFalse(holder.popupShowing);
        assertFalse(field.isActivated());
    }
}
