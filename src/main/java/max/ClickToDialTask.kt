package max

import android.os.Bundle
import com.cysadex.call.frontend.MakeCallActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Starts a click-to-dial call: asks the user which of their phones the call should ring first
 * (CtdSourceDialogFragment), which then launches the call status screen. Runs as a coroutine body
 * in the activity's scope.
 */
class ClickToDialTask(
    private val activity: MakeCallActivity,
    private val number: String?,
    private val name: String?,
    private val contactId: String?,
    private val completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?>, KoinComponent {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        LOG.log("Click to dial " + ChatAddressFormatter.mask(number), 4)
        val args = Bundle()
        args.putString("target_number", number)
        args.putString("target_name", name)
        args.putString("display_contact_id", contactId)
        // The user's own number is the first phone offered; the saved callback phones are read by
        // the dialog's list from the same store the callback numbers screen writes.
        args.putString("mailbox_number", get<PpsDataHolder>().getSourceNumber())
        val dialog = CtdSourceDialogFragment()
        dialog.arguments = args
        dialog.show(activity.supportFragmentManager, "ctd source")
        return Unit
    }

    companion object {
        private val LOG = Logger2(ClickToDialTask::class.java)
    }
}
