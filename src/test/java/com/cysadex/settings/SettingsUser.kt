package com.cysadex.settings

import android.os.Looper
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.frontend.SettingsActivity
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.CallingMode
import com.cysadex.testing.signIn as loginScreenSignIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A user of a stand-in server of their own ([SignIn.start]): [signIn] logs in from the launcher
 * through the login screen (the calling mode picked after it) and opens the main screen the login went on to; [openSettings] is the
 * main screen's profile button.
 */
class SettingsUser : org.junit.rules.ExternalResource() {
    lateinit var server: StubServer
    lateinit var main: MainActivity

    override fun before() {
        server = SignIn.start()
    }

    override fun after() = server.close()

    fun signIn(callingMode: CallingMode = CallingMode.VOIP): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java, loginScreenSignIn(server, SignIn.NUMBER, SignIn.PASSWORD, callingMode = callingMode)).setup().get()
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
        // A system prompt the settings open (battery optimisation) is left unanswered.
        shadowOf(app).clearNextStartedActivities()
        return settings
    }
}
