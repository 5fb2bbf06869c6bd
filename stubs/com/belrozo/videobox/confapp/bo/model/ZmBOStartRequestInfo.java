// Stand-in for the meeting SDK's ZmBOStartRequestInfo, which the host provides: an invitation to a breakout room and who sent it.
package com.belrozo.videobox.confapp.bo.model;

import com.belrozo.videobox.confapp.bo.BOObject;

public class ZmBOStartRequestInfo {
    private final BOObject boSession;
    private final int masterNodeId;

    public ZmBOStartRequestInfo(BOObject boSession, int masterNodeId) {
        this.boSession = boSession;
        this.masterNodeId = masterNodeId;
    }

    public BOObject getBoSession() {
        return boSession;
    }

    public int getMasterNodeId() {
        return masterNodeId;
    }
}
