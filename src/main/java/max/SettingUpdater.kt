package max

/** Applies changes to the calling settings and reports back. */
class SettingUpdater {

    interface Callback {
        fun onSuccess()

        fun onFailure(p0: String?)
    }

    /** Makes [callerId] the outgoing caller ID. */
    fun updateOutgoingCallerId(callerId: CallerId, callback: Callback) {
        AppPrefs.putString(KEY_OUTGOING_CALLER_ID, callerId.key(), true)
        callback.onSuccess()
    }

    companion object {
        const val KEY_OUTGOING_CALLER_ID = "outgoing caller id"
    }
}
