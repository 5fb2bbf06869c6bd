package max

import android.graphics.drawable.Drawable
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat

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
class CdapStore(@JvmField val context: Context) {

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

    /** The CDAP id of the provider the user chose, else the brand's own. */
    var providerId: String?
        get() = prefs.getString(PROVIDER_ID_KEY, null) ?: context.getString(R.string.cdap_provider_id).takeIf { it.isNotBlank() }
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

    /** A drawable of the brand by its resource name (such as "landing_page_icon"), null if it has none. */
    fun findDrawable(name: String): Drawable? {
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id == 0) null else ContextCompat.getDrawable(context, id)
    }

    /** Reads the chosen provider's details again before they are shown. */
    fun refresh() {
        LOG.log("Provider ${userName()}", 4)
    }

    /** The terms were shown to sign up with the provider. */
    fun onSignupShown() {
        LOG.log("Signup terms shown for ${userName()}", 4)
    }

    /** The brand offers meetings (and so the landing page's choice of log in or join). */
    fun isMeetingsEnabled(): Boolean = context.resources.getBoolean(R.bool.BRAND_MEETINGS_ENABLED)

    /** The name of the chosen service provider, or the brand's name before one is chosen. */
    fun userName(): String {
        val id = prefs.getString(PROVIDER_ID_KEY, null)
        return providers().firstOrNull { it.id == id }?.name ?: context.getString(R.string.BRAND_NAME)
    }

    /** Forgets the provider list, the chosen provider and its branding. */
    fun clear() {
        prefs.edit().remove(PROVIDER_LIST_KEY).remove(PROVIDER_ID_KEY).apply()
        brandingFile.delete()
    }

    /** The CDAP server's last answer, null before any (or after [reset]). */
    @Volatile
    var lastResponse: CdapResponse? = null

    /** Forgets the last server answer: the login screen starts from the stored settings alone. */
    fun reset() {
        lastResponse = null
    }

    /** The chosen provider's name as the branding gives it, else the provider list's. */
    fun getServiceProviderName(): String =
        prefs.getString("com.cysadex.cp.SonicNet_724.SPName.default", null) ?: userName()

    fun getProviderName(): String = getServiceProviderName()

    /** A landing page (log in or join a meeting) comes before the login screen. */
    fun hasLandingPage(): Boolean = isMeetingsEnabled()

    /** Shows the provider's logo (the brand's drawable "service_provider_logo") when it has one. */
    fun setLogo(view: ImageView?, windowManager: WindowManager) {
        val logo = findDrawable("service_provider_logo") ?: return
        view?.setImageDrawable(logo)
    }

    /** Users may log in with an email address as well as a phone number. */
    fun allowsEmailLogin(): Boolean = prefs.getBoolean(EMAIL_LOGIN_KEY, false)

    fun supportsEmailLogin(): Boolean = allowsEmailLogin()

    fun isEmailLoginSupported(): Boolean = allowsEmailLogin()

    fun applyLogo(view: ImageView?, windowManager: WindowManager) = setLogo(view, windowManager)

    fun loadLogo(view: ImageView?, windowManager: WindowManager) = setLogo(view, windowManager)

    /** Where a new user activates the service (the branding's create-account URL). */
    fun getActivationUrl(): String? = brandingUrl(BrandingUrlType.CREATE_ACCOUNT)

    /** Where the user upgrades an account that may not use the app. */
    fun getUpgradeUrl(): String? = brandingUrl(BrandingUrlType.UPGRADE)

    /** Where the user reads about the server's state (the branding's status URL). */
    fun getDetailsUrl(): String? = brandingUrl(BrandingUrlType.STATUS)

    /** Where the app uploads what the user sends the provider (a problem report, the avatar). */
    fun getUploadUrl(): String? = brandingUrl(BrandingUrlType.UPLOAD)

    /** The provider's text for an account not set up for the app, null when it has none. */
    fun getNotConfiguredError(): String? =
        prefs.getString("com.cysadex.cp.SonicNet_724.UnavailableText.default", null)

    /** The provider's help desk number, empty when it has none. */
    fun getHelpdeskNumber(): String = prefs.getString(HELPDESK_NUMBER_KEY, null) ?: ""

    private fun brandingUrl(type: BrandingUrlType): String? =
        prefs.getString(type.key + ".default", null)?.takeIf { it.isNotEmpty() }

    companion object {
        const val BRANDING_FILE = "cdap-branding.txt"
        const val SERVER_URL_KEY = "com.cysadex.cp.SonicNet_724.CdapUrl"
        const val PROVIDER_ID_KEY = "com.cysadex.cp.SonicNet_724.CdapId"
        const val CUSTOM_SCHEME_KEY = "com.cysadex.cp.SonicNet_724.CdapScheme"
        const val PROVIDER_LIST_KEY = "com.cysadex.cp.SonicNet_724.CdapList"
        const val EMAIL_LOGIN_KEY = "com.cysadex.cp.SonicNet_724.EmailLogin"
        const val HELPDESK_NUMBER_KEY = "com.cysadex.cp.SonicNet_724.HelpdeskNumber"

        private val LOG = Logger2(CdapStore::class.java)
    }
}
