package max;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.cysadex.cp.SonicNet_724.R;

/**
 * The notification of unread voicemail and fax messages the messages sync found in the inbox.
 */
public final class VoicemailNotifier extends AppNotification {
    public static final Logger2 log = new Logger2(VoicemailNotifier.class);

    /** The inbox's unread messages: how many, and who left the newest (its number, or the caller's name). */
    public static final class NewMessages extends AppNotification.Content {
        public final int unread;
        public final String from;
        public final boolean fax;

        public NewMessages(int unread, String from, boolean fax) {
            this.unread = unread;
            this.from = from;
            this.fax = fax;
        }

        @Override
        public Intent createIntent() {
            return new Intent("com.example.app.VOICEMAIL_NOTIF_BROADCAST");
        }

        @Override
        public Notification createNotification(Context context) {
            String title;
            if (unread > 1) {
                title = context.getString(R.string.notification_new_messages_title, unread);
            } else if (fax) {
                title = context.getString(R.string.notification_new_fax_title);
            } else {
                title = context.getString(R.string.notification_new_voicemail_title);
            }
            String text = context.getString(R.string.notification_new_message_text, from);
            Intent intent = AppNotification.Content.Factory.buildIntent(context, "com.example.app.VOICEMAIL_NOTIF_BROADCAST",
                    fax ? DialerTab.FAX : DialerTab.VOICEMAIL, null, 0);
            return AppNotification.Content.Factory.buildNotification(context, text, title, title, R.drawable.notify_icon_voicemail,
                    false, intent, ChannelKind.VOICEMAIL, unread, null, null, 1793);
        }
    }
}
