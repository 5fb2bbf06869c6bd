package max

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The missed-call notification. [pendingNotification] is the one on show (null when none);
 * [clearAll] removes it, for example once the user looks at the call history.
 */
class MissedCallNotifier(private val context: Context) {

    /** A notification on show, by its id. */
    class Pending(private val id: Int) {
        fun notificationId(): Int = id
    }

    @Volatile
    var pendingNotification: Pending? = null

    fun notificationManager(): NotificationManagerCompat = NotificationManagerCompat.from(context)

    @Synchronized
    fun clearAll() {
        val pending = pendingNotification ?: Pending(NOTIFICATION_ID)
        pendingNotification = null
        notificationManager().cancel(pending.notificationId())
    }

    companion object {
        const val NOTIFICATION_ID = 1001
    }
}
