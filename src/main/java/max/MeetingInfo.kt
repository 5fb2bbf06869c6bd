package max

import android.content.Context
import android.content.Intent
import us.zoom.sdk.MeetingService
import us.zoom.sdk.MeetingStatus

/**
 * The app's controller of the meeting the SDK engine ([MeetingService]) is handling: starting,
 * scheduling and cancelling meetings, inviting and dialling out to participants, moving a call
 * into a meeting (uplift). Listens to the engine and tells the screens of meeting and dial-out
 * state changes by the broadcasts they register for.
 */
class MeetingInfo(private val context: Context, private val service: MeetingService = MeetingService.getInstance()) {

    /** A pending uplift of a call into a meeting; [cancel] drops it. */
    class Request(private val owner: MeetingInfo) {
        @Volatile
        var cancelled = false
            private set

        fun cancel() {
            cancelled = true
        }
    }

    /** What the dial-out screen shows when opened again during a dial-out. */
    class DialOutPrefill(val number: String?, val displayName: String?, val state: DialOutState)

    private val listener = object : MeetingService.Listener {
        override fun onMeetingStatusChanged(meetingId: String?, status: MeetingStatus) {
            val intent = Intent("com.cysadex.cp.SonicNet_724.meeting.MEETING_STATE_CHANGE")
                .putExtra("meeting id", meetingId)
                .putExtra("meeting state", status)
            appContext().sendBroadcast(intent, PermissionType.BROADCAST.permissionName)
            // The meeting manager follows the meeting the user is in.
            org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<CallServiceProvider>()?.let {
                it.meetingSession = if (status == MeetingStatus.MEETING_STATUS_IDLE) null
                    else MeetingSession(meetingId, status == MeetingStatus.MEETING_STATUS_INMEETING)
                it.meetingActive.value = status == MeetingStatus.MEETING_STATUS_INMEETING
            }
            // The invite screen listens in-process.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(appContext()).sendBroadcast(Intent(intent))
        }

        override fun onParticipantJoined(meetingId: String?, name: String?) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(appContext()).sendBroadcast(
                Intent("com.cysadex.cp.SonicNet_724.meeting.PARTICIPANT_JOINED_MEETING").putExtra("meeting id", meetingId))
        }

