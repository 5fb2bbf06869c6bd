package com.cysadex.call.frontend

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.cysadex.pjsip.PJSUA
import max.CallLogStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A call coming in: the answer screen, the answer action of the notification, a waiting call rejected. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    private val user = SignedInCalls()

    @After
    fun tearDown() {
        PJSUA.destroy()
        user.close()
    }

    @Test
    fun aCallRingsInIsAnsweredFromTheNotificationAndASecondOneWaitsAndIsRejected() {
        val app = user.app as Application
        val stack = PJSUA.getInstance()!!
        val first = stack.incomingCall("\"Ann Smith\" <sip:2025550101@127.0.0.1>")
        user.idle()
        val ringing = shadowOf(app).nextStartedActivity
        assertEquals("com.cysadex.call.frontend.SingleCallAnswerActivity", ringing.component?.className)
        assertEquals(first, ringing.getIntExtra("CALL_ID", -1))

        user.toEngine(Intent("com.cysadex.cp.SonicNet_724.call.ANSWER_CALL").putExtra("EXTRA_ANSWER_CALL_ID", first))
        assertEquals(PJSUA.STATE_CONFIRMED, stack.getCall(first)!!.state)
        val inCall = shadowOf(app).nextStartedActivity
        assertEquals(InAudioCallActivity::class.java.name, inCall.component?.className)
        assertEquals(first, inCall.getIntExtra("CALL_ID", -1))

        val second = stack.incomingCall("sip:2025550102@127.0.0.1")
        user.idle()
        val waiting = shadowOf(app).nextStartedActivity
        assertEquals("com.cysadex.call.frontend.CallWaitingAnswerActivity", waiting.component?.className)
        user.toEngine(Intent("com.cysadex.cp.SonicNet_724.call.REJECT_CALL").putExtra("CALL_ID", second))

        assertEquals(listOf(first), stack.activeCalls().map { it.id })
        val row = GlobalContext.get().get<CallLogStore>().rows(0L).single()
        assertEquals("2025550102", row.getAsString("dn_dial"))
        assertEquals(3, row.getAsInteger("type"))
        val notifications = user.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(notifications).allNotifications.none { it.channelId == max.NotificationChannels.MISSED_CALL })
    }
}
