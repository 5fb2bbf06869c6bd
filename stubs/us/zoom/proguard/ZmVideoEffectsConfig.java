// Stand-in for the meeting SDK's ZmVideoEffectsConfig, which the host provides.
package us.zoom.proguard;

public class ZmVideoEffectsConfig {
    private static final ZmVideoEffectsConfig INSTANCE = new ZmVideoEffectsConfig();

    public static ZmVideoEffectsConfig getInstance() {
        return INSTANCE;
    }
    public boolean isEraseBackgroundEnabled() {
        HostCallLog.record("ZmVideoEffectsConfig.isEraseBackgroundEnabled");
        return false;
    }
}
