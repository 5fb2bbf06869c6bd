// Stand-in for the native SIP/media stack (pjsua behind JNI) that com.cysadex.pjsip.PJSUA wraps in
// the product. It sends no SIP and carries no media: it keeps the account's registration state and
// each call's state in memory, and reports every change the way the app listens for it, as the
// broadcast com.cysadex.cp.SonicNet_724.pjsip.CALL_STATE (extras CALL_ID, CALL_STATE,
// REMOTE_VIDEO, REMOTE_URI) and com.cysadex.cp.SonicNet_724.pjsip.REG_STATE (REG_STATE, REG_URI).
// The far end is played through the remote*() and incomingCall() members, e.g. by tests.
package com.cysadex.pjsip

import android.content.Context
import android.content.Intent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class PJSUA private constructor(private val context: Context) {

    /** One call, as the stack knows it. */
    class Call(val id: Int, val remoteUri: String, val incoming: Boolean) {
        @Volatile var state: Int = STATE_NULL
        @Volatile var held: Boolean = false
        @Volatile var muted: Boolean = false
        @Volatile var remoteVideo: Boolean = false
        @Volatile var transferring: Boolean = false
        @Volatile var mergedWith: Int = -1
        /** When the call connected (wall clock), 0 before. */
        @Volatile var connectTime: Long = 0L
        @Volatile var localVideo: Boolean = false
        /** Every DTMF digit sent on the call, in order. */
        val dtmfSent = StringBuffer()
        /** Where the call was last asked to be transferred to. */
        @Volatile var transferTarget: String? = null
        /** The call's media statistics (no media flows here: zero unless the far end is played so). */
        @Volatile var mediaStats = CallMediaStats()
    }

    private val calls = ConcurrentHashMap<Int, Call>()
    private val nextCallId = AtomicInteger(0)

    /** Registration status as a SIP status code: 0 not registered, 100 in progress, 200 registered. */
    @Volatile
    var registrationStatus: Int = 0
        private set

    /** The account (SIP URI) registered or being registered, null when none. */
    @Volatile
    var accountUri: String? = null
        private set

    /** Whether the RTP packet loggers (diagnostics) are running. */
    @Volatile var audioRtpLogging = false
        private set
    @Volatile var videoRtpLogging = false
        private set

    // ---- registration ----

    fun register(accountUri: String): Boolean {
        this.accountUri = accountUri
        setRegistration(100)
        setRegistration(200)
        return true
    }

    fun unregister() {
        setRegistration(0)
        accountUri = null
    }

    fun isRegistered(): Boolean = registrationStatus == 200

    /** The far end (registrar) refuses or drops the registration with this status. */
    fun remoteRegistrationFailed(status: Int) {
        setRegistration(status)
    }

    private fun setRegistration(status: Int) {
        registrationStatus = status
        val intent = Intent(ACTION_REG_STATE)
            .putExtra("REG_STATE", status)
            .putExtra("REG_URI", accountUri)
        send(intent)
    }

    // ---- calls made and handled here ----

    /** Places a call; returns its ID, or -1 when not registered. */
    fun makeCall(remoteUri: String): Int {
        if (!isRegistered()) {
            return -1
        }
        val call = Call(nextCallId.getAndIncrement(), remoteUri, false)
        calls[call.id] = call
        setState(call, STATE_CALLING)
        return call.id
    }

    fun answerCall(callId: Int): Boolean {
        val call = calls[callId] ?: return false
        if (!call.incoming || call.state >= STATE_CONNECTING) {
            return false
        }
        setState(call, STATE_CONNECTING)
        setState(call, STATE_CONFIRMED)
        return true
    }

    fun hangupCall(callId: Int) {
        val call = calls[callId] ?: return
        end(call)
    }

    /** Declines an incoming call without saying busy (the caller's side goes on to voicemail). */
    fun rejectCallNotBusy(callId: Int) {
        hangupCall(callId)
    }

    fun sendDTMF(callId: Int, digits: String) {
        calls[callId]?.dtmfSent?.append(digits)
    }

    fun isHeld(callId: Int): Boolean = calls[callId]?.held == true

    /** Puts a connected call on hold or takes it off; false if there is no such connected call. */
    fun setHold(callId: Int, hold: Boolean): Boolean {
        val call = calls[callId] ?: return false
        if (call.state != STATE_CONFIRMED) {
            return false
        }
        call.held = hold
        setState(call, STATE_CONFIRMED)
        return true
    }

    fun isMuted(callId: Int): Boolean = calls[callId]?.muted == true

    fun setMute(callId: Int, mute: Boolean) {
        calls[callId]?.muted = mute
    }

    fun isTransferringCall(callId: Int): Boolean = calls[callId]?.transferring == true

    fun transferCall(callId: Int, targetUri: String): Boolean {
        val call = calls[callId] ?: return false
        call.transferTarget = targetUri
        call.transferring = targetUri.isNotEmpty()
        return call.transferring
    }

    fun clearTransferringState(callId: Int) {
        calls[callId]?.transferring = false
    }

    fun mergeCalls(callId: Int, otherCallId: Int): Boolean {
        val call = calls[callId] ?: return false
        val other = calls[otherCallId] ?: return false
        call.mergedWith = other.id
        other.mergedWith = call.id
        return true
    }

    fun unmergeCall(callId: Int) {
        val call = calls[callId] ?: return
        calls[call.mergedWith]?.mergedWith = -1
        call.mergedWith = -1
    }

    fun startAudioRtpLogger() {
        audioRtpLogging = true
    }

    fun startVideoRtpLogger() {
        videoRtpLogging = true
    }

    fun destroyRtpLoggers() {
        audioRtpLogging = false
        videoRtpLogging = false
    }

    fun getCall(callId: Int): Call? = calls[callId]

    /** The calls not yet ended, oldest first. */
    fun activeCalls(): List<Call> = calls.values.filter { it.state != STATE_DISCONNECTED }.sortedBy { it.id }

    // ---- the far end ----

    /** A call arrives from remoteUri; returns its ID. */
    fun incomingCall(remoteUri: String): Int {
        val call = Call(nextCallId.getAndIncrement(), remoteUri, true)
        calls[call.id] = call
        setState(call, STATE_INCOMING)
        return call.id
    }

    /** The called party's phone rings (180). */
    fun remoteRinging(callId: Int) {
        val call = calls[callId] ?: return
        if (call.state == STATE_CALLING) {
            setState(call, STATE_EARLY)
        }
    }

    /** The called party answers (200). */
    fun remoteAnswer(callId: Int) {
        val call = calls[callId] ?: return
        if (!call.incoming && call.state in STATE_CALLING..STATE_EARLY) {
            setState(call, STATE_CONNECTING)
            setState(call, STATE_CONFIRMED)
        }
    }

    /** The far end starts or stops sending video. */
    fun remoteVideo(callId: Int, on: Boolean) {
        val call = calls[callId] ?: return
        call.remoteVideo = on
        setState(call, call.state)
    }

    /** The far end hangs up (BYE, or CANCEL before answer). */
    fun remoteHangup(callId: Int) {
        val call = calls[callId] ?: return
        end(call)
    }

    private fun end(call: Call) {
        if (call.state == STATE_DISCONNECTED) {
            return
        }
        setState(call, STATE_DISCONNECTED)
        calls.remove(call.id)
        if (calls.isEmpty()) {
            destroyRtpLoggers()
        }
    }

    private fun setState(call: Call, state: Int) {
        call.state = state
        if (state == STATE_CONFIRMED && call.connectTime == 0L) {
            call.connectTime = System.currentTimeMillis()
        }
        val intent = Intent(ACTION_CALL_STATE)
            .putExtra("CALL_ID", call.id)
            .putExtra("CALL_STATE", state)
            .putExtra("REMOTE_VIDEO", if (call.remoteVideo) 1 else 0)
            .putExtra("REMOTE_URI", call.remoteUri)
        send(intent)
    }

    private fun send(intent: Intent) {
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    // ---- per-call queries as the app's call lookup makes them ----

    fun getRemoteUri(callId: Int): String? = calls[callId]?.remoteUri

    /** The call's state, STATE_DISCONNECTED when there is no such call. */
    fun getCallState(callId: Int): Int = calls[callId]?.state ?: STATE_DISCONNECTED

    /** Whether the user (this side) holds the call. */
    fun isUserHeld(callId: Int): Boolean = isHeld(callId)

    /** Answers with call options (none here); non-zero when the call was answered, 0 when not. */
    fun answerCall(callId: Int, options: Any?): Int = if (answerCall(callId)) 1 else 0

    /** The call's media statistics so far, null when there is no such call. */
    fun getCallStats(callId: Int): CallMediaStats? = calls[callId]?.mediaStats

    fun getCallConnectTime(callId: Int): Long = calls[callId]?.connectTime ?: 0L

    /** Whether this side sends video on the call. */
    fun isCallVideoEnabled(callId: Int): Boolean = calls[callId]?.localVideo == true

    fun setCallVideoEnabled(callId: Int, enabled: Boolean) {
        calls[callId]?.localVideo = enabled
    }

    fun activeCallCount(): Int = activeCalls().size

    companion object {
        const val ACTION_CALL_STATE = "com.cysadex.cp.SonicNet_724.pjsip.CALL_STATE"
        const val ACTION_REG_STATE = "com.cysadex.cp.SonicNet_724.pjsip.REG_STATE"

        // Call states, numbered as pjsip's pjsip_inv_state.
        const val STATE_NULL = 0
        const val STATE_CALLING = 1
        const val STATE_INCOMING = 2
        const val STATE_EARLY = 3
        const val STATE_CONNECTING = 4
        const val STATE_CONFIRMED = 5
        const val STATE_DISCONNECTED = 6

        private const val USER_AGENT = "SonicNet-Android pjsua-standin"

        @Volatile
        private var instance: PJSUA? = null

        /** Starts the stack once; later calls return the same instance. */
        @JvmStatic
        @Synchronized
        fun init(context: Context): PJSUA {
            return instance ?: PJSUA(context.applicationContext ?: context).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): PJSUA? = instance

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        /** The SIP User-Agent the stack sends. */
        @JvmStatic
        fun getUserAgent(): String = USER_AGENT

        /** True when there is a call in progress (for the call bar). */
        @JvmStatic
        fun getCurrentCallInfo(): Boolean = hasActiveCall()

        @JvmStatic
        fun hasActiveCall(): Boolean = instance?.activeCalls()?.isNotEmpty() == true

        /** Stops the stack (the app is closing); calls end. */
        @JvmStatic
        @Synchronized
        fun destroy() {
            val stack = instance ?: return
            for (call in stack.activeCalls()) {
                stack.end(call)
            }
            stack.unregister()
            instance = null
        }
    }
}
