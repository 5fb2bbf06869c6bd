package max

/**
 * A contact's chat presence as the lists and the details screen show it: the status (label and
 * icon), the level of the status icon's level list, and whether a chat can be started.
 */
class Presence(@JvmField val state: PresenceState) {

    /** The status's label (a string resource) and its icon (a drawable resource). */
    class Status(val label: Int, val iconRes: Int)

    /** The contact is signed in. */
    val isOnline: Boolean
        get() = isChatCapable()

    /** The status icon's level (the state's rank). */
    @JvmField
    val level: Int = state.rank

    /** The contact is a buddy that is signed in, so a chat can be started. */
    fun isChatCapable(): Boolean = state != PresenceState.PRESENCE_OFFLINE &&
        state != PresenceState.PRESENCE_UNDEFINED && state != PresenceState.PRESENCE_NOT_A_BUDDY

    /** The status to show, null when the presence is not known. */
    fun getStatus(): Status? =
        if (state == PresenceState.PRESENCE_UNDEFINED) null else Status(state.labelRes, state.actionBarIconRes)
}
