package com.cysadex.login.frontend

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import max.AppPrefs
import max.EulaManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsAndPrivacyDocumentListActivityTest {

    @Test
    fun eachDocumentOpensInItsOwnScreenAndAcceptingLetsTheLoginGoOn() {
        val app = RuntimeEnvironment.getApplication()
        val accountManager = AccountManager.get(app)
        // Android registers the app's authenticator from its manifest.
        shadowOf(accountManager).addAuthenticator(AppPrefs.ACCOUNT_TYPE)
        val eula = GlobalContext.get().get<EulaManager>()
        // The device settings outlive a test in this JVM: start as a user who never accepted.
        eula.reset()
        assertEquals(EulaManager.ACCEPTANCE_NEEDED, eula.getAcceptanceState())

        val terms = Robolectric.buildActivity(TermsAndPrivacyDocumentListActivity::class.java).setup().get()
        val list = terms.findViewById<RecyclerView>(R.id.eulaDocumentList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val titles = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf(app.getString(R.string.signup_activity_view_terms_of_use),
            app.getString(R.string.signup_activity_view_privacy_statement),
            app.getString(R.string.signup_activity_view_carrier_terms_of_use, app.getString(R.string.BRAND_NAME))), titles)

        list.getChildAt(1).performClick()
        val opened = shadowOf(terms).nextStartedActivity
        assertEquals(TermsOrPrivacyActivity::class.java.name, opened.component?.className)
        val document = Robolectric.buildActivity(TermsOrPrivacyActivity::class.java, opened).setup().get()
        assertEquals("file:///android_asset/html/privacy.html", shadowOf(document.findViewById<WebView>(R.id.eulaWebView)).lastLoadedUrl)

        terms.findViewById<View>(R.id.acceptButton).performClick()
        assertEquals(EulaManager.STATE_ACCEPTED, eula.getAcceptanceState())
        assertFalse(eula.hasPendingDocuments())
        // The login goes on: the app asked Android to add its account; once it is added the main screen opens.
        shadowOf(accountManager).addAccount(Account("01234567890", AppPrefs.ACCOUNT_TYPE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(terms).nextStartedActivity.component?.className)
    }
}
