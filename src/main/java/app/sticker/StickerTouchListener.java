/*
 * Callback for the down, move and up phases of a touch on a sticker, each given the StickerView
 * and the raw MotionEvent.
 */
package app.sticker;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public interface StickerTouchListener {
    public abstract void onDown(StickerView stickerView, MotionEvent motionEvent);

    public abstract void onMove(StickerView stickerView, MotionEvent motionEvent);

    public abstract void onUp(StickerView stickerView, MotionEvent motionEvent);
}
