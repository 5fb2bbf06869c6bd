// Stand-in for the meeting SDK's ZmCameraUtil, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class ZmCameraUtil {
    public static int getNumberOfCameras() {
        return android.hardware.Camera.getNumberOfCameras();
    }

    public static int getCurrentCameraFacing() {
        HostCallLog.record("ZmCameraUtil.getCurrentCameraFacing");
        return 0;
    }
}
