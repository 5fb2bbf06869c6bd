package com.cysadex.settings.frontend

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.cysadex.cp.SonicNet_724.R
import max.Analytics2
import max.analytics
import max.AnalyticsClient
import max.BaseActivity
import max.CallerType
import max.ClickHandler3
import max.Logger2 as Logger
import max.ViewClickDispatcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Report a problem: the user describes what went wrong and sends it to the provider's support by
 * email, with the app version and device. Opened from settings (LaunchedFromSettings), where back
 * is handled by the screen itself (HandleBackPress).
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

    private lateinit var descriptionBox: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_a_problem)
        descriptionBox = findViewById(R.id.reportDescription)
        descriptionBox.setText(reportViewModel.description)
        findViewById<Button>(R.id.reportSendButton).setOnClickListener {
            LOG.log("Clicked 'Send'", 4)
            sendViaEmail()
        }
        findViewById<TextView>(R.id.reportLearnMore).setOnClickListener(ClickHandler3(this, 21))
        findViewById<Button>(R.id.reportCancelButton).setOnClickListener(ViewClickDispatcher(this, 22))
    }

    override fun onPause() {
        reportViewModel.description = descriptionBox.text.toString()
        super.onPause()
    }

    /** Opens the user's email app with the report addressed to support; the user sends it from there. */
    fun sendViaEmail() {
        val description = descriptionBox.text.toString()
        reportViewModel.description = description
        val body = description + "\n\n" + getString(R.string.report_a_problem_details, packageManager.getPackageInfo(packageName, 0).versionName, Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE)
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.BRAND_SUPPORT_EMAIL)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_a_problem_subject))
            .putExtra(Intent.EXTRA_TEXT, body)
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
