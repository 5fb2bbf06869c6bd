package max;

import android.app.NotificationManager;
import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Tells the user that the legal documents must be accepted again (a notification). */
public final class LegalDocsNotifier {

    public static final Logger2 LOG = new Logger2(LegalDocsNotifier.class);

    public final Lazy<NotificationManager> notificationManager;

    public LegalDocsNotifier(Context context) {
        notificationManager = LazyKt.lazy(() -> (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
