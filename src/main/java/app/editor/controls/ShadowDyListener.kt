/*
 * Feeds a seek bar into the vertical shadow offset of the selected text sticker, kept in the
 * passed ShadowControls with the other shadow values.
 */
package app.editor.controls

import android.widget.SeekBar
import app.sticker.TextSticker
import com.GalriNo.logomaker.CreateActivity.ViewRefs

class ShadowDyListener(private val settings: ShadowControls) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        settings.apply {
            // strokeValue is the field passed below as dy, the third setShadowLayer argument.
            strokeValue = progress
        }
        stroke()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    private fun stroke() = with(ViewRefs) {

        with(settings) {
            when (true) {


                (ViewRefs.stickerView.currentSticker is TextSticker) -> {
                    // Non-text stickers are ignored; for text the shadow is rebuilt from all four
                    // settings, so progress 8 moves it 8 px down while radius, dx and colour stay.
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
