package max

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cysadex.meeting.frontend.InviteMeetingParticipantsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import us.zoom.sdk.MeetingService
import us.zoom.sdk.MeetingStatus

/**
 * What the screens that start, join or invite to meetings share: whether meetings and chat
 * invitations are available, the name the user joins under, the check that the connection is
 * secure before a meeting starts, and opening the invite screen. The screens make it with what
 * they hold (the extra arguments are kept for them and not needed here).
 */
class MeetingHelper(@JvmField val context: Context, private val first: Any?, private val second: Any?) : KoinComponent {

    /** Invite screen: (activity, app preferences, client config). */
    constructor(activity: Activity, appPrefs: AppPrefs?, clientConfig: Any?) : this(activity as Context, appPrefs, clientConfig)

    /** Join screen: (activity, session manager, meeting manager). */
    constructor(activity: Activity, sessionManager: CallScreenModel, meetingManager: CallServiceProvider) :
        this(activity as Context, sessionManager, meetingManager)

    /** Runs the helper's work for the screen's lifetime. */
    val scope: CoroutineScope = (context as? LifecycleOwner)?.lifecycleScope ?: MainScope()

    /** A connection check is running. */
    @Volatile
    var isVerifyingConnection = false
        private set

    /** Chat invitations are offered (chat is enabled for the user). */
    val isImMode: Boolean
        get() = get<ImSettings>().determineImEnabled()

    /**
     * The name the user joins meetings under: signed in, the account's (its number); signed out,
     * the name last typed on the join screen.
     */
    val participantName: String
        get() = if (LegalDocs.isNameEntryEnabled()) AppPrefs.getString("accession meeting display name", "", true)
            else get<CallScreenModel>().getCurrentMailbox()?.getAsString("number").orEmpty()

    /** The user is in the meeting's own screen (not back in the app with the meeting going on). */
    val isInMeeting: Boolean
        get() = MeetingService.getInstance().isMeetingShown

    /** A meeting is being joined or started. */
    val isConnecting: Boolean
        get() = MeetingService.getInstance().meetingStatus == MeetingStatus.MEETING_STATUS_CONNECTING

    /** The device is in a call (the app's or another's), so no meeting may start. */
    fun isOnCall(@Suppress("UNUSED_PARAMETER") callId: Any?): Boolean {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
        return audio.mode == android.media.AudioManager.MODE_IN_CALL ||
            audio.mode == android.media.AudioManager.MODE_IN_COMMUNICATION
    }

    /** The app's analytics. */
    val analytics: Analytics2
        get() = get()

    /** Shows the user messages as toasts. */
    val toaster: MessageDisplayer
        get() = get()

