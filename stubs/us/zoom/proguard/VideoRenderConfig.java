// Stand-in for the meeting SDK's VideoRenderConfig, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class VideoRenderConfig {
    public static String getCameraId() {
        HostCallLog.record("VideoRenderConfig.getCameraId");
        return null;
    }
}
