package max

import com.cysadex.maxanalytics.event.FailureReason

/** Why a new password was refused before it was sent. */
enum class PasswordFailureReason(override val value: String) : FailureReason {
    PASSWORDS_DO_NOT_MATCH("Passwords do not match"),
    EMPTY_PASSWORDS("Empty passwords"),
    IDENTICAL_PASSWORDS("Identical passwords")
}
