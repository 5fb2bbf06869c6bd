package max

/**
 * Collects the ratings users give their calls (stars, call type, duration) and reports each one
 * as an analytics event.
 */
class CallRatingEngine(private val analytics: Analytics2) {
    fun submit(rating: Int, callType: Int, durationMs: Int) {
        analytics.track("Call rating submitted", mapOf(
            "Rating" to rating.toString(),
            "Call type" to callType.toString(),
            "Duration (s)" to (durationMs / 1000).toString()))
    }
}
