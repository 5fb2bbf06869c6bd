// Stand-in for the meeting SDK's ZMDomainUtil, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class ZMDomainUtil {
    public static String getMainDomain() {
        HostCallLog.record("ZMDomainUtil.getMainDomain");
        return null;
    }

    public static String getWebDomain() {
        HostCallLog.record("ZMDomainUtil.getWebDomain");
        return null;
    }

    public static void initMainDomain(int a0) {
        HostCallLog.record("ZMDomainUtil.initMainDomain", a0);
    }
}
