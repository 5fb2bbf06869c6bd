package max;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/** Opens the user's email app, for example to find the invite email with the login details. */
public final class EmailHelper {
    public static final Companion Companion = new Companion();

    public final Context context;
    public final AnalyticsService analytics;

    public EmailHelper(Context context, AnalyticsService analytics) {
        this.context = context;
        this.analytics = analytics;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The installed apps that open as an email app (an empty list when there is none). */
        public List<ResolveInfo> getEmailApps(PackageManager packageManager) {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL);
            return new ArrayList<>(packageManager.queryIntentActivities(intent, 0));
        }
    }
}
