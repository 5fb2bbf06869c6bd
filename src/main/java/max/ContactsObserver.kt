package max

/** Told when the contacts have changed (e.g. after a sync with the phone's address book). */
interface ContactsObserver {
    fun onContactsUpdated()

    companion object {
        @JvmField
        val log = Logger2(ContactsObserver::class.java)
    }
}
