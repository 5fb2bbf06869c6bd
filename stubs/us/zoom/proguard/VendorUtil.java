// Stand-in for the meeting SDK's VendorUtil, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class VendorUtil {
    public static boolean isVendor(java.lang.String a0) {
        HostCallLog.record("VendorUtil.isVendor", a0);
        return false;
    }
}
