package max

/** Reloads the call history from the server (the phone tabs' name for CallLogViewModel). */
typealias CallLogRefresher = CallLogViewModel
