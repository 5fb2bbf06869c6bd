/*
 * Drives the voicemail, fax and deleted pages of the main screen's phone tab through their menus
 * and checks the results on the server's mailbox. Each test adds messages to the server, opens a
 * page through MailboxTesting and runs the sync the app asks for, then acts on rows. A change made
 * on the device reaches the server only when refresh runs the next sync, so every check of server
 * state follows a refresh. The mailbox is built lazily, so a test can set trashAllowed before the
 * mailbox is first used.
 */
package max

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu

/** The voicemail and fax pages of the main screen's phone tab, against the stand-in CommPortal's mailbox. */
@RunWith(RobolectricTestRunner::class)
class InboxListFragmentTest {
    private val number = SignIn.NUMBER
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read only once, when mailbox is first built, so changing it after that has no effect.
     */
    private var trashAllowed = false
    private val mailbox by lazy { MailboxTesting(trashAllowed) }
    private val server get() = mailbox.server

    @After
    fun close() = mailbox.close()

    /**
     * Opens the row's overflow popup and calls its click listener directly with the item, then
     * runs the main looper so the work the item posts finishes.
     */
    private fun moreMenu(row: View, item: Int) {
        row.findViewById<View>(R.id.voicemail_dropdown_more_button).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The first idle lets the confirmation dialog appear before the latest dialog is taken. The
     * second idle runs the work the positive button posts.
     */
    private fun confirm() {
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theInboxShowsTheServersMessagesWhoseMenusMarkThemHeardOrReadAndCallBack() {
        val message = server.addMessage(number, "voicemail", "07700900001", "Alice", 12, 0, byteArrayOf(82, 73, 70, 70))
        val fax = server.addMessage(number, "fax", "07700900002", null, 0, 1, byteArrayOf(2))
        val inbox = mailbox.open(R.string.voicemail_tab_title) as InboxListFragment
        mailbox.syncWhenRequested()
        // rows waits up to ten seconds for exactly one row and throws if the count never matches.
        val list = mailbox.rows(inbox, 1)
        val row = list.getChildAt(0)
        assertTrue(row.findViewById<TextView>(R.id.name_label).text.toString().contains("Alice"))
        // The message has no transcript, and the mailbox with it is set up (its access number is known).
        assertFalse(showsText(row, app.getString(R.string.details_transcript_failed)))
        assertEquals(View.GONE, inbox.requireView().findViewById<View>(R.id.initVMContainer).visibility)

        // Not heard yet: its long-press menu marks it heard, which the next sync (the menu's Refresh) tells the server.
        longPress(list, 0, app.getString(R.string.menu_mark_heard))
        mailbox.refresh()
        assertTrue(server.message(number, message.id).read)

        // Its play button plays the downloaded message.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(12_000, 0) }
        list.getChildAt(0).findViewById<View>(R.id.voicemailPlaybackPausePlayButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(inbox.adapter.player!!.isPlaying)

        // Drains every activity started so far, so the next started activity is the one the
        // call-back item opens.
        while (shadowOf(app).nextStartedActivity != null) Unit // what the main screen started at its start
        moreMenu(list.getChildAt(0), R.id.voicemail_more_call_back)
        val call = shadowOf(app).nextStartedActivity
        // The intent's URI must contain the caller's number. The intent's text is used as the
        // failure message.
        assertTrue(call.toString(), call.toUri(0).contains("07700900001"))

        // A fax is read, not heard.
        val faxes = mailbox.open(R.string.faxes_tab_title) as InboxListFragment
        longPress(mailbox.rows(faxes, 1), 0, app.getString(R.string.menu_mark_read))
        mailbox.refresh()
        assertTrue(server.message(number, fax.id).read)
    }

    @Test
    fun aDeletedMessageIsOnTheDeletedPageWhereItIsRestoredOrEmptiedOnTheServer() {
        val message = server.addMessage(number, "voicemail", "07700900001", "Alice", 12, 0, byteArrayOf(82, 73, 70, 70))
        val inbox = mailbox.open(R.string.voicemail_tab_title) as InboxListFragment
        mailbox.syncWhenRequested()
        // Without a trash the delete is confirmed first.
        longPress(mailbox.rows(inbox, 1), 0, app.getString(R.string.menu_delete_message))
        confirm()
        mailbox.refresh()
        assertEquals("deleted", server.message(number, message.id).folder)

        val deleted = mailbox.open(R.string.deleted_items_tab_title)
        // The deleted page holds its list in a child ArchiveListFragment, so rows are read from
        // that fragment rather than from the page itself.
        val archive = deleted.childFragmentManager.findFragmentById(R.id.deletedItemsList) as ArchiveListFragment
        val deletedRows = mailbox.rows(archive, 1)
        assertTrue(showsText(deletedRows.getChildAt(0), "Alice"))
        longPress(deletedRows, 0, app.getString(R.string.menu_restore_message))
        // Waits for the restored message to leave the deleted list before going back to the
        // voicemail page and refreshing.
        mailbox.rows(archive, 0)
        mailbox.open(R.string.voicemail_tab_title)
        mailbox.refresh()
        assertEquals("inbox", server.message(number, message.id).folder)

        longPress(mailbox.rows(inbox, 1), 0, app.getString(R.string.menu_delete_message))
        confirm()
        mailbox.refresh()
        mailbox.open(R.string.deleted_items_tab_title)
        mailbox.rows(archive, 1)
        // Emptying the deleted items is also confirmed. The list then drops to zero rows, and
        // after the next sync the server has no such message, so message returns null.
        deleted.requireView().findViewById<View>(R.id.emptyDeletedItemsButton).performClick()
        confirm()
        mailbox.rows(archive, 0)
        mailbox.open(R.string.voicemail_tab_title)
        mailbox.refresh()
        assertNull(server.message(number, message.id))
    }

    @Test
    fun withATrashTheDeleteIsNotConfirmed() {
        // Must be set before mailbox is first read, because the lazy property builds the server's
        // class of service from this value.
        trashAllowed = true
        val message = server.addMessage(number, "voicemail", "07700900001", "Alice", 12, 0, byteArrayOf(82, 73, 70, 70))
        val inbox = mailbox.open(R.string.voicemail_tab_title) as InboxListFragment
        mailbox.syncWhenRequested()
        longPress(mailbox.rows(inbox, 1), 0, app.getString(R.string.menu_delete_message))
        // No ConfirmDeleteDialogFragment is added. The row still disappears, as the wait for zero
        // rows below shows.
        assertTrue(inbox.parentFragmentManager.fragments.none { it is ConfirmDeleteDialogFragment })
        mailbox.rows(inbox, 0)
        mailbox.refresh()
        assertEquals("deleted", server.message(number, message.id).folder)
    }
}
