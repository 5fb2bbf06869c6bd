package max;

import android.os.Bundle;
import android.os.ResultReceiver;
import com.cysadex.pjsip.PJSUA;

/**
 * Call jumps: bringing a call the account has on another device to this one. The jump is a call
 * from here to the carrier's jump service (the target URI) naming the call to take over and the
 * number it is to reach; the service then bridges the far end to this call.
 */
public final class CallJumpService {

    public static final Logger2 LOG = new Logger2(CallJumpService.class);

    /** Result codes sent to the requester's receiver. */
    public static final int RESULT_STARTED = 0;
    public static final int RESULT_FAILED = 1;

    private CallJumpService() {
    }

    public static final class Jumps {
        public static final Jumps INSTANCE = new Jumps();

        private Jumps() {
        }

        /**
         * Dials the jump service for jumpCallId; the receiver gets RESULT_STARTED with the new
         * call's "CALL_ID", or RESULT_FAILED when there is no target or no SIP stack.
         */
        public final void requestJump(String targetUri, String destinationNumber, String jumpCallId, ResultReceiver receiver) {
            Bundle result = new Bundle();
            PJSUA pjsua = PJSUA.getInstance();
            if (targetUri == null || pjsua == null) {
                LOG.log("Can't jump call: " + (targetUri == null ? "no jump target" : "SIP stack not running"), 5);
                if (receiver != null) {
                    receiver.send(RESULT_FAILED, result);
                }
                return;
            }
            String uri = targetUri + (targetUri.contains("?") ? "&" : "?") + "call-id=" + android.net.Uri.encode(jumpCallId)
                    + "&to=" + android.net.Uri.encode(destinationNumber);
            int callId = pjsua.makeCall(uri);
            LOG.log("Jump call " + jumpCallId + " as call " + callId, 4);
            result.putInt("CALL_ID", callId);
            if (receiver != null) {
                receiver.send(callId >= 0 ? RESULT_STARTED : RESULT_FAILED, result);
            }
        }
    }

    /** The service as the call screens reach it. */
    public static final class Companion {
        public static final CallJumpService instance = new CallJumpService();

        private Companion() {
        }
    }

    /**
     * Pulls the call callId, on another of the user's devices, to this device's number
     * sourceNumber through the jump service at targetUri; callback gets RESULT_STARTED or
     * RESULT_FAILED as for a jump.
     */
    public final void pullCall(String targetUri, String sourceNumber, String callId, ResultReceiver callback) {
        LOG.log("Pull call " + callId, 4);
        Jumps.INSTANCE.requestJump(targetUri, sourceNumber, callId, callback);
    }
}
