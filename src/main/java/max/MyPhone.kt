package max

/** One of the user's callback phones: a name and its number. */
data class MyPhone(val name: String, val number: String)
