package max

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R

/**
 * Shows one of the brand's legal documents: the page bundled in the app's assets/html when there
 * is one (its name starting with [assetPrefix]), else the brand's web page [urlRes].
 */
internal fun showLegalDocument(activity: Activity, bundled: Array<String>?, assetPrefix: String, urlRes: Int, titleRes: Int) {
    val asset = bundled?.firstOrNull { it.startsWith(assetPrefix) && it.endsWith(".html") }
    if (asset != null) {
        val page = WebView(activity)
        page.loadUrl("file:///android_asset/html/$asset")
        AlertDialog.Builder(activity)
            .setTitle(titleRes)
            .setView(page)
            .setPositiveButton(R.string.global_OK, null)
            .show()
    } else {
        val url = activity.getString(urlRes)
        if (url.isNotEmpty()) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}

/** Opens the terms of use from the meeting disclaimer. */
class TermsOfUseAction(private val activity: Activity, private val bundled: Array<String>?) : () -> Unit {
    override fun invoke() {
        showLegalDocument(activity, bundled, "terms", R.string.BRAND_TERMS_OF_USE_URL, R.string.meeting_disclaimer_terms_of_use)
    }
}

/** Opens the privacy statement from the meeting disclaimer. */
class PrivacyStatementAction(private val activity: Activity, private val bundled: Array<String>?) : () -> Unit {
    override fun invoke() {
        showLegalDocument(activity, bundled, "privacy", R.string.BRAND_PRIVACY_URL, R.string.meeting_disclaimer_privacy_statement)
    }
}
