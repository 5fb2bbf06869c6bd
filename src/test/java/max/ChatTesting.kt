package max

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.im.IMShutdownHandler
import com.cysadex.settings.SignIn
import com.cysadex.stubserver.StubServer
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app signed in to the stand-in server, its chat pointed at prosody on 127.0.0.1 (.ci/prosody.sh:
 * domain chat.test, accounts alice, bob, the provisioned 01234567890 and 07700900123@sms.chat.test), and the
 * engine service that runs the chat intents the screens start. With [provisionedDomain] the SIP provisioning
 * gives the account that chat domain.
 */
class ChatTesting(provisionedDomain: String? = null) {
    val server: StubServer
    private val service = Robolectric.buildService(AppService::class.java).create()
    private var startId = 1
    private val farEnds = ArrayList<XMPPTCPConnection>()

    init {
        ChatEngineTest.startProsody()
        // The local broadcasts' manager is a static that outlives earlier tests' screens; the class of
        // service this login stores is announced (COS_CHANGED) to this test's app only.
        androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java.getDeclaredField("mInstance")
            .apply { isAccessible = true }.set(null, null)
        server = SignIn.start()
        // The chat server, as the account's settings give it.
        AppPrefs.devicePrefs.edit()
            .putString(IMProcessor.PREF_SERVER_HOST, "127.0.0.1")
            .putString(IMProcessor.PREF_SERVER_PORT, PORT)
            .commit()
        if (provisionedDomain != null) {
            // The SIP provisioning gives the account's chat domain; the engine fetches it after the login.
            server.setChatDomain(provisionedDomain)
            AppPrefs.devicePrefs.edit().putString(PpsServerClient.PROVISIONING_URL_KEY, server.ppsUrl()).commit()
        }
        // The account's class of service allows chat, group chat and SMS through chat; the login stores it.
        server.putObject(SignIn.NUMBER, "ClassOfService", """{"isIMAllowed":true,"isGroupIMAllowed":true,"isIntegratedSmsAllowed":true}""")
        SignIn.signIn()
    }

    /** Runs the main looper and hands the chat intents the app started to the engine service, until [done]. */
    fun idleUntil(timeoutMillis: Long = 15_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: break
                if (next.component?.className == AppService::class.java.name && next.action != null) {
                    service.withIntent(next).startCommand(0, startId++)
                }
            }
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Signs the app in to chat as [address], as the chat sign-in screen does (user driven IM_LOGIN). */
    fun signInToChat(address: String, password: String) {
        val account = org.koin.core.context.GlobalContext.get().get<ImAccount>()
        account.setAddress(address)
        account.setPassword(password)
        RuntimeEnvironment.getApplication().startService(
            Intent(RuntimeEnvironment.getApplication(), AppService::class.java)
                .setAction("com.cysadex.cp.SonicNet_724.im.IM_LOGIN").putExtra("user driven login", true))
        idleUntil { IMShutdownHandler.activeProcessor?.isLoggedIn == true }
        check(IMShutdownHandler.activeProcessor?.isLoggedIn == true) { "$address not signed in to chat" }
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
    }

    /** Holds a chat screen's fragment, as the main screen's chat tab does. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    companion object {
        const val DOMAIN = "chat.test"
        val PORT: String = System.getenv("PROSODY_C2S_PORT") ?: "5222"
    }

    /** [root] shows [text]: in a text view of its tree, or in a row of one of its lists. */
    fun shows(root: View, text: String): Boolean = when {
        root is TextView && root.text?.toString()?.contains(text) == true -> true
        root is AdapterView<*> && root.adapter != null ->
            (0 until root.adapter.count).any { shows(root.adapter.getView(it, null, root), text) }
        root is ViewGroup -> (0 until root.childCount).any { shows(root.getChildAt(it), text) }
        else -> false
    }
}
