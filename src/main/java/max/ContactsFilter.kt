package max

/** Which contacts a contacts list shows. */
data class ContactsFilter(val onlyWithNumbers: Boolean)
