// Stand-in for the meeting SDK's ZmConfInstHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class ZmConfInstHelper {
    public static us.zoom.proguard.ConfInst getConfInst() {
        HostCallLog.record("ZmConfInstHelper.getConfInst");
        return null;
    }
}
