// Stand-in for the meeting SDK's MeetingNotificationReveiver, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.util;

import us.zoom.proguard.HostCallLog;

public class MeetingNotificationReveiver {
    public static boolean isMeetingRinging() {
        HostCallLog.record("MeetingNotificationReveiver.isMeetingRinging");
        return false;
    }

    public static void startRing(com.belrozo.videobox.VideoBoxApplication a0) {
        HostCallLog.record("MeetingNotificationReveiver.startRing", a0);
    }
}
