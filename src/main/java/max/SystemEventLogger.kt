package max

/**
 * Records system events (PPS got, PPS failed …) to the app's log and, as events, to analytics.
 */
open class SystemEventLogger(private val analytics: Analytics2) {

    open fun logEvent(name: String) {
        LOG.log(name, 4)
        analytics.trackEvent(name)
    }

    open fun logEvent(name: String, key: String, value: String?) {
        LOG.log("$name: $key=$value", 4)
        analytics.logEvent(name, key, value)
    }

    companion object {
        private val LOG = Logger2(SystemEventLogger::class.java)

        @JvmStatic
        fun logEventWithProperty(logger: SystemEventLogger, name: String, key: String, value: String?) =
            logger.logEvent(name, key, value)
    }

    /** A feature the user used, by name (the dialer's usage reports). */
    fun report(name: String) = logEvent(name)
}
