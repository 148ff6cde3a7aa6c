/*
 * Key listener that hands every key event, together with the stored view and app bar, to
 * AppBarKeys.expandOrCollapse.
 */
package app.scroll;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyListener implements View.OnKeyListener {

    public final AppBarLayout.Behavior behavior;
    public final View view;
    public final AppBarLayout appBar;

    public AppBarKeyListener(AppBarLayout.Behavior behavior, View view, AppBarLayout appBar) {
        this.behavior = behavior;
        this.view = view;
        this.appBar = appBar;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        AppBarKeys.expandOrCollapse(event, view, appBar);
        // Returning false leaves the event unconsumed, so normal key handling goes on.
        return false;
    }
}
