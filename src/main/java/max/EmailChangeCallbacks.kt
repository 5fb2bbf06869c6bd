package max

/** How a security email change request reports its outcome. */
interface EmailChangeCallbacks {
    fun onEmailChangeSucceeded()

    fun onEmailChangeFailed(errorMessage: String, errorResult: ErrorResult)
}
