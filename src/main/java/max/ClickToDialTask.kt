package max

import android.os.Bundle
import com.cysadex.call.frontend.MakeCallActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Starts a click-to-dial call: the server first rings the phone the user picks (the
 * source chooser, CtdSourceDialogFragment, lists their phones from the mailbox row), then the
 * [number] they asked for. The chooser hands over to the call status screen.
 * Runs as a coroutine body in the activity's scope.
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
        val mailbox = get<AccountsManager>().mailboxStore.load()
        val arguments = Bundle()
        arguments.putString("target_number", number)
        arguments.putString("target_name", name)
        arguments.putString("mailbox_number", mailbox?.getAsString("number"))
        arguments.putString("my_phones_string", mailbox?.getAsString("ctd_source_numbers"))
        val chooser = CtdSourceDialogFragment()
        chooser.arguments = arguments
        chooser.show(activity.supportFragmentManager, "CtdSourceDialogFragment")
        return Unit
    }

    companion object {
        private val LOG = Logger2(ClickToDialTask::class.java)
    }
}
