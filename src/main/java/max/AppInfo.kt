package max

import android.content.Context
import android.content.pm.PackageManager
import com.cysadex.cp.SonicNet_724.R

/** What this build of the app is: its version, and whether its branding offers SIP (VoIP) calling. */
class AppInfo(private val context: Context) {

    /** The version name from the package, e.g. "3.10.12". */
    fun getVersion(): String {
        val name = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return if (name.isNullOrEmpty()) VERSION else name
    }

    fun isSipSupported(): Boolean = context.resources.getBoolean(R.bool.BRAND_SIP_SUPPORTED)

    companion object {
        /** The release this code is, used when the package gives no version name. */
        const val VERSION = "3.10.12"
    }
}
