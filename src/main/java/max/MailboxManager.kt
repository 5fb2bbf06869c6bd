package max

/** The app's mailboxes. For now only the kinds of mailbox a logout may remove. */
class MailboxManager {

    enum class Type {
        UNKNOWN_MAILBOX
    }
}
