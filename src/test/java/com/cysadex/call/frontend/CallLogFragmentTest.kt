/*
 * Drives the call history end to end. An incoming call is hung up remotely, and the phone tab's
 * CallLogFragment must list it. Its call-back button starts MakeCallActivity for the caller's
 * number and stays disabled until a result comes back. The menu's clear action and its confirm
 * dialog empty both the view model and the list. The list is written and reloaded off the main
 * thread, so the test polls with a ten-second limit, idling the main looper between checks.
 */
package com.cysadex.call.frontend

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PJSUA
import max.CallLogFragment
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallLogFragmentTest {
    private val user = SignedInCalls("isVoipAllowed")

    @After
    fun tearDown() = user.close()

    @Test
    fun anEndedCallIsListedCalledBackAndCleared() {
        val stack = PJSUA.getInstance()!!
        val id = stack.incomingCall("\"Ann Smith\" <sip:2025550101@127.0.0.1>")
        stack.remoteHangup(id)
        user.idle()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The main screen's phone tab shows the call history.
        val host = user.main
        user.phoneTab()
        // The fragment is a child of one of the host's fragments, so it is searched one level
        // down; single() fails if none or several are found.
        val history = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CallLogFragment>().single()

        val list: ListView = history.listView
        // The row is written and the list reloaded off the main thread.
        val end = System.currentTimeMillis() + 10_000
        // The adapter counts footer views, so they are subtracted to count only call rows. The
        // loop polls every 20 ms for up to 10 s; if no row arrives, the assertions below fail.
        while (list.adapter.count - list.footerViewsCount == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // Robolectric does not create list children on its own; populateItems makes the first row
        // available to getChildAt.
        shadowOf(list).populateItems()
        val row = list.getChildAt(0)
        assertEquals("Ann Smith", row.findViewById<TextView>(R.id.name_label).text.toString())

        val callBack = row.findViewById<android.view.View>(R.id.call_log_dropdown_call_button)
        callBack.performClick()
        val call = shadowOf(host).nextStartedActivityForResult
        assertEquals(MakeCallActivity::class.java.name, call.intent.component?.className)
        // The extra holds only the user part of the caller's SIP URI, without the quoted display
        // name.
        assertEquals("2025550101", call.intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER))
        // The button waits for the call attempt to report back.
        assertFalse(callBack.isEnabled)
        shadowOf(host).receiveResult(call.intent, android.app.Activity.RESULT_OK, null)
        assertTrue(callBack.isEnabled)

        // Menu item 1 opens the confirmation dialog, which is then found by its tag.
        shadowOf(host).clickMenuItem(1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val confirm = history.parentFragmentManager.findFragmentByTag("clear call log") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The view model is empty right after confirming, while the list view updates later, hence
        // the second poll.
        assertEquals(0, history.getCallListViewModel().load(20).size)
        // The list reloads off the main thread too (after any load still running when Clear was confirmed).
        val cleared = System.currentTimeMillis() + 10_000
        while (list.adapter.count - list.footerViewsCount != 0 && System.currentTimeMillis() < cleared) {
            Thread.sleep(20)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        assertEquals(0, list.adapter.count - list.footerViewsCount)
    }
}
