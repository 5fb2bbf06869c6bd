package max

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow

import android.content.Context

/**
 * Hands out the engine's call services: the SIP connection (null before the user has logged in),
 * the call manager that answers calls, and the SIP service whose holder (with the token client)
 * is set once the account's SIP side is set up.
 */
open class CallServiceProvider(val context: Context) {

    /** The SIP service; sipHolder is set when the account's SIP side is set up. */
    class SipService {
        @JvmField
        @Volatile
        var sipHolder: SipServiceHolder? = null
    }

    private val sipService = SipService()

    private val connection by lazy { VoipConnection(context) }

    fun getSipService(): SipService = sipService

    fun voipConnection(): VoipConnection? = if (Session.isLoggedIn()) connection else null

    fun callManager(): VoipConnection = connection

    /** The call manager that keeps the calls in progress (one for the app, from Koin). */
    fun getCallManager(): CallManager = org.koin.core.context.GlobalContext.get().get()

    /** Whether a meeting is in progress; the meeting handlers set it as meetings start and end. */
    @JvmField
    val meetingActive = MutableStateFlow(false)

    fun observeMeetingActive(): Flow<Boolean> = meetingActive

    /** The meeting the user is in, null when none; the meeting handlers set it. */
    @Volatile
    @JvmField
    var meetingSession: MeetingSession? = null

    fun currentMeeting(): MeetingSession? = meetingSession

    /** The meeting the user is in; with none, an idle session that no meeting link names. */
    fun getCurrentMeeting(): MeetingSession = meetingSession ?: MeetingSession(null, false)

    /** The calls that can be pulled to the app; the carrier's servers offer none to this app yet. */
    fun getCallPullSource(): CallPullSource = CallPullSource { emptyList() }

    /** The SIP stack, started on first use. */
    fun pjsua(): com.cysadex.pjsip.PJSUA = com.cysadex.pjsip.PJSUA.init(context)

    /** The meeting engine's state as the meetings page reads it; null while there is no meeting processor. */
    fun currentMeetingInfo(): MeetingEngineState? =
        if (org.koin.core.context.GlobalContext.get().get<MeetingProcessorHolder>().isProcessorAvailable())
            MeetingEngineState(us.zoom.sdk.MeetingService.getInstance()) else null

    /** The meeting the user is in, as logout waits on it; null when none. */
    fun getZoomMeeting(): ZoomMeeting? = meetingSession

    /** The VoIP call state, as logout waits on it. */
    fun getCall(): CallInfo? = CallInfo()

    fun getMeetingSession(): MeetingSession? = meetingSession
}

/** The meeting engine's state: a meeting joined (active), or one created and not yet ended (in progress). */
class MeetingEngineState(private val service: us.zoom.sdk.MeetingService) {
    fun isActive(): Boolean = service.meetingStatus == us.zoom.sdk.MeetingStatus.MEETING_STATUS_INMEETING

    fun isMeetingInProgress(): Boolean = service.currentMeetingId != null
}
