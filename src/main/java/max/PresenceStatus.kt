package max

/** The user's own presence as shown on the main screen's status dot. */
enum class PresenceStatus {
    AVAILABLE,
    AWAY,
    BUSY,
    DND,
    OFFLINE
}