        override fun onInvitationReceived(meetingId: String?, from: String?) {
            appContext().startActivity(Intent(appContext(), com.cysadex.meeting.frontend.IncomingMeetingActivity::class.java)
                .putExtra("meeting id", meetingId)
                .putExtra("from", from)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        override fun onInvitationCancelled(meetingId: String?) {
            appContext().sendBroadcast(Intent("com.cysadex.cp.SonicNet_724.meeting.CANCELED_MEETING")
                .setPackage(appContext().packageName).putExtra("meeting id", meetingId))
        }

        override fun onDialOutStatusChanged(meetingId: String?, number: String?, dialOutState: Int) {
            val intent = Intent("com.cysadex.cp.SonicNet_724.meeting.DIAL_OUT_STATE_CHANGE")
                .putExtra("meeting id", meetingId)
                .putExtra("dial-out state", toDialOutState(dialOutState))
            appContext().sendBroadcast(intent, PermissionType.BROADCAST.permissionName)
        }
    }

    init {
        service.addListener(listener)
    }

    private fun appContext(): Context =
        org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<Context>()
            ?: runCatching { context.applicationContext }.getOrNull() ?: context

    /** The user is in a meeting. */
    val isActive: Boolean
        get() = isInProgress()

    fun isInProgress(): Boolean = service.meetingStatus != MeetingStatus.MEETING_STATUS_IDLE

    fun hasOngoingMeeting(): Boolean = service.currentMeetingId != null

    fun ongoingMeetingId(): String? = service.currentMeetingId

    fun isInMeeting(meetingId: String?): Boolean = meetingId != null && meetingId == service.currentMeetingId

    fun isMeetingActive(meetingId: String?): Boolean = isInMeeting(meetingId)

    /** This controller already has the meeting with [meetingId] going. */
    fun isHandlingDialog(meetingId: String?): Boolean = isInMeeting(meetingId)

    /** Joins the meeting [meeting] names as a guest under [participantName]. */
    fun joinMeeting(meeting: MeetingParams, participantName: String?) {
        service.joinMeeting(meeting.meetingId, participantName)
    }

    /** The meeting in progress was there before the invite screen started one. */
    fun isExistingMeeting(): Boolean = hasOngoingMeeting() && !service.isMeetingHost

    fun isHost(): Boolean = service.isMeetingHost

    val isWebinarMeeting: Boolean
        get() = service.isWebinarMeeting

    /** Starts a meeting the user hosts and hands its id to [listener]. */
    fun scheduleNewMeeting(listener: MeetingListener, fromPage: Any?) {
        try {
            listener.onMeetingIdReceived(service.startMeeting(false))
        } catch (e: RuntimeException) {
            LOG.log("Failed to start meeting from $fromPage: $e", 6)
            listener.onMeetingError(MeetingError.UNKNOWN, true)
        }
    }

    fun cancelMeeting(meetingId: String?) {
        if (meetingId != null && meetingId == service.currentMeetingId) {
            service.leaveMeeting()
        }
    }

    fun inviteParticipants(meetingId: String?, recipients: Collection<Recipient>) {
        if (meetingId == null || meetingId != service.currentMeetingId) return
        service.inviteParticipants(recipients.map { it.address })
        // The host of a new meeting waits on its own screen until an invitee joins.
        if (service.isMeetingHost && recipients.isNotEmpty() && service.participants.isEmpty()) {
            appContext().startActivity(Intent(appContext(), com.cysadex.meeting.frontend.WaitingForParticipantsActivity::class.java)
                .putExtra("meeting id", meetingId)
                .putParcelableArrayListExtra("meeting invitees", ArrayList(recipients))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun dialOut(meetingId: String?, participant: Recipient) {
        if (meetingId == null || meetingId != service.currentMeetingId) return
        service.dialOut(participant.number, participant.displayName)
    }

    fun cancelDialOut(meetingId: String?) {
        if (meetingId == null || meetingId != service.currentMeetingId) return
        service.cancelDialOut()
    }

    fun getDialOutPrefill(meetingId: String?): DialOutPrefill? {
        if (!isInMeeting(meetingId) || service.dialOutNumber == null) return null
        return DialOutPrefill(service.dialOutNumber, service.dialOutName, toDialOutState(service.dialOutState))
    }

    /**
     * Moves the call with [callId] into a new meeting and invites the chat address the call is
     * with; [callback] hears how it went. The request returned can be cancelled until then.
     */
    fun upliftCall(imAddress: String?, callId: Int, callback: MeetingCallback, callerType: CallerType): Request {
        val request = Request(this)
        LOG.log("Uplift of call $callId from ${callerType.label}", 4)
        if (service.currentMeetingId != null) {
            callback.onMeetingFailed()
            return request
        }
        try {
            service.startMeeting(false)
        } catch (e: RuntimeException) {
            LOG.log("Failed to start meeting for uplift of call $callId: $e", 6)
            callback.onMeetingFailed()
            return request
        }
        if (imAddress != null) service.inviteParticipants(listOf(imAddress))
        callback.onMeetingStarted()
        return request
    }

    /** Brings the meeting under way back into view. */
    fun returnToMeeting() {
        if (service.currentMeetingId != null) service.returnToMeeting()
    }

    private fun toDialOutState(state: Int): DialOutState = when (state) {
        MeetingService.DIAL_OUT_CALLING -> DialOutState.IN_PROGRESS
        MeetingService.DIAL_OUT_CANCELLING -> DialOutState.CANCELLING
        MeetingService.DIAL_OUT_JOINED -> DialOutState.SUCCESS
        MeetingService.DIAL_OUT_FAILED -> DialOutState.FAILED
        else -> DialOutState.IDLE
    }

    companion object {
        private val LOG = Logger2(MeetingInfo::class.java)

        @Volatile
        private var instance: MeetingInfo? = null

        /** The app's one controller, listening to the engine from the first use on. */
        @JvmStatic
        fun get(context: Context): MeetingInfo =
            instance ?: synchronized(this) {
                instance ?: MeetingInfo(runCatching { context.applicationContext }.getOrNull() ?: context).also { instance = it }
            }
    }
}

/** The meeting parts a screen reaches (the meeting controller). */
class MeetingInjector(private val context: Context) {
    val meetingInfo: MeetingInfo?
        get() = MeetingInfo.get(context)

    /** The meeting controller, as the call screens name it. */
    fun getMeetingApi(): MeetingInfo? = meetingInfo
}

val Context.zoomInjector: MeetingInjector
    get() = MeetingInjector(this)

/** The meeting controller meetings are started and joined through. */
val CallServiceProvider.currentSession: MeetingInfo?
    get() = MeetingInfo.get(context)

/** The meeting controller, when the meeting engine is there. */
fun ClientConfig.meetingInterface(): MeetingInfo? =
    org.koin.core.context.GlobalContext.get().getOrNull<android.content.Context>()?.let { MeetingInfo.get(it) }
