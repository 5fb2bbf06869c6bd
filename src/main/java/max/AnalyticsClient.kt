package max

/**
 * Screen (page) views for analytics, sent through the Analytics2 tracker as "Page view" events
 * named by the screen's label.
 */
open class AnalyticsClient(@JvmField val tracker: Analytics2) {

    /** Identifies this installation in analytics, when the analytics SDK has one. */
    var clientId: String? = null

    /** The screen last reported, null until one is. */
    @Volatile
    var currentScreen: String? = null
        private set

    fun trackScreen(screen: CallerType) {
        trackScreen(screen.label)
    }

    fun trackScreen(screenName: String) {
        currentScreen = screenName
        tracker.track("Page view", mapOf("Page Name" to screenName))
    }
}