    /**
     * Opens the invite screen, which starts a new meeting, with [invitees] (none when null) and
     * the page it came from ([fromPage], a CallerType) for its analytics.
     */
    fun createMeeting(invitees: ArrayList<Recipient>?, source: Int, fromPage: CallerType?) {
        LOG.log("Create meeting (source $source)", 4)
        val intent = Intent(context, InviteMeetingParticipantsActivity::class.java)
        if (invitees != null) intent.putParcelableArrayListExtra("meeting invitees", invitees)
        if (fromPage != null) intent.putExtra("fromPageName", fromPage)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Meetings can be used now (a network is up). */
    fun isEnabled(): Boolean = get<FeatureFlags>().canJoinMeeting()

    /** A join is already under way, so another must wait. */
    fun shouldDelayJoining(): Boolean =
        MeetingService.getInstance().meetingStatus == MeetingStatus.MEETING_STATUS_CONNECTING

    /**
     * Checks that the connection a meeting would use is up and reaches the service (the service
     * is only reached over TLS), then tells [callback] on the main thread.
     */
    suspend fun verifyConnectionAndStart(callback: ConnectionSecurityCallback) {
        if (isVerifyingConnection) return
        isVerifyingConnection = true
        try {
            val secure = withContext(Dispatchers.IO) {
                val flags = get<FeatureFlags>()
                flags.isConnected() && flags.isServiceAvailable()
            }
            withContext(Dispatchers.Main) {
                if (secure) callback.onSecure() else callback.onInsecure()
            }
        } finally {
            isVerifyingConnection = false
        }
    }

    /** Opens the invite screen with the given person (by chat address or number) as invitee. */
    fun invite(phoneNumber: String?, chatAddress: String?, from: String, history: Any?) {
        val invitee = when {
            !chatAddress.isNullOrEmpty() -> Recipient.fromImAddress(null, chatAddress)
            !phoneNumber.isNullOrEmpty() -> Recipient.fromNumber(null, phoneNumber)
            else -> null
        }
        openInvite(invitee, from)
    }

    /**
     * A contact's "Invite to meeting" ([page] names the screen): the invite screen opens with the
     * contact, [displayName] at [chatAddress], as invitee; with no chat address it opens with none.
     */
    fun showDialog(displayName: String?, chatAddress: String?, from: String, page: PageName) =
        openInvite(chatAddress?.takeIf { it.isNotEmpty() }?.let { Recipient.fromImAddress(displayName, it) }, "$from (${page.analyticsName})")

    private fun openInvite(invitee: Recipient?, from: String) {
        LOG.log("Invite to meeting from $from", 4)
        val intent = Intent(context, InviteMeetingParticipantsActivity::class.java)
            .putParcelableArrayListExtra("meeting invitees", ArrayList(listOfNotNull(invitee)))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The screen the helper works for (null when made with a plain context). */
    @JvmField
    val activity: Activity? = context as? Activity

    /** The meeting service's state: the meeting under way, if any. */
    @JvmField
    val meetingManager: CallServiceProvider = get()

    /** A meeting is being started (its connection is being checked), so the screen waits. */
    fun isBusy(): Boolean = isVerifyingConnection

    /** The analytics, with the route meeting events go out on. */
    fun getAnalyticsService(): AnalyticsService = AnalyticsService(analytics)

    /** The meeting options the brand set (dial-in numbers, vanity URL). */
    fun getMeetingOptions(): MeetingOptions = MeetingOptions(context)

    /** The name the user joins meetings under, null when none was entered. */
    fun getHostName(): String? = participantName.ifEmpty { null }

    /** The link that joins the meeting [meetingId]: the brand's vanity URL followed by the id. */
    fun getMeetingUrl(meetingId: String?): String {
        val base = AppPrefs.getString("com.cysadex.cp.SonicNet_724.AMeetOptions.VanityUrl", "", false)
        return if (base.isEmpty()) meetingId ?: "" else base.trimEnd('/') + "/" + (meetingId ?: "")
    }
    /** Meetings can be started from the lists (the account may join meetings). */
    fun isAvailable(): Boolean = isEnabled()

    companion object {
        @JvmField
        val LOG = Logger2(MeetingHelper::class.java)
    }

    /** The analytics the screens' meeting events go to. */
    fun getAnalyticsContext(): Analytics2 = analytics

    /** The page tracker, whose event tracker takes the meeting feature events. */
    fun getAnalyticsTracker(): ClientConfig = get()

    /** The text copied to pass a meeting on: its join line with [meetingUrl]. */
    fun buildCopyText(meetingUrl: String?): String =
        context.getString(com.cysadex.cp.SonicNet_724.R.string.meeting_email_body_url_without_password, meetingUrl).trim()

    /** The meeting manager the screen reads the meeting state from. */
    val meetingStateProvider: CallServiceProvider
        get() = meetingManager

    /** The meeting web service (scheduling, upcoming meetings) the brand's settings name. */
    val meetingConfig: MeetingConfig
        get() = MeetingConfig(AppPrefs.getString("com.cysadex.cp.SonicNet_724.AMeetOptions.VanityUrl", "", false))

    /** The analytics client user actions on the meeting screens go to. */
    val telephonyHelper: AnalyticsClient
        get() = get()

    /** Whether a meeting can be started from here (the contacts list's menu asks). */
    fun isMeetingAvailable(): Boolean = isAvailable()
}

/** The meeting web service: its host is the host of the brand's meeting link ([vanityUrl]). */
class MeetingConfig(vanityUrl: String) {
    val webHost: String = android.net.Uri.parse(vanityUrl).host ?: ""
}
