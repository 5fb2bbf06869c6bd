// Stand-in for the meeting SDK's CertPromptHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class CertPromptHelper {
    private static final CertPromptHelper INSTANCE = new CertPromptHelper();

    public static CertPromptHelper getInstance() {
        return INSTANCE;
    }
    public boolean isUIReady() {
        HostCallLog.record("CertPromptHelper.isUIReady");
        return false;
    }

    public void runWhenUIReady(java.lang.Runnable a0) {
        HostCallLog.record("CertPromptHelper.runWhenUIReady", a0);
    }

    public void onProxySettingNotification(java.lang.String a0, int a1) {
        HostCallLog.record("CertPromptHelper.onProxySettingNotification", a0, a1);
    }
}
