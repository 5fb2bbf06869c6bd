package com.cysadex.settings.frontend

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.Button
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportAProblemActivityTest {
    @Test
    fun theDescriptionAndDiagnosticsGoToSupportByEmail() {
        val app = RuntimeEnvironment.getApplication()
        // An email app on the device.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.mail"; name = "Compose" } })
        val intent = Intent().putExtra("LaunchedFromSettings", true).putExtra("HandleBackPress", true)
        val activity = Robolectric.buildActivity(ReportAProblemActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.reportDescription).setText("Calls drop after a minute")
        activity.findViewById<Button>(R.id.reportSendButton).performClick()

        val email = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(listOf(activity.getString(R.string.BRAND_SUPPORT_EMAIL)), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.startsWith("Calls drop after a minute\n\n") && body.contains(android.os.Build.MODEL))
        assertTrue(activity.isFinishing)
    }
}
