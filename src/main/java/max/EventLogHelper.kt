package max

/** Records an event with one property through an [EventLogger]. */
object EventLogHelper {
    @JvmStatic
    fun logEvent(logger: EventLogger, name: String, key: String, value: String?) = logger.logEvent(name, key, value)
}
