package max

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.annotation.StringRes
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.context.GlobalContext

/**
 * Checks, before a user's request is sent to the server, that it can be: [kind] 1 needs a
 * network connection. When it cannot, the user is told why in a toast that starts with
 * [preamble] (e.g. "Could not update:") and false is returned.
 */
object PermissionChecker2 {

    private val LOG = Logger2(PermissionChecker2::class.java)

    /** The main screen's tab shown now (the phone tab lists the call history). */
    @JvmStatic
    fun currentTab(): DialerTab? = ImListClassProvider.getCurrentTab()

    @JvmStatic
    fun check(kind: Int, @StringRes preamble: Int): Boolean {
        val context: Context = GlobalContext.get().get()
        if (kind == 1 && !isConnected(context)) {
            LOG.log("Operation not allowed: no network", 4)
            val message = context.getString(preamble) + " " + context.getString(R.string.operation_needs_network)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    /** The operation may go ahead: for kind 1, the network is connected (else the user is told). */
    @JvmStatic
    fun isConnected(kind: Int, @StringRes preamble: Int): Boolean = check(kind, preamble)

    @JvmStatic
    fun ensurePermission(kind: Int, @StringRes preamble: Int): Boolean = check(kind, preamble)

    @JvmStatic
    fun isOperationAllowed(kind: Int, @StringRes preamble: Int): Boolean = check(kind, preamble)

    private fun isConnected(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** prefix followed by text. */
    @JvmStatic
    fun prepend(prefix: String, text: String): String = prefix + text
}

/** The call manager pages' name for the connectivity check. */
typealias ConnectivityCheck = PermissionChecker2
