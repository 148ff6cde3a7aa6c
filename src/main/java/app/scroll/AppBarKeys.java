package app.scroll;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Key handling shared by the app bar key listeners: a key on the scrolling view expands or
 * collapses the app bar.
 */
public final class AppBarKeys {

    private AppBarKeys() {
    }

    // Up, page up and home expand the bar once the view cannot scroll further up; down, page down
    // and end collapse it. Only the key press counts, not its release.
    public static void expandOrCollapse(KeyEvent event, View view, AppBarLayout appBar) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_PAGE_UP:
            case KeyEvent.KEYCODE_MOVE_HOME:
                if (!view.canScrollVertically(-1)) {
                    appBar.setExpanded(true);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_PAGE_DOWN:
            case KeyEvent.KEYCODE_MOVE_END:
                appBar.setExpanded(false);
                break;
            default:
                break;
        }
    }
}
