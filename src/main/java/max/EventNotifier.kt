package max

/**
 * Logs the user out: for an event that needs a new login (posted), or for a reason given as
 * text (logout); canLogout checks a logout the user asks for and starts it when nothing blocks it.
 */
interface EventNotifier {

    /** An event handed to a listener. */
    fun interface Event {
        fun invoke(listener: Any?)
    }

    fun onLogoutRequested(legalEventEnum: LegalEventType)

    fun logout(reason: String, mailboxTypeToRemove: MailboxManager.Type?, wipePPSData: Boolean)

    /** Null when the logout went ahead, else why it could not. */
    fun canLogout(ignoreCallState: Boolean): LogoutResult?

    /** logout with its defaults, for Java callers: mask bit 2 drops the mailbox type, bit 4 the PPS wipe. */
    object DefaultImpls {
        @JvmStatic
        fun logoutDefault(notifier: EventNotifier, reason: String, mailboxTypeToRemove: MailboxManager.Type?,
                          wipePPSData: Boolean, mask: Int, marker: Any?) =
            notifier.logout(reason, if (mask and 2 != 0) null else mailboxTypeToRemove, if (mask and 4 != 0) false else wipePPSData)
    }
}

fun EventNotifier.post(event: LegalEventType) = onLogoutRequested(event)

fun EventNotifier.logout(reason: String) = logout(reason, null, false)
