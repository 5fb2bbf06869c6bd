package com.cysadex.global.frontend

import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.frontend.TermsAndPrivacyDocumentListActivity
import com.cysadex.meeting.frontend.JoinMeetingActivity
import max.EulaManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingPageActivityTest {

    @Test
    fun joinOpensTheJoinScreenAndLogInGoesOnToTheTermsFirst() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val eula = GlobalContext.get().get<EulaManager>()
        // The device settings outlive a test in this JVM: start as a user who never accepted.
        eula.reset()
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, landing.findViewById<View>(R.id.join_meeting_button).visibility)
        assertEquals(View.GONE, landing.findViewById<View>(R.id.return_to_meeting_button).visibility)

        landing.findViewById<View>(R.id.join_meeting_button).performClick()
        assertEquals(JoinMeetingActivity::class.java.name, shadowOf(landing).nextStartedActivity.component?.className)

        landing.findViewById<View>(R.id.loginButton).performClick()
        assertEquals(TermsAndPrivacyDocumentListActivity::class.java.name, shadowOf(landing).nextStartedActivity.component?.className)

    }
}
