package max

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.cysadex.cp.SonicNet_724.R

/**
 * One kind of the app's notifications, posted under its own ID on its channel; the notification
 * posted last is kept (notification) until it is cancelled.
 */
open class AppNotifier(val context: Context, val notificationManager: NotificationManager,
                       val id: Int, val channelId: String) {

    @Volatile
    var notification: Notification? = null

    open fun show(title: String?, text: String?, icon: Int = R.drawable.notify_icon_issue) {
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(icon)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setAutoCancel(true)
        post(builder.build())
    }

    fun post(notification: Notification) {
        this.notification = notification
        notificationManager.notify(id, notification)
    }

    open fun cancel() {
        notification = null
        notificationManager.cancel(id)
    }
}

/**
 * The ongoing notification of AppService (ID 1): once posted through here, AppService reuses it
 * when it goes to the foreground again.
 */
class ForegroundNotifier(context: Context, notificationManager: NotificationManager) :
    AppNotifier(context, notificationManager, 1, NotificationChannels.PERSISTENT) {

    override fun show(title: String?, text: String?, icon: Int) {
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(R.drawable.notify_icon_online_network_ok)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setOngoing(true)
        builder.setOnlyAlertOnce(true)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
        post(builder.build())
    }
}

/** Missed calls: shows how many calls in the call log are missed and not yet seen. */
class CallNotifier(context: Context, notificationManager: NotificationManager) :
    AppNotifier(context, notificationManager, 2, NotificationChannels.MISSED_CALL) {

    fun onCallLogChanged() {
        val missed = try {
            context.contentResolver.query(android.provider.CallLog.Calls.CONTENT_URI,
                arrayOf(android.provider.CallLog.Calls._ID),
                "${android.provider.CallLog.Calls.TYPE}=? AND ${android.provider.CallLog.Calls.NEW}=?",
                arrayOf(android.provider.CallLog.Calls.MISSED_TYPE.toString(), "1"), null)?.use { it.count } ?: 0
        } catch (e: SecurityException) {
            0
        }
        if (missed > 0) {
            show(context.getString(R.string.notification_missed_calls_title),
                context.resources.getQuantityString(R.plurals.notification_missed_calls_text, missed, missed),
                R.drawable.notify_icon_issue)
        } else {
            cancel()
        }
    }
}

/** Chat messages (the chat area posts them; AppService clears them when the store changes). */
class MessageNotifier(context: Context, notificationManager: NotificationManager) :
    AppNotifier(context, notificationManager, 3, NotificationChannels.CHAT)

/** Meeting invitations and reminders (posted by the meetings area). */
class MeetingNotifier(context: Context, notificationManager: NotificationManager) :
    AppNotifier(context, notificationManager, 4, NotificationChannels.MEETINGS)

/** New voicemail and fax messages (posted by the voicemail area). */
class VoicemailNotifier(context: Context, notificationManager: NotificationManager) :
    AppNotifier(context, notificationManager, 5, NotificationChannels.MESSAGES)
