package max

import androidx.appcompat.widget.Toolbar
import org.koin.core.component.get

/**
 * The base most screens extend. A screen names itself for page tracking by overriding one of
 * [screen], [callerType], [screenId], [analyticsScreen] or [providedEventType] (the names differ
 * between screens; they mean the same), or [getOrientationOverride] for a screen whose name
 * depends on its state. The first non-null one is reported on each resume.
 */
abstract class BaseActivity : MaxActivity() {

    open val screen: CallerType?
        get() = null

    /** The app's background services, with the analytics the screen reports to. */
    fun getAppServices(): AppServices = get()

    open val callerType: CallerType?
        get() = null

    open val screenId: CallerType?
        get() = null

    open val analyticsScreen: CallerType?
        get() = null

    open val providedEventType: CallerType?
        get() = null

    /** The orientation this screen forces now, null to leave it free (call screens while locked). */
    open fun getForcedOrientation(): OrientationWatcher.Orientation? = null

    /** The screen for the current state, when it changes while the screen is shown. */
    open fun getOrientationOverride(): CallerType? = null

    override fun trackedScreen(): CallerType? =
        getOrientationOverride() ?: screen ?: callerType ?: screenId ?: analyticsScreen ?: providedEventType

    /** The app's analytics. */
    fun getAnalytics(): Analytics2 = get()

    fun analytics(): Analytics2 = getAnalytics()

    /** The page tracker. */
    val analyticsClient: AnalyticsClient
        get() = get()

    /** This screen's name in analytics. */
    fun analyticsScreenName(): String = trackedScreen()?.label ?: javaClass.simpleName

    /** Reports the screen shown inside this one (such as the tab picked) for page tracking. */
    fun getCallerTypeSelector(): CallerTypeSelector = CallerTypeSelector(get())

    /** Makes the toolbar this screen's action bar. */
    fun setToolbar(toolbar: Toolbar) = setupToolbar(toolbar)

    /** The action bar's title and navigation, as the screen set them. */
    fun getToolbarHelper(): ToolbarHelper = ToolbarHelper(supportActionBar)

    class CallerTypeSelector(private val pageTracker: AnalyticsClient) {
        fun select(screen: CallerType) = pageTracker.trackScreen(screen)
    }
}
