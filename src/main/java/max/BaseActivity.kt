package max

import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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

    /** This screen's page in the app's page analytics, null for a screen that names none. */
    open fun getPageName(): PageName? = null

    /** The contact the contact screens are working on. */
    fun getContactStore(): ContactStore = get()

    /** The app's analytics. */
    fun getAnalytics(): Analytics2 = get()

    /** The app's event logger. */
    fun eventLogger(): EventLogger = get()

    /** The call type the user chose for outgoing calls. */
    fun callTypeSettings(): CallTypeSettings = CallTypeSettings(CallingRepository(this))

    fun analytics(): Analytics2 = getAnalytics()

    /** The screen's analytics session: what reports its events. */
    fun analyticsSession(): AnalyticsSession = AnalyticsSession(getAnalytics())

    class AnalyticsSession(@JvmField val reporter: Analytics2) {
        /** What the session's events are tracked with. */
        @JvmField
        val tracker: Analytics2 = reporter
    }

    /** The screen's analytics session. */
    fun getSession(): AnalyticsSession = analyticsSession()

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

    /** The app's start set-up as the screens read it. */
    val dependencies = StartSetup

    object StartSetup {
        /** Starts show the splash screen (the app has one: SplashScreenActivity). */
        val useSplashScreen: StateFlow<Boolean> = MutableStateFlow(true)
    }

    class CallerTypeSelector(private val pageTracker: AnalyticsClient) {
        fun select(screen: CallerType) = pageTracker.trackScreen(screen)
    }

    /** The analytics the screen's own events go to. */
    open fun getAnalyticsContext(): Analytics2 = getAnalytics()

    /** The page tracker: page views, and the event tracker for user actions. */
    open fun getAnalyticsTracker(): ClientConfig = get()
}
