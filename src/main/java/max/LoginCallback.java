package max;

import java.util.Collections;

/**
 * Told how a COMPLETE_IM_LOGIN ended: logs it and reports the outcome to analytics. A failed login
 * leaves the processor disconnected, to be retried by the next login or connectivity change.
 */
public final class LoginCallback {
    public final IMIntentHandler service;

    public LoginCallback(IMIntentHandler service) {
        this.service = service;
    }

    public final void onResult(ResultCode result) {
        IMIntentHandler.LOG.log("IM login result: " + result, result.isSuccess() ? 4 : 5);
        service.analyticsClient.tracker.track("IM - Log in",
                Collections.singletonMap("Result", result.reason == null ? String.valueOf(result) : result.reason.name));
    }
}
