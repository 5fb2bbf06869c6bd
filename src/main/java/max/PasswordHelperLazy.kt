package max

/**
 * Follows whether the call history tab is alive (between [start] and [stop]), so password expiry
 * prompts are only raised for a screen that exists.
 */
class PasswordHelperLazy(private val fragment: CallLogFragment) {
    @Volatile
    var isActive: Boolean = false
        private set

    fun start() {
        isActive = true
    }

    fun stop() {
        isActive = false
    }
}
