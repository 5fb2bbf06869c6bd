package max

import com.microsoft.appcenter.analytics.Analytics
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics events: a name and string properties, sent to App Center Analytics (which
 * sends nothing unless App Center was started with the user's consent; see AppCenterManager).
 * Values of any type are sent as their string form. The static forms take the Analytics2 to use
 * first, for callers that hold it in a lazy.
 */
open class Analytics2 {

    /** An event as sent. */
    data class Event(val name: String, val properties: Map<String, String>)

    /** Cleared to stop sending (events are then dropped, not queued). */
    @Volatile
    var enabled: Boolean = true

    /** Listeners told of every event sent, e.g. the diagnostic log. */
    val listeners = CopyOnWriteArrayList<(Event) -> Unit>()

    open fun track(name: String, properties: Map<String, *>?) {
        val event = Event(name, properties?.entries?.associate { (k, v) -> k to v.toString() } ?: emptyMap())
        if (!enabled) {
            log.write("Analytics disabled, drop event ${event.name}", 3)
            return
        }
        log.write("Event: ${event.name} ${event.properties}", 3)
        Analytics.trackEvent(event.name, event.properties)
        for (listener in listeners) {
            listener(event)
        }
    }

    fun track(name: String) = track(name, null)

    /** The events sink (the analytics itself), as callers name it. */
    val events: Analytics2
        get() = this

    /** A call's event; [params] carry the call's tracking start, [immediate] is not used by App Center. */
    fun track(name: String, properties: Map<String, *>?, params: CallEventParams?, immediate: Boolean) =
        track(name, properties)

    fun trackEvent(name: String) = track(name, null)

    fun log(name: String, properties: Map<String, *>?) = track(name, properties)

    fun trackAction(name: String) = track(name, null)

    fun logEvent(name: String, properties: Map<String, *>?) = track(name, properties)

    fun logEvent(name: String) = track(name, null)

    /** The tracker events go to: these same analytics. */
    @JvmField val tracker: Analytics2 = this

    /** The event tracker: these same analytics. */
    val eventTracker: Analytics2
        get() = this

    /** The event log: these same analytics. */
    val eventLogger: Analytics2
        get() = this

    fun logEvent(name: String, key: String, value: Any?) = track(name, mapOf(key to value))

    fun logTabEvent(name: String, key: String, value: Any?) = track(name, mapOf(key to value))

    /** An outcome and why: e.g. ("Setting password", "Password change succeeded?", false, "Failure reason", "Network"). */
    fun logEvent(name: String, key: String, value: Any?, key2: String, value2: Any?) =
        track(name, mapOf(key to value, key2 to value2))

    fun trackEvent(name: String, key: String, value: Any?, key2: String, value2: Any?) =
        track(name, mapOf(key to value, key2 to value2))

    fun trackEvent(name: String, properties: Map<String, *>?) = track(name, properties)

    /** A choice on a button, e.g. ("Call keypad", "Button selected", true, "Call type", "Video"). */
    fun trackSelection(name: String, key: String, selected: Boolean, key2: String, value2: Any?) =
        track(name, mapOf(key to AnalyticsFormat.format(selected), key2 to value2))

    /** A user event of the message lists (as track). */
    fun report(name: String, properties: Map<String, *>?) = track(name, properties)

    companion object {
        private val log = Logger2(Analytics2::class.java)

        @JvmStatic
        fun track(analytics: Analytics2, name: String, properties: Map<String, *>?) =
            analytics.track(name, properties)

        @JvmStatic
        fun track(analytics: Analytics2, name: String, key: String, value: Any?) =
            analytics.track(name, mapOf(key to value))

        /** Tracks the event name with the properties (for example an EventTracker). */
        @JvmStatic
        fun trackProperties(analytics: Analytics2, name: String, properties: Map<String, *>?) =
            analytics.track(name, properties)

        @JvmStatic
        fun trackDefault(analytics: Analytics2, name: String, properties: Map<String, *>?) =
            analytics.track(name, properties)

        @JvmStatic
        fun trackEvent(analytics: Analytics2, name: String, key: String, value: Any?) =
            analytics.track(name, mapOf(key to value))

        @JvmStatic
        fun logEvent(analytics: Analytics2, name: String, key: String, value: Any?) =
            analytics.track(name, mapOf(key to value))

        @JvmStatic
        fun logEvent(analytics: Analytics2, name: String, properties: Map<String, *>?) =
            analytics.track(name, properties)

        @JvmStatic
        fun sendEvent(analytics: Analytics2, name: String, key: String, value: Any?) =
            analytics.track(name, mapOf(key to value))

        @JvmStatic
        fun recordEvent(analytics: Analytics2, name: String, key: String, value: Any?) =
            analytics.track(name, mapOf(key to value))

        @JvmStatic
        fun logProperty(analytics: Analytics2, name: String, key: String, value: Any?) =
            analytics.track(name, mapOf(key to value))

        @JvmStatic
        fun report(analytics: Analytics2, name: String, key: String, value: Any?) =
            analytics.track(name, mapOf(key to value))

        @JvmStatic
        fun trackResult(analytics: Analytics2, name: String, key: String, succeeded: Boolean) =
            analytics.track(name, mapOf(key to succeeded))

        @JvmStatic
        fun logResult(analytics: Analytics2, name: String, key: String, succeeded: Boolean) =
            analytics.track(name, mapOf(key to succeeded))

        @JvmStatic
        fun trackEvent(analytics: Analytics2, name: String, properties: Map<String, *>?) =
            analytics.track(name, properties)
    }
}
