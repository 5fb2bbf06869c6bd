// Stand-in for the meeting SDK's PTDataHelper, which the host provides: keeps the bookmark request id and whether old bookmark data may still be uploaded.
package com.belrozo.videobox.ptapp;

public class PTDataHelper {
    private static final PTDataHelper INSTANCE = new PTDataHelper();
    private boolean canUpOldBookMarkData = true;
    private String requestID;

    public static PTDataHelper getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isCanUpOldBookMarkData() {
        return canUpOldBookMarkData;
    }

    public synchronized void setCanUpOldBookMarkData(boolean canUp) {
        canUpOldBookMarkData = canUp;
    }

    public synchronized String getRequestID() {
        return requestID;
    }

    public synchronized void setRequestID(String requestID) {
        this.requestID = requestID;
    }
}
