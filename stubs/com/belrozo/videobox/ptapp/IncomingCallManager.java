// Stand-in for the meeting SDK's IncomingCallManager, which the host provides: keeps the current incoming meeting invitation; the call events it is told (invitation, accept, decline, call actions) are recorded in HostCallLog.
package com.belrozo.videobox.ptapp;

import us.zoom.proguard.HostCallLog;

public class IncomingCallManager {
    private static final IncomingCallManager INSTANCE = new IncomingCallManager();

    public static IncomingCallManager getInstance() {
        return INSTANCE;
    }
    private PTAppProtos.InvitationItem currentCall;

    public synchronized PTAppProtos.InvitationItem getCurrentCall() {
        return currentCall;
    }

    public void handleCallActionMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, long a5, int a6, java.lang.String a7, long a8, long a9, long a10, boolean a11) {
        HostCallLog.record("IncomingCallManager.handleCallActionMessage", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11);
    }

    public void onConfInvitation(com.belrozo.videobox.ptapp.PTAppProtos.InvitationItem a0) {
        HostCallLog.record("IncomingCallManager.onConfInvitation", a0);
    }

    public synchronized void setCurrentCall(com.belrozo.videobox.ptapp.PTAppProtos.InvitationItem a0) {
        currentCall = a0;
    }

    public void onAcceptEventFromPTEvent(com.belrozo.videobox.ptapp.PTAppProtos.InvitationItem a0) {
        HostCallLog.record("IncomingCallManager.onAcceptEventFromPTEvent", a0);
    }

    public void onDeclineEventFromPTEvent(com.belrozo.videobox.ptapp.PTAppProtos.InvitationItem a0) {
        HostCallLog.record("IncomingCallManager.onDeclineEventFromPTEvent", a0);
    }
}
