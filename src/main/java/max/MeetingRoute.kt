package max

/**
 * The product analytics backend: named events with their attributes, handed to the app's
 * analytics tracker.
 */
open class MeetingRoute(private val analytics: Analytics2) {

    fun logEvent(name: String, attributes: Map<String, *>?) {
        analytics.track(name, attributes)
    }

    fun trackEvent(name: String, attributes: Map<String, *>?) = logEvent(name, attributes)
}
