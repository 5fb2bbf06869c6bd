// Stand-in for the meeting SDK's ZmCameraUtil, which the host provides.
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
