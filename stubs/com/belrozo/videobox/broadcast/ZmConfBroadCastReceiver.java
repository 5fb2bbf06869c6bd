// Stand-in for the meeting SDK's ZmConfBroadCastReceiver, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.broadcast;

import us.zoom.proguard.HostCallLog;

public class ZmConfBroadCastReceiver {
    public static void sendBroadcast(com.belrozo.videobox.VideoBoxApplication a0, us.zoom.proguard.ConfBroadcastEvent a1) {
        HostCallLog.record("ZmConfBroadCastReceiver.sendBroadcast", a0, a1);
    }
}
