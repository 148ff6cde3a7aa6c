/*
 * Stores a colour bar's choice as the shadow colour in the passed ShadowControls and redraws the
 * selected text sticker's shadow from it.
 */
package app.editor.controls

import app.sticker.TextSticker
import com.GalriNo.logomaker.CreateActivity.ViewRefs
import com.divyanshu.colorseekbar.ColorSeekBar

class ShadowColorListener(private val settings: ShadowControls) : ColorSeekBar.OnColorChangeListener {

    override fun onColorChangeListener(color: Int) {
        settings.apply {
            shadowColor = color
        }
        color()
    }


    private fun color() = with(ViewRefs) {

        with(settings) {
            when (true) {

                (ViewRefs.stickerView.currentSticker is TextSticker) -> {
                    // setShadowLayer takes radius, dx, dy and colour and replaces any earlier
                    // shadow, so all four are read from settings, keeping what the other shadow
                    // sliders set.
                    ViewRefs.stickerView.currentSticker.run {
                        (ViewRefs.stickerView.currentSticker as TextSticker).textPaint.setShadowLayer(
                            shadowXValue.toFloat(),
                            shadowYValue.toFloat(),
                            strokeValue.toFloat(),
                            shadowColor
                        )
                        ViewRefs.stickerView.invalidate()

                    }

                }

                else -> {
                }
            }
        }
    }
}
