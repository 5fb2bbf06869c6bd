// Stand-in for the meeting SDK's VideoRenderConfig, which the host provides.
package us.zoom.proguard;

public class VideoRenderConfig {
    public static String getCameraId() {
        HostCallLog.record("VideoRenderConfig.getCameraId");
        return null;
    }
}
