// Support for the meeting-SDK stand-ins in stubs/: the host's engine calls they were asked to make, in order (kept, newest last, up to 500), for tests and diagnostics.
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HostCallLog {
    private static final int KEEP = 500;
    private static final List<String> CALLS = new ArrayList<>();

    public static synchronized void record(String call, Object... args) {
        CALLS.add(call + Arrays.deepToString(args == null ? new Object[0] : args));
        if (CALLS.size() > KEEP) {
            CALLS.remove(0);
        }
    }

    public static synchronized List<String> getCalls() {
        return new ArrayList<>(CALLS);
    }

    public static synchronized void clear() {
        CALLS.clear();
    }
}
