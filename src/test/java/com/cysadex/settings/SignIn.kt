package com.cysadex.settings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.cysadex.network.CommPortalService
import com.cysadex.stubserver.StubServer
import max.AppPrefs
import max.LegalDocs
import max.LoginService
import max.LoginSession
import max.LoginState
import org.junit.Assert.assertEquals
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
        // The CommPortal address the CDAP branding gives (no code path stores it yet).
        AppPrefs.devicePrefs.edit().putString(CommPortalService.ACCESS_URL_KEY, server.commPortalUrl()).commit()
        return server
    }

    fun signIn() {
        val session = LoginSession()
        LoginService(RuntimeEnvironment.getApplication()).loginWithNumber(null, NUMBER, PASSWORD, session)
        val deadline = System.currentTimeMillis() + 10_000
        while (synchronized(session) { session.state } !is LoginState.LoggedIn && System.currentTimeMillis() < deadline) {
            if (synchronized(session) { session.state } is LoginState.Error) break
            Thread.sleep(20)
        }
        assertEquals(LoginState.LoggedIn, synchronized(session) { session.state })
        // As the login screen's success path marks the app signed in (r4-login's LoginService).
        if (!LegalDocs.isLoggedIn()) LegalDocs.setState(LegalDocs.STATE_LOGGED_IN)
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
