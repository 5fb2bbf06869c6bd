// Stand-in for the meeting SDK's IMProtos messages, which the host provides: plain value classes with the getters the SDK parts in this repo read.
package com.belrozo.videobox.ptapp;

public class IMProtos {
    public static class ThreadDataResult {
        private final String xmsReqId;

        public ThreadDataResult(String xmsReqId) {
            this.xmsReqId = xmsReqId;
        }

        public String getXmsReqId() {
            return xmsReqId;
        }
    }

    public static class GiphyMsgInfo {
        private final String bigPicPath;
        private final String localPath;

        public GiphyMsgInfo(String bigPicPath, String localPath) {
            this.bigPicPath = bigPicPath;
            this.localPath = localPath;
        }

        public String getBigPicPath() {
            return bigPicPath;
        }

        public String getLocalPath() {
            return localPath;
        }
    }
}
