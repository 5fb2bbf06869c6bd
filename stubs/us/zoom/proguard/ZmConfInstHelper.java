// Stand-in for the meeting SDK's ZmConfInstHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and hands out the conference instance while the host is in a meeting, else null.
package us.zoom.proguard;

public class ZmConfInstHelper {
    public static us.zoom.proguard.ConfInst getConfInst() {
        HostCallLog.record("ZmConfInstHelper.getConfInst");
        // The conference instance exists while the host is in a meeting.
        ZmConfMgrHolder holder = ZmConfMgrHolder.getInstance();
        return holder.getDefaultConfContext() != null ? holder.getConfInst() : null;
    }
}
