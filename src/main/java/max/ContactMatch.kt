package max

/** A contact in the phone's address book that a number belongs to. */
data class ContactMatch(val displayName: String?, val contactID: String?)
