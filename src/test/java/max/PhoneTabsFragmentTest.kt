package max

import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 23 (its phone tab): the voicemail, fax and call log pages follow the class of service and its change. */
@RunWith(RobolectricTestRunner::class)
class PhoneTabsFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The class of service as the account's service indication gives it (no code path stores one yet). */
    private fun storeClassOfService(voicemail: Boolean, fax: Boolean) {
        val values = ContentValues()
        for (column in listOf("isVoicemailTranscriptionAllowed", "isMessageCachingAllowed", "isTrashAllowed", "isBCMAllowed",
                "isECMAllowed", "isICMAllowed", "isPhoneRemoteAllowed", "isContactsTabAllowed", "isContactsIntegrationAllowed",
                "isVoipAllowed", "isNativeVoiceAllowed", "isVideoCallAllowed", "useNetworkCallHistory", "isIMAllowed",
                "isGroupIMAllowed", "isIntegratedSmsAllowed", "isCallJumpAllowed", "isPushToCellAllowed",
                "isAttendedCallTransferAllowed", "isCallHoldAllowed", "isThreeWayCallingAllowed", "isMeetingAllowed",
                "supportOver10kLines", "maxNumContacts", "maxVoicemailLengthSeconds", "key")) values.put(column, 0)
        values.put("isVoicemailAllowed", voicemail)
        values.put("isFaxesAllowed", fax)
        AppDatabase.companion.getDatabase().openHelper.writableDatabase.insert("RawCos", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    private fun pages(pager: ViewPager) = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }

    @Test
    fun thePhoneTabShowsThePagesTheClassOfServiceAllowsAndFollowsItsChange() {
        storeClassOfService(voicemail = true, fax = true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PhoneTabsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.viewPager)
        val tabs = fragment.requireView().findViewById<View>(R.id.tabLayout)
        assertEquals(listOf(app.getString(R.string.voicemail_tab_title), app.getString(R.string.faxes_tab_title)), pages(pager))
        assertEquals(View.VISIBLE, tabs.visibility)

        storeClassOfService(voicemail = true, fax = false)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("com.cysadex.cp.SonicNet_724.COS_CHANGED"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(app.getString(R.string.voicemail_tab_title)), pages(pager))
        assertEquals(View.GONE, tabs.visibility)
    }
}
