package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.h_2;
import com.karumi.dexter.R;

import actions.SnackbarActionClickListener;

import java.util.ArrayList;

public class SnackbarUtils {
    /**
     * Attaches to the nearest CoordinatorLayout or to the content FrameLayout. Failing both, it
     * uses the outermost other FrameLayout found. Throws IllegalArgumentException when none
     * exists.
     */
    public static void show(View attachToView, String message, int duration,
            String button, View.OnClickListener listener,
            BaseTransientBottomBar.d_2<Snackbar> callback) {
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
        final Context context = viewForSnackbar.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        // Both styled attributes must resolve to resources (-1 means unset) before the material
        // layout is chosen. Otherwise the design layout is used.
        TypedArray attributes = context.obtainStyledAttributes(Snackbar.C);
        int backgroundOverlayColorAlpha = attributes.getResourceId(
                0, -1
        );
        int backgroundTintResId = attributes.getResourceId(
                1, -1
        );
        attributes.recycle();

        final boolean usingMaterialLayout =
                backgroundOverlayColorAlpha != -1 && backgroundTintResId != -1;

        final int resourceId = (usingMaterialLayout ? R.layout.mtrl_layout_snackbar_include :
                R.layout.design_layout_snackbar_include);
        // The parent is passed only so layout params resolve. attachToRoot is false because the
        // Snackbar adds the view itself.
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(
                resourceId, viewForSnackbar, false);

        Snackbar snackbar = new Snackbar(context, viewForSnackbar, content, content);

        final ViewGroup mBaseView = snackbar.i;
        SnackbarContentLayout snackbarContentLayout =
                (SnackbarContentLayout) mBaseView.getChildAt(0);
        TextView textView = snackbarContentLayout.getMessageView();
        textView.setText(message);

        // set duration
        snackbar.k = duration;

        // add button
        if (button != null && listener != null) {
            // The action is only changed when both button and listener are non-null. Empty text
            // hides the button and clears its listener. B records whether an action is shown.
            Button view = ((SnackbarContentLayout) mBaseView.getChildAt(0))
                    .getActionView();
            if (TextUtils.isEmpty(button)) {
                view.setVisibility(View.GONE);
                view.setOnClickListener(null);
                snackbar.B = false;
            } else {
                snackbar.B = true;
                view.setVisibility(View.VISIBLE);
                view.setText(button);
                view.setOnClickListener(new SnackbarActionClickListener(snackbar, listener));
            }
        }
        // add callback
        if (callback != null) {
            // The callback list is created lazily on first use.
            if (snackbar.r == null) {
                snackbar.r = new ArrayList();
            }
            snackbar.r.add(callback);
        }

        h_2 snackbarManager = h_2.b();
        int displayDuration = snackbar.g();
        BaseTransientBottomBar$c managerCallback = snackbar.t;

        // All reads and writes of the manager's current (c) and next (d) records happen under this
        // lock.
        synchronized (snackbarManager.a) {
            if (snackbarManager.c(managerCallback)) {
                // Means that the callback is the one currently displayed. We'll just update the duration
                h_2.c_2 currentRecord = snackbarManager.c;
                // The stored duration is replaced and pending timeout messages for the record are
                // removed. f then reschedules it with the new duration.
                currentRecord.b = displayDuration;

                // Reset the timeout of the currently displayed BaseTransientBottomBar
                snackbarManager.b.removeCallbacksAndMessages(currentRecord);
                snackbarManager.f(snackbarManager.c);
                return;

            }

            h_2.c_2 nextRecord = snackbarManager.d;
            // Matching uses the identity of the weakly held callback, not equals.
            if (nextRecord != null && managerCallback != null && nextRecord.a.get() == managerCallback) {
                // Means that the callback is already the next in line for display.
                // We can just change its duration
                snackbarManager.d.b = displayDuration;
            } else {
                // Else, we need to create a new record for the callback
                snackbarManager.d = new h_2.c_2(displayDuration,
                        managerCallback);
            }

            // While a current record exists and a(c, 4) returns true, the new record waits in d.
            if (snackbarManager.c != null && snackbarManager.a(snackbarManager.c, 4)) {
                // We are currently displaying an older item. When it is cancelled, we will show
                // the new one
                return;
            }

            // If we reach here, nothing is being displayed, so show the next one
            snackbarManager.c = null;
            h_2.c_2 pendingRecord = snackbarManager.d;
            if (pendingRecord != null) {
                snackbarManager.c = pendingRecord;
                snackbarManager.d = null;
                // The callback is held weakly. If it has been collected, c is cleared so nothing
                // counts as displayed.
                h_2.b_2 pendingCallback = pendingRecord.a.get();
                if (pendingCallback != null) {
                    pendingCallback.a();
                } else {
                    snackbarManager.c = null;
                }
            }

        }
    }

}
