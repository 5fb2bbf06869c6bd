// Stand-in for the meeting SDK's FaceMakeupDataMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
package com.belrozo.videobox.confapp.meeting.videoeffects;

import us.zoom.proguard.HostCallLog;

public class FaceMakeupDataMgr {
    private static final FaceMakeupDataMgr INSTANCE = new FaceMakeupDataMgr();

    public static FaceMakeupDataMgr getInstance() {
        return INSTANCE;
    }

    public ConfFaceMakeupItem getItem(int a0, int a1) {
        HostCallLog.record("FaceMakeupDataMgr.getItem", a0, a1);
        return null;
    }

    public boolean isItemDataReady(int a0, int a1) {
        HostCallLog.record("FaceMakeupDataMgr.isItemDataReady", a0, a1);
        return false;
    }

    public void DownloadData(int a0, int a1) {
        HostCallLog.record("FaceMakeupDataMgr.DownloadData", a0, a1);
    }

    public void refreshData() {
        HostCallLog.record("FaceMakeupDataMgr.refreshData");
    }

    public int getItemsCountOf(int a0) {
        HostCallLog.record("FaceMakeupDataMgr.getItemsCountOf", a0);
        return 0;
    }

    public ConfFaceMakeupItem getItemByIndex(int a0, int a1) {
        HostCallLog.record("FaceMakeupDataMgr.getItemByIndex", a0, a1);
        return null;
    }

    public boolean isDownloadingData(int a0, int a1) {
        HostCallLog.record("FaceMakeupDataMgr.isDownloadingData", a0, a1);
        return false;
    }

    public boolean isCustomFilter(int a0) {
        HostCallLog.record("FaceMakeupDataMgr.isCustomFilter", a0);
        return false;
    }
}
