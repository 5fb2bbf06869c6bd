// Stand-in for the meeting SDK's BOObject, which the host provides: one breakout room, by id.
package com.belrozo.videobox.confapp.bo;

public class BOObject {
    private final String bid;

    public BOObject(String bid) {
        this.bid = bid;
    }

    public String getBID() {
        return bid;
    }

    @Override
    public String toString() {
        return "BOObject{" + bid + "}";
    }
}
