package max;

import android.content.Context;

/**
 * A small banner over other apps while a call goes on; show adds its view, wrapping its content,
 * with the window type the permission manager allows.
 */
public class CallBanner extends BaseOverlay {
    public static final Logger2 LOG = new Logger2(CallBanner.class);

    public final OverlayPermissionManager overlayPermissionManager;

    public CallBanner(Context context, int layoutRes, int gravity, OverlayPermissionManager overlayPermissionManager) {
        super(context, layoutRes, gravity);
        this.overlayPermissionManager = overlayPermissionManager;
    }

    @Override
    public void show() {
        if (view.getParent() == null) {
            handler.post(new DelayedTask2(this, 19));
        }
        onShow();
    }
}
