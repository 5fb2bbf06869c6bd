package max;

import android.view.View;

import com.cysadex.calljump.frontend.CallPullActivity;
import com.cysadex.cp.SonicNet_724.R;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs while a call pull is under way, in the pull screen's lifecycle scope: if no answer has
 * closed the screen after TIMEOUT_MS, the pull is given up and the screen offers the jump button
 * again (with the failure in the status line).
 */
public final class CallPullCoroutine implements Function2<Object, Object, Object> {
    public static final long TIMEOUT_MS = 30000L;

    private final CallPullActivity activity;
    private final CallPullBinding binding;

    public CallPullCoroutine(CallPullActivity activity, CallPullBinding binding, Continuation<?> completion) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return CallPullTimeoutKt.awaitCallPull(TIMEOUT_MS, () -> {
            if (activity.isFinishing()) {
                return;
            }
            CallPullActivity.LOG.log("No answer to the call pull, offer the jump again", 5);
            binding.statusText.setText(R.string.call_jump_failed);
            binding.pullingIndicator.setVisibility(View.GONE);
            binding.jumpView.setVisibility(View.VISIBLE);
            binding.jumpButton.setEnabled(true);
        }, (Continuation) continuation);
    }
}
