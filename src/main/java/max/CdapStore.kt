package max

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.cysadex.cp.SonicNet_724.R
import org.json.JSONArray
import org.json.JSONException
import java.io.File

/**
 * What the app keeps from the CDAP server: the server's address (from settings), the provider the
 * user chose, the last provider list and the branding file of the chosen provider.
 */
class CdapStore(private val context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** Where the downloaded branding is kept; the branding is applied from this file. */
    val brandingFile: File
        get() = File(context.filesDir, BRANDING_FILE)

    /** The CDAP server's base URL: the setting when there is one, else the build's value. */
    val serverUrl: String?
        get() = prefs.getString(SERVER_URL_KEY, null)?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.cdap_server_url).takeIf { it.isNotBlank() }

    /** The app's resources, where the brand's values (BRAND_HELP_URL ...) are found. */
    @JvmField
    val resources: Resources = context.resources

    @Volatile
    private var securityEmailEnabled = false

    /** Reads again whether the brand lets users keep a security email (for password resets). */
    fun refreshSecurityEmailSupport() {
        securityEmailEnabled = context.resources.getBoolean(R.bool.BRAND_SECURITY_EMAIL_ENABLED)
    }

    /** As read by the last refreshSecurityEmailSupport. */
    fun isSecurityEmailEnabled(): Boolean = securityEmailEnabled

    /** The provider's own URL scheme for meeting links, when the provider has one. */
    val customScheme: String?
        get() = prefs.getString(CUSTOM_SCHEME_KEY, null)?.takeIf { it.isNotBlank() }

    /** The CDAP id of the provider the user chose. */
    var providerId: String?
        get() = prefs.getString(PROVIDER_ID_KEY, null)
        set(value) {
            prefs.edit().putString(PROVIDER_ID_KEY, value).apply()
        }

    /** Keeps the provider list as the server sent it, for the selection screen. */
    fun saveProviderList(json: String) {
        prefs.edit().putString(PROVIDER_LIST_KEY, json).apply()
    }

    /** The providers of the last list, entries that don't parse left out. */
    fun providers(): List<CdapServiceProvider> {
        val json = prefs.getString(PROVIDER_LIST_KEY, null) ?: return emptyList()
        val list = try {
            JSONArray(json)
        } catch (e: JSONException) {
            LOG.log("Stored CDAP list does not parse: ${e.message}", 6)
            return emptyList()
        }
        return (0 until list.length()).mapNotNull { i ->
            try {
                val entry = list.getJSONObject(i)
                CdapServiceProvider(
                    entry.getString("id"),
                    entry.getJSONObject("name").getString("default"),
                    entry.getString("region"),
                    entry.getBoolean("hidden")
                )
            } catch (e: JSONException) {
                null
            }
        }
    }

    /** Forgets the provider list, the chosen provider and its branding. */
    fun clear() {
        prefs.edit().remove(PROVIDER_LIST_KEY).remove(PROVIDER_ID_KEY).apply()
        brandingFile.delete()
    }

    companion object {
        const val BRANDING_FILE = "cdap-branding.txt"
        const val SERVER_URL_KEY = "com.cysadex.cp.SonicNet_724.CdapUrl"
        const val PROVIDER_ID_KEY = "com.cysadex.cp.SonicNet_724.CdapId"
        const val CUSTOM_SCHEME_KEY = "com.cysadex.cp.SonicNet_724.CdapScheme"
        const val PROVIDER_LIST_KEY = "com.cysadex.cp.SonicNet_724.CdapList"

        private val LOG = Logger2(CdapStore::class.java)
    }
}
