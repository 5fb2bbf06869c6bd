package max

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissedCallAndRemotePartyTest {

    @Test
    fun farEndOfCallIsReadFromItsSipUri() {
        val context = RuntimeEnvironment.getApplication()
        val named = RemoteParty(context, "\"Ann Smith\" <sip:2025550100@127.0.0.1;user=phone>")
        assertEquals("2025550100", named.number)
        assertEquals("Ann Smith", named.displayName)

        val bare = RemoteParty(context, "sip:2025550101@127.0.0.1")
        assertEquals("2025550101", bare.number)
        assertEquals("2025550101", bare.displayName)

        val tel = RemoteParty(context, "<tel:+12025550102>")
        assertEquals("+12025550102", tel.number)

        assertEquals("", RemoteParty(context, null).number)
    }

    @Test
    fun missedCallIsNotifiedOnceAndRenamedInPlace() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val recorder = MissedCallRecorder(context)

        recorder.record("call-1@127.0.0.1", "2025550100", 1000L, false)
        recorder.record("call-1@127.0.0.1", "Ann Smith", 1000L, true)
        recorder.record("call-2@127.0.0.1", "2025550101", 2000L, false)

        val shown = shadowOf(manager).allNotifications
        assertEquals(2, shown.size)
        val texts = shown.map { it.extras.getCharSequence("android.text").toString() }.toSet()
        assertEquals(setOf("Ann Smith", "2025550101"), texts)
        assertEquals(NotificationChannels.MISSED_CALL, shown[0].channelId)

        recorder.clear("call-1@127.0.0.1")
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }
}
