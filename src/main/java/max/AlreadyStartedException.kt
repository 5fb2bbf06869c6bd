package max

/**
 * Thrown when Koin is started a second time in one process (Koin's
 * KoinAppAlreadyStartedException). The number tells which of the app's start errors this is.
 */
class AlreadyStartedException(message: String, val kind: Int) : Exception(message)
