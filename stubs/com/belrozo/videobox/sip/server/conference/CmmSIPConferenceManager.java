// Stand-in for the meeting SDK's CmmSIPConferenceManager, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.sip.server.conference;

import us.zoom.proguard.HostCallLog;

public class CmmSIPConferenceManager {
    private static final CmmSIPConferenceManager INSTANCE = new CmmSIPConferenceManager();

    public static CmmSIPConferenceManager getInstance() {
        return INSTANCE;
    }
    public void OnCallRemoteMergerEvent(java.lang.String a0, int a1, com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallRemoteMemberProto a2, int a3) {
        HostCallLog.record("CmmSIPConferenceManager.OnCallRemoteMergerEvent", a0, a1, a2, a3);
    }

    public void onConferenceInited(java.lang.String a0, int a1) {
        HostCallLog.record("CmmSIPConferenceManager.onConferenceInited", a0, a1);
    }

    public void OnMergeCallHostChanged(boolean a0, java.lang.String a1, java.lang.String a2) {
        HostCallLog.record("CmmSIPConferenceManager.OnMergeCallHostChanged", a0, a1, a2);
    }

    public void OnMergeCallResult(boolean a0, java.lang.String a1, java.lang.String a2) {
        HostCallLog.record("CmmSIPConferenceManager.OnMergeCallResult", a0, a1, a2);
    }

    public void onNotifyPListUpdates(java.lang.String a0, java.util.List<com.belrozo.videobox.ptapp.PhoneProtos.ConferenceParticipantEventProto> a1) {
        HostCallLog.record("CmmSIPConferenceManager.onNotifyPListUpdates", a0, a1);
    }
}
