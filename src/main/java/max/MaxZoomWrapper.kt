/*
 * Runs a block on the main thread and returns its value, blocking a background caller until the
 * main dispatcher finishes it.
 */
package max

import android.os.Looper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

open class MaxZoomWrapper(
    private val context: AppDispatchers
) {

    fun <T> runOnMainThread(s: () -> T): T {
        return if (Looper.getMainLooper().isCurrentThread) {
            s()
        } else {
            runBlocking {
                withContext(context.main) {
                    s()
                }
            }
        }
    }

}
