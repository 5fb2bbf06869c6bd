package com.cysadex.tutorial.frontend

import android.os.Looper
import android.view.MotionEvent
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

/** The settings' tutorials row shows the tour again; closing it goes back, opening nothing else. */
@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun theSettingsRowShowsTheTourAgain() {
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        // Chat is allowed, so the tour has its chat page too.
        server.putObject("01234567890", "ClassOfService", """{"isIMAllowed": true}""")
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(server, "01234567890", "password1")).setup().get()
        main.findViewById<View>(R.id.profileAndSettingsToolbarButton).performClick()
        val settings = nextScreen(main) as SettingsActivity
        // The system's battery optimisation prompt the settings open is left unanswered.
        shadowOf(settings).clearNextStartedActivities()
        settings.findViewById<SettingsView>(R.id.tutorialsView).root.performClick()

        val tour = nextScreen(settings) as TutorialActivity
        val pager = tour.findViewById<ViewPager>(R.id.tutorialPager)
        assertEquals(0, pager.currentItem)
        // The user swipes on to the second page, goes back with Previous, then on with Next.
        swipeLeft(pager)
        assertEquals(1, pager.currentItem)
        tour.findViewById<View>(R.id.tutorialPreviousButton).performClick()
        assertEquals(0, pager.currentItem)
        tour.findViewById<View>(R.id.tutorialNextButton).performClick()
        assertEquals(1, pager.currentItem)
        tour.findViewById<View>(R.id.tutorialCloseButton).performClick()
        assertTrue(tour.isFinishing)
        assertNull(shadowOf(tour).nextStartedActivity)
    }

    /** A finger's quick swipe from right to left across [view]. */
    private fun swipeLeft(view: View) {
        val y = view.height / 2f
        val from = view.width * 0.9f
        val to = view.width * 0.1f
        for (step in 0..6) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 6 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(0, step * 10L, action, from + (to - from) * step / 6, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
