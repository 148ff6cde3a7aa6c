package com.karumi.dexter.listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {
    /**
     * Attaches to the nearest CoordinatorLayout or to the content FrameLayout. Failing both, it
     * uses the outermost other FrameLayout found. Throws IllegalArgumentException when none
     * exists.
     */
    public static void show(View attachToView, String message, int duration,
            String button, View.OnClickListener listener,
            BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        // Walk up the hierarchy looking for a CoordinatorLayout or the content view,
        // remembering the last other FrameLayout as a fallback
        ViewGroup viewForSnackbar = null;
        View current = attachToView;
        do {
            if (current instanceof CoordinatorLayout) {
                viewForSnackbar = (ViewGroup) current;
                break;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    viewForSnackbar = (ViewGroup) current;
                    break;
                }
                // This keeps being overwritten while walking up, so the outermost plain
                // FrameLayout ends up as the fallback.
                viewForSnackbar = (ViewGroup) current;
            }
            // current is only null here when attachToView itself was null. In that case the loop
            // ends and the exception below is thrown.
            if (current != null) {
                ViewParent parent = current.getParent();
                current = parent instanceof View ? (View) parent : null;
            }
        } while (current != null);
        if (viewForSnackbar == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        Snackbar snackbar = Snackbar.make(viewForSnackbar, message, duration);

        // add button
        if (button != null && listener != null) {
            // The action is only changed when both button and listener are non-null. Empty text
            // hides the button and clears its listener.
            snackbar.setAction(button, listener);
        }
        // add callback
        if (callback != null) {
            snackbar.addCallback(callback);
        }

        snackbar.show();
    }

}
