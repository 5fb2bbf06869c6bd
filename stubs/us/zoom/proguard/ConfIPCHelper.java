// Stand-in for the meeting SDK's ConfIPCHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class ConfIPCHelper {
    private static final ConfIPCHelper INSTANCE = new ConfIPCHelper();

    public static ConfIPCHelper getInstance() {
        return INSTANCE;
    }
    public void sendBookmarksUpdated() {
        HostCallLog.record("ConfIPCHelper.sendBookmarksUpdated");
    }

    /** Whether the meeting process is in front: no meeting process here. */
    public boolean isInFront() {
        return false;
    }

    public void dispatchPtLoginResultEventToConf() {
        HostCallLog.record("ConfIPCHelper.dispatchPtLoginResultEventToConf");
    }

    public void sendRoomSystemCallStatus(int a0, long a1, boolean a2) {
        HostCallLog.record("ConfIPCHelper.sendRoomSystemCallStatus", a0, a1, a2);
    }
}
