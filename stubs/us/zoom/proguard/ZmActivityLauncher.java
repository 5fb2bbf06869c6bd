// Stand-in for the meeting SDK's ZmActivityLauncher, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class ZmActivityLauncher {
    public static void startActivity(android.content.Context a0, android.content.Intent a1) {
        HostCallLog.record("ZmActivityLauncher.startActivity", a0, a1);
    }

    public static void startActivity(com.belrozo.videobox.VideoBoxApplication a0, android.content.Intent a1) {
        HostCallLog.record("ZmActivityLauncher.startActivity", a0, a1);
    }
}
