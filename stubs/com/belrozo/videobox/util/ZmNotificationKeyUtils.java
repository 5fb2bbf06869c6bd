// Stand-in for the meeting SDK's ZmNotificationKeyUtils, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.util;

import us.google.protobuf.AbstractMessageLite;

import us.zoom.proguard.HostCallLog;

public class ZmNotificationKeyUtils {
    public static AbstractMessageLite getKeyInfo(java.lang.String a0, java.lang.String a1) {
        HostCallLog.record("ZmNotificationKeyUtils.getKeyInfo", a0, a1);
        return null;
    }
    public static boolean storePSN(com.belrozo.videobox.VideoBoxApplication a0, com.belrozo.videobox.ptapp.PTAppProtos.MobileNotificationKey a1) {
        HostCallLog.record("ZmNotificationKeyUtils.storePSN", a0, a1);
        return false;
    }

    public static boolean storeSPSN(com.belrozo.videobox.VideoBoxApplication a0, com.belrozo.videobox.ptapp.PTAppProtos.MobileNotificationKey a1) {
        HostCallLog.record("ZmNotificationKeyUtils.storeSPSN", a0, a1);
        return false;
    }
}
