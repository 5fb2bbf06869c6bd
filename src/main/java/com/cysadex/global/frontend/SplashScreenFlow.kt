package com.cysadex.global.frontend

import max.Analytics2
import max.MeetingViewModel
import org.koin.core.component.get

/** The analytics the splash screen reports the app's start to. */
internal val SplashScreenActivity.eventLogger: Analytics2
    get() = get()

internal fun Analytics2.log(name: String) = track(name)

/** Once the splash timer has run out, go on to the next screen. */
internal fun SplashScreenActivity.startScreenFlow(state: MeetingViewModel.State) {
    if (state == MeetingViewModel.State.TIMER_FINISHED) {
        routeNextScreen()
    }
}
