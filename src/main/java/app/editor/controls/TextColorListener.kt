/*
 * Applies a picked colour to whatever is being edited: the selected text sticker's paint, a tint
 * on the selected drawable sticker, or otherwise a filter on the main image.
 */
package app.editor.controls

import android.graphics.PorterDuff
import app.sticker.DrawableSticker
import app.sticker.TextSticker
import com.GalriNo.logomaker.CreateActivity.ViewRefs
import codes.side.andcolorpicker.model.Color
import codes.side.andcolorpicker.view.picker.ColorSeekBar

class TextColorListener : ColorSeekBar.DefaultOnColorPickListener() {

    override fun onColorChanged(picker: ColorSeekBar, color: Color, pos: Int) {

        color(picker.pickedColor)
    }

    private fun color(pickedColor: Int) = with(ViewRefs) {
        when (true) {

            (ViewRefs.stickerView.currentSticker is TextSticker) -> {
                ViewRefs.stickerView.currentSticker.run {

                    (ViewRefs.stickerView.currentSticker as TextSticker).textPaint.apply {
                        // A shader draws over the paint colour, so it is dropped for the plain
                        // colour to show.
                        shader = null
                        color = pickedColor
                    }
                }
                ViewRefs.stickerView.invalidate()

            }
            (ViewRefs.stickerView.currentSticker !is DrawableSticker) -> {
                // Also reached with no sticker selected, since null fails the text check and
                // passes this one.
                ViewRefs.mainImage.run {
                    setColorFilter(pickedColor)
                    invalidate()
                }
            }

            else -> {
                // SRC_ATOP paints only over the drawable's visible pixels, keeping its shape and
                // transparency.
                ViewRefs.stickerView.currentSticker.run {

                    (ViewRefs.stickerView.currentSticker as DrawableSticker).drawable.setColorFilter(
                        pickedColor,
                        PorterDuff.Mode.SRC_ATOP
                    )

                }
                ViewRefs.stickerView.invalidate()

            }
        }
    }
}
