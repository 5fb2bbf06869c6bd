package com.cysadex.settings.frontend

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import max.Analytics2
import max.analytics
import max.AnalyticsClient
import max.BaseActivity
import max.CallerType
import max.CdapStore
import max.ClickHandler3
import max.DialogClickListener
import max.DialogClickListener3
import max.FileUploadService
import max.InfoDialogController
import max.Logger2 as Logger
import max.ViewClickDispatcher
import max.withCancellationTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File
import java.util.UUID

/**
 * Report a problem: the user describes what went wrong, and Send uploads it to the provider (the
 * branding's upload address, FileUploadService) with the app version and device, given one minute
 * (withCancellationTimeout); an info dialog then tells how it went. In a developer (debuggable)
 * build, Send offers the report by email instead (the dev-mode dialog). Opened from settings
 * (LaunchedFromSettings), where back is handled by the screen itself (HandleBackPress).
 */
class ReportAProblemActivity : BaseActivity(), KoinComponent {

    /** What the user has typed so far; kept across configuration changes. */
    class ReportViewModel : ViewModel() {
        var description: String = ""
    }

    /** Reports the pages the screen opens (such as the "learn more" education page) as page views. */
    class PageTracker(private val client: AnalyticsClient) {
        fun track(screen: CallerType) = client.trackScreen(screen)
    }

    val analyticsTracker: PageTracker
        get() = PageTracker(get())

    val reportViewModel: ReportViewModel by viewModels()

    /** The dialog telling how the upload went, null before one is shown. */
    @JvmField
    var infoDialog: InfoDialogController? = null

    /** Why the last upload failed: 0 it did not, 1 it timed out, 2 the server refused it or could not be reached. */
    @JvmField
    var uploadErrorFlag = 0

    private lateinit var descriptionBox: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_a_problem)
        descriptionBox = findViewById(R.id.reportDescription)
        descriptionBox.setText(reportViewModel.description)
        findViewById<Button>(R.id.reportSendButton).setOnClickListener {
            LOG.log("Clicked 'Send'", 4)
            if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                AlertDialog.Builder(this).setMessage(R.string.report_a_problem_dev_mode_text)
                    .setPositiveButton(R.string.report_a_problem_send_email, DialogClickListener3(this, 0))
                    .setNegativeButton(android.R.string.cancel, DialogClickListener(this, 4))
                    .show()
            } else {
                upload()
            }
        }
        findViewById<TextView>(R.id.reportLearnMore).setOnClickListener(ClickHandler3(this, 21))
        findViewById<Button>(R.id.reportCancelButton).setOnClickListener(ViewClickDispatcher(this, 22))
    }

    override fun onPause() {
        reportViewModel.description = descriptionBox.text.toString()
        super.onPause()
    }

    /** The report: what the user wrote, then the app version and the device. */
    private fun reportText(): String {
        reportViewModel.description = descriptionBox.text.toString()
        return reportViewModel.description + "\n\n" + getString(R.string.report_a_problem_details,
            packageManager.getPackageInfo(packageName, 0).versionName, Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE)
    }

    /** Uploads the report to the branding's upload address, given one minute. */
    fun upload() {
        uploadErrorFlag = 0
        setUploadState(false)
        lifecycleScope.launch {
            withCancellationTimeout {
                try {
                    val file = File(cacheDir, "report-${UUID.randomUUID()}.txt").apply { writeText(reportText()) }
                    get<FileUploadService>().upload("${get<CdapStore>().getUploadUrl()}/${file.name}".toHttpUrl(), file)
                    Analytics2.trackEvent(analytics, "Feedback", "Result", "Uploaded")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    LOG.log("Upload failed: $e", 5)
                    uploadErrorFlag = 2
                }
                setUploadState(true)
            }
        }
    }

    /** While the report uploads, Send is off; once [finished], the info dialog tells how it went (OK after a sent report closes the screen). */
    fun setUploadState(finished: Boolean) {
        findViewById<Button>(R.id.reportSendButton).isEnabled = finished
        if (finished) {
            val dialog = AlertDialog.Builder(this)
                .setMessage(if (uploadErrorFlag == 0) R.string.report_a_problem_sent else R.string.report_a_problem_not_sent)
                .setPositiveButton(R.string.global_OK, DialogClickListener3(this, 1))
                .show()
            infoDialog = InfoDialogController(dialog) { if (uploadErrorFlag == 0) finish() }
        }
    }

    /** Opens the user's email app with the report addressed to support; the user sends it from there. */
    fun sendViaEmail() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.BRAND_SUPPORT_EMAIL)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_a_problem_subject))
            .putExtra(Intent.EXTRA_TEXT, reportText())
        if (intent.resolveActivity(packageManager) == null) {
            LOG.log("No email app to send the report", 5)
            return
        }
        Analytics2.trackEvent(analytics, "Feedback", "Result", "Sent via email")
        startActivity(intent)
        finish()
    }

    companion object {
        @JvmField
        val LOG = Logger(ReportAProblemActivity::class.java)
    }
}
