// Stand-in for the meeting SDK's ServiceActionHelper, which the host provides.
package us.zoom.proguard;

public class ServiceActionHelper {
    public static void doServiceActionInFront(java.lang.String a0, java.lang.Class<com.belrozo.videobox.PTService> a1) {
        HostCallLog.record("ServiceActionHelper.doServiceActionInFront", a0, a1);
    }
}
