// Stand-in for the meeting SDK's ZmCameraStatusHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
package us.zoom.proguard;

public class ZmCameraStatusHelper {
    private static final ZmCameraStatusHelper INSTANCE = new ZmCameraStatusHelper();

    public static ZmCameraStatusHelper getInstance() {
        return INSTANCE;
    }
    public boolean isCameraInUse() {
        HostCallLog.record("ZmCameraStatusHelper.isCameraInUse");
        return false;
    }
}
