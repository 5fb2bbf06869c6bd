/*
 * Checks the post-dial digits typed after a pause and a wait on the keypad. Only the number before
 * the pause is dialled; the digits between pause and wait go as DTMF after the call is answered;
 * the digits after the wait go only once a confirmation screen is accepted.
 */
package com.cysadex.call.frontend

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.cysadex.pjsip.PJSUA
import java.time.Duration
import max.CallerType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class PostDialDialogActivityTest {
    private val user = SignedInCalls("isVoipAllowed")

    @After
    fun tearDown() = user.close()

    @Test
    fun digitsAfterAPauseGoOnceConnectedAndAfterAWaitOnceTheUserAgrees() {
        // A pause (long press on *) and a wait (long press on #) typed on the keypad.
        user.dial("2025550199,45;6")
        val stack = PJSUA.getInstance()!!
        val call = stack.activeCalls().single()
        assertTrue(call.remoteUri, call.remoteUri.startsWith("sip:2025550199@"))

        stack.remoteAnswer(call.id)
        user.idle()
        // Right after the answer no DTMF has gone; four seconds of looper time later the digits
        // between the pause and the wait have.
        assertEquals("", call.dtmfSent.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("45", call.dtmfSent.toString())

        val ask = generateSequence { shadowOf(user.app as Application).nextStartedActivity }
            .first { it.component?.className == PostDialDialogActivity::class.java.name }
        // The confirmation screen receives only the digits after the wait.
        assertEquals("6", ask.getStringExtra("dial string"))
        val screen = Robolectric.buildActivity(PostDialDialogActivity::class.java, ask).setup().get()
        // Robolectric's showDialog asks onCreateDialog(id) only; the platform asks onCreateDialog(id, args).
        val dialog = ReflectionHelpers.callInstanceMethod<AlertDialog>(screen, "onCreateDialog",
            ClassParameter.from(Int::class.javaPrimitiveType, 1), ClassParameter.from(android.os.Bundle::class.java, null))
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        user.idle()
        // Accepting sends the rest, so the DTMF log holds every post-dial digit in typed order.
        assertEquals("456", call.dtmfSent.toString())
    }
}
