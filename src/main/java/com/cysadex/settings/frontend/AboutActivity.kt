/*
 * Shows an About screen with the app version, a branded provider logo, an about page and a license
 * page in two web views, an optional service-status link and a send-feedback button. onCreate
 * reads branding and web-page URLs from the view model into an AboutUiModel and then binds every
 * view from it. onResume reads the same model again to build the status link, so it depends on
 * onCreate having run first. A CdapStore resolved from Koin supplies the logo, the provider name
 * and the notice that the screen was opened from settings.
 */
package com.cysadex.settings.frontend

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import max.AboutUiModel
import max.AboutViewModel
import max.AboutWebViewClient
import max.BaseActivity
import max.CallerType
import max.CdapStore
import max.ClickActionDispatcher
import max.HtmlText
import max.Logger2 as Logger
import max.ResourceCompat
import max.ViewClickDispatcher
import max.activityLogger
import max.getBrandingDrawable
import max.loadDefaultLogo
import max.notifyOpenedFromSettings
import max.serviceProviderName
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

class AboutActivity : BaseActivity() {

    companion object {
        @JvmField val LOG = Logger(AboutActivity::class.java)
    }

    /**
     * Koin resolves the store only on first access, which happens in onCreate when the logo is
     * fetched; the synchronized mode means concurrent first reads still share one instance.
     */
    private val presenterLazy: kotlin.Lazy<CdapStore> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CdapStore>() }

    private val presenter: CdapStore
        get() = presenterLazy.value

    /**
     * Koin supplies the view model, so it is scoped to this activity.
     */
    private val viewModel: AboutViewModel by viewModel()
    override val analyticsScreen = CallerType.ABOUT

    /**
     * Set in onCreate and read in onResume; reading it earlier would throw because it is lateinit.
     */
    private lateinit var aboutUiModel: AboutUiModel
    @JvmField var launchedFromSettings = false

    override fun onBackPressed() {
        LOG.info("Clicked 'Back'")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val aboutViewModel = viewModel
        // The brand's extra version text is appended directly after the app version, with no
        // separator added here.
        val version = aboutViewModel.branding.appVersion +
            aboutViewModel.branding.context.getString(R.string.BRAND_EXTRA_VERSION_TEXT)
        // The combined version and a fixed build string fill the two arguments of the
        // about_version_and_build format.
        val versionText = aboutViewModel.context.getString(R.string.about_version_and_build, version, "28443")
        aboutUiModel = AboutUiModel(
            versionText,
            aboutViewModel.webPages.getUrl("about"),
            aboutViewModel.webPages.getUrl("license"),
            aboutViewModel.branding.serviceStatusUrl
        )
        activityLogger.log("About opened")

        setContentView(R.layout.activity_about)
        findViewById<MaxToolbar>(R.id.aboutToolbar).setTitleRes(
            this,
            R.string.about_toolbar_title
        )
        // Defaults to false when there is no intent or no extras, and Bundle.getBoolean also
        // returns false when the key is absent.
        launchedFromSettings = intent?.extras?.getBoolean("LaunchedFromSettings") ?: false

        val logo = presenter.getBrandingDrawable("about_page_icon")
        findViewById<ImageView>(R.id.serviceProviderLogo).contentDescription =
            getString(R.string.service_provider_image_view_contdesc, presenter.serviceProviderName)
        if (launchedFromSettings) {
            presenter.notifyOpenedFromSettings()
        }
        // When the store has no "about_page_icon" drawable, the store loads a default logo into
        // the same ImageView, using the window manager it is given.
        if (logo != null) {
            findViewById<ImageView>(R.id.serviceProviderLogo).setImageDrawable(logo)
        } else {
            presenter.loadDefaultLogo(
                findViewById(R.id.serviceProviderLogo), windowManager
            )
        }

        findViewById<TextView>(R.id.aboutVersion).text = aboutUiModel.versionText

        if (aboutUiModel.devBuildInfo != null) {
            findViewById<TextView>(R.id.aboutDevBuildTime).visibility = View.VISIBLE
            findViewById<TextView>(R.id.aboutDevBuildTime).text = null
            findViewById<TextView>(R.id.aboutDevGitBranch).visibility = View.VISIBLE
            findViewById<TextView>(R.id.aboutDevGitBranch).text = null
            findViewById<TextView>(R.id.aboutDevGitSha).visibility = View.VISIBLE
            findViewById<TextView>(R.id.aboutDevGitSha).text = null
        }

        // An alpha of 1 out of 255 leaves the web view almost fully transparent, so the layout
        // behind it shows through.
        findViewById<WebView>(R.id.aboutWebView).setBackgroundColor(Color.argb(1, 0, 0, 0))
        findViewById<WebView>(R.id.aboutWebView).settings.javaScriptEnabled = true
        // Each web view gets its own AboutWebViewClient, bound to this activity.
        findViewById<WebView>(R.id.aboutWebView).webViewClient = AboutWebViewClient(this)
        findViewById<WebView>(R.id.aboutWebView).loadUrl(aboutUiModel.aboutUrl)
        findViewById<WebView>(R.id.aboutWebView).scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

        findViewById<WebView>(R.id.licenseWebView).setBackgroundColor(
            Color.argb(
                1,
                0,
                0,
                0
            )
        )
        findViewById<WebView>(R.id.licenseWebView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.licenseWebView).webViewClient = AboutWebViewClient(this)
        findViewById<WebView>(R.id.licenseWebView).loadUrl(aboutUiModel.licenseUrl)
        findViewById<WebView>(R.id.licenseWebView).scrollBarStyle =
            WebView.SCROLLBARS_INSIDE_OVERLAY
        findViewById<MaterialButton>(R.id.aboutSendFeedback).setOnClickListener(ClickActionDispatcher(this, 14))
    }

    override fun onResume() {
        // With no status URL, the line is removed from the layout rather than left empty.
        if (aboutUiModel.serviceStatusUrl == null) {
            findViewById<TextView>(R.id.aboutServiceStatus).visibility = View.GONE
        } else {
            val linkText = getString(R.string.about_service_status)
            // Masking off the alpha byte keeps only the RGB part for the font tag. For example,
            // 0xFF3366CC becomes 0x3366CC and then "#3366cc".
            val colorHex = "#" + Integer.toHexString(
                ResourceCompat.ColorAccess.getColor(
                    this,
                    R.color.link_color
                ) and 0x00FFFFFF
            )
            // The link text is wrapped in an anchor to the status URL, and that anchor is placed
            // inside a colored font tag before it fills the about_connection_problems string.
            val colorLinkText =
                "<font color=\"$colorHex\"><a href=\"${aboutUiModel.serviceStatusUrl}\">$linkText</a></font>"
            findViewById<TextView>(R.id.aboutServiceStatus).text =
                HtmlText.fromHtml(
                    getString(
                        R.string.about_connection_problems,
                        colorLinkText
                    )
                )
            // Without LinkMovementMethod, the anchor would be styled as a link but could not be
            // tapped.
            findViewById<TextView>(R.id.aboutServiceStatus).movementMethod =
                LinkMovementMethod.getInstance()
            findViewById<TextView>(R.id.aboutServiceStatus).setOnClickListener(
                ViewClickDispatcher(this, 19)
            )
        }
        super.onResume()
    }

    /** What this screen's clicks report (2: the service status link was opened). */
    val events = max.ScreenEvents()
}
