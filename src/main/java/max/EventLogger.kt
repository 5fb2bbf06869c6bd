/*
 * Each overload and logToggle ends in the map form of logEvent, which writes the event to the log
 * at level 4, then tracks it under the same name.
 */
package max

/** Records the user's actions to the app's log and, as events with properties, to analytics. */
open class EventLogger(private val analytics: Analytics2) : SystemEventLogger(analytics) {

    open fun logEvent(name: String, properties: Map<String, *>) {
        LOG.log("$name: $properties", 4)
        analytics.track(name, properties)
    }

    /**
     * linkedMapOf keeps key before key2 in the properties sent.
     */
    open fun logEvent(name: String, key: String, value: Any?, key2: String, value2: Any?) =
        logEvent(name, linkedMapOf(key to value, key2 to value2))

    /**
     * selected becomes "Yes" or "No" under key.
     */
    open fun logToggle(name: String, key: String, selected: Boolean, key2: String, value2: Any?) =
        logEvent(name, key, if (selected) "Yes" else "No", key2, value2)

    companion object {
        private val LOG = Logger2(EventLogger::class.java)

        @JvmStatic
        fun record(logger: EventLogger, name: String, properties: Map<String, *>) = logger.logEvent(name, properties)
    }
}
