package max

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Clears the app's notifications by id (401 is the rating request). Made per use with the
 * context it is asked for with.
 */
class ResponseCodeHandler(private val context: Context) {

    /** Removes the notification [id] from the shade. */
    fun cancel(id: Int) {
        LOG.log("Cancel notification $id", 4)
        NotificationManagerCompat.from(context).cancel(id)
    }

    /** The notification [id] has been answered in the app, so it is removed. */
    fun handle(id: Int) = cancel(id)

    companion object {
        private val LOG = Logger2(ResponseCodeHandler::class.java)
    }

    /** The notification [code] has been dealt with elsewhere (e.g. 401, the rating request), so it is removed. */
    fun handleCode(code: Int) = cancel(code)
}
