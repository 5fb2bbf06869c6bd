// Stand-in for the meeting SDK's ZmActivityLauncher, which the host provides: records the start in HostCallLog and starts the activity from the given context.
package us.zoom.proguard;

public class ZmActivityLauncher {
    public static void startActivity(android.content.Context a0, android.content.Intent a1) {
        HostCallLog.record("ZmActivityLauncher.startActivity", a0, a1);
        a0.startActivity(a1);
    }

    public static void startActivity(com.belrozo.videobox.VideoBoxApplication a0, android.content.Intent a1) {
        HostCallLog.record("ZmActivityLauncher.startActivity", a0, a1);
        a0.startActivity(a1);
    }
}
