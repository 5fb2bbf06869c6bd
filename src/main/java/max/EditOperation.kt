package max

/** Whether a callback number dialog adds a new phone or edits an existing one. */
enum class EditOperation {
    ADD,
    EDIT
}
