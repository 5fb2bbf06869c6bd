package max

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** A request to the IM processor through ImProcessorRef.requests. */
sealed interface ImRequest

/** Start the IM processor: log in to IM if the user should be signed in. */
object StartRequest : ImRequest

/**
 * The engine's handle on the IM processor: requests sent to it are taken in turn; a start asks
 * AppService to log in to IM (IM_LOGIN, which reaches the IM handler only when IM is enabled).
 * Starts closer together than minIntervalMs are dropped.
 */
class ImProcessorRef(val context: Context, scope: CoroutineScope, val minIntervalMs: Long,
                     private val timer: AppTimer) {

    val requests = Channel<ImRequest>(Channel.UNLIMITED)

    private var lastStart = 0L

    /** The number of starts sent. */
    @Volatile
    var startsSent = 0
        private set

    init {
        scope.launch {
            for (request in requests) {
                when (request) {
                    StartRequest -> start()
                }
            }
        }
    }

    private fun start() {
        val now = timer.elapsedRealtime()
        if (startsSent > 0 && now - lastStart < minIntervalMs) {
            log.write("Start requested again within $minIntervalMs ms - ignore", 4)
            return
        }
        lastStart = now
        startsSent++
        log.write("Start IM processor", 4)
        val intent = Intent(ACTION_IM_LOGIN).setClassName(context, AppLoginState.APP_SERVICE)
        ServiceStarter.start(context, intent)
    }

    companion object {
        private val log = Logger2(ImProcessorRef::class.java)
        const val ACTION_IM_LOGIN = "com.cysadex.cp.SonicNet_724.im.IM_LOGIN"
    }
}
