/*
 * Shows a "what's new" screen: the page title uses the user name from CdapStore, and one card is
 * added for each WhatsNewFeature that the WhatsNewPrefs rules accept. The three dependencies are
 * injected by Koin and resolved on first use. Both the continue button and Back leave through
 * openNextScreen, which marks the screen seen and finishes it, opening EmergencyCallingActivity
 * first when EmergencyPrefs reports it enabled.
 */
package com.cysadex.whatsnew.frontend

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.emergencycalling.frontend.EmergencyCallingActivity
import max.BaseActivity
import max.CallerType
import max.CdapStore
import max.EmergencyPrefs
import max.Logger2
import max.ResourceHelpers
import max.ScrollLayoutListener
import max.WhatsNewFeature
import max.WhatsNewPrefs
import org.koin.core.component.inject

class WhatsNewActivity : BaseActivity() {
    private val appInfo: CdapStore by inject()
    private val presenter: WhatsNewPrefs by inject()
    private val emergencyCallingSettings: EmergencyPrefs by inject()

    override val analyticsScreen = CallerType.EDUCATION_NEW_FEATURES

    companion object {
        private val log = Logger2(WhatsNewActivity::class.java)
        @JvmField val LOG = log
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.whats_new_activity)

        findViewById<TextView>(R.id.pageTitle).text =
            getString(R.string.whats_new_page_title, appInfo.userName())

        // Icon to show under the page heading.
        val icon = ResourceHelpers.impl.getDrawable(this, R.drawable.playstore)
        findViewById<ImageView>(R.id.serviceProviderLogo).setImageDrawable(icon)

        findViewById<MaterialButton>(R.id.continueButton).setOnClickListener { openNextScreen() }

        // Loop through the list of features and add the cards.
        val featureRules = presenter.featureRules
        // The filter keeps the enum's declaration order, so cards appear in that order; if no
        // feature passes, the container stays empty and the log reports 0.
        val features = WhatsNewFeature.values().filter { featureRules.shouldShowFeature(it) }
        log.logAtLevel("Found ${features.size} features to show for app version: " +
                        "${presenter.featureRules.currentVersion().versionName}.", 4)
        features.forEach { feature ->
            val element = layoutInflater.inflate(
                R.layout.whats_new_feature_entry,
                findViewById(R.id.featuresContainer),
                false
            )
            element.findViewById<ImageView>(R.id.featureImage).setImageResource(feature.imageRes)
            element.findViewById<TextView>(R.id.featureTitle).text = getString(feature.titleRes)
            element.findViewById<TextView>(R.id.featureDescription).text =
                    feature.description(this, appInfo)

            findViewById<LinearLayout>(R.id.featuresContainer).addView(element)
        }

        val scrollLayoutListener = ScrollLayoutListener(this)
        findViewById<ScrollView>(R.id.scrollContainer)
            .viewTreeObserver
            .addOnGlobalLayoutListener(scrollLayoutListener)

        analytics().trackEvent("Event - What's new screen appeared")
    }

    /**
     * Back does not call super, so default back handling never runs and Back leaves the same way
     * the continue button does.
     */
    override fun onBackPressed() {
        log.info("Clicked 'Back'")
        presenter.markSeen()
        openNextScreen()
    }

    fun openNextScreen() {
        // The call to finish below runs in both cases, so with emergency calling disabled the user
        // returns to whatever activity lies beneath this one.
        if (emergencyCallingSettings.isEnabled()) {
            startActivity(Intent(this, EmergencyCallingActivity::class.java))
        }
        presenter.markSeen()
        finish()
    }

    /** The "Continue to app" button: leaves this screen the way every path does. */
    fun continueToApp() = openNextScreen()
}
