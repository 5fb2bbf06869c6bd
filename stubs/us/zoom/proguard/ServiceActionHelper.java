// Stand-in for the meeting SDK's ServiceActionHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class ServiceActionHelper {
    public static void doServiceActionInFront(java.lang.String a0, java.lang.Class<com.belrozo.videobox.PTService> a1) {
        HostCallLog.record("ServiceActionHelper.doServiceActionInFront", a0, a1);
    }
}
