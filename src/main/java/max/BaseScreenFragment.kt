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

    override fun getScreenOp(): CallerType? = getCallerType() ?: getPageSource()
}
