package max

/** Told when the contacts change (names and numbers shown may be stale). */
interface IImContactsStateObserver {
    fun onContactsUpdated()
}

/** Told when it is time to show the chat partners' presence afresh. */
interface IImPresenceStateObserver {
    fun onPresenceUpdated()
}
