package com.cysadex.settings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.CallingMode
import com.cysadex.testing.pointAppAt
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Signs in to a stand-in server from the launcher, as the user does (com.cysadex.testing.signIn). */
object SignIn {
    const val NUMBER = "01234567890"
    const val PASSWORD = "password1"

    private lateinit var server: StubServer

    fun start(): StubServer {
        server = StubServer()
        server.addAccount(NUMBER, "user@example.com", PASSWORD, "1234")
        // The device is online (a network with internet access).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The setting with the CDAP server's address: the branding the app polls there gives the rest.
        pointAppAt(server)
        return server
    }

    /** Signs in to the server [start] started, from the launcher through the login screen, picking [callingMode] after it. */
    fun signIn(callingMode: CallingMode = CallingMode.VOIP) {
        com.cysadex.testing.signIn(server, NUMBER, PASSWORD, callingMode = callingMode)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Runs the main looper until [done] holds (the app's server calls answer on other threads). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A test's signed-in user: a stand-in server started and signed in to before each test, closed after. */
class SignedIn : org.junit.rules.ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = SignIn.start()
        SignIn.signIn()
    }

    override fun after() = server.close()
}
