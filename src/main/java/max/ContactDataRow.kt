package max

/** One row of the contact edit screen: a field's values (for an email row, values[0] is the address). */
class ContactDataRow(@JvmField val values: Array<String?>)
