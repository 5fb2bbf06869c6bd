package max;

import android.os.Handler;
import android.os.Looper;

import org.koin.core.context.GlobalContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/**
 * Keeps an incoming meeting invitation open for a limited time: when the time runs out the
 * invitation is recorded as timed out, rejected and dismissed.
 */
public class InvitationController {
    public static final Logger2 LOG = new Logger2(InvitationController.class);

    /** Told when the invitation goes away; timedOut is true when nobody answered it. */
    public interface Listener {
        void onInvitationDismissed(boolean rejected, boolean timedOut);
    }

    public final Lazy<AnalyticsClient> analyticsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (AnalyticsClient) GlobalContext.INSTANCE.get()
            .getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsClient.class), null, null));

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DelayedTask2 timeoutTask = new DelayedTask2(this, 17);
    private final Listener listener;
    public boolean rejected;
    public boolean dismissed;

    public InvitationController(Listener listener) {
        this.listener = listener;
    }

    /** Starts the time the user has to answer. */
    public final void startTimeout(long timeoutMs) {
        handler.postDelayed(timeoutTask, timeoutMs);
    }

    public final void markRejected(boolean rejected) {
        this.rejected = rejected;
    }

    /** Closes the invitation once; timedOut says whether its time ran out. */
    public final void dismiss(boolean timedOut) {
        handler.removeCallbacks(timeoutTask);
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (listener != null) {
            listener.onInvitationDismissed(rejected, timedOut);
        }
    }
}
