package max

/** Why a settings dialog's request failed, or that an earlier failure was cleared. */
sealed class ErrorResult {
    data class Failure(val type: ErrorType) : ErrorResult()

    class Cleared(val value: Any?) : ErrorResult()
}
