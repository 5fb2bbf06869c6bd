package max

import com.cysadex.network.ServerResponseException
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The calls to the CDAP server at the address [store] holds: the provider list, the branding
 * revision of the chosen provider and its branding. Calls block; run them on an IO dispatcher.
 */
class CdapClient(private val store: CdapStore) {

    /** The provider list as JSON; it is also kept in the store. */
    @Throws(IOException::class)
    fun fetchList(): String {
        val json = get("list")
        store.saveProviderList(json)
        return json
    }

    /** The chosen provider's branding revision, as the server's JSON ({"rev":n} or an error). */
    @Throws(IOException::class)
    fun fetchVersion(): String = get("version?id=" + URLEncoder.encode(providerId(), "UTF-8"))

    /** Downloads the chosen provider's branding into the store's branding file. */
    @Throws(IOException::class)
    fun fetchBranding() {
        val json = get("branding?id=" + URLEncoder.encode(providerId(), "UTF-8"))
        try {
            val branding = JSONObject(json)
            if (branding.has("error")) throw IOException("CDAP branding refused: " + branding.getString("error"))
        } catch (e: JSONException) {
            throw IOException("CDAP branding is not a JSON object", e)
        }
        val file = store.brandingFile
        val partial = java.io.File(file.path + ".part")
        partial.writeText(json)
        if (!partial.renameTo(file)) throw IOException("Could not write $file")
        LOG.log("CDAP branding stored for ${providerId()}", 4)
    }

    private fun providerId(): String = store.providerId ?: throw IOException("No service provider chosen")

    private fun get(path: String): String {
        val base = store.serverUrl ?: throw IOException("No CDAP server address in the settings")
        val connection = URL(base.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            if (code >= 400) {
                store.lastResponse = CdapResponse.Failure(code, text)
                throw ServerResponseException(code, text)
            }
            store.lastResponse = CdapResponse.Success
            return text
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 30_000
        private val LOG = Logger2(CdapClient::class.java)
    }
}
