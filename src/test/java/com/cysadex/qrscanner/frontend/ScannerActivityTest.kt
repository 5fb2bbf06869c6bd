/*
 * Drives the QR scanner screen under Robolectric with two scanned codes: a link-wrapper URL whose
 * encoded link parameter carries an app login link, and a plain web URL. The first must turn into
 * add-account options in the account manager that carry the login link's query values, and the
 * second into a view intent for that URL. Either way the scanner must finish itself.
 */
package com.cysadex.qrscanner.frontend

import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import com.google.zxing.Result
import com.cysadex.testing.acceptLegalDocuments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScannerActivityTest {

    @Test
    fun aScannedAppLinkGoesOnToTheLoginAndAnyOtherUrlOpensInTheBrowser() {
        val app = RuntimeEnvironment.getApplication()
        acceptLegalDocuments()
        val accountManager = AccountManager.get(app)
        // Reads the shadow's queued add-account options five times and discards them, so the
        // options read after the scan come from the scan itself.
        repeat(5) { shadowOf(accountManager).nextAddAccountOptions }

        val link = "https://app.example/login?android_id=sonicnet&subscriber=01234567890"
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()
        // The login link is URL-encoded so its own ? and & stay inside the link parameter;
        // decoded, android_id=sonicnet must come back as the android-id option value.
        scanner.handleResult(Result("https://a.links.example/?link=" + Uri.encode(link), null, null, null))
        val options = shadowOf(accountManager).nextAddAccountOptions
        assertEquals("sonicnet", options.getString("DYNAMIC_LINK_ANDROID_ID_KEY"))
        assertEquals("01234567890", options.getString("DYNAMIC_LINK_SUBSCRIBER_KEY"))
        assertTrue(scanner.isFinishing)

        val other = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()
        other.handleResult(Result("https://xlinks.example/page", null, null, null))
        val browser = shadowOf(other).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://xlinks.example/page"), browser.data)
        assertTrue(other.isFinishing)
    }
}
