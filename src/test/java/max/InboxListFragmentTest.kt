package max

import android.accounts.Account
import android.content.SyncResult
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.network.CommPortalService
import com.cysadex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Job 40: the voicemail inbox on the main screen's phone tab, signed in against the stand-in CommPortal. */
@RunWith(RobolectricTestRunner::class)
class InboxListFragmentTest {
    private val number = "01234567890"
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        server = StubServer()
        server.addAccount(number, "user@example.com", "password1", "1234")
        // Where the branding puts the CommPortal address.
        AppPrefs.devicePrefs.edit().putString(CommPortalService.ACCESS_URL_KEY, server.commPortalUrl()).commit()
        val session = LoginSession()
        LoginService(app).loginWithNumber(null, number, "password1", session)
        val end = System.currentTimeMillis() + 10_000
        while (session.status != LoginStatus.SUCCEEDED && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(LoginStatus.SUCCEEDED, session.status)
        LegalDocs.setState(LegalDocs.STATE_LOGGED_IN)
    }

    @After
    fun tearDown() = server.close()

    private fun sync() {
        MessagesSyncAdapter(app).onPerformSync(Account(number, AppPrefs.ACCOUNT_TYPE), Bundle(),
            app.getString(R.string.messages_sync_authority), null, SyncResult())
        shadowOf(Looper.getMainLooper()).idle()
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

        // The phone tab's voicemail page, as PhoneTabsFragment builds it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InboxListFragment()
        fragment.arguments = Bundle().apply { putSerializable("key:inbox:type", InboxListFragment.InboxType.VOICEMAIL) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = activity.findViewById<ListView>(R.id.voicemail_list_id)
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter.count - list.footerViewsCount < 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, list.adapter.count - list.footerViewsCount)
        val row = list.adapter.getView(0, null, list)
        assertTrue(row.findViewById<TextView>(R.id.name_label).text.toString().contains("Alice"))

        moreMenu(list, R.id.voicemail_more_mark_heard)
        sync()
        assertTrue(server.message(number, message.id).read)

        moreMenu(list, R.id.voicemail_more_call_back)
        val call = shadowOf(app).nextStartedActivity
        assertTrue(call.toString(), call.toUri(0).contains("07700900001"))

        moreMenu(list, R.id.voicemail_more_delete)
        sync()
        assertEquals("deleted", server.message(number, message.id).folder)
    }
}
