// Stand-in for the meeting SDK's IncomingCallManager, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.ptapp;

import us.zoom.proguard.HostCallLog;

public class IncomingCallManager {
    private static final IncomingCallManager INSTANCE = new IncomingCallManager();

    public static IncomingCallManager getInstance() {
        return INSTANCE;
    }
    public PTAppProtos.InvitationItem getCurrentCall() {
        HostCallLog.record("IncomingCallManager.getCurrentCall");
        return null;
    }

    public void handleCallActionMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, long a5, int a6, java.lang.String a7, long a8, long a9, long a10, boolean a11) {
        HostCallLog.record("IncomingCallManager.handleCallActionMessage", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11);
    }

    public void onConfInvitation(com.belrozo.videobox.ptapp.PTAppProtos.InvitationItem a0) {
        HostCallLog.record("IncomingCallManager.onConfInvitation", a0);
    }

    public void setCurrentCall(com.belrozo.videobox.ptapp.PTAppProtos.InvitationItem a0) {
        HostCallLog.record("IncomingCallManager.setCurrentCall", a0);
    }

    public void onAcceptEventFromPTEvent(com.belrozo.videobox.ptapp.PTAppProtos.InvitationItem a0) {
        HostCallLog.record("IncomingCallManager.onAcceptEventFromPTEvent", a0);
    }

    public void onDeclineEventFromPTEvent(com.belrozo.videobox.ptapp.PTAppProtos.InvitationItem a0) {
        HostCallLog.record("IncomingCallManager.onDeclineEventFromPTEvent", a0);
    }
}
