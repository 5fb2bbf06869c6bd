/*
 * Forwards a voicemail with a recorded cover note to a colleague picked from the contacts, against
 * the stub server that MailboxTesting holds. Before each test the colleague gets an account, and
 * the user's address book gets a contact for them, which the requested contacts sync brings down.
 * The test opens the message's menu, records a note until it reaches the sixty-second limit, picks
 * the colleague in the list picker, and sends while online. Each stage drives the main looper
 * itself, and the end checks that the server recorded one forward and that the colleague has one
 * message.
 */
package com.cysadex.vm.frontend

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.idleUntil
import com.cysadex.testing.runRequestedContactsSync
import java.time.Duration
import max.InboxListFragment
import max.MailboxTesting
import max.nextStarted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPopupMenu

/** Forward a voicemail from its menu to another number, with the cover-note recorder, against the stand-in CommPortal. */
@RunWith(RobolectricTestRunner::class)
class ForwardVoicemailAsVoicemailActivityTest {
    private val number = com.cysadex.settings.SignIn.NUMBER
    private val colleague = "01234567891"
    private val app get() = RuntimeEnvironment.getApplication()
    private val mailbox = MailboxTesting()
    /**
     * The server is the one mailbox holds; this class does not create its own.
     */
    private val server get() = mailbox.server

    @Before
    fun addColleague() {
        // Gives the colleague an account of their own, whose messages are counted at the end.
        server.addAccount(colleague, "colleague@example.com", "password2", "1234")
        // The contact's work phone is the colleague's number, which the picker row shows as its
        // second line.
        server.addContact(number, """{"givenName":"Colleague","workPhone":"$colleague"}""")
        // The address book comes down with the contacts sync the login asked for, as Android runs it.
        runRequestedContactsSync()
    }

    @After
    fun tearDown() = mailbox.close()

    @Test
    fun aVoicemailForwardedFromItsMenuToAPickedNumberReachesTheServerAndTheScreenCloses() {
        // Its id is checked against the forward the server records at the end.
        val message = server.addMessage(number, "voicemail", "07700900001", "Alice", 12, 0, byteArrayOf(82, 73, 70, 70))
        val inbox = mailbox.open(R.string.voicemail_tab_title) as InboxListFragment
        mailbox.syncWhenRequested()
        // The voicemail's own menu forwards it.
        mailbox.rows(inbox, 1).getChildAt(0).findViewById<View>(R.id.voicemail_dropdown_more_button).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue(menu.menu.findItem(R.id.voicemail_more_forward).isVisible)
        // The item is clicked through the popup's listener, as a tap on it would be.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.voicemail_more_forward))
        val activity = Robolectric.buildActivity(ForwardVoicemailAsVoicemailActivity::class.java,
            nextStarted(ForwardVoicemailAsVoicemailActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val send = activity.binding.toolbar.menu.findItem(R.id.forwardVoicemailSendButton)
        // Send stays disabled until a recipient has been added.
        assertFalse(send.isEnabled)

        // The cover note: while recording, its controls show the time recorded and its share of the longest note.
        val controls = activity.binding.recordingControls
        // Recording waits for the microphone permission, which the user is asked for and grants.
        shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO)
        // With the permission denied, the first tap asks for it instead of recording.
        controls.startStopButton.performClick()
        assertFalse(activity.getUiState().recording.value == true)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // 0 is PackageManager.PERMISSION_GRANTED, so this result starts the recording the tap
        // asked for.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        assertTrue(activity.getUiState().recording.value == true)
        val looper = shadowOf(Looper.getMainLooper())
        // Advances the looper's clock in 100 ms steps, at most 20 seconds in all, until the label
        // reads 0:15.
        repeat(200) { if (controls.timeLabel.text.toString() != "0:15") looper.idleFor(Duration.ofMillis(100)) }
        assertEquals("0:15", controls.timeLabel.text.toString())
        // 15 of the 60 seconds allowed is a quarter, shown as 250,000 on the bar, which fits a
        // scale of 1,000,000.
        assertEquals(250_000, controls.progressBar.progress)
        assertEquals(activity.getString(R.string.voicemail_stop_recording_contdesc), controls.recordButton.contentDescription)
        // At 60 seconds the recording stops and says why.
        repeat(500) { if (activity.getUiState().recording.value == true) looper.idleFor(Duration.ofMillis(100)) }
        // The loop above allowed up to 50 more seconds. Recording has ended by itself, with the
        // count stopped at 60.
        assertEquals(60, activity.getUiState().recordingSeconds.value)
        assertFalse(activity.getUiState().recording.value == true)
        // The dialog gives the limit, formatted into its body as "60".
        val tooLong = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.voicemail_forward_recording_length_exceeded_dialog_body, "60"),
            tooLong.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Dismissing the dialog leaves the screen free for the recipient step.
        tooLong.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The add button opens the list picker; the colleague picked from the list comes back as a recipient.
        activity.findViewById<View>(R.id.forwardVoicemailAddRecipientButton).performClick()
        // The picker is started for a result. The test builds it from that intent and later hands
        // its result back with receiveResult, as Android would.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ForwardVoicemailAsVoicemailChooseContactsFromListActivity::class.java, pick).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.contactSelectionList)
        // The picker fills its list from the synced contacts after setup, so this waits for a row.
        idleUntil { list.childCount > 0 }
        assertEquals(colleague, list.getChildAt(0).findViewById<TextView>(android.R.id.text2).text.toString())
        list.getChildAt(0).performClick()
        picker.findViewById<View>(R.id.contactSelectionSelectButton).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(activity).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Send is enabled once the picked recipient has been applied.
        idleUntil { send.isEnabled }
        assertTrue(send.isEnabled)

        // The phone is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, so the app sees the phone as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Sends through the toolbar menu's action, as a tap on Send does.
        activity.binding.toolbar.menu.performIdentifierAction(R.id.forwardVoicemailSendButton, 0)
        val end = System.currentTimeMillis() + 10_000
        // The send finishes asynchronously, so this sleeps and runs the looper until the screen
        // finishes or 10 seconds pass.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle runs anything posted as the screen finished.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one forward was recorded, naming the message added above, and it put one message
        // in the colleague's mailbox.
        assertEquals(1, server.forwards.size)
        assertEquals(message.id, server.forwards[0].get("message").asString)
        assertEquals(1, server.messages(colleague).size)
        assertTrue(activity.isFinishing)
    }
}
