package max

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The phone tab: after a login the voicemail (with its deleted items), fax and call log pages follow the class of
 * service the server gives the account, and its change, which the app announces only when it changed.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneTabsFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = SignIn.start()

    @After
    fun close() = server.close()

    private var signedIn = false

    /**
     * The server's class of service for the account; the user signs in, which fetches it. Once signed
     * in, the app reads it again when its periodic refresh alarm goes off.
     */
    private fun signInWith(voicemail: Boolean, fax: Boolean) {
        server.putObject(SignIn.NUMBER, "ClassOfService", """{"isVoicemailAllowed":$voicemail,"isFaxesAllowed":$fax}""")
        if (signedIn) refresh() else SignIn.signIn()
        signedIn = true
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Android fires the app's periodic refresh alarm; its receiver's work is waited for. */
    private fun refresh() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == PeriodicRefreshScheduler.ACTION })
        shadowOf(Looper.getMainLooper()).idle()
        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<PeriodicRefreshReceiver>().single()
        shadowOf(shadowOf(receiver).originalPendingResult).future.get(10, TimeUnit.SECONDS)
    }

    private fun pages(pager: ViewPager) = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }

    @Test
    fun thePhoneTabShowsThePagesTheServersClassOfServiceAllowsAndFollowsItsChange() {
        signInWith(voicemail = true, fax = true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PhoneTabsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.viewPager)
        val tabs = fragment.requireView().findViewById<View>(R.id.tabLayout)
        assertEquals(listOf(app.getString(R.string.voicemail_tab_title), app.getString(R.string.faxes_tab_title),
            app.getString(R.string.deleted_items_tab_title)), pages(pager))
        assertEquals(View.VISIBLE, tabs.visibility)

        var notices = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { notices++ }
        }, IntentFilter("com.cysadex.cp.SonicNet_724.COS_CHANGED"))
        signInWith(voicemail = true, fax = true)
        assertEquals(0, notices)

        signInWith(voicemail = false, fax = true)
        assertEquals(1, notices)
        assertEquals(listOf(app.getString(R.string.faxes_tab_title)), pages(pager))
        assertEquals(View.GONE, tabs.visibility)
    }
}
