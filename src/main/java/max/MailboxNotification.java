/*
 * Builds the notification shown when the voicemail mailbox is nearly full or full. The nested
 * state object carries only that flag. createNotification uses the flag to choose the icon, title
 * and text, then passes them to the shared factory on the voicemail channel together with a
 * broadcast intent aimed at the voicemail tab.
 */
package max;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.cysadex.cp.SonicNet_724.R;

import java.util.Objects;

public final class MailboxNotification extends AppNotification {
	public static final Logger2 log = new Logger2(MailboxNotification.class);

	public static final class MailboxNotificationState extends AppNotification.Content {
		public final boolean nearlyFull;

		public MailboxNotificationState(boolean nearlyFull) {
			this.nearlyFull = nearlyFull;
		}

		@Override
		public final Intent createIntent() {
			// Uses the same action string as the intent built in createNotification.
			return new Intent("com.example.app.VOICEMAIL_NOTIF_BROADCAST");
		}

		@Override
		public final Notification createNotification(Context context) {
			Objects.requireNonNull(MailboxNotification.log);
			int icon = R.drawable.notify_icon_mailbox_issue;
			String text;
			String title;
			// false means the mailbox is completely full: the error icon replaces the default
			// issue icon and the "full" strings are used.
			if (!nearlyFull) {
				icon = R.drawable.notify_icon_mailbox_error;
				text = context.getString(R.string.notification_full_text);
				title = context.getString(R.string.notification_full_title);
			} else {
				text = context.getString(R.string.notification_nearlyfull_text);
				title = context.getString(R.string.notification_nearlyfull_title);
			}
			Intent intent = AppNotification.Content.Factory.buildIntent(context, "com.example.app.VOICEMAIL_NOTIF_BROADCAST", DialerTab.VOICEMAIL, null, 8);
			ChannelKind channelKind = ChannelKind.GENERAL;
			// title fills two argument positions; the other values go to the factory as they
			// stand.
			return AppNotification.Content.Factory.buildNotification(context, text, title, title, icon, false, intent, ChannelKind.VOICEMAIL, null, null, null, 1792);
		}
	}
}
