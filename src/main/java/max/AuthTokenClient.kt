package max

import android.content.SharedPreferences
import com.cysadex.cp.SonicNet_724.R
import org.json.JSONException
import org.koin.core.context.GlobalContext
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Gets a new auth token for the SIP account from the PPS server's token service, with the SIP
 * credentials of [sipStore]. The caller keeps the token with the account.
 */
class AuthTokenClient(private val sipStore: SipStore, private val prefs: SharedPreferences) {

    fun getSipStore(): SipStore = sipStore

    /** Where the caller keeps the new token with the account (Koin's AccountStore). */
    @JvmField
    val `accountStore$delegate`: Lazy<AccountStore> = lazy { GlobalContext.get().get<AccountStore>() }

    /** A new token, or null when the server's reply holds none. */
    @Throws(IOException::class, VvmException::class)
    fun fetchToken(): String? {
        val base = prefs.getString(PpsServerClient.PROVISIONING_URL_KEY, null)
            ?: throw IOException("No provisioning URL in the branding")
        val form = "username=" + URLEncoder.encode(sipStore.getUsername() ?: "", "UTF-8") +
                "&password=" + URLEncoder.encode(sipStore.getPassword() ?: "", "UTF-8")
        val connection = URL(base.trimEnd('/') + "/token").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            if (code >= 400) {
                val reply = connection.errorStream?.use { it.readBytes().toString(Charsets.UTF_8) }
                throw VvmException("Token refused: $reply", R.string.pps_error_auth_rejected, code)
            }
            val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            return try {
                JSONObject(body).optString("token").takeIf { it.isNotEmpty() }
            } catch (e: JSONException) {
                throw IOException("Token reply did not parse", e)
            }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        @JvmField
        val LOG = Logger2(AuthTokenClient::class.java)
    }
}
