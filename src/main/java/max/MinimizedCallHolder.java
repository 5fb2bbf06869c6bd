package max;

/** The one minimized call, if any. */
public final class MinimizedCallHolder {

    public static volatile MinimizedCall minimizedCall;

    private MinimizedCallHolder() {
    }
}
