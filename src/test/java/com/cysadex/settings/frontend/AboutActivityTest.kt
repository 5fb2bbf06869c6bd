/*
 * Checks the About screen opened from settings. It must show the version and build text. Each of
 * its two web views must load its brand URL, and that URL must name an app asset whose HTML holds
 * a heading. The service status row must be hidden.
 */
package com.cysadex.settings.frontend

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SettingsUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @get:Rule
    val user = SettingsUser()

    @Test
    fun settingsAboutShowsTheVersionAndBuildAndTheAppsAboutAndLicencePages() {
        user.signIn()
        user.openSettings().findViewById<SettingsView>(R.id.aboutView).root.performClick()
        // The intent the About row started is the one the screen is built from.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()

        assertEquals("Version 1.0 (build 28443)", activity.findViewById<TextView>(R.id.aboutVersion).text.toString())
        for ((view, url) in listOf(R.id.aboutWebView to R.string.BRAND_ABOUT_URL, R.id.licenseWebView to R.string.BRAND_LICENSE_URL)) {
            val page = activity.getString(url)
            assertEquals(page, shadowOf(activity.findViewById<WebView>(view)).lastLoadedUrl)
            // The page is one of the app's assets.
            val html = activity.assets.open(page.removePrefix("file:///android_asset/")).reader().readText()
            assertTrue(html, html.contains("<h1>"))
        }
        // The brand has no service status page.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.aboutServiceStatus).visibility)
    }
}
