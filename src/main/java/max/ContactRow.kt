package max

/** A list cursor whose rows are contacts: the row at the cursor's position as an entry. */
interface ContactRow {
    fun currentEntry(): Any?
}
