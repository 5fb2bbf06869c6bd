package max

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.cysadex.cp.SonicNet_724.R

/**
 * Tells the user of a missed call with a notification on the missed-call channel, one per call
 * (keyed by its SIP Call-ID). Recording the same call again (update, e.g. once the caller's name
 * is known) replaces its notification rather than adding one.
 */
class MissedCallRecorder(private val context: Context) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun record(sipCallId: String?, callerName: String, startTime: Long, update: Boolean) {
        NotificationChannels(context, notificationManager).creator.createMissedCallChannel()
        val notification = NotificationCompat.Builder(context, NotificationChannels.MISSED_CALL)
            .setSmallIcon(android.R.drawable.stat_notify_missed_call)
            .setContentTitle(context.getString(R.string.missed_call_notification_title))
            .setContentText(callerName)
            .setWhen(startTime)
            .setShowWhen(true)
            .setCategory(NotificationCompat.CATEGORY_MISSED_CALL)
            .setAutoCancel(true)
            .setOnlyAlertOnce(update)
            .build()
        notificationManager.notify(TAG, notificationId(sipCallId), notification)
        LOG.log(if (update) "Missed call notification updated" else "Missed call notification posted", 4)
    }

    /** Withdraws the notification of one call. */
    fun clear(sipCallId: String?) {
        notificationManager.cancel(TAG, notificationId(sipCallId))
    }

    private fun notificationId(sipCallId: String?): Int = sipCallId?.hashCode() ?: 0

    companion object {
        const val TAG = "missed_call"
        private val LOG = Logger2(MissedCallRecorder::class.java)
    }
}
