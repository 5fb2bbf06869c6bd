package max;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AlertDialog;

import java.util.Collections;
import java.util.List;

/**
 * A dialog listing the email apps; the one picked is opened in a new task and the choice is
 * tracked as "User - Onboard - Open email app".
 */
public final class EmailAppChooser {
    private final List<ResolveInfo> apps;
    private final EmailHelper helper;
    private final Context context;
    private final String title;

    public EmailAppChooser(List<ResolveInfo> apps, EmailHelper helper, Context context, String title) {
        this.apps = apps;
        this.helper = helper;
        this.context = context;
        this.title = title;
    }

    /** The chooser, or null when there is no app to choose. */
    public Dialog build() {
        if (apps == null || apps.isEmpty()) {
            return null;
        }
        final PackageManager packageManager = context.getPackageManager();
        CharSequence[] labels = new CharSequence[apps.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = apps.get(i).loadLabel(packageManager);
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, (dialog, which) -> {
                    String packageName = apps.get(which).activityInfo.packageName;
                    Intent launch = packageManager.getLaunchIntentForPackage(packageName);
                    if (launch != null) {
                        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launch);
                    }
                    helper.analytics.backend.trackEvent("User - Onboard - Open email app",
                            Collections.singletonMap("Result", launch != null ? "Success" : "Failure - No launch intent"));
                })
                .create();
    }
}
