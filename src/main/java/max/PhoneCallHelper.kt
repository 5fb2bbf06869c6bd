package max

/** Analytics for calls placed from the app's lists. */
object PhoneCallHelper {
    /** Records a call placed from [from]. */
    @JvmStatic
    fun trackCall(tracker: Analytics2, from: CallerType) {
        tracker.track("Make call", mapOf("App location" to from.name))
    }
}
