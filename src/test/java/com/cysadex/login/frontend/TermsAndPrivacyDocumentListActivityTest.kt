/*
 * Steps from the launcher through the app's screens until the terms list appears, and checks that
 * the app's EULA manager says acceptance is needed. It then lays out the list to read its row
 * titles and opens the second and third rows to see which document each one loads. Finally it goes
 * on to the login. That step must leave the manager accepted with no documents pending.
 */
package com.cysadex.login.frontend

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.goOn
import com.cysadex.testing.nextScreen
import com.cysadex.testing.pointAppAt
import com.cysadex.testing.startFromLauncher
import max.EulaManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsAndPrivacyDocumentListActivityTest {

    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun eachDocumentOpensInItsOwnScreenAndAcceptingLetsTheLoginGoOn() {
        val app = RuntimeEnvironment.getApplication()
        pointAppAt(server)
        var terms = startFromLauncher()
        // Keeps calling goOn until the terms screen comes; the loop has no limit of its own.
        while (terms !is TermsAndPrivacyDocumentListActivity) terms = goOn(terms)
        val eula = GlobalContext.get().get<EulaManager>()
        assertEquals(EulaManager.ACCEPTANCE_NEEDED, eula.getAcceptanceState())

        val list = terms.findViewById<RecyclerView>(R.id.eulaDocumentList)
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its rows,
        // so childCount and getChildAt have views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Each row is cast to a TextView, so a different row layout would fail the cast.
        val titles = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf(app.getString(R.string.signup_activity_view_terms_of_use),
            app.getString(R.string.signup_activity_view_privacy_statement),
            app.getString(R.string.signup_activity_view_carrier_terms_of_use, app.getString(R.string.BRAND_NAME))), titles)

        // Each row shows its own document: the privacy statement, the carrier's terms.
        for ((row, document) in listOf(1 to "privacy.html", 2 to "cdap-eula.html")) {
            list.getChildAt(row).performClick()
            // nextScreen builds the screen the click started, so its web view's last loaded URL
            // shows which asset file the row opened.
            val shown = nextScreen(terms) as TermsOrPrivacyActivity
            assertEquals("file:///android_asset/html/$document", shadowOf(shown.findViewById<WebView>(R.id.eulaWebView)).lastLoadedUrl)
        }

        // Accepted, the login goes on: the login screen Android's account manager opens.
        assertTrue(goOn(terms) is LoginActivity)
        assertEquals(EulaManager.STATE_ACCEPTED, eula.getAcceptanceState())
        assertFalse(eula.hasPendingDocuments())
    }
}
