package max

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Small helpers the screens share: finding views for their bindings, their analytics events and
 * their coroutine scopes.
 */
object AppUtils {

    /**
     * The first view with the id among the view's descendants (not the view itself), searching
     * each child before the next, as view bindings look their views up; null when none has it.
     */
    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? {
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            val found = view.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }

    /** A scope for a screen's background work on the dispatcher; one failed job doesn't cancel the rest. */
    @JvmStatic
    fun createScope(dispatcher: CoroutineContext): TaskScope = CoroutineScope(SupervisorJob() + dispatcher)

    /** The elements as a list. */
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.toList()

    /** Records the rating given to a call (or that the user chose not to rate: rated false, 0 stars). */
    @JvmStatic
    fun trackCallRating(analytics: Analytics2, rated: Boolean, stars: Int) {
        analytics.trackEvent("Call rating", "Rated", if (rated) "Yes" else "No", "Stars", stars)
    }

    /** Records a voicemail forward event with its private and urgent choices. */
    @JvmStatic
    fun logForwardEvent(analytics: Analytics2, event: String, isPrivate: Boolean, isUrgent: Boolean) {
        analytics.trackEvent(event, "Private", if (isPrivate) "On" else "Off", "Urgent", if (isUrgent) "On" else "Off")
    }

    /** Records the speaker being turned on or off while the message at index plays. */
    @JvmStatic
    fun reportSpeakerToggle(events: Any?, index: Int, turnOn: Boolean) {
        (events as? Analytics2)?.track("Speaker toggled", mapOf("Index" to index, "SpeakerStatus" to if (turnOn) "On" else "Off"))
    }
}
