// Stand-in for the meeting SDK's ZmBoStartRequestUIInfo, which the host provides: what the invitation prompt shows (room id, inviter's name).
package com.belrozo.videobox.confapp.bo.model;

public class ZmBoStartRequestUIInfo {
    private final String bid;
    private final String inviterName;

    public ZmBoStartRequestUIInfo(String bid, String inviterName) {
        this.bid = bid;
        this.inviterName = inviterName;
    }

    public String getBid() {
        return bid;
    }

    public String getInviterName() {
        return inviterName;
    }
}
