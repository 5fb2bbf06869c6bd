package com.cysadex.ctd.frontend

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cysadex.call.frontend.MakeCallActivity
import com.cysadex.call.frontend.SignedInCalls
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PJSUA
import max.CallManager
import max.CallerType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 31: a click-to-dial call from the make-call screen, its status screen following the status reports, ended there. */
@RunWith(RobolectricTestRunner::class)
class CTDCallStatusActivityTest {
    private val user = SignedInCalls()

    @After
    fun tearDown() {
        PJSUA.destroy()
        user.close()
    }

    @Test
    fun aClickToDialCallShowsItsStatusAndIsEndedFromTheStatusScreen() {
        Robolectric.buildActivity(MakeCallActivity::class.java, Intent(user.app, MakeCallActivity::class.java)
            .putExtra(Intent.EXTRA_PHONE_NUMBER, "2025550199")
            .putExtra("outgoing_call_type", CallerType.CALL_CTD_STATUS)).setup()
        user.idle()
        val started = shadowOf(user.app as Application).nextStartedActivity
        assertEquals(CTDCallStatusActivity::class.java.name, started.component?.className)
        assertEquals(user.number, started.getStringExtra("CTDSourceNumber"))

        val screen = Robolectric.buildActivity(CTDCallStatusActivity::class.java, started).setup().get()
        val status = screen.findViewById<TextView>(R.id.statusView)
        assertEquals(screen.getString(R.string.ctd_calling_you), status.text.toString().trim())
        val calls = GlobalContext.get().get<CallManager>()
        assertEquals("2025550199", calls.activeCall!!.target)

        // The status report, sent in-app under the action the engine's click-to-dial work sends it under.
        LocalBroadcastManager.getInstance(user.app).sendBroadcast(
            Intent("com.cysadex.cp.SonicNet_724.CTD_STATUS_CHANGED").putExtra("ctdstatus", 8))
        user.idle()
        assertEquals(screen.getString(R.string.ctd_call_connected), status.text.toString().trim())

        screen.findViewById<View>(R.id.endCallButton).performClick()
        assertEquals(null, calls.activeCall)
        assertTrue(screen.isFinishing)
    }
}
