package com.cysadex.settings.frontend

import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun showsTheVersionAndBuild() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

        val version = activity.findViewById<TextView>(R.id.aboutVersion).text.toString()
        assertTrue(version, version.contains("28443"))
    }
}
