package max

import android.content.Context
import android.content.pm.PackageInfo

/**
 * Whether the What's New screen is due: it lists the features (WhatsNewFeature) added since the
 * app version the user last saw it for (kept in the device store).
 */
class WhatsNewPrefs(private val context: Context) {

    @JvmField
    val featureRules = FeatureRules()

    inner class FeatureRules {
        /** The installed app's version. */
        @Suppress("DEPRECATION")
        fun currentVersion(): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        /** A feature is shown once: when it came after the version the screen was last seen for. */
        fun shouldShowFeature(feature: WhatsNewFeature): Boolean =
            feature.sinceVersionCode > AppPrefs.getLong(SEEN_VERSION_KEY, 0L)
    }

    fun shouldShowWhatsNew(): Boolean = WhatsNewFeature.values().any { featureRules.shouldShowFeature(it) }

    /** Records that the screen was seen for the installed version. */
    @Suppress("DEPRECATION")
    fun markSeen() {
        AppPrefs.putLong(SEEN_VERSION_KEY, featureRules.currentVersion().versionCode.toLong())
    }

    fun markAsSeen() = markSeen()

    companion object {
        const val SEEN_VERSION_KEY = "com.cysadex.cp.SonicNet_724.WhatsNewSeenVersion"
    }
}

/**
 * The features the What's New screen can announce, each with the app version that brought it.
 * This version announces none.
 */
enum class WhatsNewFeature(
    @JvmField val imageRes: Int,
    @JvmField val titleRes: Int,
    @JvmField val descriptionRes: Int,
    @JvmField val sinceVersionCode: Long
) {
    ;

    fun description(context: Context, appInfo: CdapStore): String = context.getString(descriptionRes)
}
