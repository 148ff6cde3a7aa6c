/*
 * Maps a seek bar to the letter spacing of the selected text sticker; other stickers are left
 * unchanged.
 */
package app.editor.controls

import android.widget.SeekBar
import app.sticker.TextSticker
import com.GalriNo.logomaker.CreateActivity.ViewRefs

class LetterSpacingListener : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, value: Int, touch: Boolean) {
        spacing(seekBar)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    private fun spacing(seekBar: SeekBar) = with(ViewRefs) {
        when (true) {
            (ViewRefs.stickerView.currentSticker is TextSticker) -> {
                val progress = seekBar.progress
                val max = seekBar.max
                // The spacing is the bar's fraction of its maximum, in ems: progress 25 with max
                // 100 gives 0.25.
                val spacing = progress.toFloat() / max
                ViewRefs.stickerView.currentSticker.run {
                    (ViewRefs.stickerView.currentSticker as TextSticker).textPaint.letterSpacing =
                        spacing
                    // Redraws so the new spacing shows at once.
                    ViewRefs.stickerView.invalidate()

                }
            }

            else -> {
            }
        }
    }
}
