package max

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows one call for the screens that show it and tells each registered listener of changes
 * to the call (held, muted, recording, speaker, video, volume).
 */
class CallTracker(val callId: Int) {
    private val listeners = CopyOnWriteArrayList<CallStateListener>()

    fun addListener(listener: CallStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: CallStateListener) {
        listeners.remove(listener)
    }

    fun setHeld(held: Boolean) = listeners.forEach { it.setHeld(callId, held) }

    fun setMuted(muted: Boolean) = listeners.forEach { it.setMuted(callId, muted) }
}
