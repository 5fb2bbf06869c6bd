package max

/**
 * The screen a contact action starts from, as analytics report it.
 */
enum class ContactSource {
    MAX,
    VOICEMAIL_FORWARD_AS_VOICEMAIL
}
