/*
 * DrawableSticker that is also a StickerTouchListener. Each of onDown, onMove and onUp passes the
 * StickerView and event on to stickerListener, and does nothing while it is null. It also holds a
 * state flag value given to the constructor, fields for down coordinates and a control radius of
 * 30.
 */
package app.sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Forwards touch events on the sticker to a listener.
 */
public final class ListeningSticker extends DrawableSticker implements StickerTouchListener {

    public final float controlRadius = 30F;

    public float downX;

    public float downY;

    /**
     * Null by default. Each callback reads it afresh, so it can be swapped between events.
     */
    public StickerTouchListener stickerListener;

    public int stateFlags = 0;

    public ListeningSticker(final Drawable drawable, final int stateFlags) {
        super(drawable);
        this.stateFlags = stateFlags;
    }

    @Override
    public final void onDown(final StickerView stickerView, MotionEvent motionEvent) {
        // Events that arrive before a listener is assigned are dropped without error.
        if (this.stickerListener != null)
            stickerListener.onDown(stickerView, motionEvent);
    }

    @Override
    public final void onMove(final StickerView stickerView, MotionEvent motionEvent) {
        if (stickerListener != null)
            stickerListener.onMove(stickerView, motionEvent);
    }

    @Override
    public final void onUp(final StickerView stickerView, MotionEvent motionEvent) {
        if (this.stickerListener != null)
            stickerListener.onUp(stickerView, motionEvent);
    }

}
