package max

/**
 * An analytics event to record once an action it belongs to has happened (a call placed from a
 * list …): its name and the tracker that records it (an Analytics2; nothing is recorded without one).
 */
class AnalyticsEvent(val name: String, val tracker: Any?) {
    fun track() {
        (tracker as? Analytics2)?.track(name)
    }
}

/** The app's analytics under the name the contact screens look it up by. */
typealias Analytics = Analytics2
