package app.bravovio

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.FontListAdapter
import app.fonts.FontItem
import app.fonts.FontRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FontLoadTask(private val view: RecyclerView, private val context: Context, private val loader: ListLoader) {

    suspend fun load() {
        // Filled off the main thread and swapped into the registry only once every font has
        // loaded, so the shown list is not emptied or changed while the scan runs.
        val loaded = ArrayList<FontItem>()

        val isTaskCompleted = withContext(Dispatchers.IO) {
            val appContext = context.applicationContext
            val assetManager = appContext.assets
            val assets = assetManager.list("fonts")

            // A null folder listing leaves the registry empty, and an empty adapter is still
            // installed below.
            assets?.let {
                for (asset in it) {
                    // createFromAsset throws if a file cannot be read as a font. That aborts the
                    // load and leaves the previous adapter in place.
                    val typeface = Typeface.createFromAsset(assetManager, "fonts/$asset")
                    loaded.add(FontItem(fontFile = asset, typeface = typeface))
                }
            }

            true
        }

        if (isTaskCompleted) {
            // Clearing the adapter first drops the views bound to the previous list.
            view.adapter = null
            // Emptied first so that loading again does not add the same fonts twice.
            FontRegistry.fonts.clear()
            FontRegistry.fonts.addAll(loaded)
            view.adapter = FontListAdapter(FontRegistry.fonts)
            view.layoutManager =  GridLayoutManager(context, 1)
        }

    }
}
