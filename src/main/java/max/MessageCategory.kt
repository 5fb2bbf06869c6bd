package max

/** The part of the CommPortal server a ServerRequest is for. */
enum class MessageCategory {
    MESSAGE_SECURITY
}
