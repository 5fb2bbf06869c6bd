package max

/** A list cursor whose rows are contacts: the row at the cursor's position as an entry. */
interface ContactRow {
    fun currentEntry(): Any?
}

/** One row of a contact list cursor; its value is the row's ContactInfo. */
class RowEntry(@JvmField val value: Any?)

/** A list of contacts that reports the screen it was opened for. */
interface ContactListFragment {
    val targetType: CallerType
}
