/*
 * Base behavior that lets a child be dragged and flung vertically by changing its top-and-bottom
 * offset from ViewOffsetBehavior. onInterceptTouchEvent arms a drag on ACTION_DOWN inside the
 * child when canDrag allows it, and takes over the gesture once a move passes the touch slop.
 * onTouchEvent then moves the offset by each move's distance. On release it starts an OverScroller
 * fling, which FlingRunnable replays frame by frame. Subclasses set the limits and the drag
 * permission through the overridable hooks, and the drag state is reset on ACTION_UP and
 * ACTION_CANCEL.
 */
package app.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

public abstract class FlingBehavior<V extends View> extends ViewOffsetBehavior<V>
{
    /**
     * Set on ACTION_DOWN when a drag may start and cleared when the gesture ends; touch events are
     * claimed while it is true.
     */
    public boolean isBeingDragged;
    public int lastTouchY;
    /**
     * Stays -1 until the first intercepted event reads the scaled touch slop from
     * ViewConfiguration.
     */
    public int touchSlop = -1;
    public int activePointerId = -1;
    public FlingRunnable flingRunnable;
    public OverScroller scroller;
    /**
     * Obtained on a draggable ACTION_DOWN, then recycled and set to null when the gesture ends.
     */
    public VelocityTracker velocityTracker;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, final V v, MotionEvent event) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // Intercept a move once it has gone further than the touch slop
        if (event.getActionMasked() == 2 && this.isBeingDragged) {
            if (this.activePointerId == -1) {
                return false;
            }
            // A pointer that is no longer in the event gives index -1, and then nothing is
            // intercepted.
            final int pointerIndex = event.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            final int touchY = (int)event.getY(pointerIndex);
            // Example: with a slop of 8, lastTouchY 300 and touchY 290, the gap of 10 takes over
            // the gesture.
            if (Math.abs(touchY - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = touchY;
                return true;
            }
        }
        if (event.getActionMasked() == 0) {
            this.activePointerId = -1;
            final int touchX = (int)event.getX();
            final int touchY = (int)event.getY();
            // A drag can begin only when the subclass allows it and the touch lands inside the
            // child.
            final boolean canDrag = this.canDrag(v) && coordinatorLayout.isPointInChildBounds(v, touchX, touchY);
            this.isBeingDragged = canDrag;
            if (canDrag) {
                this.lastTouchY = touchY;
                this.activePointerId = event.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                final OverScroller scroller = this.scroller;
                // Touching down during a running fling stops it and intercepts right away, so the
                // child is caught where it is.
                if (scroller != null && !scroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        final VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(final CoordinatorLayout coordinatorLayout, final V v, final MotionEvent motionEvent) {
        final int actionMasked = motionEvent.getActionMasked();
        int flung;
        // Leaving this block early skips resetting the drag state
        keepTracking: {
            // ACTION_UP runs the fling branch. ACTION_MOVE and every other action except
            // ACTION_CANCEL break out with tracking kept, and ACTION_CANCEL falls through to the
            // reset without flinging.
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    final int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (pointerIndex == -1) {
                        return false;
                    }
                    final int touchY = (int)motionEvent.getY(pointerIndex);
                    // Example: lastTouchY 300 and touchY 280 give a dy of 20, so an offset of 0
                    // moves to -20, clamped between getScrollRange (minus the height by default)
                    // and 0.
                    final int dy = this.lastTouchY - touchY;
                    this.lastTouchY = touchY;
                    final int scrollRange = this.getScrollRange(v);
                    this.clampedScrollBy(coordinatorLayout, v, this.getScrollOffset() - dy, scrollRange, 0);
                    flung = 0;
                    break keepTracking;
                }
                if (actionMasked != 3) {
                    if (actionMasked == 6) {
                        int pointerIndex;
                        // When the pointer at index 0 lifts, tracking moves to index 1, otherwise
                        // to index 0; lastTouchY is then rounded to the nearest pixel.
                        if (motionEvent.getActionIndex() == 0) {
                            pointerIndex = 1;
                        }
                        else {
                            pointerIndex = 0;
                        }
                        this.activePointerId = motionEvent.getPointerId(pointerIndex);
                        this.lastTouchY = (int)(motionEvent.getY(pointerIndex) + 0.5f);
                    }
                    flung = 0;
                    break keepTracking;
                }
                flung = 0;
            }
            else {
                // Start a fling with the release velocity and keep it running while the scroller animates
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(motionEvent);
                    // Units of 1000 give the velocity in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    final float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    final int maxDragOffset = this.getMaxDragOffset(v);
                    final FlingRunnable flingRunnable = this.flingRunnable;
                    if (flingRunnable != null) {
                        // A fling still posted from an earlier gesture is removed, so only one
                        // runnable drives the offset.
                        v.removeCallbacks(flingRunnable);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(v.getContext());
                    }
                    // Flings from the current offset with the release velocity, bounded on the y
                    // axis between -getMaxDragOffset and 0.
                    this.scroller.fling(0, this.getTopAndBottomOffset(), 0, Math.round(yVelocity), 0, 0, -maxDragOffset, 0);
                    if (this.scroller.computeScrollOffset()) {
                        this.flingRunnable = new FlingRunnable(coordinatorLayout, v);
                        ViewCompat.postOnAnimation(v, this.flingRunnable);
                    }
                    else {
                        this.onFlingFinished(v, coordinatorLayout);
                    }
                    flung = 1;
                }
                else {
                    flung = 0;
                }
            }
            this.isBeingDragged = false;
            this.activePointerId = -1;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(motionEvent);
        }
        // The event counts as consumed while a drag is tracked or when a fling was started.
        return this.isBeingDragged || flung != 0;
    }

    /**
     * Sets the offset to an absolute value with no practical bounds; FlingRunnable uses it because
     * the scroller's positions are absolute offsets.
     */
    public final void scrollUnbounded(final CoordinatorLayout coordinatorLayout, final View view, final int n) {
        this.clampedScrollBy(coordinatorLayout, (V)view, n, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Clamps the requested offset n to [n2, n3], applies it and returns old minus new. Nothing
     * happens when n2 is 0 or when the current offset already lies outside the range. Example:
     * offset -10, request -50 and range [-40, 0] set -40 and return 30.
     */
    public int clampedScrollBy(final CoordinatorLayout coordinatorLayout, final V v, final int n, final int n2, final int n3) {
        final int topAndBottomOffset = this.getTopAndBottomOffset();
        if (n2 != 0 && topAndBottomOffset >= n2 && topAndBottomOffset <= n3) {
            final int clamped = MathUtils.clamp(n, n2, n3);
            if (topAndBottomOffset != clamped) {
                final ViewOffsetHelper viewOffsetHelper = super.viewOffsetHelper;
                if (viewOffsetHelper != null) {
                    if (viewOffsetHelper.offset != clamped) {
                        viewOffsetHelper.offset = clamped;
                        viewOffsetHelper.updateOffsets();
                    }
                }
                else {
                    // Before the first layout there is no helper, so the value waits in
                    // pendingOffset for onLayoutChild.
                    super.pendingOffset = clamped;
                }
                return topAndBottomOffset - clamped;
            }
        }
        return 0;
    }

    /**
     * Called when a fling stops; the default does nothing.
     */
    public void onFlingFinished(View v, CoordinatorLayout coordinatorLayout) {
    }

    public int getScrollRange(V v) {
        return -v.getHeight();
    }

    public int getMaxDragOffset(final V v) {
        return v.getHeight();
    }

    public int getScrollOffset() {
        return this.getTopAndBottomOffset();
    }

    /**
     * Defaults to false, so no drag starts unless a subclass overrides this.
     */
    public boolean canDrag(final V v) {
        return false;
    }

    /**
     * Posted on the animation timeline. Each run advances the scroller, sets the offset to its
     * current y and reposts itself; once the scroller finishes, it calls onFlingFinished instead.
     */
    public final class FlingRunnable implements Runnable
    {
        public final CoordinatorLayout layout;
        public final V view;

        public FlingRunnable(final CoordinatorLayout layout, final V view) {
            this.layout = layout;
            this.view = view;
        }

        @Override
        public final void run() {
            final View view = this.view;
            if (view != null) {
                final FlingBehavior<V> behavior = FlingBehavior.this;
                final OverScroller scroller = behavior.scroller;
                if (scroller != null) {
                    if (scroller.computeScrollOffset()) {
                        behavior.scrollUnbounded(this.layout, view, behavior.scroller.getCurrY());
                        ViewCompat.postOnAnimation(view, this);
                    }
                    else {
                        behavior.onFlingFinished(view, this.layout);
                    }
                }
            }
        }
    }
}
