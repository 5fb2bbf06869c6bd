package max

/** Logs at VERBOSE a message built only when the line is logged. */
fun Logger2.v(message: () -> String) {
    log(message(), android.util.Log.VERBOSE)
}

/** Logs a user-visible event (a dialog shown …) at INFO. */
fun Logger2.logEvent(message: String) {
    log(message, android.util.Log.INFO)
}
