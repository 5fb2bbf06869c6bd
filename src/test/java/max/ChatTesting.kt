package max

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.im.IMShutdownHandler
import com.cysadex.im.frontend.IMNewActivity
import com.cysadex.im.frontend.conversation.IMActivity
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.SignIn
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.signIn
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The user logged in through the login screen against the stand-in server, on the main screen the
 * login went on to; the app's chat server setting points at prosody on 127.0.0.1 (.ci/prosody.sh:
 * domain chat.test, accounts alice, bob, the provisioned 01234567890 and 07700900123@sms.chat.test).
 * The engine service runs the chat intents the screens start. With [provisionedDomain] the SIP
 * provisioning gives the account that chat domain.
 */
class ChatTesting(provisionedDomain: String? = null, contactsTab: Boolean = false) {
    val server = StubServer()
    private val service = Robolectric.buildService(AppService::class.java).create()
    private var startId = 1
    private val farEnds = ArrayList<XMPPTCPConnection>()
    private val app get() = RuntimeEnvironment.getApplication()

    /** The main screen shown now (a chat sign-in opens a new one). */
    lateinit var main: MainActivity

    init {
        ChatEngineTest.startProsody()
        forgetLocalBroadcasts()
        // The app's user store is a static too, opened by the first test: a new install has no chat address.
        AppPrefs.lazyUserPrefs.value.edit().clear().commit()
        server.addAccount(SignIn.NUMBER, "user@example.com", SignIn.PASSWORD, "1234")
        deviceOnline()
        // The app's setting for the chat server: chat.test has no address in DNS here.
        AppPrefs.devicePrefs.edit()
            .putString(IMProcessor.PREF_SERVER_HOST, "127.0.0.1")
            .putString(IMProcessor.PREF_SERVER_PORT, PORT)
            .commit()
        // The SIP provisioning (whose address the branding gives) gives the account's chat domain; the
        // engine fetches it after the login.
        if (provisionedDomain != null) server.setChatDomain(provisionedDomain)
        // The account's class of service allows chat, group chat and SMS through chat (and with [contactsTab]
        // the contacts tab); the login stores it.
        server.putObject(SignIn.NUMBER, "ClassOfService", """{"isIMAllowed":true,"isGroupIMAllowed":true,"isIntegratedSmsAllowed":true,"isContactsTabAllowed":$contactsTab}""")
        main = Robolectric.buildActivity(MainActivity::class.java, signIn(server, SignIn.NUMBER, SignIn.PASSWORD)).setup().get()
        // The contacts tab comes first: the user goes on to the chat tab.
        if (contactsTab) openTab(R.string.tab_title_chat)
    }

    /** Runs the main looper and hands the chat intents the app started to the engine service, until [done]. */
    fun idleUntil(timeoutMillis: Long = 15_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val next = shadowOf(app).nextStartedService ?: break
                if (next.component?.className == AppService::class.java.name && next.action != null) {
                    service.withIntent(next).startCommand(0, startId++)
                }
            }
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** The main screen's page (or a fragment within it) of this type. */
    fun <T : Fragment> page(type: Class<T>): T {
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
        idleUntil { all(main.supportFragmentManager).any { type.isInstance(it) } }
        return type.cast(all(main.supportFragmentManager).firstOrNull { type.isInstance(it) }
            ?: throw AssertionError("No ${type.simpleName} on the main screen: " + all(main.supportFragmentManager)))
    }

    /** Taps the main screen's bottom navigation tab titled [title]. */
    fun openTab(title: Int) {
        check(com.cysadex.testing.openTab(main, title))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Types the address and password on the chat tab's sign-in and taps its Sign In button. */
    fun typeChatSignIn(address: String, password: String) {
        val view = page(LoginFragment::class.java).requireView()
        view.findViewById<EditText>(R.id.userId).setText(address)
        view.findViewById<EditText>(R.id.passwordBox).setText(password)
        view.findViewById<View>(R.id.loginButton).performClick()
    }

    /**
     * Signs in to chat as [address] on the chat tab's sign-in, which then opens the main screen again on
     * its chat tab: [main] is that screen.
     */
    fun signInToChat(address: String, password: String) {
        typeChatSignIn(address, password)
        idleUntil { main.isFinishing }
        check(IMShutdownHandler.activeProcessor?.isLoggedIn == true) { "$address not signed in to chat" }
        main = Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup().get()
    }

    fun started(type: Class<*>): Intent = nextStarted(type)

    /** A new chat from the chat tab's button, with the [recipients] typed; answers its conversation screen. */
    fun newChat(recipients: String): IMActivity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.activityMainFab).performClick()
        val newChat = Robolectric.buildActivity(IMNewActivity::class.java, started(IMNewActivity::class.java)).setup().get()
        newChat.findViewById<EditText>(R.id.imNewRecipients).setText(recipients)
        newChat.findViewById<View>(R.id.imNewStart).performClick()
        var opened: Intent? = null
        idleUntil { opened = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == IMActivity::class.java.name } ?: opened; opened != null }
        val screen = Robolectric.buildActivity(IMActivity::class.java, opened ?: throw AssertionError("No conversation opened")).setup().get()
        idleUntil { screen.findViewById<View>(R.id.text_sender_send) != null }
        return screen
    }

    /** Another user (or the SMS gateway) signed in on their own device. */
    fun farEnd(address: String, password: String): XMPPTCPConnection {
        val config = XMPPTCPConnectionConfiguration.builder()
            .setXmppDomain(address.substringAfter('@'))
            .setUsernameAndPassword(address.substringBefore('@'), password)
            .setHost("127.0.0.1").setPort(PORT.toInt())
            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
            .build()
        val connection = XMPPTCPConnection(config)
        connection.connect().login()
        farEnds.add(connection)
        return connection
    }

    fun close() {
        farEnds.forEach { it.disconnect() }
        IMShutdownHandler.activeProcessor?.logout()
        service.destroy()
        server.close()
        forgetLocalBroadcasts()
    }

    companion object {
        const val DOMAIN = "chat.test"
        val PORT: String = System.getenv("PROSODY_C2S_PORT") ?: "5222"
    }

    /** [root] shows [text] (see showsText). */
    fun shows(root: View, text: String): Boolean = showsText(root, text)
}
