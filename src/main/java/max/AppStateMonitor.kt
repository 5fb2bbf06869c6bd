/*
 * A single shared instance counts the app's started activities and remembers the resumed one, from
 * the lifecycle callbacks it receives once attach registers it on the Application. isAppVisible
 * reads only the count, so it does not depend on which activity is on top.
 */
package max

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows the app's activities: which one is on top and how many are started, so code outside
 * the screens can tell whether a screen of the app is showing.
 */
class AppStateMonitor private constructor() : Application.ActivityLifecycleCallbacks {
    @Volatile
    var currentActivity: Activity? = null
        private set

    @Volatile
    var startedCount: Int = 0
        private set

    private var application: Application? = null

    /**
     * Calling again with the same Application does nothing, so the callbacks are never registered
     * twice; a different Application first has them removed from the old one.
     */
    fun attach(application: Application) {
        synchronized(this) {
            if (this.application === application) {
                return
            }
            this.application?.unregisterActivityLifecycleCallbacks(this)
            this.application = application
        }
        application.registerActivityLifecycleCallbacks(this)
    }

    fun isAppVisible(): Boolean = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log.write("Created ${activity.javaClass.simpleName}", 3)
    }

    override fun onActivityStarted(activity: Activity) {
        // Screens overlap during a switch, so the count stays above zero: A started gives 1, B
        // started 2, A stopped 1.
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared only when the pausing activity is the recorded one, so a screen resumed before
        // the old one pauses keeps its place.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Stops the count going below zero when a stop arrives for a start that was never counted,
        // such as one before attach.
        if (startedCount > 0) {
            startedCount--
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        log.write("Destroyed ${activity.javaClass.simpleName}", 3)
    }

    companion object {
        private val log = Logger2(AppStateMonitor::class.java)
        private val instance = AppStateMonitor()

        @JvmStatic
        fun getInstance(): AppStateMonitor = instance
    }
}
