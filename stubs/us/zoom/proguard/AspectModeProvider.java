// Stand-in for the meeting SDK's video aspect-mode setting, which the host provides: keeps the mode last set (0, the default, by default) for the SDK parts in this repo.
package us.zoom.proguard;

public class AspectModeProvider {
    private static volatile int aspectMode = 0;

    public static int getAspectMode() {
        return aspectMode;
    }

    public static void setAspectMode(int mode) {
        aspectMode = mode;
    }
}
