package max

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cysadex.call.frontend.InAudioCallActivity
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.pjsip.PJSUA
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.context.GlobalContext

/**
 * The SIP connection of the logged-in account: keeps it registered and answers, makes and ends
 * its calls on the SIP stack.
 */
open class VoipConnection(val context: Context) {

    fun stack(): PJSUA = PJSUA.init(context)

    /** The SIP account last registered, or the one provisioning saved. */
    fun accountUri(): String? = stack().accountUri ?: AppPrefs.getString(SIP_ACCOUNT_KEY, false)
        ?: provisionedAccountUri()

    /**
     * Registers when logged in and not registered (or always when forced); the callback, if any,
     * is told whether the account is registered afterwards.
     */
    fun ensureConnected(force: Boolean, callback: ((Boolean) -> Unit)?) {
        val stack = stack()
        val account = accountUri()
        val registered = if (!Session.isLoggedIn() || account.isNullOrEmpty()) {
            log.write("ensureConnected: not logged in or no SIP account", 4)
            false
        } else if (force || !stack.isRegistered()) {
            log.write("ensureConnected: register, force $force", 4)
            stack.register(account)
        } else {
            true
        }
        callback?.invoke(registered)
    }

    fun disconnect(clearAccount: Boolean) {
        log.write("disconnect, clear account $clearAccount", 4)
        stack().unregister()
        if (clearAccount) {
            AppPrefs.remove(SIP_ACCOUNT_KEY, false)
        }
    }

    /** Answers the call with this ID, or with -1 the incoming call that is ringing. */
    fun answerCall(callId: Int, video: Boolean, fromNotification: Boolean): Boolean {
        val stack = stack()
        val id = if (callId >= 0) callId
                 else stack.activeCalls().firstOrNull { it.incoming && it.state == PJSUA.STATE_INCOMING }?.id ?: -1
        log.write("answerCall $id video $video from notification $fromNotification", 4)
        return id >= 0 && stack.answerCall(id)
    }

    /** Digits to send once the call connects (after a pause or wait in the dialled number), by call ID. */
    private val postDialStrings = ConcurrentHashMap<Int, String>()

    /**
     * Places a call; a number with a pause (,) or wait (;) dials what comes before it and keeps the
     * rest as post-dial digits for the call (sent by its TrackedCall once connected).
     */
    fun makeCall(number: String): Int {
        val postDialAt = if (number.startsWith("sip:")) -1 else number.indexOfFirst { PhoneNumberUtils.isStartsPostDial(it) }
        if (postDialAt > 0) {
            val callId = placeCall(number.substring(0, postDialAt))
            if (callId >= 0) postDialStrings[callId] = number.substring(postDialAt)
            return callId
        }
        return placeCall(number)
    }

    /** The user agreed to send the digits after a wait: they go now, then any further pause or wait. */
    fun continuePostDial(callId: Int, dialString: String?) {
        val call = trackedCalls[callId] ?: return
        if (dialString.isNullOrEmpty()) return
        call.dialParser = DialStringParser(dialString)
        call.l()
    }

    private fun placeCall(number: String): Int = stack().makeCall(uriFor(number))

    /**
     * The SIP URI a number is called (or a call transferred) at: the number as dialled, without
     * the separators of its display form ("(202) 555-0143" is 2025550143), at the account's domain.
     */
    fun uriFor(number: String): String {
        if (number.startsWith("sip:")) return number
        val digits = PhoneNumberUtils.stripSeparators(number)
        val domain = accountUri()?.substringAfter('@', "")
        return if (domain.isNullOrEmpty()) "sip:$digits" else "sip:$digits@$domain"
    }

    /**
     * Brings the call with this ID to the front (call.SWITCH_CALL): the current call is ended when
     * [dropOthers], the other calls held; the call is answered when it rings, else taken off hold
     * and the call screens told.
     */
    fun switchCall(callId: Int, dropOthers: Boolean) {
        val stack = stack()
        val others = stack.activeCalls().filter { it.id != callId }
        // The current call is the one not on hold (else the one the call screen shows): it ends as Hang up ends it.
        val current = if (dropOthers) others.firstOrNull { !it.held } ?: others.firstOrNull() else null
        current?.let { hangupCall(it.id) }
        for (other in others) if (other !== current) stack.setHold(other.id, true)
        if (stack.getCall(callId)?.state == PJSUA.STATE_INCOMING) answerCall(callId, false, false)
        else if (stack.setHold(callId, false)) showCalls(callId)
    }

