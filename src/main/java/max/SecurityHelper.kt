package max

import android.content.Context

/** The settings screen's helper for account security (password and security email), bound to the hosting context. */
class SecurityHelper(val context: Context)
