/*
 * Checks the screen that asks where the login details are, run under Robolectric against a local
 * stub server. It first registers a fake mail app with the shadow package manager, then points the
 * app at the server and starts from the launcher to reach the details screen. Each of the screen's
 * three ways on is then tried in turn. The test checks which screen or app each one leads to.
 * JUnit builds a new instance for each test, so each test gets its own server, closed after it.
 */
package com.cysadex.login.frontend

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.qrscanner.frontend.ScannerActivity
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.goOn
import com.cysadex.testing.nextScreen
import com.cysadex.testing.pointAppAt
import com.cysadex.testing.startFromLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The landing page's Log in asks where the login details are: the QR code opens the
 * scanner, the invite email opens the mail app the user picks, and entering them goes on to the login.
 */
@RunWith(RobolectricTestRunner::class)
class FindLoginDetailsActivityTest {

    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun theDetailsComeFromTheQrCodeTheInviteEmailOrTheUser() {
        val app = RuntimeEnvironment.getApplication()
        // The phone has a mail app.
        val mail = ComponentName("com.example.mail", "com.example.mail.Inbox")
        // The intent filter below can only be attached to an activity the shadow package manager
        // already has, so the activity is added first.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        pointAppAt(server)
        // Must come after pointAppAt so the first screens talk to this server; the cast fails the
        // test if the screen reached is not the details screen.
        val details = goOn(startFromLauncher()) as FindLoginDetailsActivity

        details.findViewById<View>(R.id.scanQrButton).performClick()
        assertTrue(nextScreen(details) is ScannerActivity)

        details.findViewById<View>(R.id.openMailButton).performClick()
        // The mail button shows a chooser dialog rather than starting an app at once; clicking row
        // 0 picks the first app it lists, expected to be the one registered above.
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        chooser.listView.performItemClick(null, 0, 0)
        assertEquals("com.example.mail", shadowOf(details).nextStartedActivity.component?.packageName)

        // Going on with the details typed by the user leads to the terms list before any login.
        assertTrue(goOn(details) is TermsAndPrivacyDocumentListActivity)
    }
}
