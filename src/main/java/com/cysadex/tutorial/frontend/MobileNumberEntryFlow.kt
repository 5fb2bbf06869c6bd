package com.cysadex.tutorial.frontend

import max.ActivityNavigator
import org.koin.core.component.get

/**
 * Once the number is entered: a screen opened as part of the app's initialization moves on to the
 * next initialization screen; otherwise it just closes.
 */
internal fun MobileNumberEntryActivity.onIsAppInitializedFalse() {
    if (intent.getBooleanExtra("IsAppInitialization", false)) {
        get<ActivityNavigator>().navigate(this, ActivityNavigator.STEP_MOBILE_NUMBER)
    }
}
