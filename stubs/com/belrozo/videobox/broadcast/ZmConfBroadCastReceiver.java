// Stand-in for the meeting SDK's ZmConfBroadCastReceiver, which the host provides: the meeting process is not here: it records the calls it gets in HostCallLog and keeps the events sent to the meeting process.
package com.belrozo.videobox.broadcast;

import us.zoom.proguard.HostCallLog;

public class ZmConfBroadCastReceiver {
    public static void sendBroadcast(com.belrozo.videobox.VideoBoxApplication a0, us.zoom.proguard.ConfBroadcastEvent a1) {
        HostCallLog.record("ZmConfBroadCastReceiver.sendBroadcast", a0, a1);
        synchronized (SENT) {
            SENT.add(a1);
        }
    }

    private static final java.util.List<us.zoom.proguard.ConfBroadcastEvent> SENT = new java.util.ArrayList<>();

    /** The events sent to the meeting process, oldest first. */
    public static java.util.List<us.zoom.proguard.ConfBroadcastEvent> getSentEvents() {
        synchronized (SENT) {
            return new java.util.ArrayList<>(SENT);
        }
    }
}
