/*
 * Tests the report-a-problem screen in three ways, each reached from settings after sign-in
 * through report. First, a normal upload whose body starts with the description and version and
 * names the device model. Second, an upload to a port that accepts but never answers: a simulated
 * minute later a not-sent dialog appears and the screen stays open with Send enabled again. Third,
 * a debuggable build with an email app, where the dialog sends the report by email and nothing is
 * uploaded. shownDialog walks each dialog's context chain, so a dialog shown by another screen is
 * ignored.
 */
package com.cysadex.settings.frontend

import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SettingsUser
import com.cysadex.settings.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReportAProblemActivityTest {
    @get:Rule
    val user = SettingsUser()
    private val app get() = RuntimeEnvironment.getApplication()

    /** Settings' "Report a problem" row, the description typed in and Send clicked. */
    private fun report(description: String): ReportAProblemActivity {
        // Each call signs in and opens a new settings screen, so report is meant to be called once
        // per test.
        user.signIn()
        user.openSettings().findViewById<SettingsView>(R.id.sendReportView).root.performClick()
        val activity = Robolectric.buildActivity(ReportAProblemActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        activity.findViewById<EditText>(R.id.reportDescription).setText(description)
        activity.findViewById<Button>(R.id.reportSendButton).performClick()
        return activity
    }

    /** The report screen's own shown dialog (not one another screen shows). */
    private fun ReportAProblemActivity.shownDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { dialog -> dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === this } }

    /** Clicks the shown dialog's positive button (the dialog hands the click on through the main looper). */
    private fun clickPositive(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Without this idle the click's handler has not run yet, and the dialog and activity state
        // would be checked too early.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theReportIsUploadedWithTheVersionAndDeviceAndTheScreenSaysSo() {
        val activity = report("Calls drop after a minute")
        // The upload is answered on another thread, so the main looper is run until the result
        // dialog shows.
        idleUntil { activity.shownDialog() != null }

        val dialog = activity.shownDialog()!!
        assertEquals(activity.getString(R.string.report_a_problem_sent), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The last upload request's path after /upload/ is the name the server stored the body
        // under.
        val name = user.server.requests().last { it.startsWith("POST /upload/") }.substringAfter("/upload/")
        val body = String(user.server.upload(name))
        assertTrue(body, body.startsWith("Calls drop after a minute\n\nApp version: 1.0\n") && body.contains(android.os.Build.MODEL))
        clickPositive(dialog)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUploadNotDoneWithinAMinuteIsCancelledAndTheScreenSaysSoAndStays() {
        // The branding's upload server takes the report and never answers.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            user.server.provider("sonicnet").branding.getAsJsonObject("urls").getAsJsonObject("upload-default")
                .addProperty("url", "http://127.0.0.1:${silent.localPort}/upload")
            // ServerSocket(0, 1, loopback) binds a free port with a backlog of one; the connection
            // is accepted into that backlog, but nothing reads it or replies.
            val activity = report("Calls drop after a minute")
            // Send is disabled while the upload is pending, so a second tap cannot start a second
            // upload.
            assertFalse(activity.findViewById<Button>(R.id.reportSendButton).isEnabled)
            // Moves the looper clock 61 seconds, just past the one-minute limit, so the timeout
            // runs without waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

            val dialog = activity.shownDialog()!!
            assertEquals(activity.getString(R.string.report_a_problem_not_sent), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            clickPositive(dialog)
            assertFalse(dialog.isShowing)
            assertFalse(activity.isFinishing)
            assertTrue(activity.findViewById<Button>(R.id.reportSendButton).isEnabled)
        }
    }

    @Test
    fun aDeveloperBuildOffersTheReportByEmail() {
        // Sets the debuggable flag, which the screen takes as a developer build.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // An email app on the device.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.mail"; name = "Compose" } })
        val activity = report("Calls drop after a minute")

        // The positive button of the dialog the screen offers picks the email route.
        clickPositive(activity.shownDialog()!!)

        val email = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(listOf(activity.getString(R.string.BRAND_SUPPORT_EMAIL)), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Calls drop after a minute\n\nApp version: 1.0\n"))
        // No upload request may reach the server on the email route.
        assertFalse(user.server.requests().any { it.startsWith("POST /upload/") })
        assertTrue(activity.isFinishing)
    }
}
