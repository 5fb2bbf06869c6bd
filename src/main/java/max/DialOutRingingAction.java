/*
 * Handles the ringing signal of an outgoing call when invoked. It logs, lets the call handle
 * ringing and re-applies the current call state. It sends EXECUTE if a JOIN already arrived, and
 * only then marks the call as ringing.
 */
package max;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class DialOutRingingAction extends LambdaBase implements Function0 {
    public final DialOutCall owner;

    public DialOutRingingAction(DialOutCall owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        DialOutCall call = this.owner;
        Objects.requireNonNull(call);
        Logger2 log = DialOutCall.LOG;
        log.log("Dial out ringing", 4);
        call.handleRinging();
        call.updateCallState(call.callState);
        if (call.joinReceived) {
            log.log("Received JOIN, send EXECUTE to Rhino for meeting uplift", 4);
            call.sendExecute();
        }

        call.dialOutRinging = true;
        return UnitValue.INSTANCE;
    }
}
