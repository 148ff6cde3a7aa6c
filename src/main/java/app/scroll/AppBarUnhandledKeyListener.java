/*
 * Receives key events that no view in the hierarchy handled and passes them, with the stored view
 * and app bar, to AppBarKeys.expandOrCollapse.
 */
package app.scroll;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarUnhandledKeyListener implements View.OnUnhandledKeyEventListener {

    public final AppBarLayout.Behavior behavior;
    public final View view;
    public final AppBarLayout appBar;

    public AppBarUnhandledKeyListener(AppBarLayout.Behavior behavior, View view, AppBarLayout appBar) {
        this.behavior = behavior;
        this.view = view;
        this.appBar = appBar;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        AppBarKeys.expandOrCollapse(event, view, appBar);
        // False reports the event as still unhandled, so dispatch continues.
        return false;
    }
}
