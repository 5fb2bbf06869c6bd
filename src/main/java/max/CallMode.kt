package max

/**
 * What a call started from a contact does: a new call, or the transfer of the call in progress.
 */
enum class CallMode {
    REGULAR_MODE,
    CALL_TRANSFER_MODE
}
