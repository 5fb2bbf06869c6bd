// Stand-in for the meeting SDK's SignToJoinOptionTask, which the host provides: the queued sign-in-to-join prompt; it keeps its options, and running it only records it.
package us.zoom.proguard;

import us.zoom.uicommon.activity.ZMActivity;

public class SignToJoinOptionTask extends ActivityTask {
    public final String utype;
    public final boolean requestPhoneLogin;
    public final String customizedPhoneURL;
    public final String customizedPhoneNumber;

    public SignToJoinOptionTask(String name, String utype, boolean requestPhoneLogin, String customizedPhoneURL, String customizedPhoneNumber) {
        super(name);
        this.utype = utype;
        this.requestPhoneLogin = requestPhoneLogin;
        this.customizedPhoneURL = customizedPhoneURL;
        this.customizedPhoneNumber = customizedPhoneNumber;
    }

    @Override
    public void run(ZMActivity activity) {
        HostCallLog.record("SignToJoinOptionTask.run", activity, utype);
    }
}
