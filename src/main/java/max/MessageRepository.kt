package max

/**
 * What the main screen keeps while it is shown: the messages and conversations read for it (the
 * cache is dropped when the screen pauses), and the start-up timings read back from
 * LatestEventTimeStore (-1 when there is none): the cold start, the first login and the last
 * re-login, the latest of them, and the start-up stages being timed.
 */
class MessageRepository {

    @JvmField
    var hasCachedData = false

    @JvmField
    val cachedMessages: MutableMap<String, Any> = HashMap()

    @JvmField
    val cachedConversations: MutableMap<String, Any> = HashMap()

    @JvmField
    var coldStartTime = -1L

    @JvmField
    var firstLoginTime = -1L

    @JvmField
    var reLoginTime = -1L

    @JvmField
    var eventTimesLoaded = false

    @JvmField
    var latestEvent: TimedEvent? = null

    @JvmField
    var activeStages: List<*> = emptyList<Any>()

    /** The message counts asked for again, by tab, with the request's type. */
    @JvmField
    val countRefreshes: MutableMap<DialerTab, Int> = HashMap()

    /** Asks for the count of [tab]'s messages to be fetched again (a messages sync of [requestType]). */
    fun refreshCount(tab: DialerTab, requestType: Int) {
        countRefreshes[tab] = requestType
        val context = org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<android.content.Context>() ?: return
        MessageSyncScheduler(context, kotlinx.coroutines.MainScope()).schedule(0L)
    }

    /** An analytics event and when it happened (null when it has not). */
    class TimedEvent(time: Long?, @JvmField val name: String) {
        @JvmField
        val time: Long? = time?.takeIf { it != -1L }
    }

    /** How many items each tab's list holds (the chat tab's conversations …). */
    @JvmField
    val itemCounts: MutableMap<DialerTab, Int> = HashMap()

    fun setItemCount(tab: DialerTab, count: Int) {
        itemCounts[tab] = count
    }
}
