// Stand-in for the meeting SDK's Mainboard, which the host provides (its module board): present once the host has set it up; keeps whether it is initialized, the SDK board's conf-app state and the PBX extension it was told.
package com.belrozo.videobox.mainboard;

public class Mainboard {
    /** The SDK's own board: whether its meeting app was created. */
    public static class SdkMainBoard {
        private boolean sdkConfAppCreated;

        public boolean isSDKConfAppCreated() {
            return sdkConfAppCreated;
        }

        public void setSDKConfAppCreated(boolean created) {
            sdkConfAppCreated = created;
        }

        private long lastHeartBeat;

        /** The single-process keep-alive tick: records when it last came. */
        public void heartBeat4SingleProcess() {
            lastHeartBeat = System.currentTimeMillis();
        }

        public long getLastHeartBeat() {
            return lastHeartBeat;
        }
    }

    private static Mainboard mainboard;
    private final SdkMainBoard sdkMainBoard = new SdkMainBoard();
    private boolean initialized;
    private String pbxExtensionNumber;

    public static synchronized Mainboard getMainboard() {
        return mainboard;
    }

    public static synchronized void setMainboard(Mainboard board) {
        mainboard = board;
    }

    public SdkMainBoard getSdkMainBoard() {
        return sdkMainBoard;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setPBXExtensionNumber(String number) {
        pbxExtensionNumber = number;
    }

    public String getPBXExtensionNumber() {
        return pbxExtensionNumber;
    }
}
