package max

/** Analytics events of the call screens, sent to the app's analytics. */
open class Tracker(private val analytics: Analytics2) {
    open fun track(name: String) = analytics.track(name)

    open fun track(name: String, properties: Map<String, *>?) = analytics.track(name, properties)

    companion object {
        @JvmStatic
        fun trackEvent(tracker: Tracker, name: String, key: String, value: Any?) =
            tracker.track(name, mapOf(key to value))

        @JvmStatic
        fun trackEvent(tracker: Analytics2, name: String, key: String, value: Any?) =
            tracker.track(name, mapOf(key to value))
    }
}
