package max

import android.content.Context

/**
 * The call screens' proximity lock under the name the video call screen uses: see ProximityHelper
 * (screen off and touches ignored while the phone is at the ear).
 */
class ProximityLock(context: Context, listener: Any?, acquireNow: Boolean) : ProximityHelper(context, listener, acquireNow)
