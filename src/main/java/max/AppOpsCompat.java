/*
 * Static pass-throughs that forward each call unchanged to Context.getSystemService or
 * AppOpsManager, so callers reach these platform methods through one class.
 */
package max;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsCompat {

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static int noteProxyOp(AppOpsManager appOpsManager, String permission, String pkgName) {
        return appOpsManager.noteProxyOp(permission, pkgName);
    }

    /**
     * Unlike noteProxyOp above, this reports a denied operation through the returned mode instead
     * of throwing.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String permission, String pkgName) {
        return appOpsManager.noteProxyOpNoThrow(permission, pkgName);
    }

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }
}
