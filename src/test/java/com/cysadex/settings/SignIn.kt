package com.cysadex.settings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.cysadex.network.CommPortalService
import com.cysadex.stubserver.StubServer
import max.AppPrefs
import max.LoginPresenter
import max.LoginService
import max.LoginState
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Signs in to a stand-in server through the login screen's service, as the user does. */
object SignIn {
    const val NUMBER = "01234567890"
    const val PASSWORD = "password1"

    fun start(): StubServer {
        val server = StubServer()
        server.addAccount(NUMBER, "user@example.com", PASSWORD, "1234")
        // The device is online (a network with internet access).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The CommPortal address the CDAP branding gives (the brand has CDAP off, so its poll stores none).
        AppPrefs.devicePrefs.edit().putString(CommPortalService.ACCESS_URL_KEY, server.commPortalUrl()).commit()
        return server
    }

    /** Signs in with the login screen's presenter's session, whose success path marks the app logged in. */
    fun signIn() {
        val presenter = GlobalContext.get().get<LoginPresenter> { parametersOf(null) }
        val session = presenter.loginSession
        LoginService(RuntimeEnvironment.getApplication()).loginWithNumber(null, NUMBER, PASSWORD, session)
        val deadline = System.currentTimeMillis() + 10_000
        // The success path ends by posting the main screen's intent.
        while (presenter.loginIntent.value == null && System.currentTimeMillis() < deadline) {
            if (synchronized(session) { session.state } is LoginState.Error) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(LoginState.LoggedIn, synchronized(session) { session.state })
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
