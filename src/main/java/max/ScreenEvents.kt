package max

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/**
 * Events a screen's clicks send to whoever follows the screen, as numbers the screen defines.
 * Unread events are kept (the oldest dropped once the buffer is full) until collected.
 */
class ScreenEvents {
    @JvmField
    val channel: Channel<Int> = Channel(Channel.BUFFERED, BufferOverflow.DROP_OLDEST)

    companion object {
        /** Sends [event] without waiting; dropped if the channel is closed. */
        @JvmStatic
        fun send(channel: SendChannel<Int>, event: Int) {
            channel.trySend(event)
        }
    }
}
