/*
 * Lists the loaded fonts, one row each, with every row drawn in its own typeface. A tap applies
 * the row's typeface to whichever sticker is current when the tap happens, not when the row was
 * bound.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sticker.TextSticker
import com.GalriNo.logomaker.CreateActivity.ViewRefs
import com.GalriNo.logomaker.R
import app.fonts.FontItem

/**
 * A row per font, its name drawn in its typeface; a tap sets the current text's typeface.
 */
class FontListAdapter(private val fonts: ArrayList<FontItem>) : RecyclerView.Adapter<FontListAdapter.ViewHolder>() {

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_font, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val font = fonts[position]
        /**
         * Only the last extension is dropped: "Serif.Bold.ttf" shows as "Serif.Bold", and a name
         * with no dot shows whole.
         */
        holder.name.text = font.fontFile.substringBeforeLast('.')
        holder.name.typeface = font.typeface
        holder.name.setOnClickListener {
            val stickerView = ViewRefs.stickerView
            val current = stickerView.currentSticker
            // With no sticker current, or a non-text one, the tap does nothing.
            if (current is TextSticker) {
                current.textPaint.typeface = font.typeface
                // Setting the typeface on the paint does not refresh the view by itself.
                stickerView.invalidate()
            }
        }
    }

    override fun getItemCount() = fonts.size
}
