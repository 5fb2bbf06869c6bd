package max

import android.app.Activity
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Intent

/** Looks up the caller in the user's CRM (customer records): a search for the caller's number. */
object CrmLauncher {
    @JvmStatic
    fun launchSearch(activity: Activity, number: String?, kind: Int) {
        if (number.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, number)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LOG.log("No app to search the CRM: $e", 5)
        }
    }

    private val LOG = Logger2(CrmLauncher::class.java)
}
