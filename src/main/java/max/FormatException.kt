package max

/** Stored or received call manager settings that cannot be read in the form expected. */
class FormatException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The call manager pages' name for a settings read that failed. */
typealias InternalApplicationException = FormatException
