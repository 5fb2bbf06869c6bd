package max

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * The checks run each time the main screens start (from StartupHelper.onResume), in order; each
 * may report to the CdapErrorListener. The checks themselves are added by their areas.
 */
class StartupTasks(val scope: CoroutineScope) {

    /** One check; it runs on the activity's lifecycle scope. */
    fun interface Task {
        suspend fun run(activity: Activity, listener: CdapErrorListener)
    }

    private val tasks = java.util.concurrent.CopyOnWriteArrayList<Task>()

    fun add(task: Task) {
        tasks.add(task)
    }

    suspend fun start(activity: Activity, listener: CdapErrorListener) {
        log.write("Run ${tasks.size} start-up tasks", 4)
        for (task in tasks) {
            task.run(activity, listener)
        }
    }

    companion object {
        private val log = Logger2(StartupTasks::class.java)
    }
}
