// Stand-in for the meeting SDK's ZmVideoEffectsConfig, which the host provides: records the calls it gets in HostCallLog; erase background is off unless the host's setting turns it on.
package us.zoom.proguard;

public class ZmVideoEffectsConfig {
    private static final ZmVideoEffectsConfig INSTANCE = new ZmVideoEffectsConfig();

    public static ZmVideoEffectsConfig getInstance() {
        return INSTANCE;
    }
    public boolean isEraseBackgroundEnabled() {
        HostCallLog.record("ZmVideoEffectsConfig.isEraseBackgroundEnabled");
        return eraseBackgroundEnabled;
    }

    private boolean eraseBackgroundEnabled;

    /** The host's account setting for erase background (off unless set). */
    public void setEraseBackgroundEnabled(boolean enabled) {
        eraseBackgroundEnabled = enabled;
    }
}
