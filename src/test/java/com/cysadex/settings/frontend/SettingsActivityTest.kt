package com.cysadex.settings.frontend

import android.os.Looper
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignIn
import com.cysadex.stubserver.StubServer
import max.CallRatingSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = SignIn.start()
        SignIn.signIn()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun showsTheAccountsSettingsAndStoresAChange() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.changePasswordView).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.aboutView).visibility)
        val callRating = activity.findViewById<CheckboxSettingsView>(R.id.callRatingView)
        assertTrue(callRating.isChecked())

        callRating.performClick()

        assertFalse(GlobalContext.get().get<CallRatingSettings>().isEnabled())
    }
}
