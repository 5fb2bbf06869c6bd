package max;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * What a screen needs to forward a message: its context (strings, the package manager) and the
 * SMS apps that can take the forward.
 */
public final class ForwardHelper {
    public final Context context;
    private final SmsResolver smsResolver;

    public ForwardHelper(Context context) {
        this.context = context;
        this.smsResolver = new SmsResolver(context);
    }

    public final SmsResolver getSmsResolver() {
        return this.smsResolver;
    }

    /** Finds the apps that send SMS. */
    public static final class SmsResolver {
        public final Context context;

        public SmsResolver(Context context) {
            this.context = context;
        }

        /** An SMS to the given number (empty: the user picks), or null when no app sends SMS. */
        public final Intent createSmsIntent(String number) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null));
            return queryActivities(intent).isEmpty() ? null : intent;
        }

        public final List<ResolveInfo> queryActivities(Intent intent) {
            PackageManager packageManager = this.context.getPackageManager();
            List<ResolveInfo> found = packageManager.queryIntentActivities(intent, 0);
            return found != null ? found : new ArrayList<ResolveInfo>();
        }
    }
}
