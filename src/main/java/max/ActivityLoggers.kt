package max

/** A logger named after the activity, for its user-visible events. */
val BaseActivity.activityLogger: Logger2
    get() = Logger2(this::class.java)

/** The app's analytics, for the screen's events. */
val BaseActivity.analytics: Analytics2
    get() = org.koin.core.context.GlobalContext.get().get()

/** The app's background services the screen talks to. */
val BaseActivity.services: AppServices
    get() = org.koin.core.context.GlobalContext.get().get()

/** Logs [message] at [level]. */
fun Logger2.debug(message: String, level: Int) = log(message, level)

/** Logs [message] at the verbose level. */
fun Logger2.logVerbose(message: String) = log(message, 2)

/** The page tracker, whose tracker setting changes go to. */
fun BaseActivity.getAnalyticsContext(): AnalyticsClient = org.koin.core.context.GlobalContext.get().get()

/** Applies calling settings changes. */
val BaseActivity.settingsManager: SettingUpdater
    get() = SettingUpdater()
