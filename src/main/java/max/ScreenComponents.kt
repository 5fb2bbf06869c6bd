package max

import org.koin.core.context.GlobalContext

/** The app's analytics a screen sends its events to. */
val BaseActivity.trackingScreen: Analytics2
    get() = GlobalContext.get().get()

/** The shared parts a screen reports through (feature use of meetings). */
class AppComponent {
    val featureTracker: MeetingRoute
        get() = GlobalContext.get().get()
}

val BaseActivity.appComponent: AppComponent
    get() = AppComponent()
