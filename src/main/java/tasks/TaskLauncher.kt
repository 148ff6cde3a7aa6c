package tasks

import app.bravovio.FontLoadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object TaskLauncher {

    /**
     * Runs the task's load in a coroutine on the given context.
     */
    @JvmStatic
    fun launch(context: CoroutineContext, task: FontLoadTask) {
        CoroutineScope(context).launch {
            task.load()
        }
    }
}
