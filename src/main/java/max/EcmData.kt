package max

/** The enhanced call manager's settings: the mode, the number calls are forwarded to, and whether unanswered calls are forwarded in DEFAULT mode. */
data class EcmData(
    val mode: EcmMode,
    val forwardNumber: String?,
    val forwardOnNoAnswer: Boolean
)
