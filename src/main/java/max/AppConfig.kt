package max

import android.content.Context
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.context.GlobalContext

/**
 * Configuration the start-up screens read: the details of the last fatal error, the message for
 * an account that may use nothing, and whether the provisioned call source is shown as the
 * network one.
 */
class AppConfig(val context: Context) {

    /** Details saved with the last fatal error, or null. */
    fun getErrorDetails(): String? = AppPrefs.getString(ERROR_DETAILS_KEY, false)

    fun getNotConfiguredMessage(): String =
        context.getString(R.string.ERROR_NOT_CONFIGURED)

    val presentPpsSourceAsNetwork: Boolean
        get() = AppPrefs.getBoolean(PRESENT_PPS_AS_NETWORK_KEY, false)

    companion object {
        const val ERROR_DETAILS_KEY = "com.cysadex.cp.SonicNet_724.ErrorDetails"
        const val PRESENT_PPS_AS_NETWORK_KEY = "com.cysadex.cp.SonicNet_724.PresentPpsSourceAsNetwork"

        @JvmStatic
        fun getInstance(): AppConfig = GlobalContext.get().get()
    }
}
