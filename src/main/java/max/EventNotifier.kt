package max

/**
 * Logs the user out: for an event that needs a new login (posted), or for a reason given as
 * text (logout).
 */
interface EventNotifier {

    /** An event handed to a listener. */
    fun interface Event {
        fun invoke(listener: Any?)
    }

    fun onLogoutRequested(legalEventEnum: LegalEventType)

    fun logout(reason: String, mailboxTypeToRemove: MailboxManager.Type?, wipePPSData: Boolean)

    fun post(event: LegalEventType) = onLogoutRequested(event)

    fun logout(reason: String) = logout(reason, null, false)
}
