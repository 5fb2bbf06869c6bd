package max

/** Roster addresses: group chats live on the conference (multi-user chat) service. */
object RosterSource {
    @JvmStatic
    fun isGroup(address: String?): Boolean {
        val domain = address?.substringAfter('@', "") ?: return false
        return domain.startsWith("conference.") || domain.startsWith("muc.")
    }
}
