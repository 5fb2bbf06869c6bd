package max

/**
 * Reports how a rating request ended without the rating form being submitted.
 * Outcome 1: put off ("Later", or the dialog dismissed); 2: never ask again; 3: the form closed.
 */
object RatingAnalytics {
    @JvmStatic
    fun logOutcome(route: MeetingRoute, outcome: Int) {
        val submitted = when (outcome) {
            1 -> "Later"
            2 -> "Never"
            else -> "No"
        }
        route.logEvent("User - Rate app", mapOf("Submitted" to submitted))
    }
}

/** Same as [RatingAnalytics.logOutcome]. */
fun logRatingOutcome(route: MeetingRoute, outcome: Int) = RatingAnalytics.logOutcome(route, outcome)
