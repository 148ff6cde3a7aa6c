/*
 * Behavior that keeps a vertical offset on a child across layouts. After each normal layout it
 * records the child's position in a ViewOffsetHelper and reapplies the stored offset, so moves
 * made through the helper survive a relayout. Subclasses replace layoutChild to change the normal
 * placement.
 */
package app.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ViewOffsetHelper viewOffsetHelper;
    public int pendingOffset;

    public ViewOffsetBehavior() {
        this.pendingOffset = 0;
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pendingOffset = 0;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        this.layoutChild(parent, child, layoutDirection);
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetHelper(child);
        }
        final ViewOffsetHelper helper = this.viewOffsetHelper;
        // The laid-out top and left become the base that updateOffsets adds the offset to.
        helper.offsetTop = helper.view.getTop();
        helper.offsetLeft = helper.view.getLeft();
        this.viewOffsetHelper.updateOffsets();
        // Apply an offset that was requested before the first layout
        final int pendingOffset = this.pendingOffset;
        // 0 means nothing is pending; a new helper's offset is already 0.
        if (pendingOffset != 0) {
            final ViewOffsetHelper viewOffsetHelper = this.viewOffsetHelper;
            if (viewOffsetHelper.offset != pendingOffset) {
                viewOffsetHelper.offset = pendingOffset;
                viewOffsetHelper.updateOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    /**
     * Returns 0 before the first layout, even when an offset is pending.
     */
    public final int getTopAndBottomOffset() {
        final ViewOffsetHelper viewOffsetHelper = this.viewOffsetHelper;
        int offset;
        if (viewOffsetHelper != null) {
            offset = viewOffsetHelper.offset;
        } else {
            offset = 0;
        }
        return offset;
    }
}
