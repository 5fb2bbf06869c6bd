package com.cysadex.settings.frontend

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun showsTheVersionAndBuildAndTheBrandsAboutAndLicencePages() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

        val version = activity.findViewById<TextView>(R.id.aboutVersion).text.toString()
        assertTrue(version, version.endsWith("(build 28443)"))
        assertEquals(activity.getString(R.string.BRAND_ABOUT_URL), shadowOf(activity.findViewById<WebView>(R.id.aboutWebView)).lastLoadedUrl)
        assertEquals(activity.getString(R.string.BRAND_LICENSE_URL), shadowOf(activity.findViewById<WebView>(R.id.licenseWebView)).lastLoadedUrl)
        // The brand has no service status page.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.aboutServiceStatus).visibility)
    }
}
