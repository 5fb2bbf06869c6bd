package max;

import android.app.Activity;

/** Starts the calls the user asks for from a list; every call goes through MakeCallActivity. */
public class CallInitiator {

    /**
     * Calls number (shown as name, which may be null) from activity; callerType says which screen
     * the call was made from. Nothing happens without an activity.
     */
    public void initiateCall(Activity activity, String number, int requestCode, String name, CallerType callerType) {
        if (activity == null) {
            return;
        }
        new NumberHelper(activity).initiateUserAccessibleCall(number, name, callerType,
                String.valueOf(callerType), activity, requestCode, true);
    }
}
