package com.cysadex.settings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.frontend.SettingsActivity
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.signIn as loginScreenSignIn
import max.AppPrefs
import max.BrandingUrlType
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A user of a stand-in server of their own: [signIn] logs in through the login screen and opens the
 * main screen the login went on to; [openSettings] is the main screen's profile button.
 */
class SettingsUser : org.junit.rules.ExternalResource() {
    lateinit var server: StubServer
    lateinit var main: MainActivity

    override fun before() {
        server = StubServer()
        server.addAccount(SignIn.NUMBER, "user@example.com", SignIn.PASSWORD, "1234")
        // The device is online (a network with internet access).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    override fun after() = server.close()

    fun signIn(): MainActivity {
        // The branding's upload address (until the sign-in takes the branding from the app's own poll, as it does the CommPortal address).
        AppPrefs.devicePrefs.edit().putString(BrandingUrlType.UPLOAD.key + ".default", server.uploadUrl()).commit()
        main = Robolectric.buildActivity(MainActivity::class.java, loginScreenSignIn(server, SignIn.NUMBER, SignIn.PASSWORD)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** Clicks the main screen's profile button and opens the settings screen it starts. */
    fun openSettings(): SettingsActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        main.findViewById<View>(R.id.profileAndSettingsToolbarButton).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return settings
    }
}
