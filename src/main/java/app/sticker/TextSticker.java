/*
 * Text sticker that draws a background drawable and then a StaticLayout of text, each under the
 * sticker's matrix. Its size is the background's intrinsic size. Padding and text size are 6 and
 * 32 scaled by the display's scaledDensity. draw centres the layout vertically, in the whole
 * sticker or in textBounds.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.GalriNo.logomaker.CreateActivity;
import com.GalriNo.logomaker.R;

/**
 * Sticker Type of Text.
 */
public final class TextSticker extends Sticker {

    public final float padding;

    public Drawable background = null;

    public String text;

    /**
     * Never built in this class. draw reads it without a null check, so it must be assigned before
     * the first draw.
     */
    public StaticLayout layout;

    public final TextPaint textPaint;

    public final Layout.Alignment alignment;

    public final float lineSpacingMultiplier = 1.0F;

    public final float textSize;

    public final Rect drawableBounds;

    public final Rect textBounds;

    public TextSticker(CreateActivity activity) {
        this.background = ContextCompat.getDrawable(activity, R.drawable.sticker_transparent_background);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = paint;
        // The background is loaded first because getWidth and getHeight, used for both rects, read
        // its intrinsic size.
        this.drawableBounds = new Rect(0, 0, this.getWidth(), this.getHeight());
        this.textBounds = new Rect(0, 0, this.getWidth(), this.getHeight());
        // scaledDensity includes the user's font scale; at 3.0 the padding is 18 and the text size
        // 96 pixels.
        this.padding = activity.getResources().getDisplayMetrics().scaledDensity * 6.0F;
        this.textSize = activity.getResources().getDisplayMetrics().scaledDensity * 32.0F;
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        this.textPaint.setTextSize(this.textSize);
    }

    @Override
    public final void draw(Canvas canvas) {
        Matrix matrix = this.matrix;
        canvas.save();
        canvas.concat(matrix);
        Drawable drawable = this.background;
        if (drawable != null) {
            drawable.setBounds(this.drawableBounds);
            this.background.draw(canvas);
        }

        // The background and the text each get their own save, concat and restore, so each starts
        // from the canvas state this sticker was given.
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        int textTop;
        float textLeft;
        // Centre the text vertically, either in the whole sticker or in the text bounds
        if (this.textBounds.width() == this.getWidth()) {
            // textBounds starts as the full sticker rect, so this branch runs until its width
            // changes. Integer halves: a 200-tall sticker and a 50-tall layout give a top of 100 -
            // 25 = 75, with x at 0.
            textTop = this.getHeight() / 2 - this.layout.getHeight() / 2;
            textLeft = 0.0F;
        } else {
            // With textBounds top 10 and height 100 and a 50-tall layout, the top is 50 + 10 - 25
            // = 35, and x starts at textBounds.left.
            int left = this.textBounds.left;
            int top = this.textBounds.top;
            textTop = this.textBounds.height() / 2 + top - this.layout.getHeight() / 2;
            textLeft = (float) left;
        }

        canvas.translate(textLeft, (float) textTop);
        this.layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable getDrawable() {
        return this.background;
    }

    @Override
    public final void release() {
        // After release, getWidth, getHeight and draw throw NullPointerException, because each
        // reads the background's size.
        if (this.background != null) {
            this.background = null;
        }
    }

    @Override
    public final int getHeight() {
        return this.background.getIntrinsicHeight();
    }

    @Override
    public final int getWidth() {
        return this.background.getIntrinsicWidth();
    }
}
