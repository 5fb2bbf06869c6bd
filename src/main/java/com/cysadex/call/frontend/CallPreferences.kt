package com.cysadex.call.frontend

import max.AppPrefs

/** The user's call screen settings, as stored in the app's preferences. */
class CallPreferences {
    /** Keep the screen on for the whole call. */
    val keepScreenOn: Boolean
        get() = AppPrefs.getBoolean(KEEP_SCREEN_ON_KEY, false)

    /** Don't toast call events while the call screen is in the background. */
    val suppressBackgroundToasts: Boolean
        get() = AppPrefs.getBoolean(SUPPRESS_BACKGROUND_TOASTS_KEY, false)

    companion object {
        const val KEEP_SCREEN_ON_KEY = "com.cysadex.cp.SonicNet_724.KeepScreenOnInCall"
        const val SUPPRESS_BACKGROUND_TOASTS_KEY = "com.cysadex.cp.SonicNet_724.SuppressBackgroundCallToasts"
    }
}
