package max

/**
 * Records what the user does in the chat screens, as analytics events.
 */
class UsageTracker(private val analytics: Analytics2) {
    fun record(event: String) {
        analytics.track(event)
    }
}
