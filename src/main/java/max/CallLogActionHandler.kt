package max

import android.content.Context

/** Carries out the call history's row actions for the screen ([context]) that shows them. */
class CallLogActionHandler(private val context: Context)
