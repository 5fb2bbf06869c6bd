package max

import java.io.IOException

/**
 * A response body that is not the JSON its adapter expects: malformed text, a value of the wrong
 * kind, or nothing at all.
 */
class JsonFormatException(message: String, cause: Throwable? = null) : IOException(message, cause)
