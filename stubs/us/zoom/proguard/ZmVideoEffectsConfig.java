// Stand-in for the meeting SDK's ZmVideoEffectsConfig, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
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
