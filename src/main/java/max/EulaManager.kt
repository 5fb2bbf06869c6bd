package max

/**
 * The carrier EULA as the user accepted it: the accepted revision is stored in the device
 * preferences (0 when never accepted). Accepting the EULA is what consents to analytics.
 */
class EulaManager {
    fun acceptedRevision(): Int = AppPrefs.devicePrefs.getInt(ACCEPTED_KEY, 0)

    fun hasAcceptedAnalytics(): Boolean = acceptedRevision() > 0

    /**
     * Where the user is with the terms: ACCEPTANCE_NEEDED (1) until the carrier EULA has been
     * accepted, else the state last stored (0 when none).
     */
    fun getAcceptanceState(): Int =
        if (acceptedRevision() == 0) ACCEPTANCE_NEEDED else AppPrefs.devicePrefs.getInt(STATE_KEY, 0)

    /** Legal documents changed on the server and wait to be reviewed. */
    fun hasPendingDocuments(): Boolean = LegalDocs.isUpdatePending()

    /** Reads the acceptance state again, as a login screen starts. */
    fun refresh(activity: android.app.Activity) {
        LOG.log("Acceptance state ${getAcceptanceState()} on ${activity.javaClass.simpleName}", 4)
    }

    companion object {
        @JvmField
        val LOG = Logger2(EulaManager::class.java)

        const val ACCEPTED_KEY = "com.cysadex.cp.SonicNet_724.PrefsAcceptedCarrierEULA"
        const val STATE_KEY = "com.cysadex.cp.SonicNet_724.EulaAcceptanceState"
        const val ACCEPTANCE_NEEDED = 1
    }
}
