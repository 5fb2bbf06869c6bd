package max

import android.content.Intent
import android.net.Uri

/**
 * The magic (login) link the app was opened with: an app link, on the host links.example or one
 * of its subdomains (any scheme), that carries the real link in its "link" parameter.
 */
object MagicLinks {

    /**
     * What the launch [intent] holds: null when it is no app link, else the link data, whose
     * deepLink is null when the app link carries no real link.
     */
    @JvmStatic
    fun pending(intent: Intent?): PendingLinkData? {
        val uri: Uri = intent?.data ?: return null
        val host = uri.host ?: return null
        if (!(host.equals("links.example", true) || host.endsWith(".links.example", true)) || !uri.isHierarchical) {
            return null
        }
        return PendingLinkData(LinkData(uri.getQueryParameter("link")))
    }
}
