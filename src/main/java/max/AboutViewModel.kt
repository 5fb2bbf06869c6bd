package max

import android.content.Context
import androidx.lifecycle.ViewModel
import com.cysadex.cp.SonicNet_724.R

/**
 * What the About screen shows: the app's version and the brand's web pages (about, licences,
 * service status), all from the brand's resources.
 */
class AboutViewModel(val context: Context) : ViewModel() {

    val branding = Branding(context)

    val webPages = WebPages(context)

    /** The brand's details for the About screen. */
    class Branding(val context: Context) {
        /** The installed app's version name, empty when the package manager has none. */
        val appVersion: String
            get() = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }

        /** The brand's service status page, null when the brand has none. */
        val serviceStatusUrl: String?
            get() = context.getString(R.string.BRAND_SERVICE_STATUS_URL).ifEmpty { null }
    }

    /** The brand's web pages by name ("about", "license"). */
    class WebPages(private val context: Context) {
        fun getUrl(name: String): String = when (name) {
            "about" -> context.getString(R.string.BRAND_ABOUT_URL)
            "license" -> context.getString(R.string.BRAND_LICENSE_URL)
            else -> throw IllegalArgumentException("No web page named $name")
        }
    }
}
