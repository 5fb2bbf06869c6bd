// Stand-in for the meeting SDK's VendorUtil, which the host provides.
package us.zoom.proguard;

public class VendorUtil {
    public static boolean isVendor(java.lang.String a0) {
        HostCallLog.record("VendorUtil.isVendor", a0);
        return false;
    }
}
