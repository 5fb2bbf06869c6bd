// Stand-in for the meeting SDK's AlertWhenAvailableHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class AlertWhenAvailableHelper {
    private static final AlertWhenAvailableHelper INSTANCE = new AlertWhenAvailableHelper();

    public static AlertWhenAvailableHelper getInstance() {
        return INSTANCE;
    }
    public boolean isInAlertQueen(java.lang.String a0) {
        HostCallLog.record("AlertWhenAvailableHelper.isInAlertQueen", a0);
        return false;
    }

    public void refreshRingBellOnUI(java.lang.String a0) {
        HostCallLog.record("AlertWhenAvailableHelper.refreshRingBellOnUI", a0);
    }

    public void showAlertNotification(java.lang.String a0) {
        HostCallLog.record("AlertWhenAvailableHelper.showAlertNotification", a0);
    }
}
