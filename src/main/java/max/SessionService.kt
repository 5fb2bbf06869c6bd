package max

/** The login session as the message lists hold it (they take it from Koin; nothing is read yet). */
class SessionService
