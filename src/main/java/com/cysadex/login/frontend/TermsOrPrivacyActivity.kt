/*
 * Shows one legal document, passed as a Parcelable extra, in a WebView, with a toolbar title
 * chosen by its type. It also logs a view event whose reason depends on the launch extras.
 * documentType, set in onCreate, later decides which CallerType screenType reports.
 */
package com.cysadex.login.frontend

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import java.util.Objects
import max.CallerType
import max.DocumentTypes
import max.EnumNames
import max.LegalDocument
import max.LegalDocumentWebViewClient
import max.Logger2

class TermsOrPrivacyActivity : LoginActivityBase(4) {

    companion object {
        private val LOG5 = Logger2(TermsOrPrivacyActivity::class.java)
    }

    private var launchedFromSettings = false
    private var isUpdateScreen = false
    /**
     * Replaced in onCreate by the document's type, or by 0 when no document was passed; 0 gives
     * the privacy title and NOT_SPECIFIED.
     */
    private var documentType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launchedFromSettings = intent?.extras?.getBoolean("LaunchedFromSettings", false) ?: false
        isUpdateScreen = intent?.extras?.getBoolean("IsUpdateScreen", false) ?: false

        setContentView(R.layout.terms_or_privacy_preview_activity)

        val legalDocument: LegalDocument? = intent.getParcelableExtra("ShowDocumentName")

        documentType = legalDocument?.type ?: 0

        // Types 1 and 3 are both EULAs and share the terms-of-use title; any other value,
        // including 0, gets the privacy-statement title.
        val toolbarTitle = when (documentType) {
            1, 3 -> getString(R.string.signup_activity_generic_title_terms_of_use)
            else -> getString(R.string.signup_activity_generic_title_privacy_statement)
        }

        findViewById<MaxToolbar>(R.id.termsToolbar).apply {
            setupToolbar(this@TermsOrPrivacyActivity, toolbarTitle, 1, false)
        }

        analytics.trackEvent("EULA presented")

        // Near-transparent background
        findViewById<WebView>(R.id.eulaWebView).setBackgroundColor(Color.argb(1, 0, 0, 0))
        // JavaScript and both clients are set before any loadUrl below, so they apply to the first
        // page load.
        findViewById<WebView>(R.id.eulaWebView).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.eulaWebView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.eulaWebView).webViewClient = LegalDocumentWebViewClient(this)

        val path = legalDocument?.path

        // A document without a path loads nothing. File access is enabled only when a path is loaded.
        if (path != null) {
            findViewById<WebView>(R.id.eulaWebView).apply {
                settings.allowFileAccess = true
                loadUrl(path)
                scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            }
        }

        legalDocument?.let {
            // The update screen takes precedence over settings: with both extras true the reason
            // is 2.
            val reason = when {
                isUpdateScreen -> 2
                launchedFromSettings -> 3
                else -> 1
            }

            tracker.events.logEvent(
                "User - View legal document", mapOf(
                    Pair("Type", DocumentTypes.name(it.type)),
                    Pair("Reason", EnumNames.viewReason(reason))
                )
            )
        }
    }

    override fun onBackPressed() {
        LOG5.logUserAction("Clicked 'Back'")

        if (launchedFromSettings) {
            // Throws NullPointerException if loginSession is null when launched from settings.
            Objects.requireNonNull(loginSession)
        }

        super.onBackPressed()
    }

    /**
     * Each read logs a user action, so every access records a "Viewed" entry again.
     */
    override val screenType: CallerType
        get() {
            return when (documentType) {
                1 -> {
                    LOG5.logUserAction("Viewed App EULA")
                    CallerType.EULA
                }
                2 -> {
                    LOG5.logUserAction("Viewed App privacy statement")
                    CallerType.PRIVACY
                }
                3 -> {
                    LOG5.logUserAction("Viewed CDAP EULA")
                    CallerType.EULA_SERVICE_PROVIDER
                }
                else -> CallerType.NOT_SPECIFIED
            }
        }
}
