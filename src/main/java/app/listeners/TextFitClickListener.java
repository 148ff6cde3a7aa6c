/*
 * On a dialog button click, turns the EditText's text into a new TextSticker, shrinks its text
 * size until the wrapped text fits the sticker's textBounds, and adds the sticker to the shared
 * StickerView. The sticker's padding value serves as the smallest size. If the text is still too
 * tall at that size, the last line that stays within the bounds is cut and ends with an ellipsis.
 * The interstitial ad is requested last.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.GalriNo.logomaker.CreateActivity;
import com.xiaopo.flying.sticker.StickerView;

import app.sticker.StickerViewPostRunnable;
import app.sticker.TextSticker;

public final class TextFitClickListener implements DialogInterface.OnClickListener
{
    public final EditText input;
    public final CreateActivity activity;

    public TextFitClickListener(final EditText editText, final CreateActivity activity) {
        this.input = editText;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, final int which) {
        final EditText editText = this.input;
        final CreateActivity activity = this.activity;
        // The text is read at click time, so edits made up to the click are included.
        final String string = editText.getText().toString();
        final TextSticker sticker = new TextSticker(activity);
        sticker.text = string;
        final Rect rect = sticker.textBounds;
        final int height = rect.height();
        final int width = rect.width();
        final String text = sticker.text;
        final TextPaint textPaint = sticker.textPaint;
        // Empty text, or bounds with no area, skip fitting and keep the sticker's default size; a
        // textSize that is not positive is skipped as well.
        if (text != null && text.length() > 0 && height > 0 && width > 0) {
            float textSize = sticker.textSize;
            if (!(textSize <= 0.0f)) {
                // Shrink the text in steps of 2 until it fits the bounds or reaches the minimum size
                textPaint.setTextSize(textSize);
                // Wraps the text at the bounds width, so only the resulting height has to be
                // compared with the bounds height.
                Layout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, sticker.lineSpacingMultiplier, 0.0f, true);
                int layoutHeight;
                float minTextSize;
                while (true) {
                    layoutHeight = layout.getHeight();
                    minTextSize = sticker.padding;
                    if (layoutHeight <= height || !(textSize > minTextSize)) {
                        break;
                    }
                    // Example: size 30 with a minimum of 25 goes 30, 28, 26, 25; Math.max stops
                    // the last step at the minimum instead of 24.
                    textSize = Math.max(textSize - 2.0f, minTextSize);
                    textPaint.setTextSize(textSize);
                    layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, sticker.lineSpacingMultiplier, 0.0f, true);
                }
                // Still too tall at the minimum size: cut the last visible line and end it with an ellipsis
                if (textSize == minTextSize && layoutHeight > height) {
                    final TextPaint textPaint2 = new TextPaint(textPaint);
                    textPaint2.setTextSize(textSize);
                    final StaticLayout staticLayout = new StaticLayout(text, textPaint2, width, Layout.Alignment.ALIGN_NORMAL, sticker.lineSpacingMultiplier, 0.0f, false);
                    if (staticLayout.getLineCount() > 0) {
                        // The line at the bounds' bottom edge is partly cut off, so the line above
                        // it becomes the last one; when the bottom edge falls in the first line,
                        // the text is not truncated.
                        final int lastLine = staticLayout.getLineForVertical(height) - 1;
                        if (lastLine >= 0) {
                            final int lineStart = staticLayout.getLineStart(lastLine);
                            int lineEnd = staticLayout.getLineEnd(lastLine);
                            float lineWidth = staticLayout.getLineWidth(lastLine);
                            final float measureText = textPaint2.measureText("\u2026");
                            // Moves the line's end back one character per pass and remeasures,
                            // until the line plus the ellipsis width fits the bounds width.
                            while (width < lineWidth + measureText) {
                                --lineEnd;
                                lineWidth = textPaint2.measureText(text.subSequence(lineStart, lineEnd + 1).toString());
                            }
                            // Keeps everything before lineEnd and drops all later lines.
                            sticker.text = text.subSequence(0, lineEnd) + "\u2026";
                        }
                    }
                }
                // This paint belongs to the sticker, so the fitted size carries into the sticker
                // layout built next.
                textPaint.setTextSize(textSize);
            }
        }
        // Built for every text, fitted or not, with the sticker's own alignment, whereas the
        // fitting layouts use ALIGN_NORMAL.
        sticker.layout = new StaticLayout(sticker.text, textPaint, rect.width(), sticker.alignment, sticker.lineSpacingMultiplier, 0.0f, true);
        // The shader and color are set after the layout is built; the layout keeps this paint, so
        // the sticker draws plain black text.
        textPaint.setShader(null);
        textPaint.setColor(Color.BLACK);
        final StickerView stickerView = CreateActivity.ViewRefs.getStickerView();
        // Add right away when the view is attached, otherwise once it has been laid out
        if (ViewCompat.isAttachedToWindow(stickerView)) {
            stickerView.addStickerImmediately(sticker, 1);
        }
        else {
            stickerView.post(new StickerViewPostRunnable(stickerView, sticker));
        }
        activity.showInterstitialAd();
    }
}
