package com.cysadex.call.frontend

import android.app.Application
import android.os.Looper
import android.widget.RatingBar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PJSUA
import java.time.Duration
import max.Analytics2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallRatingActivityTest {
    private val user = SignedInCalls("isVoipAllowed")

    @After
    fun tearDown() = user.close()

    @Test
    fun anEndedCallOffersTheRatingAndTheStarsAreReported() {
        // The system starts the manifest's androidx.startup provider (Robolectric does not): it
        // starts the process lifecycle that tells the app it is in the foreground.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.cysadex.cp.SonicNet_724.androidx-startup")
        // On, as on a new installation (the app's preferences object outlives each test's app).
        max.CallRatingSettings().setEnabled(true)
        val events = ArrayList<Analytics2.Event>()
        GlobalContext.get().get<Analytics2>().listeners.add { events.add(it) }
        val stack = PJSUA.getInstance()!!
        user.dial("2025550199")
        val id = user.lastCall().id
        stack.remoteAnswer(id)
        user.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        stack.remoteHangup(id)
        user.idle()

        val offer = generateSequence { shadowOf(user.app as Application).nextStartedActivity }
            .first { it.component?.className == CallRatingActivity::class.java.name }
        assertEquals(2, offer.getIntExtra("CallType", 0))
        assertTrue(offer.getIntExtra("CALL_DURATION", 0) >= 12_000)

        val screen = Robolectric.buildActivity(CallRatingActivity::class.java, offer).setup()
        val rating = screen.get()
        rating.findViewById<RatingBar>(R.id.callRatingBar).rating = 4f
        rating.findViewById<android.view.View>(R.id.submitCallRatingButton).performClick()
        val submitted = events.single { it.name == "Call rating submitted" }
        assertEquals("4", submitted.properties["Rating"])
        assertEquals("12", submitted.properties["Duration (s)"])
        // A submitted rating is not also reported as left unrated when the screen stops.
        screen.pause().stop()
        assertTrue(events.none { it.name == "Call rating" })
    }

    @Test
    fun aCallWithNoAudioThatLostItsPacketsOpensTheQualityReport() {
        val stack = PJSUA.getInstance()!!
        user.dial("2025550199")
        val id = user.lastCall().id
        stack.remoteAnswer(id)
        user.idle()
        // The far end's audio is lost on the way: no packet comes in.
        stack.getCall(id)!!.mediaStats.rx.lost = 250
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        stack.remoteHangup(id)
        user.idle()

        val report = Robolectric.buildActivity(CallQualityActivity::class.java, user.startedActivity(CallQualityActivity::class.java)).setup().get()
        assertEquals(report.getString(R.string.call_quality_high_packet_loss),
            report.findViewById<android.widget.TextView>(R.id.problem_description).text.toString())
        // No audio came in and the number is known: the button under the report calls back, as no call is in progress.
        assertEquals(android.view.View.VISIBLE, report.findViewById<android.view.View>(R.id.call_back_button).visibility)
        assertEquals(report.getString(R.string.call_quality_call_back), report.findViewById<android.widget.TextView>(R.id.call_back_button_text).text.toString())
        report.findViewById<android.view.View>(R.id.call_back_button).performClick()
        Robolectric.buildActivity(MakeCallActivity::class.java, user.startedActivity(MakeCallActivity::class.java)).setup()
        user.idle()
        assertEquals("2025550199", max.RemoteParty(user.app, user.lastCall().remoteUri).number)
    }
}
