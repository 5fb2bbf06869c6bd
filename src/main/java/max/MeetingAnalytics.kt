package max

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.cysadex.maxanalytics.event.FailureReason
import org.koin.core.context.GlobalContext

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

    /** Shows a speaker button on (activated) or off; a missing button is left alone. */
    @JvmStatic
    fun setSpeakerState(button: android.widget.ImageView?, speakerOn: Boolean) {
        button ?: return
        button.isActivated = speakerOn
        button.isSelected = speakerOn
    }

    /** Marks the view activated while [on] holds true (its value now). */
    @JvmStatic
    fun setActivated(view: android.view.View, on: androidx.lifecycle.LiveData<Boolean>) {
        view.isActivated = on.value == true
    }

    /** Shows [fraction] (0 to 1) of the bar's maximum as its progress. */
    @JvmStatic
    fun setProgressFraction(bar: android.widget.ProgressBar, fraction: Float) {
        bar.progress = (fraction * bar.max).toInt()
    }

    /** Meeting invitation outcomes recorded by [record]. */
    const val INVITATION_ACCEPTED = 1
    const val INVITATION_DECLINED = 2
    const val INVITATION_TIMED_OUT = 3

    /** Records what became of a meeting invitation (one of the INVITATION_ values) for this installation. */
    @JvmStatic
    fun record(clientId: String?, outcome: Int) {
        val result = when (outcome) {
            INVITATION_ACCEPTED -> "Accepted"
            INVITATION_DECLINED -> "Declined"
            INVITATION_TIMED_OUT -> "Timed out"
            else -> "Unknown"
        }
        LOG.log("Meeting invitation $result (client ${clientId ?: "unknown"})", 4)
        org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<Analytics2>()?.track("Meeting invitation", mapOf("Result" to result))
    }

    /** Where a join came from, as the join failure is reported. */
    sealed class JoinOrigin {
        /** A join source code (1 a link, ...), as MeetingParams keeps it. */
        class Source(@JvmField val joinSource: Int) : JoinOrigin()
    }

    /** The meeting join analytics, as Java callers reach them. */
    @JvmField
    val COMPANION = Companion

    object Companion {
        /** Reports a failed join: from where, whether to a webinar, as guest, and why. */
        fun trackJoinFailure(origin: JoinOrigin, isWebinar: Boolean, asGuest: Boolean, reason: FailureReason) {
            val source = (origin as? JoinOrigin.Source)?.joinSource ?: 0
            LOG.log("Meeting join failed: ${reason.value} from source $source", 4)
            GlobalContext.get().get<Analytics2>().track(
                "Meeting - Join failed",
                mapOf(
                    "Join source" to source,
                    "Webinar" to isWebinar,
                    "Guest" to asGuest,
                    "Failure reason" to reason.value
                )
            )
        }
    }

    /** Records how the user answered a meeting invitation: 1 joined, 2 rejected, 3 cancelled by the inviter. */
    @JvmStatic
    fun recordState(stats: MeetingStats, state: Int) {
        stats.state = state
        LOG.log("Meeting invitation state $state", 4)
    }

    /**
     * Reports what became of a call coming in ([result] 1 answered, 2 rejected, 3 missed), and
     * whether it came diverted from another number.
     */
    @JvmStatic
    fun trackIncomingCall(tracker: Analytics2, result: Int, diverted: Boolean) {
        tracker.track("User - Incoming call", mapOf("Result" to result.toLabel(), "Diverted" to diverted))
    }
}
