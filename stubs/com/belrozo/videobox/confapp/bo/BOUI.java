// Stand-in for the meeting SDK's BOUI, which the host provides: keeps the breakout-room listeners and hands each engine event to them.
package com.belrozo.videobox.confapp.bo;

import java.util.ArrayList;
import java.util.List;

public class BOUI {
    public interface IBOUIListener {
        void OnBOConfReady();

        void OnBONewBroadcastMessageReceived(String message, long timestamp);

        void OnBORChangedWhenStarted(List<String> bids);

        void OnBOTitleChangedWhenStarted(List<String> bids);

        void onBOControlStatusChanged(int oldStatus);

        void onBORunTimeElapsed(int elapsed, int scheduledTime);

        void onBOStartRequestReceived(BOObject bo, int masterNodeId);

        void onBOStopRequestReceived(int autoCloseTime);

        void onBOStoppingTick(int leftover);

        void onMasterConfHostChanged(String hostId, boolean deleted);

        void onMasterConfUserListUpdated(List<String> joined, List<String> left, List<String> updated);

        void OnReturnToMainSession(int result);

        void onBOSwitchRequestReceived(BOObject bo, int masterNodeId);

        void onHelpRequestHandleResultReceived(int result);

        void onHelpRequestReceived(String userGUID);
    }

    public static class SimpleBOUIListener implements IBOUIListener {
        @Override public void OnBOConfReady() {}
        @Override public void OnBONewBroadcastMessageReceived(String message, long timestamp) {}
        @Override public void OnBORChangedWhenStarted(List<String> bids) {}
        @Override public void OnBOTitleChangedWhenStarted(List<String> bids) {}
        @Override public void onBOControlStatusChanged(int oldStatus) {}
        @Override public void onBORunTimeElapsed(int elapsed, int scheduledTime) {}
        @Override public void onBOStartRequestReceived(BOObject bo, int masterNodeId) {}
        @Override public void onBOStopRequestReceived(int autoCloseTime) {}
        @Override public void onBOStoppingTick(int leftover) {}
        @Override public void onMasterConfHostChanged(String hostId, boolean deleted) {}
        @Override public void onMasterConfUserListUpdated(List<String> joined, List<String> left, List<String> updated) {}
        @Override public void OnReturnToMainSession(int result) {}
        @Override public void onBOSwitchRequestReceived(BOObject bo, int masterNodeId) {}
        @Override public void onHelpRequestHandleResultReceived(int result) {}
        @Override public void onHelpRequestReceived(String userGUID) {}
    }

    private static final BOUI INSTANCE = new BOUI();
    private final List<IBOUIListener> listeners = new ArrayList<>();

    public static BOUI getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(IBOUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(IBOUIListener listener) {
        listeners.remove(listener);
    }

    /** The listeners registered now, for the engine to call. */
    public synchronized List<IBOUIListener> getListeners() {
        return new ArrayList<>(listeners);
    }
}
