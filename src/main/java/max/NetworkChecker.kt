package max

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import org.koin.core.context.GlobalContext

/**
 * Checks for a network connection before a request. Without one it tells the user, as a toast
 * starting with the given preamble (e.g. "Unable to update.").
 */
object NetworkChecker {
    /** True when the device is online; [kind] 1 shows the failure toast. */
    @JvmStatic
    fun checkConnectivity(kind: Int, preambleRes: Int): Boolean {
        val context = GlobalContext.get().get<Context>()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork
        val capabilities = network?.let { connectivity.getNetworkCapabilities(it) }
        val online = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (!online && kind == 1) {
            Toast.makeText(context, context.getString(preambleRes) + " No network connection.", Toast.LENGTH_LONG).show()
        }
        return online
    }
}
