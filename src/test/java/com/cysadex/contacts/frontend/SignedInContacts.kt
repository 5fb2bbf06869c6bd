package com.cysadex.contacts.frontend

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.SignIn
import com.cysadex.settings.frontend.SettingsActivity
import com.cysadex.settings.frontend.SettingsView
import com.cysadex.stubs.ContactsProviderStandIn
import com.cysadex.testing.CallingMode
import com.cysadex.testing.runRequestedContactsSync
import com.cysadex.testing.runSync
import com.cysadex.testing.signIn
import java.util.concurrent.Executors
import max.AppPrefs
import max.ContactsListFragment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The contact screens' tests' start: the stand-in carrier with an account and its network address
 * book, the user signed in on the login screen (picking [callingMode] after it; the business SIM's
 * number is the account's business number), and the contacts sync the login asks for run as Android runs it.
 */
class SignedInContacts(vararg contactsJson: String, classOfService: String? = null,
                       callingMode: CallingMode = CallingMode.VOIP) : AutoCloseable {
    val number = SignIn.NUMBER
    val server = SignIn.start()
    private val worker = Executors.newSingleThreadExecutor()
    /** The main screen's intent, as the login screen went on with it. */
    val mainIntent: Intent

    init {
        for (json in contactsJson) server.addContact(number, json)
        classOfService?.let { server.putObject(number, "ClassOfService", it) }
        // The phone book, as the host registers it.
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        if (callingMode == CallingMode.BUSINESS_SIM) {
            server.putObject(number, "AdditionalIdentities", """{"identities":[{"number":"07700900123","callerIdOverride":true}]}""")
        }
        mainIntent = signIn(server, number, SignIn.PASSWORD, callingMode = callingMode)
        runRequestedContactsSync(number)
    }

    /** The main screen the login opened. */
    fun mainScreen(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()

    /** The contacts tab's list of all contacts on the main screen (below the favourites), once the tab is up. */
    fun contactsList(main: MainActivity): RecyclerView {
        waitFor { main.supportFragmentManager.fragments.any { it is ContactsListFragment } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ContactsListFragment>().first()
        return ((tab.view as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0) as RecyclerView
    }

    /** Opens the contacts settings as the user does: the main screen's settings button, then "Contacts to display". */
    fun openContactsSettings(main: MainActivity): ActivityController<ContactsSettingsActivity> {
        main.findViewById<View>(R.id.profileAndSettingsToolbarButton).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started(main, SettingsActivity::class.java)).setup().get()
        waitFor { settings.findViewById<View>(R.id.contactsToDisplayView) != null }
        settings.findViewById<SettingsView>(R.id.contactsToDisplayView).root.performClick()
        return Robolectric.buildActivity(ContactsSettingsActivity::class.java, started(settings, ContactsSettingsActivity::class.java)).setup()
    }

    /** The last activity of class [type] that [from] started; what it started before is dropped. */
    fun started(from: Activity, type: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.last { it.component?.className == type.name }

    /** The names a contacts list shows. */
    fun listed(list: RecyclerView): List<String> = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() }

    /** A later contacts sync, as Android's automatic sync runs it. */
    fun sync() = runSync(Account(number, AppPrefs.ACCOUNT_TYPE), ContactsContract.AUTHORITY)

    fun <T> offMain(block: () -> T): T = worker.submit(block).get()

    /** Idles the main looper until the condition holds (work on other threads may post to it). */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    override fun close() {
        worker.shutdown()
        server.close()
    }
}
