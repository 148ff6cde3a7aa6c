/*
 * Builds a grid of square drawable tiles and applies the tapped drawable to the editor.
 * onCreateViewHolder sizes each tile from the shared CreateActivity.tileSize. onBindViewHolder
 * shows the drawable and routes a tap to pick. pick reaches the editor only through ViewRefs,
 * using its sticker view and main image, so those must be set before any tile is tapped.
 */
package adapters

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.sticker.DrawableSticker
import app.sticker.TextSticker
import com.GalriNo.logomaker.CreateActivity
import com.GalriNo.logomaker.CreateActivity.ViewRefs
import com.GalriNo.logomaker.R

/**
 * A tile per drawable id. With index 1 a tap adds the drawable as a sticker; with index 2 it paints
 * the current text sticker's text, or shows the drawable as the main image when no text is current.
 */
class ColorListAdapter(private val context: Context, private val list: ArrayList<Int>, private val index: Int) :
    RecyclerView.Adapter<ColorListAdapter.ViewHolder>() {

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val image = LayoutInflater.from(context).inflate(R.layout.item_color_list, parent, false) as ImageView
        /**
         * Both sides take the same shared size, overriding the inflated layout's own width and
         * height, so every tile is a square of that size.
         */
        image.layoutParams.width = CreateActivity.tileSize
        image.layoutParams.height = CreateActivity.tileSize
        return ViewHolder(image)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val id = list[position]
        holder.image.setImageResource(id)
        // The listener holds the resource id, not the position, and is replaced on each bind, so a
        // recycled holder never acts on the tile it showed before.
        holder.image.setOnClickListener { pick(id) }
    }

    override fun getItemCount() = list.size

    private fun pick(id: Int) {
        val stickerView = ViewRefs.stickerView
        val current = stickerView.currentSticker
        // Only 1 adds a sticker. Every other index value takes the text or main-image branches
        // below.
        if (index == 1) {
            // A new DrawableSticker is built on each tap, so tapping one tile twice adds two
            // separate stickers.
            stickerView.addStickerImmediately(DrawableSticker(ContextCompat.getDrawable(context, id)), 1)
        } else if (current is TextSticker) {
            val bitmap = BitmapFactory.decodeResource(context.resources, id)
            // Repeating in both directions tiles the bitmap across the glyphs instead of
            // stretching it. The paint change alone does not redraw, hence the invalidate below.
            current.textPaint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            stickerView.invalidate()
        } else {
            ViewRefs.mainImage.setImageResource(id)
        }
    }
}