    /** Ends the call (call.HANGUP_CALL) and the call merged with it. */
    fun hangupCall(callId: Int) {
        trackedCalls[callId]?.mergedCall?.let { stack().hangupCall(it.callId) }
        stack().hangupCall(callId)
    }

    /**
     * Joins the held call into the call [callId] (call.MERGE_CALLS, a three-way call): the held
     * call is taken off hold, the two are linked and the call screens told.
     */
    fun mergeCalls(callId: Int, heldCallId: Int) {
        val call = trackedCalls[callId] ?: return
        val held = trackedCalls[heldCallId] ?: return
        held.q(HoldState.ACTIVE)
        if (!stack().mergeCalls(callId, heldCallId)) return
        call.mergedCall = held
        held.mergedCall = call
        showCalls(callId)
    }

    /**
     * Tells the call screens which calls they show (UPDATE_IN_CALL_UI, read as a new intent): the
     * call [front] (else one not on hold), the call held behind it and the call merged with it.
     */
    fun showCalls(front: Int) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            callScreenIntent(Intent("com.cysadex.cp.SonicNet_724.pjsip.UPDATE_IN_CALL_UI"), front))
    }

    private fun callScreenIntent(intent: Intent, front: Int): Intent {
        val calls = stack().activeCalls().filter { it.state != PJSUA.STATE_INCOMING }
        val call = calls.firstOrNull { it.id == front } ?: calls.firstOrNull { !it.held } ?: calls.firstOrNull()
        return intent.putExtra("CALL_ID", call?.id ?: -1)
            .putExtra("CALL_STATE", call?.state ?: PJSUA.STATE_DISCONNECTED)
            .putExtra("HELD_CALL_ID", calls.firstOrNull { it !== call && it.held }?.id ?: -1)
            .putExtra("MERGED_CALL_ID", calls.firstOrNull { it.id == call?.mergedWith && !it.held }?.id ?: -1)
    }

    /** The SIP account of the saved provisioning (PPS data): its username at its registrar. */
    private fun provisionedAccountUri(): String? {
        val data = GlobalContext.get().get<PpsDataHolder>().getCachedData() ?: return null
        val user = data.sipUsername
        if (user.isNullOrEmpty()) return null
        val registrar = data.registrar?.removePrefix("sip:")
        return if (registrar.isNullOrEmpty()) "sip:$user" else "sip:$user@$registrar"
    }

    // ---- the calls in progress, followed from the stack's call state reports ----

    private val trackedCalls = ConcurrentHashMap<Int, TrackedCall>()

    /** The calls the far end sends video on now. */
    private val remoteVideoCalls = ConcurrentHashMap.newKeySet<Int>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The app's record of the call with this ID, null when the call is not in progress. */
    fun trackedCall(id: Int): TrackedCall? = trackedCalls[id]

    private val callStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            onCallState(intent.getIntExtra("CALL_ID", -1), intent.getIntExtra("CALL_STATE", -1),
                intent.getIntExtra("REMOTE_VIDEO", 0), intent.getStringExtra("REMOTE_URI"))
            // The call screens listen for the state within the app.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(intent).setPackage(null))
        }
    }

    init {
        ContextCompat.registerReceiver(context, callStateReceiver, IntentFilter(PJSUA.ACTION_CALL_STATE),
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * A call's new state from the stack: a new call gets its TrackedCall and its screen (the answer
     * screen for a call coming in, the in-call screen for one going out or once answered); every
     * state goes to the TrackedCall (which writes the call list row and offers the rating when the
     * call ends) and to the call screens.
     */
    private fun onCallState(callId: Int, state: Int, remoteVideo: Int, remoteUri: String?) {
        if (callId < 0 || state < 0) return
        var call = trackedCalls[callId]
        if (call == null) {
            if (state == PJSUA.STATE_DISCONNECTED) return
            val incoming = stack().getCall(callId)?.incoming ?: (state == PJSUA.STATE_INCOMING)
            val domain = accountUri()?.substringAfter('@', "")
            call = TrackedCall(context, GlobalContext.get().get<CallManager>(), stack(), null, mainHandler, null,
                callId, remoteUri, incoming, UUID.randomUUID().toString() + "@" + domain, null, false, false)
            trackedCalls[callId] = call
            GlobalContext.get().get<CallManager>().addCall(call)
            if (incoming) {
                val others = trackedCalls.keys.any { it != callId }
                val screen = if (others) "CallWaitingAnswerActivity" else "SingleCallAnswerActivity"
                val answerScreen = Intent().setClassName(context, "com.cysadex.call.frontend.$screen").putExtra("CALL_ID", callId)
                notifyIncoming(callId, remoteUri, answerScreen)
                showScreen(answerScreen)
            } else {
                showCallScreen(callId)
            }
        } else if (call.isIncoming && state == PJSUA.STATE_CONFIRMED && !call.isConnected) {
            showCallScreen(callId)
        }
        if (state != PJSUA.STATE_INCOMING) notificationManager.cancel(INCOMING_CALL_TAG, callId)
        val sipStatus = when (state) {
            PJSUA.STATE_CALLING -> 100
            PJSUA.STATE_EARLY -> 180
            PJSUA.STATE_CONNECTING, PJSUA.STATE_CONFIRMED -> 200
            PJSUA.STATE_DISCONNECTED -> if (call.isConnected) 200 else 487
            else -> 0
        }
        val lastCall = trackedCalls.size == 1
        val connecting = state == PJSUA.STATE_CONFIRMED && !call.isConnected
        // The far end starting video on a connected call: the call screen is told (REMOTE_VIDEO)
        // and hands over to the video screen.
        val videoStarted = state == PJSUA.STATE_CONFIRMED && call.isConnected && remoteVideo == 1 && remoteVideoCalls.add(callId)
        if (remoteVideo != 1 || state == PJSUA.STATE_DISCONNECTED) remoteVideoCalls.remove(callId)
        call.p(state, sipStatus, remoteVideo, null, lastCall)
        if (videoStarted) {
            showScreen(Intent(context, InAudioCallActivity::class.java).putExtra("CALL_ID", callId)
                .putExtra("CALL_STATE", state).putExtra("REMOTE_VIDEO", true))
        }
        if (connecting) {
            postDialStrings.remove(callId)?.let { call.dialParser = DialStringParser(it) }
            call.l()
        }
        if (state == PJSUA.STATE_DISCONNECTED) {
            postDialStrings.remove(callId)
            trackedCalls.remove(callId)
            GlobalContext.get().get<CallManager>().removeCall(call)
        }
        // The quality screen's call back reads the line: free for a call once none is in progress.
        GlobalContext.get().get<CallStatusSource>().currentState =
            CallStatusSource.Connected(if (trackedCalls.isEmpty()) CallState.ACTIVE else CallState.OFF_HOOK)
        CallStateObserver.instance.publish(callId, state)
        // A call ended while others go on (not those ended with it, as a merged call's legs): the call screen shows those.
        if (state == PJSUA.STATE_DISCONNECTED && trackedCalls.isNotEmpty() && stack().activeCalls().isNotEmpty()) showCalls(-1)
        if (state == PJSUA.STATE_DISCONNECTED && trackedCalls.isEmpty()) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                Intent("com.cysadex.cp.SonicNet_724.pjsip.NoCallsInProgress").putExtra("CALL_STATE", state))
        }
    }

    private fun showCallScreen(callId: Int) {
        showScreen(callScreenIntent(Intent(context, InAudioCallActivity::class.java), callId))
    }

    private val notificationManager = context.getSystemService(NotificationManager::class.java)

    /**
     * The incoming call's notification: who calls, opening the answer [screen], with Answer
     * (AppService's call.ANSWER_CALL with EXTRA_ANSWER_CALL_ID). It goes once the call is answered or ends.
     */
    private fun notifyIncoming(callId: Int, remoteUri: String?, screen: Intent) {
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val answer = Intent(context, AppService::class.java).setAction("com.cysadex.cp.SonicNet_724.call.ANSWER_CALL")
            .putExtra("EXTRA_ANSWER_CALL_ID", callId)
        val notification = NotificationCompat.Builder(context, NotificationChannels.INCOMING_CALL)
            .setSmallIcon(R.drawable.call_answer)
            .setContentTitle(RemoteParty(context, remoteUri).displayName)
            .setContentText(context.getString(R.string.incoming_call_text))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setFullScreenIntent(PendingIntent.getActivity(context, callId, Intent(screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags), true)
            .addAction(R.drawable.call_answer, context.getString(R.string.notification_answer_call),
                PendingIntent.getService(context, callId, answer, flags))
            .build()
        notificationManager.notify(INCOMING_CALL_TAG, callId, notification)
    }

    private fun showScreen(intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private val log = Logger2(VoipConnection::class.java)
        const val SIP_ACCOUNT_KEY = "com.cysadex.cp.SonicNet_724.SipAccountUri"
        const val INCOMING_CALL_TAG = "incoming_call"
    }
}
