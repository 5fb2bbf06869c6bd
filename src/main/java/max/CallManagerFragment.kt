package max

/**
 * Base of the call manager settings pages (basic, enhanced, mobile number): each names itself
 * for analytics and page tracking, and may summarise its current setting in one line.
 */
abstract class CallManagerFragment : BaseScreenFragment() {

    /** The page's name in analytics events. */
    abstract val analyticsName: String

    /** The page as page tracking knows it. */
    abstract val settingsPage: CallerType

    /** How long to wait after a change before reading the settings back from the server. */
    open val delayMs: Long = 0L

    /** The current setting in one line, for the row that opens this page. */
    open fun getSummaryText(): String = ""

    override val callerType: CallerType?
        get() = settingsPage
}
