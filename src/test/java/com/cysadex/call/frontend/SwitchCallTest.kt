package com.cysadex.call.frontend

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PJSUA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The call on the app is moved to the user's mobile from the call screen's switch button. */
@RunWith(RobolectricTestRunner::class)
class SwitchCallTest {
    // The user's phone has a mobile line: after the login's calling mode choice the app asks for its number.
    private val user = SignedInCalls("isVoipAllowed", "isPushToCellAllowed", mobileNumber = "2025550177")

    @After
    fun tearDown() = user.close()

    @Test
    fun theSwitchButtonMovesTheCallToMyMobile() {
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
