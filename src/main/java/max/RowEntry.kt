package max

/** One row of a contact list cursor; its value is the row's ContactInfo. */
class RowEntry(@JvmField val value: Any?)
