package max

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the About pages in their web view and opens links the user follows from them in the
 * browser.
 */
class AboutWebViewClient(private val activity: Activity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (!request.hasGesture()) {
            return false
        }
        LOG.log("Open link from About page", 4)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, request.url))
        } catch (e: Exception) {
            LOG.log("No app to open link", 5)
        }
        return true
    }

    companion object {
        private val LOG = Logger2(AboutWebViewClient::class.java)
    }
}
