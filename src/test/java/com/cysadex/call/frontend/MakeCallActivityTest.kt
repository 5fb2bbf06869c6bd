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
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import max.AppPrefs
import max.CallingRepository
import max.OutgoingMode
import org.robolectric.shadows.ShadowDialog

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

    @Test
    fun askEachTimeOffersTheWaysToCallAndMobileHandsTheNumberToThePhonesDialer() {
        val packages = shadowOf(user.app.packageManager)
        packages.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        packages.addActivityIfNotPresent(dialer)
        packages.addIntentFilterForActivity(dialer, android.content.IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") })
        AppPrefs.devicePrefs.edit().putInt(CallingRepository.KEY_OUTGOING_TYPE, OutgoingMode.ASK.ordinal).commit()

        val asking = Robolectric.buildActivity(MakeCallActivity::class.java,
            Intent(user.app, MakeCallActivity::class.java).putExtra(Intent.EXTRA_PHONE_NUMBER, "2025550199")).setup().get()
        user.idle()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        val offered = CallerType.availableTypes()
        assertEquals(listOf(CallerType.APP_DIALER, CallerType.NATIVE_DIALER, CallerType.CALL_CTD_STATUS), offered)
        chooser.listView.performItemClick(null, offered.indexOf(CallerType.NATIVE_DIALER), 0)
        user.idle()
        assertTrue(asking.isFinishing)
        assertTrue(PJSUA.getInstance()!!.activeCalls().isEmpty())

        val mobile = Robolectric.buildActivity(MakeCallActivity::class.java, shadowOf(asking).nextStartedActivity).setup().get()
        user.idle()
        val dial = shadowOf(mobile).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:2025550199", dial.dataString)
        assertEquals(dialer, dial.component)
    }
}
