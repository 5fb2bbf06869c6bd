package max;

import android.content.Context;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.internal.Reflection;


/**
 * A full-screen overlay over other apps: show adds its view to the window manager, filling the
 * screen at gravity, with the window type the permission manager allows.
 */
public class OverlayHost extends BaseOverlay {
    public static final Logger2 LOG = new Logger2(OverlayHost.class);

    public final Lazy<OverlayPermissionManager> permissionManagerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent component = this;
        return (OverlayPermissionManager) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(OverlayPermissionManager.class), null, null);
    });

    public OverlayHost(Context context, int layoutRes, int gravity) {
        super(context, layoutRes, gravity);
    }

    @Override
    public void show() {
        if (view.getParent() == null) {
            handler.post(new DelayedTask2(this, 8));
        }
        onShow();
    }
}
