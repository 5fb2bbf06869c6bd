package max

import android.accounts.Account
import android.content.DialogInterface
import android.content.SyncResult
import android.os.Bundle
import android.os.Looper
import android.view.ContextMenu
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignIn
import com.cysadex.settings.SignedIn
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu

/** Job 40: the voicemail inbox of the main screen's phone tab, signed in against the stand-in CommPortal. */
@RunWith(RobolectricTestRunner::class)
class InboxListFragmentTest {
    private val number = SignIn.NUMBER
    private val app get() = RuntimeEnvironment.getApplication()
    @get:Rule
    val signedIn = SignedIn()
    private val server get() = signedIn.server

    private fun sync() {
        MessagesSyncAdapter(app).onPerformSync(Account(number, AppPrefs.ACCOUNT_TYPE), Bundle(),
            app.getString(R.string.messages_sync_authority), null, SyncResult())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list as PhoneTabsFragment builds its pages, once it shows [rows] messages. */
    private fun openInbox(type: InboxListFragment.InboxType, rows: Int): InboxListFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InboxListFragment()
        fragment.arguments = Bundle().apply { putSerializable("key:inbox:type", type) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val end = System.currentTimeMillis() + 10_000
        while (fragment.adapter.count < rows && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(rows, fragment.adapter.count)
        return fragment
    }

    private fun moreMenu(list: ListView, item: Int) {
        val row = list.adapter.getView(0, null, list)
        row.findViewById<View>(R.id.voicemail_dropdown_more_button).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theInboxShowsTheServersVoicemailAndItsMenuMarksHeardCallsBackAndDeletes() {
        val message = server.addMessage(number, "voicemail", "07700900001", "Alice", 12, 0, byteArrayOf(82, 73, 70, 70))
        sync()

        val fragment = openInbox(InboxListFragment.InboxType.VOICEMAIL, 1)
        val list = fragment.requireView().findViewById<ListView>(R.id.voicemail_list_id)
        val row = list.adapter.getView(0, null, list)
        assertTrue(row.findViewById<TextView>(R.id.name_label).text.toString().contains("Alice"))

        // Playing it (the media player plays the downloaded body) marks it heard, here and on the server.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(12_000, 0) }
        row.findViewById<View>(R.id.voicemailPlaybackPausePlayButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.adapter.player!!.isPlaying)
        sync()
        assertTrue(server.message(number, message.id).read)

        moreMenu(list, R.id.voicemail_more_call_back)
        val call = shadowOf(app).nextStartedActivity
        assertTrue(call.toString(), call.toUri(0).contains("07700900001"))

        // Without a trash the delete is confirmed first.
        moreMenu(list, R.id.voicemail_more_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sync()
        assertEquals("deleted", server.message(number, message.id).folder)
    }

    @Test
    fun theLongPressMenuSaysHeardForVoicemailAndReadForFaxAndOffersTheOpposite() {
        server.addMessage(number, "voicemail", "07700900001", "Alice", 12, 0, byteArrayOf(1)).read = true
        server.addMessage(number, "fax", "07700900002", null, 0, 1, byteArrayOf(2))
        sync()
        val fragment = openInbox(InboxListFragment.InboxType.ALL, 2)

        val menus = (0 until 2).associate { position ->
            val cursor = fragment.adapter.getItem(position) as android.database.Cursor
            val items = ArrayList<Pair<Int, String>>()
            val menu = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContextMenu::class.java)) { _, method, args ->
                if (method.name == "add" && args?.size == 4) items.add((args[1] as Int) to args[3].toString())
                null
            } as ContextMenu
            val info = AdapterView.AdapterContextMenuInfo(View(app), position, fragment.adapter.getItemId(position))
            fragment.addMenuItems(menu, info, true)
            cursor.getString(CursorColumns.NUMBER_COLUMN) to items
        }

        assertEquals(listOf(1 to app.getString(R.string.menu_delete_message), 9 to app.getString(R.string.menu_mark_unheard)), menus["07700900001"])
        assertEquals(listOf(1 to app.getString(R.string.menu_delete_message), 7 to app.getString(R.string.menu_mark_read)), menus["07700900002"])
    }
}
