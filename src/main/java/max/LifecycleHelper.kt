package max

import android.app.Activity
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a screen in the list of the app's live screens from its creation to its destruction, so
 * the app can find (and close) them, for instance at logout.
 */
class LifecycleHelper @JvmOverloads constructor(private var activity: Activity? = null) {

    fun attach(activity: Activity) {
        this.activity = activity
        register()
    }

    fun detach() = unregister()

    fun register() {
        activity?.let { liveActivities.add(it) }
    }

    fun unregister() {
        activity?.let { liveActivities.remove(it) }
    }

    companion object {
        /** The screens created and not yet destroyed. */
        @JvmField
        val liveActivities: MutableSet<Activity> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
    }
}
