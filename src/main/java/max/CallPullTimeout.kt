package max

import kotlinx.coroutines.delay

/** Waits [timeoutMs], then runs [onTimeout]; cancelled with its scope (the screen going away). */
suspend fun awaitCallPull(timeoutMs: Long, onTimeout: Runnable) {
    delay(timeoutMs)
    onTimeout.run()
}
