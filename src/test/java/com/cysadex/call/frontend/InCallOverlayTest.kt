package com.cysadex.call.frontend

import android.app.Application
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.cysadex.common.ForegroundTracker
import com.cysadex.pjsip.PJSUA
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.frontend.CallingModeActivity
import com.cysadex.settings.frontend.SettingsActivity
import com.cysadex.settings.frontend.SettingsView
import com.cysadex.settings.frontend.SwitchSettingsView
import max.InCallOverlayManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The in-call bubble: shown over other apps while a call is up and the app is left; gone when the app returns or the call ends. */
@RunWith(RobolectricTestRunner::class)
class InCallOverlayTest {
    private val user = SignedInCalls("isVoipAllowed")

    @After
    fun tearDown() = user.close()

    @Test
    fun theBubbleShowsWhileACallIsUpAndTheAppIsLeft() {
        ShadowSettings.setCanDrawOverlays(true)
        val stack = PJSUA.getInstance()!!
        val screen = user.dial("2025550199")
        val id = user.lastCall().id
        stack.remoteAnswer(id)
        user.idle()

        // ProcessLifecycleOwner tells the tracker when the app's last activity stops or one
        // starts; it and androidx.startup are JVM-wide singletons that follow the first test's app
        // only, so the test hands the tracker those two process events itself.
        val tracker = GlobalContext.get().get<ForegroundTracker>()
        val process = ProcessLifecycleOwner.get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(user.app.getSystemService(WindowManager::class.java))
        val owner = GlobalContext.get().get<InCallOverlayManager>()
        tracker.onStart(process)

        screen.pause().stop()
        tracker.onStop(process)
        user.idle()
        val bubble = owner.overlay!!.view
        assertTrue(windows.views.contains(bubble))
        // The bubble names the caller (its handle, as screen readers read it): here the number.
        assertEquals("2025550199", owner.overlay!!.overlayHandle.contentDescription)

        // Back to the app: the bubble goes; left again: a new one shows.
        screen.start().resume()
        tracker.onStart(process)
        user.idle()
        assertFalse(windows.views.contains(bubble))
        screen.pause().stop()
        tracker.onStop(process)
        user.idle()
        val again = owner.overlay!!.view
        assertTrue(windows.views.contains(again))

        // The far end hangs up: the last call ended, the bubble goes.
        stack.remoteHangup(id)
        user.idle()
        assertNull(owner.overlay)
        assertFalse(windows.views.contains(again))
    }

    @Test
    fun noBubbleWithoutThePermissionOrWithInCallFeaturesOff() {
        user.dial("2025550199")
        val tracker = GlobalContext.get().get<ForegroundTracker>()
        val owner = GlobalContext.get().get<InCallOverlayManager>()
        val process = ProcessLifecycleOwner.get()

        // The user has not let the app draw over other apps.
        ShadowSettings.setCanDrawOverlays(false)
        tracker.onStart(process)
        tracker.onStop(process)
        user.idle()
        assertNull(owner.overlay)

        // Allowed, but the user turns the in-call features switch off: main screen's profile button, settings' Calling mode row.
        ShadowSettings.setCanDrawOverlays(true)
        user.main.findViewById<View>(R.id.profileAndSettingsToolbarButton).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, user.startedActivity(SettingsActivity::class.java)).setup().get()
        user.idle()
        settings.findViewById<SettingsView>(R.id.callingModeView).root.performClick()
        val callingMode = Robolectric.buildActivity(CallingModeActivity::class.java, user.startedActivity(CallingModeActivity::class.java)).setup().get()
        callingMode.findViewById<SwitchSettingsView>(R.id.inCallFeatures).root.performClick()
        tracker.onStart(process)
        tracker.onStop(process)
        user.idle()
        assertNull(owner.overlay)
    }
}
