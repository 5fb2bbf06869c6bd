package max

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Told by ForegroundTracker when the whole app comes to the foreground; runs the work queued for
 * that moment (for example a refresh that was skipped while in the background) and records when it
 * happened.
 */
open class AppLifecycleHandler {
    /** Wall-clock time the app last came to the foreground, 0 if never. */
    @Volatile
    var lastForegroundTime: Long = 0
        private set

    private val onForegroundActions = CopyOnWriteArrayList<Runnable>()

    fun addOnForegroundAction(action: Runnable) {
        onForegroundActions.add(action)
    }

    fun removeOnForegroundAction(action: Runnable) {
        onForegroundActions.remove(action)
    }

    open fun onAppForeground() {
        lastForegroundTime = System.currentTimeMillis()
        log.write("App in foreground, run ${onForegroundActions.size} actions", 4)
        for (action in onForegroundActions) {
            action.run()
        }
    }

    companion object {
        private val log = Logger2(AppLifecycleHandler::class.java)
    }
}
