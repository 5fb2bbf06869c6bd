package max

import android.content.Context

/**
 * The call screens' proximity lock under the name the audio call screen uses: see ProximityHelper
 * (screen off and touches ignored while the phone is at the ear).
 */
class ScreenWake(context: Context, listener: Any?, acquireNow: Boolean) : ProximityHelper(context, listener, acquireNow)
