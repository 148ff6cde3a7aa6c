/*
 * CoordinatorLayout behavior that sizes and places a child below the AppBarLayout that the
 * subclass's findFirstDependency picks from the child's dependencies. Measuring adds
 * getOverlapPixels to the available height and takes off the dependency's height. Layout puts the
 * child's top at the dependency's bottom, shifted up by at most overlapRatioPercent pixels.
 * ViewOffsetBehavior calls layoutChild and then applies its own offset on top.
 */
package app.scroll;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public abstract class DependentViewBehavior extends ViewOffsetBehavior<View> {

    /**
     * Largest upward shift in pixels applied in layoutChild, scaled by getOverlapRatio; 0 turns
     * the shift off.
     */
    public int overlapRatioPercent;
    /**
     * Distance from the dependency's bottom to the child's gravity-placed top after the last
     * layout, or 0 when there was no dependency.
     */
    public int overlayOffset;
    /**
     * Scratch rects reused on every layout: childRect is the space offered to the child, and
     * outRect is its position after gravity.
     */
    public final Rect childRect;
    public final Rect outRect;

    public DependentViewBehavior() {
        this.childRect = new Rect();
        this.outRect = new Rect();
        this.overlayOffset = 0;
    }

    public DependentViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.childRect = new Rect();
        this.outRect = new Rect();
        this.overlayOffset = 0;
    }

    public abstract AppBarLayout findFirstDependency(List views);

    public int getOverlapPixels(View view) {
        return view.getMeasuredHeight();
    }

    public float getOverlapRatio(View dependency) {
        return 1.0f;
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int parentHeightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        // Only MATCH_PARENT and WRAP_CONTENT heights are adjusted; a fixed height, or no
        // dependency, returns false so CoordinatorLayout measures the child itself.
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View dependency = this.findFirstDependency(parent.getDependencies(child));
            if (dependency != null) {
                int heightUsed = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (heightUsed > 0) {
                    // For a dependency that fits system windows, the top and bottom system insets
                    // are added to the available height.
                    if (ViewCompat.getFitsSystemWindows(dependency)) {
                        WindowInsetsCompat insets = parent.getLastWindowInsets();
                        if (insets != null) {
                            int topInset = insets.getSystemWindowInsetTop();
                            int bottomInset = insets.getSystemWindowInsetBottom();
                            heightUsed += bottomInset + topInset;
                        }
                    }
                } else {
                    // A spec size of 0, as with UNSPECIFIED, falls back to the parent's current
                    // height.
                    heightUsed = parent.getHeight();
                }
                // Example: available height 1000 and a dependency measured at 200, with the
                // default getOverlapPixels, give 1200; outside the search bar case the 200 is
                // taken off again, leaving 1000.
                int maxHeight = heightUsed + this.getOverlapPixels(dependency);
                int depDy = dependency.getMeasuredHeight();
                // For the search bar's scrolling behavior, the child keeps the full height and is
                // moved up by the dependency's height instead.
                if ((Object) this instanceof com.google.android.material.search.SearchBar.ScrollingViewBehavior) {
                    child.setTranslationY((float) (-depDy));
                } else {
                    child.setTranslationY(0.0f);
                    maxHeight -= depDy;
                }
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                        View.MeasureSpec.makeMeasureSpec(maxHeight, childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST), parentHeightUsed);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View dependency = findFirstDependency(parent.getDependencies(child));
        int offset = 0;
        if (dependency != null) {
            // Place the child below its dependency, inside the parent's padding and the child's margins
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int parentLeft = parent.getPaddingLeft() + layoutParams.leftMargin;
            int parentTop = dependency.getBottom() + layoutParams.topMargin;
            int parentRight = (parent.getWidth() - parent.getPaddingRight()) - layoutParams.rightMargin;
            // The bottom adds the dependency's bottom to the parent's inner bottom, so the offered
            // height is not reduced by where the dependency ends.
            int parentBottom = dependency.getBottom() + (parent.getHeight() - parent.getPaddingBottom()) - layoutParams.bottomMargin;
            this.childRect.set(parentLeft, parentTop, parentRight, parentBottom);
            WindowInsetsCompat insets = parent.getLastWindowInsets();
            if (insets != null) {
                // Horizontal insets are taken off only when the parent fits system windows and the
                // child does not.
                if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                    Rect rect = this.childRect;
                    rect.left += insets.getSystemWindowInsetLeft();
                    rect.right -= insets.getSystemWindowInsetRight();
                }
            }
            // A gravity of 0 means unset and becomes 8388659, which is START | TOP.
            GravityCompat.apply(layoutParams.gravity == 0 ? 8388659 : layoutParams.gravity,
                    child.getMeasuredWidth(), child.getMeasuredHeight(),
                    this.childRect, this.outRect, layoutDirection);
            if (this.overlapRatioPercent != 0) {
                // Example: overlapRatioPercent 40 and a ratio of 0.5 give 20, so the child is laid
                // out 20 pixels higher; the clamp keeps any ratio's shift within 0 to 40.
                offset = (int) (this.getOverlapRatio(dependency) * (float) this.overlapRatioPercent);
                offset = MathUtils.clamp(offset, 0, this.overlapRatioPercent);
            }
            child.layout(this.outRect.left, this.outRect.top - offset, this.outRect.right, this.outRect.bottom - offset);
            // Measured from outRect before the shift, so the overlap shift is not included in
            // overlayOffset.
            offset = this.outRect.top - dependency.getBottom();
        } else {
            parent.onLayoutChild(child, layoutDirection);
        }
        this.overlayOffset = offset;
    }
}
