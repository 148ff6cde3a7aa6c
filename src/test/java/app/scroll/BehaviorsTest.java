/*
 * Exercises the scroll behaviors inside a CoordinatorLayout that is built fresh for each test and
 * laid out at exactly 400 by 800. add attaches a child with its behavior set in the layout params.
 * layout then measures and places every child. Each test drives one behavior and reads the
 * resulting positions: an offset kept across layouts, a header dragged and clamped, a child placed
 * below an app bar, and keys that expand or collapse an app bar.
 */
package app.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BehaviorsTest {

    private Activity activity;
    private CoordinatorLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new CoordinatorLayout(activity);
    }

    private View add(View child, int height, CoordinatorLayout.Behavior<?> behavior) {
        // A width of -1 is MATCH_PARENT; the height is given in pixels, or -1 to fill the parent.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, height);
        params.setBehavior(behavior);
        parent.addView(child, params);
        return child;
    }

    private void layout() {
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 800);
    }

    private static MotionEvent touch(int action, int y) {
        // x stays at 50, so only the y value steers a drag.
        return MotionEvent.obtain(0, 0, action, 50, y, 0);
    }

    @Test
    public void offsetIsKeptAcrossLayouts() {
        ViewOffsetBehavior<View> behavior = new ViewOffsetBehavior<>();
        View child = add(new View(activity), 100, behavior);
        // Set before the first layout, then checked after a second requested layout, to show the
        // offset is applied again rather than lost.
        behavior.pendingOffset = 30;
        layout();
        child.requestLayout();
        layout();
        assertEquals(30, child.getTop());
    }

    @Test
    public void dragMovesHeaderAndClampsIt() {
        FlingBehavior<View> behavior = new FlingBehavior<View>() {
            @Override
            public boolean canDrag(View v) {
                // Forcing canDrag true means the drag is never refused, whatever the header's
                // state.
                return true;
            }
        };
        View header = add(new View(activity), 100, behavior);
        layout();
        // Down at y 80 then a move to y 50 is a drag of -30, so the header's top becomes -30.
        behavior.onInterceptTouchEvent(parent, header, touch(MotionEvent.ACTION_DOWN, 80));
        behavior.onTouchEvent(parent, header, touch(MotionEvent.ACTION_MOVE, 50));
        assertEquals(-30, header.getTop());
        // A move to y -300 would be a drag of -380, which is clamped to -100, the header's full
        // height.
        behavior.onTouchEvent(parent, header, touch(MotionEvent.ACTION_MOVE, -300));
        assertEquals(-100, header.getTop());
    }

    @Test
    public void childIsLaidOutBelowItsDependency() {
        AppBarLayout appBar = (AppBarLayout) add(new AppBarLayout(activity), 100, null);
        View child = add(new View(activity), -1, new DependentViewBehavior() {
            @Override
            public AppBarLayout findFirstDependency(List views) {
                // Picks the first candidate view, or null when there is none.
                return views.isEmpty() ? null : (AppBarLayout) views.get(0);
            }

            @Override
            public boolean layoutDependsOn(CoordinatorLayout p, View c, View dependency) {
                return dependency == appBar;
            }
        });
        layout();
        // The child is pushed down by the app bar's 100 but keeps the parent's full 800 height, so
        // it is offset and not resized.
        assertEquals(100, child.getTop());
        assertEquals(800, child.getHeight());
    }

    @Test
    public void keysOnScrollingViewCollapseAndExpandAppBar() {
        // A one-slot array lets the overridden setExpanded record the last value it was given.
        boolean[] expanded = {true};
        AppBarLayout appBar = new AppBarLayout(activity) {
            @Override
            public void setExpanded(boolean value) {
                expanded[0] = value;
            }
        };
        View list = new View(activity);
        AppBarKeyListener listener = new AppBarKeyListener(new AppBarLayout.Behavior(), list, appBar);
        // Page down collapses the bar.
        listener.onKey(list, KeyEvent.KEYCODE_PAGE_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_DOWN));
        assertFalse(expanded[0]);
        // Dpad up expands the bar because a plain View cannot scroll up.
        listener.onKey(list, KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(expanded[0]);
    }
}
