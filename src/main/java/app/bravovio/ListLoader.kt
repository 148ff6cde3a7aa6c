/*
 * Fills a colour grid: the given ids are copied into the caller's list on the IO dispatcher, then
 * on the main thread a new ColorListAdapter over that list is shown in five columns.
 */
package app.bravovio

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ColorListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListLoader {

    fun launchSynchTask(
        context: Context,
        view: RecyclerView,
        index: Int,
        ids: Array<Int>,
        list: ArrayList<Int>,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            // Cleared first so repeated calls do not pile up ids; duplicates inside ids are kept.
            list.clear()
            val isTaskCompleted = withContext(Dispatchers.IO) {

                for (id in ids) {
                    list.add(id)
                }
                true
            }
            if (isTaskCompleted) {
                view.adapter = null
                view.adapter = ColorListAdapter(context = context, list, index)
                view.layoutManager = GridLayoutManager(context, 5)
            }
        }
    }

}
