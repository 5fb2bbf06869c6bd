/*
 * Handles the overlay dialog's positive button. It logs which caller allowed the permission, opens
 * the system settings screen for this package, and then invokes the given action with
 * VoidResult.INSTANCE.
 */
package max;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The overlay permission dialog's allow button (kind 1): opens the system's overlay permission
 * screen for this app, then runs the caller's allow action.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final OverlayPermissionManager manager;
    public final CallerType caller;
    public final Action<VoidResult> action;
    public final Context context;
    public final int kind;

    public PositiveClickListener(OverlayPermissionManager manager, CallerType caller, Action<VoidResult> action,
                                 Context context, int kind) {
        this.manager = manager;
        this.caller = caller;
        this.action = action;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OverlayPermissionManager.LOG.log("Overlay permission allowed from " + caller, 4);
        // The package: URI points the settings screen at this app's own entry, not at the list of
        // all apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
        // The action runs as soon as startActivity returns, before the user has chosen anything
        // there, so it can't assume the permission is granted.
        action.invoke(VoidResult.INSTANCE);
    }
}
