package max

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body (launched on the requester's scope) that settles one permission: if it is
 * held, onGranted runs; if not, it is noted as denied and onDenied runs.
 */
class PermissionRequestJob(
    private val requester: PermissionsHelper.Requester,
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit,
    private val permission: Permission,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        if (requester.isGranted(permission)) {
            onGranted()
        } else {
            requester.denied(permission)
            onDenied()
        }
        return Unit
    }
}
