package max

/** A heading row between the kinds of a contact's details (Phone, Email, Chat). */
class DividerItem(val title: String)
