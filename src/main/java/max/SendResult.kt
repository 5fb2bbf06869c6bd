package max

/**
 * The outcome of sending (or resending) a chat message, as the chat service reports it: the
 * result code's value is the ordinal.
 */
enum class SendResult(val outcome: Outcome) {
    SUCCESS(Outcome("Success")),
    FAILED(Outcome("Failed")),
    NOT_SIGNED_IN(Outcome("Not signed in")),
    INVALID_ADDRESS(Outcome("Invalid address")),
    TOO_LARGE(Outcome("Too large"));

    class Outcome(val label: String)

    fun isSuccess(): Boolean = this == SUCCESS
}
