package max

import android.app.Activity

/** Places a call from the call history once the screen is ready for it. */
class NetworkStatusLazy {
    fun placeCall(activity: Activity, name: String?, number: String?) {
        NumberHelper(activity).makeCall(number, name, CallerType.CALL_HISTORY, DialerTab.CALL_LOG.name, false)
    }
}
