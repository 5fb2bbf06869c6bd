package max

import android.accounts.Account
import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.SignIn
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.runRequestedSync
import com.cysadex.testing.signIn
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The user logged in through the login screen against the stand-in server, whose class of service
 * gives calls, voicemail and fax, and a trash when [trashAllowed] (and whose global configuration the
 * voicemail access number), on the main screen the login went on to: its phone tab's pages.
 */
class MailboxTesting(trashAllowed: Boolean = false) {
    val server = StubServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val account = Account(SignIn.NUMBER, AppPrefs.ACCOUNT_TYPE)
    val main: MainActivity

    init {
        forgetLocalBroadcasts()
        deviceOnline()
        server.addAccount(SignIn.NUMBER, "user@example.com", SignIn.PASSWORD, "1234")
        server.putObject(SignIn.NUMBER, "ClassOfService", """{"isVoipAllowed":true,"isVoicemailAllowed":true,"isFaxesAllowed":true,"isTrashAllowed":$trashAllowed}""")
        server.putObject(SignIn.NUMBER, "Meta_Global_MetaSphere_Configuration", """{"CountryCode":"44","AccessNumber":"01234599999"}""")
        main = Robolectric.buildActivity(MainActivity::class.java, signIn(server, SignIn.NUMBER, SignIn.PASSWORD)).setup().get()
    }

    fun close() {
        server.close()
        forgetLocalBroadcasts()
    }

    /** Taps the phone tab's tab titled [title]; answers its page. */
    fun open(title: Int): Fragment {
        val phone = main.supportFragmentManager.fragments.first { it is PhoneTabsFragment } as PhoneTabsFragment
        val tabs = phone.requireView().findViewById<TabLayout>(R.id.tabLayout)
        val index = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text.toString() == app.getString(title) }
        tabs.getTabAt(index)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return phone.childFragmentManager.fragments.first { it.isResumed }
    }

    /** Once the app has asked Android for a messages sync, runs it as Android does. */
    fun syncWhenRequested() {
        runRequestedSync(account, app.getString(R.string.messages_sync_authority))
    }

    /** The inbox menu's Refresh, which asks for a sync; then the sync. */
    fun refresh() {
        check(shadowOf(main).clickMenuItem(R.id.inbox_refresh))
        syncWhenRequested()
    }

    /** Waits for [fragment]'s list to show [rows] messages; answers the list. */
    fun rows(fragment: MessageListFragment, rows: Int): ListView {
        val end = System.currentTimeMillis() + 10_000
        while (fragment.adapter.count != rows && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        check(fragment.adapter.count == rows) { "${fragment.adapter.count} rows, not $rows" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return fragment.requireView().findViewById(if (fragment is ArchiveListFragment) android.R.id.list else R.id.voicemail_list_id)
            ?: fragment.requireView().findViewById(R.id.fax_list_id)
    }
}

/** Long-presses the row at [position] of [list] (laid out on screen) and picks [title] from its menu. */
fun longPress(list: ListView, position: Int, title: String) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    list.getChildAt(position - list.firstVisiblePosition).performLongClick()
    val items = (ShadowDialog.getLatestDialog() as AlertDialog).listView
    val index = (0 until items.adapter.count).firstOrNull { items.adapter.getItem(it).toString() == title }
        ?: throw AssertionError("No '$title' in the menu: " + (0 until items.adapter.count).map { items.adapter.getItem(it) })
    items.performItemClick(items.adapter.getView(index, null, items), index, items.adapter.getItemId(index))
    shadowOf(Looper.getMainLooper()).idle()
}

/** [root] shows [text]: in a text view of its tree, or in a row of one of its lists. */
fun showsText(root: View, text: String): Boolean = when {
    root is TextView && root.text?.toString()?.contains(text) == true -> true
    root is AdapterView<*> && root.adapter != null ->
        (0 until root.adapter.count).any { showsText(root.adapter.getView(it, null, root), text) }
    root is ViewGroup -> (0 until root.childCount).any { showsText(root.getChildAt(it), text) }
    else -> false
}

/** The next activity the app started that is a [type], the ones before it passed over. */
fun nextStarted(type: Class<*>): android.content.Intent {
    while (true) {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: throw AssertionError("${type.simpleName} not started")
        if (next.component?.className == type.name) return next
    }
}

/**
 * The local broadcasts' manager is a static that outlives a test's screens; they hear no other test's
 * broadcasts (the class of service a login stores is announced with COS_CHANGED).
 */
fun forgetLocalBroadcasts() {
    androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java.getDeclaredField("mInstance")
        .apply { isAccessible = true }.set(null, null)
}

/** The device is online (a network with internet access). */
fun deviceOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}
