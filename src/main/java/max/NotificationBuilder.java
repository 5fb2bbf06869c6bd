/*
 * Collects a notification's parts in fields and makes the real Notification only in build(),
 * through NotificationCompat.Builder on the channel given to the constructor. The public
 * notification object only holds the icon and the flags that build() reads.
 */
package max;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A notification being put together: the icon in notification, the content intent, the priority,
 * flags (16 = cancel when touched), title and text; build() makes it on the given channel.
 */
public class NotificationBuilder {

    private final Context context;
    private final String channelId;

    public final Notification notification = new Notification();

    public PendingIntent contentIntent;

    public int priority;

    private CharSequence title;
    private CharSequence text;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Sets or clears the mask bits in the held flags: from 0, setFlag(16, true) gives 16, and
     * setFlag(16, false) then gives 16 & ~16 = 0.
     */
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Notification build() {
        Notification built = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setContentTitle(title)
                .setContentText(text)
                .build();
        // ORs the held flags onto the built ones rather than replacing them, so flags the compat
        // builder set itself are kept.
        built.flags |= notification.flags;
        return built;
    }
}
