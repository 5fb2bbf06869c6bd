// Stand-in for the meeting SDK's ReminderStateHelper, which the host provides: only the type, as the SDK parts in this repo name it.
package us.zoom.proguard;

public class ReminderStateHelper {
    public static final ReminderStateHelper instance = new ReminderStateHelper();
    private final java.util.Set<String> pending = new java.util.HashSet<>();

    public synchronized void addPending(String session, long svrTime) {
        pending.add(session + "@" + svrTime);
    }

    public synchronized boolean isPending(String session, long svrTime) {
        return pending.contains(session + "@" + svrTime);
    }

    public synchronized void removePending(String session, long svrTime) {
        pending.remove(session + "@" + svrTime);
    }
}
