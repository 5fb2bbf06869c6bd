package max

/** Which outgoing call modes the user's service and brand allow. */
data class CallbackState(
    val voipAllowed: Boolean,
    val callbackAllowed: Boolean,
    val askAllowed: Boolean
)
