package max

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Analytics of the meeting screens (what the user did with a meeting, from which screen), and
 * the dialog title helper those screens share.
 */
object MeetingAnalytics {

    private val LOG = Logger2(MeetingAnalytics::class.java)

    /** Reports the outcome of a click-to-dial call (an error result names the reason). */
    @JvmStatic
    fun report(reporter: Analytics2, result: ServiceResult) {
        reporter.track("CTD result", mapOf("Result" to result.description))
    }

    /** Shows the speaker button on (activated) while [speakerOn] is true, for as long as its screen lives. */
    @JvmStatic
    fun bindSpeaker(button: com.cysadex.util.tinted.TintedImageView, speakerOn: androidx.lifecycle.LiveData<Boolean>) {
        val owner = button.context as? androidx.lifecycle.LifecycleOwner
        if (owner == null) {
            button.isActivated = speakerOn.value == true
            return
        }
        speakerOn.observe(owner) { button.isActivated = it == true }
    }

    /** Gives a dialog its title. */
    @JvmStatic
    fun setTitle(builder: AlertDialog.Builder, activity: Activity, title: String) {
        builder.setTitle(title)
    }

    /**
     * Records that a meeting feature was used: [action] 1 start, 2 invite, 3 dial out, from
     * [screen]; [asGuest] when the user is not the meeting's host; [count] participants involved.
     */
    @JvmStatic
    fun trackFeatureUse(route: MeetingRoute?, screen: CallerType, action: Int, asGuest: Boolean, count: Int) {
        val name = when (action) {
            1 -> "Meeting - Start"
            2 -> "Meeting - Invite"
            3 -> "Meeting - Dial out"
            else -> "Meeting - Action $action"
        }
        LOG.log("$name from ${screen.label}", 4)
        route?.logEvent(name, mapOf("Screen" to screen.label, "Guest" to asGuest.toString(), "Count" to count.toString()))
    }

    /** Records an invitation to a meeting in [tracker]; see [trackFeatureUse]. */
    @JvmStatic
    fun trackInvite(tracker: Analytics2, screen: CallerType, action: Int, asGuest: Boolean, count: Int) {
        val name = if (action == 2) "Meeting - Invite" else if (action == 1) "Meeting - Start" else "Meeting - Action $action"
        LOG.log("$name from ${screen.label}", 4)
        tracker.logEvent(name, mapOf("Screen" to screen.label, "Guest" to asGuest.toString(), "Count" to count.toString()))
    }

    /** Records an invitation to a meeting; see [trackFeatureUse]. */
    @JvmStatic
    fun trackInvite(route: MeetingRoute?, screen: CallerType, action: Int, asGuest: Boolean, count: Int) =
        trackFeatureUse(route, screen, action, asGuest, count)
}
