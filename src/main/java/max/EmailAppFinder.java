/*
 * Lists the activities that accept a SENDTO intent for an empty mailto: address, as a new
 * ArrayList the caller may change; INSTANCE.find and the static findEmailApps give the same
 * result.
 */
package max;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Finds the apps that send email (those that take a mailto: link). */
public final class EmailAppFinder {
    public static final EmailAppFinder INSTANCE = new EmailAppFinder();

    private EmailAppFinder() {
    }

    public final ArrayList<ResolveInfo> find(PackageManager packageManager) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        List<ResolveInfo> found = packageManager.queryIntentActivities(intent, 0);
        // A null answer from the package manager becomes an empty list.
        return found != null ? new ArrayList<>(found) : new ArrayList<ResolveInfo>();
    }

    public static ArrayList<ResolveInfo> findEmailApps(PackageManager packageManager) {
        return INSTANCE.find(packageManager);
    }
}
