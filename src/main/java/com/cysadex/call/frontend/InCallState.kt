package com.cysadex.call.frontend

/**
 * What the user has done on the call screen that later automatic choices must respect: once the
 * user has picked an audio route (mute, speaker), the video screen no longer forces the speaker.
 */
class InCallState {
    /** The user chose the audio route themselves. */
    var userChoseRoute = false
        private set

    /** Records a route choice; [automatic] marks one the app made, which does not count as the user's. */
    fun markUserRouteChoice(chosen: Boolean, automatic: Boolean) {
        if (!automatic) userChoseRoute = chosen
    }
}
