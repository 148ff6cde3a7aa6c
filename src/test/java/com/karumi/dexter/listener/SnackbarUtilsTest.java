/*
 * Checks SnackbarUtils.show under Robolectric. Shown from a view attached to an activity's
 * content, the snackbar should carry the message and action text and call onShown. Shown from a
 * view with no parent, show should throw IllegalArgumentException.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {

    @Test
    public void showsMessageActionAndCallsBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The anchor goes into the content view so the snackbar has a parent to attach to.
        View anchor = new View(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(anchor);
        // A one-element array lets the anonymous callback set a flag the test reads afterwards.
        boolean[] shown = {false};
        SnackbarUtils.show(anchor, "Saved", Snackbar.LENGTH_LONG, "Undo", v -> { },
                new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onShown(Snackbar snackbar) {
                        shown[0] = true;
                    }
                });
        // A simulated second lets the show animation finish, so onShown has fired before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The view ids come from the Material library's R, which is imported here instead of an
        // app R.
        assertEquals("Saved", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        TextView action = activity.findViewById(R.id.snackbar_action);
        assertEquals("Undo", action.getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());
        assertTrue(shown[0]);
    }

    @Test(expected = IllegalArgumentException.class)
    public void detachedViewThrows() {
        // The activity is built but not set up and the view is never added to it, so the view has
        // no parent for the snackbar.
        SnackbarUtils.show(new View(Robolectric.buildActivity(AppCompatActivity.class).get()),
                "Saved", Snackbar.LENGTH_SHORT, null, null, null);
    }
}
