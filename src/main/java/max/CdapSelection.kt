package max

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R

/** Reports the result of choosing provider [name] on the CDAP selection screen. */
fun logCdapSelectionResult(eventTracker: Analytics2, name: String, result: ServiceResult) =
    eventTracker.logEvent("User - CDAP selection - Select provider", mapOf("Name" to name, "Result" to result.label))

/** Tells a screen reader (through [view]'s live region) how many search results there are. */
fun announceSearchResults(view: TextView, count: Int) {
    view.text = view.resources.getQuantityString(R.plurals.service_provider_search_results, count, count)
    view.announceForAccessibility(view.text)
}

/** The app-wide settings in the device store. */
object GlobalPreferences {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = AppPrefs.getBoolean(key, defaultValue)
}

/** Whether the device has a working network connection now. */
class NetworkStatus(private val context: Context) {
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Same as [isConnected]. */
    fun isActive(): Boolean = isConnected()
}
