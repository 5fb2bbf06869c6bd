package max

/**
 * The fragment base the app's Kotlin screens in this package extend under the name BaseFragment
 * (max.BaseFragment itself is an activity base, so they import this one under that name): a
 * BaseLifecycleFragment that names its screen for page tracking with [getCallerType].
 */
abstract class BaseScreenFragment : BaseLifecycleFragment() {

    /** The screen reported each time the fragment resumes, or null for one that is not tracked. */
    open fun getCallerType(): CallerType? = null

    /** The screen to report, for fragments that name it this way instead of [getCallerType]. */
    open fun getPageSource(): CallerType? = null

    override val screenOp: CallerType?
        get() = getCallerType() ?: getPageSource()

    /** The screen shown now, for fragments whose page changes (such as tabs). */
    open fun getCurrentScreenType(): CallerType? = screenOp

    /** Where a fragment reports the page it shows now, as the user moves between its pages. */
    fun getMenuPanelHost(): MenuPanelHost = MenuPanelHost(telephonyHelper)

    class MenuPanelHost(private val pageTracker: AnalyticsClient) {
        fun setCurrentMenuPanelType(screen: CallerType) = pageTracker.trackScreen(screen)
    }
}
