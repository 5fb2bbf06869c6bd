/*
 * Drives incoming calls end to end: the SIP stack raises a call with incomingCall, user.idle runs
 * the main looper and forwards the app's service intents to the engine, and each test then builds
 * the screen the app started from that intent and taps or drags it. Assertions check call states
 * on the stack, the screens started next, the call log row and the notifications. Every test
 * starts from a fresh signed-in user whose account is registered, and closes it afterwards.
 */
package com.cysadex.call.frontend

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PJSUA
import com.cysadex.settings.idleUntil
import max.CallLogStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A call coming in: the answer screen's slide to answer or decline, a waiting call rejected on its screen. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    /**
     * No class-of-service flags are named here; the constructor waits until the SIP account
     * reports registered, so calls can arrive at once.
     */
    private val user = SignedInCalls()

    /**
     * JUnit runs this even when a test fails, so the service, the SIP stack and the server always
     * stop before the next test signs in again.
     */
    @After
    fun tearDown() = user.close()

    /** Drags the track's handle all the way across, as the user's finger does. */
    private fun slide(track: DragTrack) {
        val handle = track.findViewById<View>(R.id.drag_handle)
        // The drag spans the full track width, signed by side: a track on the left is dragged
        // right, one on the right dragged left, so for a 300-pixel track the finger lifts at x=300
        // or x=-300.
        val across = track.width.toFloat() * (if (track.isOnLeftSide) 1 else -1)
        val now = SystemClock.uptimeMillis()
        // Down and up share one down time and are 50 ms apart; no move events are sent, so the
        // handle sees only the start and end points.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, across, 1f, 0))
        // One second of looper time lets delayed work after the release run before user.idle
        // forwards service intents to the engine.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        user.idle()
    }

    @Test
    fun aCallRingsInIsAnsweredBySlidingAndASecondOneWaitsAndIsRejected() {
        val app = user.app as Application
        val stack = PJSUA.getInstance()!!
        // The remote URI carries a quoted display name, which the answer screen shows apart from
        // the number; the returned id identifies the call on the stack.
        val first = stack.incomingCall("\"Ann Smith\" <sip:2025550101@127.0.0.1>")
        user.idle()
        val ringing = shadowOf(app).nextStartedActivity
        val answer = Robolectric.buildActivity(SingleCallAnswerActivity::class.java, ringing).setup().get()
        // The name is filled in after setup, so the test waits for non-empty text before comparing
        // it.
        idleUntil { answer.findViewById<TextView>(R.id.incoming_call_contact_name).text.isNotEmpty() }
        assertEquals("Ann Smith", answer.findViewById<TextView>(R.id.incoming_call_contact_name).text.toString())
        assertEquals("2025550101", answer.findViewById<TextView>(R.id.incoming_call_contact_number).text.toString())

        // Sliding the answer track must confirm the call and start the call screen with its id in
        // CALL_ID; the -1 default only shows when the extra is missing.
        slide(answer.findViewById(R.id.answerTrack))
        assertEquals(PJSUA.STATE_CONFIRMED, stack.getCall(first)!!.state)
        val inCall = shadowOf(app).nextStartedActivity
        assertEquals(InAudioCallActivity::class.java.name, inCall.component?.className)
        assertEquals(first, inCall.getIntExtra("CALL_ID", -1))
        assertTrue(answer.isFinishing)

        // With the first call confirmed, a second incoming call opens the call-waiting screen
        // rather than the single-call answer screen.
        val second = stack.incomingCall("sip:2025550102@127.0.0.1")
        user.idle()
        val waiting = shadowOf(app).nextStartedActivity
        val waitingScreen = Robolectric.buildActivity(CallWaitingAnswerActivity::class.java, waiting).setup().get()
        waitingScreen.findViewById<View>(R.id.cw_ignore).performClick()
        user.idle()

        // Only the first call is left, so ignoring the waiting call ends it without touching the
        // one in progress.
        assertEquals(listOf(first), stack.activeCalls().map { it.id })
        assertTrue(waitingScreen.isFinishing)
        // single() fails on zero or several rows; the ignored call must leave exactly one, with
        // its number and type 3.
        val row = GlobalContext.get().get<CallLogStore>().rows(0L).single()
        assertEquals("2025550102", row.getAsString("dn_dial"))
        assertEquals(3, row.getAsInteger("type"))
        val notifications = user.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(notifications).allNotifications.none { it.channelId == max.NotificationChannels.MISSED_CALL })
    }

    @Test
    fun aWaitingCallIsAnsweredHoldingTheCallInProgressOrEndingIt() {
        val stack = PJSUA.getInstance()!!
        val first = stack.incomingCall("sip:2025550101@127.0.0.1")
        user.idle()
        slide(Robolectric.buildActivity(SingleCallAnswerActivity::class.java, user.startedActivity(SingleCallAnswerActivity::class.java))
            .setup().get().findViewById(R.id.answerTrack))
        // The controller is kept so that later intents to the call screen are delivered to this
        // same screen through newIntent.
        val inCall = Robolectric.buildActivity(InAudioCallActivity::class.java, user.startedActivity(InAudioCallActivity::class.java)).setup()
        user.idle()

        // Hold and answer: the first call is held, the call screen shows the second with the first behind it.
        val second = stack.incomingCall("sip:2025550102@127.0.0.1")
        user.idle()
        Robolectric.buildActivity(CallWaitingAnswerActivity::class.java, user.startedActivity(CallWaitingAnswerActivity::class.java))
            .setup().get().findViewById<View>(R.id.cw_hold_and_answer_button).performClick()
        user.idle()
        assertTrue(stack.isHeld(first))
        assertEquals(PJSUA.STATE_CONFIRMED, stack.getCall(second)!!.state)
        // The app starts the call screen again after hold-and-answer; handing that intent to the
        // existing screen checks that it switches callId to the new call and moves the first to
        // heldCallId.
        inCall.newIntent(user.startedActivity(InAudioCallActivity::class.java))
        assertEquals(listOf(second, first), listOf(inCall.get().callId, inCall.get().heldCallId))

        // End and answer: the current (second) call ends, the first stays held, the third is answered in front of it.
        val third = stack.incomingCall("sip:2025550103@127.0.0.1")
        user.idle()
        Robolectric.buildActivity(CallWaitingAnswerActivity::class.java, user.startedActivity(CallWaitingAnswerActivity::class.java))
            .setup().get().findViewById<View>(R.id.cw_end_call_and_answer_button).performClick()
        user.idle()
        // The second call is gone and the order of the rest is first, then third.
        assertEquals(listOf(first, third), stack.activeCalls().map { it.id })
        assertTrue(stack.isHeld(first))
        assertEquals(PJSUA.STATE_CONFIRMED, stack.getCall(third)!!.state)
        inCall.newIntent(user.startedActivity(InAudioCallActivity::class.java))
        assertEquals(listOf(third, first), listOf(inCall.get().callId, inCall.get().heldCallId))
        // The ongoing notification names the call the user talks to, not the held one.
        assertEquals("In call with 2025550103", ongoingText())

        // The third caller hangs up: the screen shows the first call (still held).
        stack.remoteHangup(third)
        user.idle()
        // With the third call gone, the held first call becomes callId and heldCallId falls back
        // to -1, meaning no call behind it.
        assertEquals(listOf(first, -1), listOf(inCall.get().callId, inCall.get().heldCallId))
        // With only a held call left, the ongoing text is the held status string, not a caller's
        // name.
        assertEquals(user.app.getString(R.string.call_status_call_held), ongoingText())
    }

    @Test
    fun theIncomingCallsNotificationNamesTheCallerAndAnswersIt() {
        val stack = PJSUA.getInstance()!!
        val id = stack.incomingCall("\"Ann Smith\" <sip:2025550101@127.0.0.1>")
        user.idle()
        val notifications = shadowOf(user.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single() requires exactly one notification on the incoming-call channel while the call
        // rings.
        val ringing = notifications.allNotifications.single { it.channelId == max.NotificationChannels.INCOMING_CALL }
        assertEquals("Ann Smith", ringing.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The notification must carry exactly one action, the answer action.
        val answer = ringing.actions.single()
        assertEquals(user.app.getString(R.string.notification_answer_call), answer.title.toString())

        // Sending the action's pending intent does what a tap on the notification button does.
        answer.actionIntent.send()
        user.idle()
        assertEquals(PJSUA.STATE_CONFIRMED, stack.getCall(id)!!.state)
        assertEquals(id, user.startedActivity(InAudioCallActivity::class.java).getIntExtra("CALL_ID", -1))
        // Once the call is answered, the incoming-call notification is removed.
        assertTrue(notifications.allNotifications.none { it.channelId == max.NotificationChannels.INCOMING_CALL })
        // The app's ongoing notification names the caller of the call in progress.
        assertEquals("In call with Ann Smith", ongoingText())
    }

    /** The text of the app's ongoing notification. */
    private fun ongoingText(): String {
        val notifications = shadowOf(user.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single() fails unless exactly one notification sits on the persistent channel; its
        // EXTRA_TEXT is what the tests compare.
        return notifications.allNotifications.single { it.channelId == max.NotificationChannels.PERSISTENT }
            .extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    }

    @Test
    fun slidingToDeclineEndsTheCall() {
        val stack = PJSUA.getInstance()!!
        val id = stack.incomingCall("sip:2025550103@127.0.0.1")
        user.idle()
        val ringing = shadowOf(user.app as Application).nextStartedActivity
        val answer = Robolectric.buildActivity(SingleCallAnswerActivity::class.java, ringing).setup().get()

        // While the call still rings, the ongoing notification already tells of it.
        assertEquals("Calling 2025550103…", ongoingText())

        // The decline track is dragged the same way as the answer track; its side decides the
        // direction.
        slide(answer.findViewById(R.id.declineTrack))

        assertTrue(stack.activeCalls().isEmpty())
        assertTrue(answer.isFinishing)
        // The ongoing notification no longer tells of the call.
        assertEquals(user.app.getString(R.string.notification_foreground_service_text_ready), ongoingText())
    }
}
