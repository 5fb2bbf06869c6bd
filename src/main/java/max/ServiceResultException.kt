package max

/** A request refused before it was sent or by the server: the message to show and the result to report. */
class ServiceResultException(message: String, @JvmField val result: ServiceResult) : Exception(message)
