/*
 * Applies a seek bar's progress as opacity to whatever is being edited: the selected text
 * sticker's paint, the selected drawable sticker's drawable, or otherwise the main image.
 */
package app.editor.controls

import android.widget.SeekBar
import app.sticker.DrawableSticker
import app.sticker.TextSticker
import com.GalriNo.logomaker.CreateActivity.ViewRefs

class AlphaSeekListener : SeekBar.OnSeekBarChangeListener {

    /**
     * The value is passed unchanged; Paint and Drawable read alpha from 0 (clear) to 255 (opaque).
     */
    override fun onProgressChanged(seekBar: SeekBar?, value: Int, touch: Boolean) {
        alpha(value)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    private fun alpha(value: Int) = with(ViewRefs) {
        // The order matters: no sticker, or one of another type, fails the first check and passes
        // the second, so the main image changes.
        when (true) {

            (ViewRefs.stickerView.currentSticker is TextSticker) -> {
                ViewRefs.stickerView.currentSticker.run {
                    (ViewRefs.stickerView.currentSticker as TextSticker).textPaint.alpha = value

                }
                ViewRefs.stickerView.invalidate()

            }
            (ViewRefs.stickerView.currentSticker !is DrawableSticker) -> {
                ViewRefs.mainImage.run {
                    drawable.alpha = value
                    invalidate()
                }
            }

            else -> {
                ViewRefs.stickerView.currentSticker.run {
                    (ViewRefs.stickerView.currentSticker as DrawableSticker).drawable.alpha = value
                }
                ViewRefs.stickerView.invalidate()
            }
        }
    }
}
