package max

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.context.GlobalContext

/**
 * Posts the meeting screens' notifications (a waiting meeting, an incoming invitation) on the
 * meetings channel under the id the screen gives; tapping one opens the screen's own intent again.
 */
object NotificationPublisher {

    @JvmStatic
    fun showNotification(context: Context, id: Int, title: String?, body: String?, intent: Intent,
                         ongoing: Boolean, tag: String?) {
        val pending = PendingIntent.getActivity(context, id, Intent(intent),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, NotificationChannels.MEETINGS)
            .setSmallIcon(R.drawable.notify_icon_issue)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pending)
            .setOngoing(ongoing)
            .build()
        manager().notify(tag?.ifEmpty { null }, id, notification)
    }

    @JvmStatic
    fun cancelNotification(id: Int) = manager().cancel(id)

    /** The names the invitation screen uses. */
    @JvmStatic
    fun show(context: Context, id: Int, title: String?, body: String?, intent: Intent, ongoing: Boolean, tag: String?) =
        showNotification(context, id, title, body, intent, ongoing, tag)

    @JvmStatic
    fun cancel(id: Int) = cancelNotification(id)

    private fun manager(): NotificationManager =
        GlobalContext.get().get<Context>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

/** The invitation screen's name for the same publisher. */
typealias NotificationsHelper = NotificationPublisher
