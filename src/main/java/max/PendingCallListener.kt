package max

/** A screen that holds back a call until its data is ready, then places it in [handlePendingCall]. */
interface PendingCallListener {
    fun handlePendingCall()
}
