package com.cysadex.tutorial.frontend

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.frontend.SettingsActivity
import com.cysadex.settings.frontend.SettingsView
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.nextScreen
import com.cysadex.testing.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 22: the settings' tutorials row shows the tour again; closing it goes back, opening nothing else. */
@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun theSettingsRowShowsTheTourAgain() {
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(server, "01234567890", "password1")).setup().get()
        main.findViewById<View>(R.id.profileAndSettingsToolbarButton).performClick()
        val settings = nextScreen(main) as SettingsActivity
        // The system's battery optimisation prompt the settings open is left unanswered.
        shadowOf(settings).clearNextStartedActivities()
        settings.findViewById<SettingsView>(R.id.tutorialsView).root.performClick()

        val tour = nextScreen(settings) as TutorialActivity
        assertEquals(0, tour.findViewById<ViewPager>(R.id.tutorialPager).currentItem)
        tour.findViewById<View>(R.id.tutorialCloseButton).performClick()
        assertTrue(tour.isFinishing)
        assertNull(shadowOf(tour).nextStartedActivity)
    }
}
