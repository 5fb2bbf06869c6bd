package com.cysadex.settings.frontend

import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SettingsUser
import com.cysadex.settings.idleUntil
import max.AppPrefs
import max.CallingModeViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallingModeActivityTest {
    @get:Rule
    val user = SettingsUser()

    @Test
    fun theSettingsRowOpensTheCallingModeWhichStoresItsSwitchAndOpensTheAdvancedOptions() {
        user.signIn()
        val settings = user.openSettings()
        settings.findViewById<SettingsView>(R.id.callingModeView).root.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CallingModeActivity::class.java.name, opened.component?.className)
        val activity = Robolectric.buildActivity(CallingModeActivity::class.java, opened).setup().get()

        // The 'override cell number' switch stores what it was switched to.
        val overridden = AppPrefs.getBoolean(CallingModeViewModel.KEY_CELL_OVERRIDE, false)
        activity.findViewById<SwitchSettingsView>(R.id.overrideCellNumber).root.performClick()
        idleUntil { AppPrefs.getBoolean(CallingModeViewModel.KEY_CELL_OVERRIDE, false) != overridden }
        assertEquals(!overridden, AppPrefs.getBoolean(CallingModeViewModel.KEY_CELL_OVERRIDE, false))

        activity.findViewById<SettingsView>(R.id.callingModeAdvancedOptions).root.performClick()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CallingModeAdvancedOptionsActivity::class.java.name, started.component?.className)
        // The advanced options screen opens (its view model comes from Koin).
        assertEquals(false, Robolectric.buildActivity(CallingModeAdvancedOptionsActivity::class.java, started).setup().get().isFinishing)
    }
}
