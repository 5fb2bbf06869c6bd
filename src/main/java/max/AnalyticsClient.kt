package max

/**
 * Screen (page) views for analytics, sent through the Analytics2 tracker as "Page view" events
 * named by the screen's label.
 */
open class AnalyticsClient(@JvmField val tracker: Analytics2) {

    /** The tracker the screens send their own events to. */
    @JvmField
    val analytics: Analytics2 = tracker

    /** Identifies this installation in analytics, when the analytics SDK has one. */
    @JvmField
    var clientId: String? = null

    /** The screen last reported, null until one is. */
    @Volatile
    var currentScreen: String? = null
        private set

    /** The page-view session the user is in: the screen last reported. */
    val sessionId: String?
        get() = currentScreen

    fun trackScreen(screen: CallerType) {
        trackScreen(screen.label)
    }

    fun setScreen(screenName: String) = trackScreen(screenName)
    /** The screen now shown, as a screen inside another (a tab) reports it. */
    fun setCurrentScreen(screen: CallerType) = trackScreen(screen)

    fun trackScreen(screenName: String) {
        currentScreen = screenName
        tracker.track("Page view", mapOf("Page Name" to screenName))
    }

    /** The tracker the screens send their events to. */
    @JvmField
    val eventTracker: Analytics2 = tracker
}
