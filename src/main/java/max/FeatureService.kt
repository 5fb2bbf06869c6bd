package max

/**
 * What the signed-in account may use, as the stored account and branding data say.
 */
class FeatureService {
    /** SIP provisioning (PPS) is configured: the branding gave a provisioning server. */
    fun isPpsEnabled(): Boolean = AppPrefs.getString(PpsServerClient.PROVISIONING_URL_KEY, "", false).isNotEmpty()

    /** A user has logged in on this installation and not logged out since. */
    fun canBeLoggedIn(): Boolean = AppPrefs.getBoolean(HAS_LOGGED_IN_KEY, false)

    /** A business SIM is set up for cellular calling: its mobile number is stored for the user. */
    fun hasBusinessSim(): Boolean = AppPrefs.getString("mobilenumber", "", true).isNotEmpty()

    companion object {
        const val HAS_LOGGED_IN_KEY = "com.cysadex.cp.SonicNet_724.HasLoggedIn"
    }
}
