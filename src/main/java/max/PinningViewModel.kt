package max

import androidx.lifecycle.MutableLiveData

/**
 * Holds whether a secure connection to the servers failed its certificate pinning check and the
 * user has not yet been told. [pinningFailure] is true while such a failure waits to be shown;
 * screens observe it and show the failure dialog.
 */
class PinningViewModel {

    /** True while an unacknowledged pinning failure exists. */
    @JvmField
    val pinningFailure = MutableLiveData(false)

    @Volatile
    private var failurePending = false

    /** Called by the network layer when a server's certificate chain fails the pinning check. */
    fun reportFailure() {
        log.log("SSL pinning failure reported", 5)
        failurePending = true
        pinningFailure.postValue(true)
    }

    /**
     * Run when the app returns to the foreground: a failure the user has not acknowledged is
     * announced again, so the screen now in front shows it.
     */
    fun checkPinning() {
        if (failurePending) {
            pinningFailure.postValue(true)
        }
    }

    /** The user dismissed the failure dialog. */
    fun acknowledgeFailure() {
        failurePending = false
        pinningFailure.postValue(false)
    }

    companion object {
        private val log = Logger2(PinningViewModel::class.java)
    }
}
