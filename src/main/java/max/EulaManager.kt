package max

/**
 * The carrier EULA as the user accepted it: the accepted revision is stored in the device
 * preferences (0 when never accepted). Accepting the EULA is what consents to analytics.
 */
class EulaManager : RevisionStore {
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

    /** The terms changed on the server and must be accepted again. */
    override fun isUpdateRequired(): Boolean = LegalDocs.isUpdatePending()

    /** While an update is required, every document counts as updated (the server gives no revisions). */
    override fun isDocumentUpdated(type: Int): Boolean = isUpdateRequired()

    /** The app EULA (document type 1); flow 2 is an update's acceptance. */
    fun setEulaAccepted(accepted: Boolean, flow: Int) = putAccepted(APP_EULA_KEY, accepted, flow)

    /** The privacy statement (document type 2). */
    fun setPrivacyAccepted(accepted: Boolean, flow: Int) = putAccepted(PRIVACY_KEY, accepted, flow)

    /** The carrier EULA (document type 3): its accepted revision, 0 when not accepted. */
    fun setCarrierEulaAccepted(accepted: Boolean, flow: Int) {
        LOG.log("Carrier EULA accepted: $accepted (flow $flow)", 4)
        AppPrefs.devicePrefs.edit().putInt(ACCEPTED_KEY, if (accepted) maxOf(1, acceptedRevision()) else 0).apply()
    }

    private fun putAccepted(key: String, accepted: Boolean, flow: Int) {
        LOG.log("$key accepted: $accepted (flow $flow)", 4)
        AppPrefs.devicePrefs.edit().putBoolean(key, accepted).apply()
    }

    /** Records where the user is with the terms; STATE_ACCEPTED also ends a pending update. */
    fun setState(state: Int) {
        val editor = AppPrefs.devicePrefs.edit().putInt(STATE_KEY, state)
        if (state == STATE_ACCEPTED) {
            editor.putBoolean(LegalDocs.UPDATE_PENDING_KEY, false)
        }
        editor.apply()
    }

    /** Forgets every acceptance, as for a user who never logged in. */
    fun reset() {
        AppPrefs.devicePrefs.edit().remove(ACCEPTED_KEY).remove(APP_EULA_KEY).remove(PRIVACY_KEY).remove(STATE_KEY).apply()
    }

    /** Reads the acceptance state again, as a login screen starts. */
    fun refresh(activity: android.app.Activity) {
        LOG.log("Acceptance state ${getAcceptanceState()} on ${activity.javaClass.simpleName}", 4)
    }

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
        const val STATE_KEY = "com.cysadex.cp.SonicNet_724.EulaAcceptanceState"
        const val ACCEPTANCE_NEEDED = 1
        const val STATE_ACCEPTED = 3
        const val APP_EULA_KEY = "com.cysadex.cp.SonicNet_724.PrefsAcceptedAppEULA"
        const val PRIVACY_KEY = "com.cysadex.cp.SonicNet_724.PrefsAcceptedPrivacy"
    }

    /** Sets the accepted carrier EULA revision (a developer override). */
    fun setEulaRevision(revision: Int) {
        AppPrefs.devicePrefs.edit().putInt(ACCEPTED_KEY, revision).apply()
    }

    /** Sets the accepted privacy statement revision (a developer override); 0 means not accepted. */
    fun setPrivacyRevision(revision: Int) {
        AppPrefs.devicePrefs.edit().putBoolean(PRIVACY_KEY, revision > 0).apply()
    }
}
