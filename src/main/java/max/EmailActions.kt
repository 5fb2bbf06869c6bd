/*
 * Opens the mail app's compose screen for one address through a mailto: SENDTO intent, logging the
 * user action with the screen it came from.
 */
package max

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Starts an email to an address in the phone's mail app.
 */
class EmailActions(private val context: Context) {

    fun sendEmail(address: String, callerType: CallerType) {
        LOG.userAction("Send email from $callerType")
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null))
        // NEW_TASK lets a non-activity context start the activity; with no mail app installed the
        // call is only logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LOG.log("No mail app", 5)
        }
    }

    companion object {
        private val LOG = Logger2(EmailActions::class.java)
    }
}
