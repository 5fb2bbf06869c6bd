package max

/** Stored or received call manager settings that cannot be read in the form expected. */
class FormatException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
