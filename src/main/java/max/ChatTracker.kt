package max

import org.koin.core.context.GlobalContext

/** Reports a chat opened from a list screen (the screen the user came from and the list's type). */
object ChatTracker {
    fun track(sessionId: String?, type: CallerType) {
        val analytics = GlobalContext.getOrNull()?.getOrNull<Analytics2>() ?: return
        analytics.track("Chat opened", mapOf("From screen" to (sessionId ?: type.label), "List" to type.label))
    }
}
