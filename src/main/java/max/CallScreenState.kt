package max

import android.app.Activity

/** The state a call screen ([activity]) keeps for the call it shows. */
class CallScreenState(private val activity: Activity)
