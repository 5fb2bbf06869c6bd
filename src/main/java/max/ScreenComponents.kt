package max

import com.microsoft.appcenter.analytics.Analytics
import org.koin.core.context.GlobalContext

/** The app's analytics a screen sends its events to. */
val BaseActivity.trackingScreen: Analytics2
    get() = GlobalContext.get().get()

/** The shared parts a screen reports through: feature use of meetings, analytics consent. */
class AppComponent {
    val featureTracker: MeetingRoute
        get() = GlobalContext.get().get()

    val analyticsSettings: AnalyticsSettings
        get() = AnalyticsSettings()
}

val MaxActivity.appComponent: AppComponent
    get() = AppComponent()

fun MaxActivity.getAppComponents(): AppComponent = AppComponent()

/**
 * The user's analytics setting (device preference "…AnalyticsEnabled"); sending happens only
 * with the setting on and the EULA accepted.
 */
class AnalyticsSettings {
    fun setEnabled(enabled: Boolean) {
        AppPrefs.setBoolean(KEY, enabled)
        apply()
    }

    /** Hands the consent to App Center. */
    fun apply() {
        val consent = AppPrefs.getBoolean(KEY, true) && EulaManager().hasAcceptedAnalytics()
        GlobalContext.getOrNull()?.getOrNull<AppCenterManager>()?.analyticsEnabled = consent
        Analytics.setEnabled(consent)
    }

    companion object {
        const val KEY = "com.cysadex.cp.SonicNet_724.AnalyticsEnabled"
    }
}

/** The same analytics, for events about the app's state. */
val BaseActivity.appState: Analytics2
    get() = GlobalContext.get().get()

/** The route page views and feature use are reported on. */
val Analytics2.pageViewRoute: MeetingRoute
    get() = MeetingRoute(this)

/** The app's preferences. */
val BaseActivity.appPrefs: AppPrefs
    get() = AppPrefs

/** The screen is wider than high. */
val android.app.Activity.isLandscape: Boolean
    get() = resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

/** The page tracker, which also hands out the meeting controller. */
val BaseActivity.clientConfig: ClientConfig
    get() = GlobalContext.get().getOrNull() ?: ClientConfig(GlobalContext.get().get())
