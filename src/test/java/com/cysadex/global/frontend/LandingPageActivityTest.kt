/*
 * Starts the app from the launcher against a fresh StubServer and checks the landing page. The
 * join button shows and the return-to-meeting button is gone, pressing join starts
 * JoinMeetingActivity, and going on from the page reaches FindLoginDetailsActivity.
 */
package com.cysadex.global.frontend

import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.frontend.FindLoginDetailsActivity
import com.cysadex.meeting.frontend.JoinMeetingActivity
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.goOn
import com.cysadex.testing.pointAppAt
import com.cysadex.testing.startFromLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingPageActivityTest {

    /**
     * A new server for each test instance, which stop closes after the test.
     */
    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun joinOpensTheJoinScreenAndLogInGoesOnToFindTheLoginDetails() {
        pointAppAt(server)
        val landing = startFromLauncher() as LandingPageActivity
        assertEquals(View.VISIBLE, landing.findViewById<View>(R.id.join_meeting_button).visibility)
        assertEquals(View.GONE, landing.findViewById<View>(R.id.return_to_meeting_button).visibility)

        landing.findViewById<View>(R.id.join_meeting_button).performClick()
        assertEquals(JoinMeetingActivity::class.java.name, shadowOf(landing).nextStartedActivity.component?.className)

        // nextStartedActivity above already took the join start off the queue, so goOn follows the
        // page's other route.
        assertTrue(goOn(landing) is FindLoginDetailsActivity)
    }
}
