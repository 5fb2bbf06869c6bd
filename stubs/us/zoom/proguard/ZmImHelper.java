// Stand-in for the meeting SDK's ZmImHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class ZmImHelper {
    private static final ZmImHelper INSTANCE = new ZmImHelper();

    public static ZmImHelper getInstance() {
        return INSTANCE;
    }
    private final java.util.Set<String> firstE2EP2PMsgSessions = new java.util.HashSet<>();

    /** Whether the session was marked as having its first end-to-end message pending. */
    public synchronized boolean getIsFirstE2EP2PMsg(java.lang.String a0) {
        return a0 != null && firstE2EP2PMsgSessions.contains(a0);
    }

    public synchronized void setIsFirstE2EP2PMsg(java.lang.String a0, boolean a1, boolean a2) {
        if (a1) {
            firstE2EP2PMsgSessions.add(a0);
        } else {
            firstE2EP2PMsgSessions.remove(a0);
        }
    }
}
