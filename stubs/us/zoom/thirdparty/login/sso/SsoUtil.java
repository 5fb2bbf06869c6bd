// Stand-in for the meeting SDK's SsoUtil, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.thirdparty.login.sso;

import us.zoom.proguard.HostCallLog;

public class SsoUtil {
    public static String formatUrl(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
        HostCallLog.record("SsoUtil.formatUrl", a0, a1, a2);
        return null;
    }
}
