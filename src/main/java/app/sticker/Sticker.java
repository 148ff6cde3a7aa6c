/*
 * Base type for drawable items on a sticker canvas. Subclasses supply drawing, the Drawable, the
 * width and the height. Every sticker owns one transform Matrix plus preallocated arrays sized for
 * 9 matrix values, four corners as 8 x/y floats, and one point. mapCorners fills a caller's array
 * with the untransformed corners and swaps left and right when flipped.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {

    /**
     * Nine floats, the size Matrix.getValues fills for a 3x3 matrix.
     */
    public final float[] matrixValues = new float[9];

    /**
     * Four corners as x,y pairs, the same layout that mapCorners writes.
     */
    public final float[] vertices = new float[8];

    public final float[] point = new float[2];

    public final float[] rotatedVertices = new float[8];

    public final float[] tempVertices = new float[8];

    public final RectF boundsF = new RectF();

    public final Matrix matrix = new Matrix();

    /**
     * When true, mapCorners swaps the left and right x values.
     */
    public boolean flipped;

    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    public abstract int getWidth();

    public abstract int getHeight();

    /// Stickers may override this method to release their resources.
    public void release() {

    }

    /// Writes the four corner points (x, y pairs) into the array, mirrored horizontally when flipped.
    public final void mapCorners(final float[] corners) {
        // The array needs at least 8 slots. For a 100x40 sticker this writes
        // (0,0),(100,0),(0,40),(100,40): top-left, top-right, bottom-left, bottom-right.
        if (!this.flipped) {
            corners[0] = 0.0F;
            corners[1] = 0.0F;
            corners[2] = (float) this.getWidth();
            corners[3] = 0.0F;
            corners[4] = 0.0F;
            corners[5] = (float) this.getHeight();
            corners[6] = (float) this.getWidth();
            corners[7] = (float) this.getHeight();
        } else {
            // For the same 100x40 sticker this writes (100,0),(0,0),(100,40),(0,40). Each slot's x
            // is mirrored and y is unchanged.
            corners[0] = (float) this.getWidth();
            corners[1] = 0.0F;
            corners[2] = 0.0F;
            corners[3] = 0.0F;
            corners[4] = (float) this.getWidth();
            corners[5] = (float) this.getHeight();
            corners[6] = 0.0F;
            corners[7] = (float) this.getHeight();
        }

    }
}
