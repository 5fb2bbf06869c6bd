package com.cysadex.ctd.frontend

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.call.frontend.MakeCallActivity
import com.cysadex.call.frontend.SignedInCalls
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.idleUntil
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A click-to-dial call from the make-call screen, from the phone picked among my phones (one added from the chooser), its status screen following the server's status changes, ended there and on the server. */
@RunWith(RobolectricTestRunner::class)
class CTDCallStatusActivityTest {
    private val user = SignedInCalls()

    @After
    fun tearDown() = user.close()

    private fun clickToDial(): AlertDialog {
        Robolectric.buildActivity(MakeCallActivity::class.java, Intent(user.app, MakeCallActivity::class.java)
            .putExtra(Intent.EXTRA_PHONE_NUMBER, "2025550199")
            .putExtra("outgoing_call_type", CallerType.CALL_CTD_STATUS)).setup()
        user.idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun aClickToDialCallShowsItsStatusAndIsEndedFromTheStatusScreen() {
        // The chooser of my phones offers the account's own number and an entry adding a phone.
        val first = clickToDial()
        assertEquals(2, first.listView.adapter.count)
        first.listView.performItemClick(null, 1, 1L)
        val add = shadowOf(user.app as Application).nextStartedActivity
        Robolectric.buildActivity(CallbackNumbersActivity::class.java, add).setup()
        val phone = ShadowDialog.getLatestDialog() as AlertDialog
        phone.findViewById<EditText>(R.id.my_phones_name_entry_box)!!.setText("Mobile")
        phone.findViewById<EditText>(R.id.my_phones_number_entry_box)!!.setText("2025550123")
        phone.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        user.idle()

        // With two phones stored, the second one is picked: the server rings it.
        val chooser = clickToDial()
        assertEquals(3, chooser.listView.adapter.count)
        chooser.listView.performItemClick(null, 1, 1L)
        val started = shadowOf(user.app as Application).nextStartedActivity
        assertEquals(CTDCallStatusActivity::class.java.name, started.component?.className)
        assertEquals("2025550123", started.getStringExtra("CTDSourceNumber"))

        val screen = Robolectric.buildActivity(CTDCallStatusActivity::class.java, started).setup().get()
        val status = screen.findViewById<TextView>(R.id.statusView)
        assertEquals(screen.getString(R.string.ctd_calling_you), status.text.toString().trim())
        val calls = GlobalContext.get().get<CallManager>()
        assertEquals("2025550199", calls.activeCall!!.target)

        // The server rings the user's phone, which answers; it rings the number called, which answers.
        idleUntil { user.server.ctdCall(user.number) != null }
        val call = user.server.ctdCall(user.number)
        assertEquals("2025550123", call.source)
        assertEquals("2025550199", call.target)
        user.server.ctdAnswer(user.number)
        idleUntil { status.text.toString().trim() == screen.getString(R.string.ctd_calling_target) }
        assertEquals(screen.getString(R.string.ctd_calling_target), status.text.toString().trim())
        user.server.ctdAnswer(user.number)
        idleUntil { status.text.toString().trim() == screen.getString(R.string.ctd_call_connected) }
        assertEquals(screen.getString(R.string.ctd_call_connected), status.text.toString().trim())

        screen.findViewById<View>(R.id.endCallButton).performClick()
        assertEquals(null, calls.activeCall)
        assertTrue(screen.isFinishing)
        // The end reaches the server.
        idleUntil { call.status == 9 }
        assertEquals(9, call.status)
    }

    @Test
    fun withoutANetworkTheStatusScreenSaysSoAndCloses() {
        val chooser = clickToDial()
        // The phone loses its network while the user picks the phone to ring.
        @Suppress("DEPRECATION")
        shadowOf(user.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        chooser.listView.performItemClick(null, 0, 0L)
        val screen = Robolectric.buildActivity(CTDCallStatusActivity::class.java,
            shadowOf(user.app as Application).nextStartedActivity).setup().get()
        assertEquals(screen.getString(R.string.ctd_no_network), screen.findViewById<TextView>(R.id.statusView).text.toString().trim())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(screen.isFinishing)
    }
}
