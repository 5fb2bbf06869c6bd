package max

import android.app.Activity

/** Follows the expiry of the account password for the screen of [activity]. */
class PasswordExpirationHelper(val activity: Activity)
