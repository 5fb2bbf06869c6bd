// Stand-in for the meeting SDK's ZmConfInstHelper, which the host provides.
package us.zoom.proguard;

public class ZmConfInstHelper {
    public static us.zoom.proguard.ConfInst getConfInst() {
        HostCallLog.record("ZmConfInstHelper.getConfInst");
        return null;
    }
}
