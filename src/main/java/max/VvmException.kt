package max

/**
 * A token or voicemail server refused a request. [messageResId] is the message to show the user,
 * -1 when the user need not be told; [code] is the HTTP status.
 */
class VvmException(
    message: String,
    @JvmField val messageResId: Int = -1,
    val code: Int = 0
) : Exception(message)
