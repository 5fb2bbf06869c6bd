// Stand-in for the meeting SDK's ZmCameraStatusHelper, which the host provides.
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
