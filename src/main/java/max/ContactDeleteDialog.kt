package max

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The contact details screen's delete confirmation. On OK it deletes the app's (CommPortal)
 * contact when contactId is given, and takes the chat address off the roster when remoteJid is
 * given and chat is allowed (the chat engine's REMOVE_FROM_ROSTER, which answers later); then closes
 * the screen (unless closeScreen is false, as for the contacts list's menu). A failure is shown as a toast.
 */
object ContactDeleteDialog {

    private val LOG = Logger2(ContactDeleteDialog::class.java)

    @JvmStatic
    fun create(
        featureService: FeatureService,
        context: Context,
        contactId: String?,
        mailboxNumber: String?,
        activity: Activity,
        scope: CoroutineScope,
        remoteJid: String?,
        closeScreen: Boolean = true
    ): Dialog = AlertDialog.Builder(activity)
        .setMessage(R.string.contact_delete_confirm)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(R.string.contact_details_delete_contact) { _, _ ->
            LOG.userAction("Confirmed delete of contact " + contactId + " (mailbox " + LogRedactor.redact(mailboxNumber) + ")")
            scope.launch {
                val ok = withContext(Dispatchers.IO) {
                    try {
                        if (contactId != null) {
                            GlobalContext.get().get<ContactsRepository>().deleteContact(contactId)
                        }
                        if (remoteJid != null && featureService.isImAllowed()) {
                            GlobalContext.get().get<ImSettings>().removeFromRoster(context, remoteJid,
                                object : ResultReceiver(Handler(Looper.getMainLooper())) {
                                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                                        if (resultCode != 0) Toast.makeText(context, R.string.contact_delete_failed, Toast.LENGTH_SHORT).show()
                                    }
                                })
                        }
                        true
                    } catch (e: Exception) {
                        LOG.log("Deleting contact failed: " + e, 5)
                        false
                    }
                }
                if (ok) {
                    if (closeScreen) activity.finish()
                } else {
                    Toast.makeText(context, R.string.contact_delete_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
        .create()
}
