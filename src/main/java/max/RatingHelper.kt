package max

import android.content.Context
import android.content.Intent
import com.cysadex.rating.frontend.RatingActivity

/**
 * Decides when to ask the user for a rating and keeps the request's state in the device
 * preferences: launches and calls are counted, and once enough have been seen a request is
 * raised (shown as the rating icon on the main screen) unless the user has sent feedback or
 * asked never to be asked again.
 */
class RatingHelper(private val context: Context) {

    /** The preferences holding the request's state. */
    @JvmField
    val prefs: AppPrefs = AppPrefs

    @JvmField val preferences: AppPrefs = AppPrefs

    /** False once the user has asked never to be asked again. */
    fun isEnabled(): Boolean = !prefs.getBoolean("preventRatingNotifications", false)

    /** When the last request was raised, kept after it is dropped (-1 when none ever was). */
    fun getNotificationTime(): Long = prefs.getLong("ratingNotificationTime", -1L)

    /** Counts a launch (1) or a connected call (2) and raises a request once enough are seen. */
    fun record(kind: Int) {
        val key = if (kind == 1) "ratingLaunchCount" else "ratingCallCount"
        val count = prefs.getLong(key, 0L) + 1
        prefs.putLong(key, count)
        logger.log("Recorded rating event $kind, count $count", 4)
        val launches = prefs.getLong("ratingLaunchCount", 0L)
        val calls = prefs.getLong("ratingCallCount", 0L)
        if (launches >= LAUNCHES_BEFORE_REQUEST && calls >= CALLS_BEFORE_REQUEST) {
            raiseRequest()
        }
    }

    fun recordLaunch(count: Int) {
        for (i in 0 until count) {
            record(1)
        }
    }

    /** The user opened the app from the rating request. */
    fun onNotificationOpened() {
        logger.log("Rating request opened", 4)
        prefs.putBoolean("wasNotificationInteractedWith", true)
    }

    /** Opens the rating form. */
    fun rateNow() {
        logger.log("Rate now", 4)
        prefs.putBoolean("wasNotificationInteractedWith", true)
        context.startActivity(Intent(context, RatingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Puts the request off: counting starts again. */
    fun remindLater() {
        logger.log("Remind later", 4)
        clearPendingRequest()
        prefs.putLong("ratingLaunchCount", 0L)
        prefs.putLong("ratingCallCount", 0L)
    }

    /** The user never wants to be asked again. */
    fun neverAsk() {
        logger.log("Never ask again", 4)
        clearPendingRequest()
        prefs.putBoolean("preventRatingNotifications", true)
    }

    /** Drops a raised request, so the rating icon goes. */
    fun clearPendingRequest() {
        prefs.putLong("timeLastNotificationRaised", 0L)
        prefs.putBoolean("wasNotificationInteractedWith", true)
    }

    private fun raiseRequest() {
        if (!isEnabled() || prefs.getBoolean("wasFeedbackSent", false) ||
            prefs.getLong("timeLastNotificationRaised", 0L) != 0L) {
            return
        }
        logger.log("Raise rating request", 4)
        val now = System.currentTimeMillis()
        prefs.putLong("timeLastNotificationRaised", now)
        prefs.putLong("ratingNotificationTime", now)
        prefs.putBoolean("wasNotificationInteractedWith", false)
    }

    companion object {
        @JvmField
        val logger = Logger2(RatingHelper::class.java)
        @JvmField
        val LOG = logger
        private const val LAUNCHES_BEFORE_REQUEST = 10L
        private const val CALLS_BEFORE_REQUEST = 5L
    }

    /** Raises the rating request after [delaySeconds] (the developer settings' "show app rating"). */
    fun scheduleRatingPrompt(delaySeconds: Int) {
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ raiseRequest() }, delaySeconds * 1000L)
    }
}
