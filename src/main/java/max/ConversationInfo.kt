package max

import android.content.Context

/**
 * What is known of a chat contact: its presence (a PresenceState rank), whether it is available
 * for calls, its status text, and flags (FLAG_ARCHIVED, FLAG_BLOCKED).
 */
class ConversationInfo(
    @JvmField val presence: PresenceState,
    @JvmField val availability: Int,
    @JvmField val statusText: String?,
    @JvmField val flags: Int,
    @JvmField val label: String?
) {
    @JvmField
    val isArchived: Boolean = flags and FLAG_ARCHIVED != 0

    /** Signed in to chat with some presence (not offline or unknown). */
    @JvmField
    val online: Boolean = presence != PresenceState.PRESENCE_OFFLINE && presence != PresenceState.PRESENCE_UNDEFINED &&
        presence != PresenceState.PRESENCE_NOT_A_BUDDY

    val blocked: Boolean
        get() = flags and FLAG_BLOCKED != 0

    /** Online, and not marked unavailable for calls. */
    fun isAvailable(): Boolean = presence == PresenceState.PRESENCE_ONLINE && availability != 0

    companion object {
        const val FLAG_ARCHIVED = 1
        const val FLAG_BLOCKED = 2

        /** The info of a roster row: its presence rank, availability and status text. */
        @JvmStatic
        fun create(context: Context, presenceRank: Int, availability: Int, statusText: String?, flags: Int): ConversationInfo {
            val presence = PresenceState.values().firstOrNull { it.rank == presenceRank } ?: PresenceState.PRESENCE_UNDEFINED
            val label = if (statusText.isNullOrEmpty()) context.getString(presence.labelRes) else statusText
            return ConversationInfo(presence, availability, statusText, flags, label)
        }
    }
}
