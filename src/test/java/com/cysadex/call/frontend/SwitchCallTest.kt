package com.cysadex.call.frontend

import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PJSUA
import com.cysadex.tutorial.frontend.MobileNumberEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 36: the call on the app is moved to the user's mobile from the call screen's switch button. */
@RunWith(RobolectricTestRunner::class)
class SwitchCallTest {
    private val user = SignedInCalls("isVoipAllowed", "isPushToCellAllowed")

    @After
    fun tearDown() = user.close()

    @Test
    fun theSwitchButtonMovesTheCallToMyMobile() {
        val app = user.app as Application
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val entry = Robolectric.buildActivity(MobileNumberEntryActivity::class.java).setup().get()
        entry.findViewById<EditText>(R.id.mobileNumberEditText).setText("2025550177")
        entry.findViewById<View>(R.id.continueButton).performClick()

        val stack = PJSUA.getInstance()!!
        val screen = user.dial("2025550199").get()
        val id = user.lastCall().id
        stack.remoteAnswer(id)
        user.idle()

        screen.findViewById<View>(R.id.switchButton).performClick()
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(1, choice.listView.adapter.count)
        choice.listView.performItemClick(null, 0, 0)
        user.idle()

        assertEquals(true, stack.getCall(id)!!.transferring)
        // The mobile number is offered formatted; the call goes to its digits.
        assertEquals(user.lastCall().remoteUri.replace("2025550199", "2025550177"), stack.getCall(id)!!.transferTarget)
    }
}
