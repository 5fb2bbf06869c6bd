/*
 * Registers an active call for the account on the test server and dials through the call screen.
 * Pressing the switch button must then make the SIP stack open a new call to the configured jump
 * target, carrying that server call's id and the user's number.
 */
package com.cysadex.call.frontend

import android.app.Application
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PJSUA
import com.cysadex.settings.idleUntil
import max.CallJumpTargetProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account's call, as the server sees it, is jumped from the call screen's switch button. */
@RunWith(RobolectricTestRunner::class)
class CallJumpTest {
    /**
     * Signs in with voice calls and call jump allowed; the session is closed after each test.
     */
    private val user = SignedInCalls("isVoipAllowed", "isCallJumpAllowed")

    @After
    fun tearDown() = user.close()

    @Test
    fun theSwitchButtonJumpsTheAccountsCall() {
        // The jump service's address; nothing in the app provisions it yet.
        GlobalContext.get().get<CallJumpTargetProvider>().setTarget("sip:jump@127.0.0.1")
        val stack = PJSUA.getInstance()!!
        user.server.addCall(user.number, """{"id":"c-42","number":"2025550199","device":"app","state":"connected"}""")
        val screen = user.dial("2025550199").get()
        val id = user.lastCall().id
        stack.remoteAnswer(id)
        // The button is pressed only once the screen has loaded the account's calls, because the
        // jump URI must carry the server's call id.
        idleUntil { screen.accountCallsInfo != null }

        screen.findViewById<View>(R.id.switchButton).performClick()
        user.idle()

        // The jump call is expected to take the id right after the dialled call's id.
        val jump = stack.getCall(id + 1)!!.remoteUri
        assertTrue(jump, jump.startsWith("sip:jump@127.0.0.1?call-id=c-42&to=${user.number}"))
    }
}
