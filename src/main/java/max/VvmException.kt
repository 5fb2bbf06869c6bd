package max

/** A token or voicemail server refused a request: [code] is the HTTP status. */
class VvmException(val code: Int, message: String) : Exception(message)
