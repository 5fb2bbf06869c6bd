package max

/**
 * Where the voicemail box's set-up stands: the mailbox once the server reported one, and whether
 * a refresh of it is due (set after the user returns from setting it up).
 */
class InitState {
    @Volatile
    var mailbox: String? = null

    @Volatile
    var refreshPending: Boolean = false

    @Synchronized
    fun clear() {
        mailbox = null
        refreshPending = false
    }
}
