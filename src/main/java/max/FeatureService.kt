package max

/**
 * What the signed-in account may use, as the stored account and branding data say.
 */
class FeatureService {
    /** The device can place calls over the mobile network, so a business SIM can be set up on it. */
    fun isBusinessSimSupported(): Boolean =
        org.koin.core.context.GlobalContext.get().get<android.content.Context>().packageManager
            .hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY)

    /** SIP provisioning (PPS) is configured: the branding gave a provisioning server. */
    fun isPpsEnabled(): Boolean = AppPrefs.getString(PpsServerClient.PROVISIONING_URL_KEY, "", false).isNotEmpty()

    /** A user has logged in on this installation and not logged out since. */
    fun canBeLoggedIn(): Boolean = AppPrefs.getBoolean(HAS_LOGGED_IN_KEY, false)

    companion object {
        const val HAS_LOGGED_IN_KEY = "com.cysadex.cp.SonicNet_724.HasLoggedIn"
    }
}
