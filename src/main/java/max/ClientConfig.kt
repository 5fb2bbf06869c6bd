package max

/**
 * The screen (page) tracker as most screens name it: the same page views as AnalyticsClient, with
 * logPage for dialogs. Koin should hand out one instance for both names.
 */
open class ClientConfig(tracker: Analytics2) : AnalyticsClient(tracker) {

    /** The same tracker, as the call screens name it for their events. */
    val eventLogger: Analytics2
        get() = analytics

    fun logPage(page: CallerType) {
        trackScreen(page)
    }

    /** The last change of each numbered setting (3: the caller ID override), with how it went. */
    val store = SettingRecords()

    class SettingRecords {
        private val records = java.util.concurrent.ConcurrentHashMap<Int, Pair<ServiceResult, Any?>>()

        fun recordSetting(setting: Int, result: ServiceResult, value: Any?) {
            records[setting] = result to value
        }
    }

    /** The screen an orientation screen names for its state, reported on resume. */
    fun track(page: CallerType) = trackScreen(page)
}
