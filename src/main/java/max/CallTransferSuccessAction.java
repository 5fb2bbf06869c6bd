/*
 * Kotlin zero-argument lambda that, when invoked, shows the call-transfer success snackbar through
 * the sink of the InCallOverlay it captured at construction.
 */
package max;

import com.cysadex.cp.SonicNet_724.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallTransferSuccessAction extends Lambda implements Function0 {
    public final InCallOverlay controller;

    public CallTransferSuccessAction(final InCallOverlay controller) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.controller = controller;
    }

    /**
     * Shows the transfer-success snackbar through the controller's sink, then returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        InCallOverlay.getSnackbarSink(this.controller).show(R.string.call_transfer_success);
        return Unit.INSTANCE;
    }
}
