/*
 * Feeds a seek bar into the blur radius of the selected text sticker's shadow, kept in the passed
 * ShadowControls next to the offsets and colour.
 */
package app.editor.controls

import android.widget.SeekBar
import app.sticker.TextSticker
import com.GalriNo.logomaker.CreateActivity.ViewRefs

class ShadowRadiusListener(private val settings: ShadowControls) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        settings.apply {
            // shadowXValue is the field passed below as radius, the first setShadowLayer argument.
            shadowXValue = progress

        }
        radius()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    private fun radius() = with(ViewRefs) {

        with(settings) {
            when (true) {

                (ViewRefs.stickerView.currentSticker is TextSticker) -> {
                    // Android removes the shadow when the radius is 0, so moving this bar to 0
                    // hides it until the bar moves up again; the other values come from settings.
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
