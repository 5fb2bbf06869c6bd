package max

/** Told when the phone book changed, so names shown for chat addresses may be stale. */
interface ContactsUpdateListener {
    fun onContactsUpdate()
}
