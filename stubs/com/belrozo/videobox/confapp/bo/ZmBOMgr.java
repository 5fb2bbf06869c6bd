// Stand-in for the meeting SDK's ZmBOMgr, which the host provides: keeps the contexts observing breakout-room UI, the UI requests made (room picker, close all), and hands stop and help requests to the BOController stand-in.
package com.belrozo.videobox.confapp.bo;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.BOController;
import us.zoom.proguard.BOHelper;

public class ZmBOMgr {
    private static final ZmBOMgr INSTANCE = new ZmBOMgr();
    private final List<Context> observers = new ArrayList<>();
    private final List<String> uiRequests = new ArrayList<>();

    public static ZmBOMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void addObserve(Context context) {
        if (context != null && !observers.contains(context)) {
            observers.add(context);
        }
    }

    public synchronized void removeObserve(Context context) {
        observers.remove(context);
    }

    public synchronized List<Context> getObservers() {
        return new ArrayList<>(observers);
    }

    public synchronized void closeAllBOUI() {
        uiRequests.add("closeAllBOUI");
    }

    public synchronized void showBORoomSelectFragment() {
        uiRequests.add("showBORoomSelectFragment");
    }

    public synchronized List<String> getUiRequests() {
        return new ArrayList<>(uiRequests);
    }

    public boolean endAllBO() {
        int countdown = BOHelper.g();
        return BOHelper.d(countdown < 0 ? 60 : countdown);
    }

    public void askForBOHelp() {
        BOController.getInstance().requestHelp();
    }
}
