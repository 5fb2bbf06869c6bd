package max

/** The user's presence status as the message lists hold it (they take it from Koin; none is read yet). */
class StatusService
