package max

/** Logs the text with the value after it, at info level. */
fun logText(text: String, value: String?, log: Logger2) {
    log.log(text + value, 4)
}
