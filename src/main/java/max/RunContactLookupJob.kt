package max

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs a call screen's contact look-up off the main thread, then hands the filled-in details
 * back on the main thread (ContactDetails.onLoaded).
 */
class RunContactLookupJob(
    private val job: ContactLookupJob,
    private val details: CallLookup.Details,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = {
        withContext(job.dispatchers.io) { job.lookup(details) }
        withContext(job.dispatchers.main) { job.target.onLoaded() }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
