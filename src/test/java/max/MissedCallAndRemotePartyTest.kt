/*
 * Checks that each incoming call the far end hangs up before it is answered leaves exactly one
 * missed-call notification. SignedInCalls supplies a signed-in user, and the SIP stack instance is
 * driven directly. Each caller rings, the main work is idled, the remote side hangs up, and the
 * work is idled again. The notification text is the display name when the URI has one and the
 * number otherwise.
 */
package max

import android.app.NotificationManager
import android.content.Context
import com.cysadex.call.frontend.SignedInCalls
import com.cysadex.pjsip.PJSUA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Calls that ring and are not answered are each notified as missed, named as their SIP URI gives the caller. */
@RunWith(RobolectricTestRunner::class)
class MissedCallAndRemotePartyTest {
    private val user = SignedInCalls()

    @After
    fun tearDown() = user.close()

    @Test
    fun eachCallNotAnsweredIsNotifiedOnceByTheCallersNameOrNumber() {
        val stack = PJSUA.getInstance()!!
        val notifications = shadowOf(user.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        for (caller in listOf("\"Ann Smith\" <sip:2025550100@127.0.0.1;user=phone>", "sip:2025550101@127.0.0.1")) {
            val id = stack.incomingCall(caller)
            user.idle()
            stack.remoteHangup(id)
            user.idle()
        }

        val missed = notifications.allNotifications.filter { it.channelId == NotificationChannels.MISSED_CALL }
        assertEquals(setOf("Ann Smith", "2025550101"), missed.map { it.extras.getCharSequence("android.text").toString() }.toSet())
        // The set above would hide duplicates, so the count is checked separately.
        assertEquals(2, missed.size)
        // No incoming-call notification remains once the calls have ended.
        assertTrue(notifications.allNotifications.none { it.channelId == NotificationChannels.INCOMING_CALL })
    }
}
