// Stand-in for the meeting SDK's PTApp, which the host provides (its native client engine): hands out the messenger and file-content stand-ins, keeps the web sign-on state, and records the meeting URLs it was asked to join.
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;

import us.zoom.proguard.HostCallLog;

import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.List;

public class PTApp {
    private static final PTApp INSTANCE = new PTApp();

    private final ZoomMessenger zoomMessenger = new ZoomMessenger();
    private boolean webSignedOn;
    private final List<String> joinedMeetingUrls = new ArrayList<>();

    public static PTApp getInstance() {
        return INSTANCE;
    }

    public ZoomMessenger getZoomMessenger() {
        return zoomMessenger;
    }

    public boolean isWebSignedOn() {
        return webSignedOn;
    }

    public void setWebSignedOn(boolean signedOn) {
        webSignedOn = signedOn;
    }

    public boolean joinMeetingByURL(String url, boolean confirmed) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        joinedMeetingUrls.add(url);
        return true;
    }

    public List<String> getJoinedMeetingUrls() {
        return new ArrayList<>(joinedMeetingUrls);
    }
    public PTAppProtos.UpdateBookMarkListResult updateBookMarkListAndParseResult(byte[] a0) {
        HostCallLog.record("PTApp.updateBookMarkListAndParseResult", a0);
        return null;
    }

    public MMFileContentMgr getZoomFileContentMgr() {
        HostCallLog.record("PTApp.getZoomFileContentMgr");
        return null;
    }
}
