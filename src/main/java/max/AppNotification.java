package max;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import org.koin.core.context.GlobalContext;

/**
 * One of the app's notifications: shows its current content (posting the notification and telling
 * the app's screens through the content's intent) and takes it down again. Each subclass has one
 * notification, under its own tag.
 */
public abstract class AppNotification {
    private Context context;
    private volatile Content shown;

    /** What the notification says and the broadcast that tells the app it changed. */
    public abstract static class Content {
        public abstract Intent createIntent();

        public abstract Notification createNotification(Context context);

        public static final class Factory {
            private Factory() {
            }

            /** A broadcast to the app asking for a tab of the main screen (and a number, if any). */
            public static Intent buildIntent(Context context, String action, DialerTab tab, String number, int flags) {
                Intent intent = new Intent(action);
                intent.setPackage(context.getPackageName());
                intent.putExtra("tab", tab.name());
                if (number != null) {
                    intent.putExtra("number", number);
                }
                intent.addFlags(flags);
                return intent;
            }

            /**
             * A notification on the channel, opening [intent] when tapped; requestCode keeps its
             * pending intent apart from other notifications'.
             */
            public static Notification buildNotification(Context context, String text, String title, String ticker, int icon,
                    boolean ongoing, Intent intent, ChannelKind channel, Integer number, Bitmap largeIcon, String group,
                    int requestCode) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel.channelId)
                        .setSmallIcon(icon)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setTicker(ticker)
                        .setOngoing(ongoing)
                        .setAutoCancel(!ongoing)
                        .setContentIntent(PendingIntent.getBroadcast(context, requestCode, intent,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                if (number != null) {
                    builder.setNumber(number);
                }
                if (largeIcon != null) {
                    builder.setLargeIcon(largeIcon);
                }
                if (group != null) {
                    builder.setGroup(group);
                }
                return builder.build();
            }
        }
    }

    private String tag() {
        return getClass().getName();
    }

    /** The content shown now, or null when the notification is down. */
    public final Content getShown() {
        return shown;
    }

    public final synchronized void show(Context context, Content content) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels channels = new NotificationChannels(this.context, manager);
            if (manager.getNotificationChannel(NotificationChannels.MESSAGES) == null) {
                channels.getCreator().createOtherChannels();
            }
            if (manager.getNotificationChannel(NotificationChannels.ERROR) == null) {
                channels.getCreator().createErrorChannel();
            }
        }
        manager.notify(tag(), 1, content.createNotification(this.context));
        shown = content;
        this.context.sendBroadcast(content.createIntent().setPackage(this.context.getPackageName()));
    }

    public final synchronized void cancel() {
        Context context = this.context;
        if (context == null) {
            context = GlobalContext.INSTANCE.get().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Context.class), null, null);
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(tag(), 1);
        shown = null;
    }
}
