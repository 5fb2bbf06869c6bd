// Stand-in for the meeting SDK's DeepLinkRepository, which the host provides: the streams of join-request events of private channels (request, approve, decline, added); the host's messenger emits into them.
package us.zoom.proguard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class DeepLinkRepository : BaseRepository() {
    class Buddy(val jid: String, val displayName: String)

    class ActionInfo(
        val groupID: String,
        val msgID: String,
        val actionOwner: Buddy,
        val tm: Long,
        val tmServerside: Long,
        val prevMsgtime: Long,
        val buddiesList: List<Buddy>
    )

    private val requests = MutableSharedFlow<ActionInfo>(extraBufferCapacity = 16)
    private val approvals = MutableSharedFlow<ActionInfo>(extraBufferCapacity = 16)
    private val declines = MutableSharedFlow<ActionInfo>(extraBufferCapacity = 16)
    private val additions = MutableSharedFlow<ActionInfo>(extraBufferCapacity = 16)

    fun requestEvents(): Flow<ActionInfo> = requests
    fun approveEvents(): Flow<ActionInfo> = approvals
    fun declineEvents(): Flow<ActionInfo> = declines
    fun addedEvents(): Flow<ActionInfo> = additions

    fun onRequest(info: ActionInfo): Boolean = requests.tryEmit(info)
    fun onApprove(info: ActionInfo): Boolean = approvals.tryEmit(info)
    fun onDecline(info: ActionInfo): Boolean = declines.tryEmit(info)
    fun onAdded(info: ActionInfo): Boolean = additions.tryEmit(info)
}
