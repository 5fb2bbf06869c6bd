package com.cysadex.call.frontend

import android.content.Intent
import com.cysadex.pjsip.PJSUA
import max.CallLogStore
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
import org.robolectric.shadows.ShadowToast
import android.app.Activity

@RunWith(RobolectricTestRunner::class)
class MakeCallActivityTest {
    private val user = SignedInCalls()

    @After
    fun tearDown() = user.close()

    @Test
    fun aVoipCallGoesOutOnTheStackOpensTheCallScreenAndEndsInTheCallList() {
        val intent = Intent(user.app, MakeCallActivity::class.java)
            .putExtra(Intent.EXTRA_PHONE_NUMBER, "2025550199")
            .putExtra("outgoing_call_type", CallerType.APP_DIALER)
        val activity = Robolectric.buildActivity(MakeCallActivity::class.java, intent).setup().get()
        user.idle()

        val stack = PJSUA.getInstance()!!
        val call = stack.activeCalls().single()
        assertTrue(call.remoteUri, call.remoteUri.startsWith("sip:2025550199@"))
        assertTrue(activity.isFinishing)
        val screen = shadowOf(user.app as android.app.Application).nextStartedActivity
        assertEquals(InAudioCallActivity::class.java.name, screen.component?.className)
        assertEquals(call.id, screen.getIntExtra("CALL_ID", -1))

        stack.remoteRinging(call.id)
        stack.remoteAnswer(call.id)
        stack.remoteHangup(call.id)
        user.idle()
        val row = GlobalContext.get().get<CallLogStore>().rows(0L).single()
        assertEquals("2025550199", row.getAsString("dn_dial"))
        assertEquals(2, row.getAsInteger("type"))
    }

    @Test
    fun emergencyNumbersGoToThePhonesDialerAndAnEmptyNumberPlacesNoCall() {
        fun makeCall(number: String) = Robolectric.buildActivity(MakeCallActivity::class.java,
            Intent(user.app, MakeCallActivity::class.java).putExtra(Intent.EXTRA_PHONE_NUMBER, number)
                .putExtra("outgoing_call_type", CallerType.APP_DIALER))
            .setup().get().also { user.idle() }

        val emergency = makeCall("911")
        assertEquals(user.app.getString(com.cysadex.cp.SonicNet_724.R.string.native_number_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(emergency.isFinishing)

        val empty = makeCall("")
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(empty).resultCode)
        assertTrue(PJSUA.getInstance()!!.activeCalls().isEmpty())
    }
}
