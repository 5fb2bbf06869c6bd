package max;

import android.content.DialogInterface;

/** The overlay permission dialog's deny button (kind 1): runs the caller's deny action. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final OverlayPermissionManager manager;
    public final CallerType caller;
    public final Action<VoidResult> action;
    public final int kind;

    public NegativeClickListener(OverlayPermissionManager manager, CallerType caller, Action<VoidResult> action, int kind) {
        this.manager = manager;
        this.caller = caller;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OverlayPermissionManager.LOG.log("Overlay permission denied from " + caller, 4);
        dialog.dismiss();
        action.invoke(VoidResult.INSTANCE);
    }
}
