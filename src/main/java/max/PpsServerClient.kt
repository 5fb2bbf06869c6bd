package max

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PPSData
import org.json.JSONException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * Fetches the SIP provisioning from the PPS server at the provisioning URL of the branding in
 * [prefs]. With the CommPortal password the request carries the user's credentials; without it,
 * the auth token stored for the user's account, or the given value itself as the token.
 */
class PpsServerClient(private val context: Context, private val prefs: SharedPreferences) {

    /** The server's reply did not parse as provisioning. */
    class NetworkException(message: String, cause: Throwable?) : IOException(message, cause)

    @Throws(SetupException::class, IOException::class)
    fun fetch(request: PpsRequest, user: String, commPortalPassword: String?): PPSData {
        val base = prefs.getString(PROVISIONING_URL_KEY, null)
            ?: throw IOException("No provisioning URL in the branding")
        val connection = URL(base.trimEnd('/') + "/config?" + request.query).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.setRequestProperty("Authorization", authorization(user, commPortalPassword))
            val code = connection.responseCode
            if (code == 401 || code == 403) throw SetupException(context, PpsErrorCode.AUTH_REJECTED)
            if (code >= 400) throw SetupException(context, PpsErrorCode.SERVER_ERROR)
            val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            try {
                return PPSData.fromJson(body)
            } catch (e: JSONException) {
                throw NetworkException("PPS data did not parse: ${e.message}", e)
            }
        } finally {
            connection.disconnect()
        }
    }

    private fun authorization(user: String, commPortalPassword: String?): String {
        if (commPortalPassword != null) {
            return "Basic " + Base64.getEncoder().encodeToString("$user:$commPortalPassword".toByteArray(Charsets.UTF_8))
        }
        val accountType = context.getString(R.string.account_type)
        val token = AccountManager.get(context).peekAuthToken(Account(user, accountType), accountType) ?: user
        return "Bearer $token"
    }

    companion object {
        const val PROVISIONING_URL_KEY = "com.cysadex.cp.SonicNet_724.ProvisioningUrl.default"
        private const val TIMEOUT_MILLIS = 30_000
    }
}
