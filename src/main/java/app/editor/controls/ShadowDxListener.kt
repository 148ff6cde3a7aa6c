/*
 * Feeds a seek bar into the horizontal shadow offset of the selected text sticker, stored in the
 * passed ShadowControls so the other shadow controls reuse it.
 */
package app.editor.controls

import android.widget.SeekBar
import app.sticker.TextSticker
import com.GalriNo.logomaker.CreateActivity.ViewRefs

class ShadowDxListener(private val settings: ShadowControls) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        settings.apply {
            // shadowYValue is the field passed below as dx, the second setShadowLayer argument.
            shadowYValue = progress
        }
        offset()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    private fun offset() = with(ViewRefs) {

        with(settings) {

            when (true) {


                (ViewRefs.stickerView.currentSticker is TextSticker) -> {
                    // The whole layer is rebuilt on each change: progress 10 with radius 5 gives a
                    // shadow shifted 10 px right and blurred by 5.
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
