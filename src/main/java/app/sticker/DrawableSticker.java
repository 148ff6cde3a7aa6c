/*
 * Sticker that draws a Drawable at its intrinsic size under the sticker's matrix. The drawing
 * bounds are fixed from the drawable's size at construction, and release drops the drawable
 * reference.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    public final Rect bounds;
    public Drawable drawable;

    public DrawableSticker(final Drawable drawable) {
        this.drawable = drawable;
        // The width and height are read from the drawable, so it must be non-null here. A drawable
        // with no intrinsic size reports -1, which gives an empty Rect.
        this.bounds = new Rect(0, 0, this.getWidth(), this.getHeight());
    }

    @Override
    public final void draw(final Canvas canvas) {
        // save and restore confine the matrix to this sticker.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final void release() {
        if (this.drawable != null) {
            this.drawable = null;
        }
    }

    @Override
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }
}
