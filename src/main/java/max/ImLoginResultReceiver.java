package max;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Receives the answer to a COMPLETE_IM_LOGIN request (the ResultCode index and the request's
 * extras) on the IM processor's handler, and logs it.
 */
public final class ImLoginResultReceiver extends ResultReceiver {

    public ImLoginResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        String action = bundle == null ? null : bundle.getString("action copy");
        IMProcessor.LOG.log("IM login request " + action + " answered with result " + resultCode, 4);
    }
}
