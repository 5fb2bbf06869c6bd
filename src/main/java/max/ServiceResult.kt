package max

/**
 * The outcome of a request to a server, as screens and analytics report it: success, or a kind of
 * failure. An ErrorResult carries the reason (an ErrorType, PasswordError, CallFailReason …).
 * label is the value sent to analytics as the Result.
 */
sealed class ServiceResult(@JvmField val label: String) {

    object SuccessResult : ServiceResult("Success")

    object NoResult : ServiceResult("No result")

    object FailureResult : ServiceResult("Failure")

    object NetworkErrorResult : ServiceResult("Network error")

    object UnknownHostResult : ServiceResult("Unknown host")

    object ServerErrorResult : ServiceResult("Server error")

    object ServerProblemResult : ServiceResult("Server problem")

    object UnexpectedErrorResult : ServiceResult("Unexpected error")

    object DiskWriteFailedResult : ServiceResult("Write to disk failed")

    class ErrorResult(val error: Any) : ServiceResult(error.toString()) {
        override fun equals(other: Any?): Boolean = other is ErrorResult && other.error == error

        override fun hashCode(): Int = error.hashCode()
    }

    override fun toString(): String = label

    /** The text analytics reports for this result (same as [label]). */
    val description: String
        get() = label

    /** A failure reason Java callers name through ServiceResult, with its result. */
    class Reason(@JvmField val result: ServiceResult)

    companion object {
        @JvmField
        val UNKNOWN_HOST = Reason(ErrorResult(ErrorType.UNKNOWN_HOST))

        @JvmField
        val JSON_PROBLEM = Reason(ErrorResult(ErrorType.JSON_PROBLEM))
    }
}
