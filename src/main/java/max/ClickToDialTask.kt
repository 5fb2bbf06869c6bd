package max

import com.cysadex.call.frontend.MakeCallActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Starts a click-to-dial call: the server first rings the user's own phone (their number from the
 * provisioning data), then the [number] they asked for. Hands over to the call status screen.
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
        val sourceNumber = get<PpsDataHolder>().getSourceNumber()
        activity.launchCallStatusActivity(sourceNumber, null, number, number, contactId)
        return Unit
    }

    companion object {
        private val LOG = Logger2(ClickToDialTask::class.java)
    }
}
