// Stand-in for the sticker view library (com.xiaopo.flying.sticker), which Maven Central does not
// serve. Written from the app's calls only: a FrameLayout that keeps a list of the app's own
// app.sticker.Sticker objects, draws them over its children and lets a finger select and drag them.
// Only the members the app calls are here; there is no zoom, rotation, flip or delete.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.sticker.Sticker;

public class StickerView extends FrameLayout {

    /** Told about what happens to the stickers. This stand-in calls added, touched down, clicked and drag finished. */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final float[] corners = new float[8];
    private final float[] mapped = new float[8];
    private final int touchSlop;
    private Sticker currentSticker;
    private Sticker touchedSticker;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean moved;
    private float downX, downY, lastX, lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Adds the sticker on top of the others, centred in the view (its matrix is translated), and
     * makes it the current one. The position argument is accepted but not used: every sticker is
     * placed in the middle.
     */
    public void addStickerImmediately(Sticker sticker, int position) {
        float dx = (getWidth() - sticker.getWidth()) / 2f;
        float dy = (getHeight() - sticker.getHeight()) / 2f;
        sticker.matrix.postTranslate(dx, dy);
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** The sticker last added or touched; null when there is none. */
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        touchedSticker = null;
        invalidate();
    }

    /** A locked view neither selects nor moves stickers; touches go to its children. */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    /** Takes the touch away from the children only when it starts on a sticker and the view is not locked. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN
                && !locked && findStickerAt(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                Sticker sticker = locked ? null : findStickerAt(x, y);
                if (sticker == null) {
                    return false;
                }
                touchedSticker = sticker;
                currentSticker = sticker;
                moved = false;
                downX = lastX = x;
                downY = lastY = y;
                if (listener != null) {
                    listener.onStickerTouchedDown(sticker);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchedSticker == null) {
                    return false;
                }
                if (!moved && Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                }
                if (moved && !locked) {
                    touchedSticker.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                Sticker sticker = touchedSticker;
                touchedSticker = null;
                if (sticker == null) {
                    return false;
                }
                if (listener != null) {
                    if (moved) {
                        listener.onStickerDragFinished(sticker);
                    } else {
                        listener.onStickerClicked(sticker);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                touchedSticker = null;
                return true;
            default:
                return touchedSticker != null;
        }
    }

    /** The top-most sticker whose corners, mapped through its matrix, enclose the point; null if none. */
    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            sticker.mapCorners(corners);
            sticker.matrix.mapPoints(mapped, corners);
            float left = Math.min(Math.min(mapped[0], mapped[2]), Math.min(mapped[4], mapped[6]));
            float right = Math.max(Math.max(mapped[0], mapped[2]), Math.max(mapped[4], mapped[6]));
            float top = Math.min(Math.min(mapped[1], mapped[3]), Math.min(mapped[5], mapped[7]));
            float bottom = Math.max(Math.max(mapped[1], mapped[3]), Math.max(mapped[5], mapped[7]));
            if (x >= left && x <= right && y >= top && y <= bottom) {
                return sticker;
            }
        }
        return null;
    }
}
