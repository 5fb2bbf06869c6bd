package max

/**
 * The carrier EULA as the user accepted it: the accepted revision is stored in the device
 * preferences (0 when never accepted). Accepting the EULA is what consents to analytics.
 */
class EulaManager {
    fun acceptedRevision(): Int = AppPrefs.devicePrefs.getInt(ACCEPTED_KEY, 0)

    fun hasAcceptedAnalytics(): Boolean = acceptedRevision() > 0

    fun isAccepted(): Boolean = acceptedRevision() > 0

    /** Records the terms as accepted (revision 1 when none was accepted before). */
    fun markAccepted() {
        if (!isAccepted()) AppPrefs.devicePrefs.edit().putInt(ACCEPTED_KEY, 1).apply()
    }

    /** Tells App Center the user's consent now that the terms are accepted. */
    fun notifyAccepted() {
        LOG.i("EULA accepted")
        AnalyticsSettings().apply()
    }

    companion object {
        @JvmField
        val LOG = Logger2(EulaManager::class.java)

        const val ACCEPTED_KEY = "com.cysadex.cp.SonicNet_724.PrefsAcceptedCarrierEULA"
    }
}
