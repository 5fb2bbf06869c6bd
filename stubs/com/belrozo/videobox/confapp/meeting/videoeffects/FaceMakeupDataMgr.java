// Stand-in for the meeting SDK's FaceMakeupDataMgr, which the host provides: the face-makeup items (filters, effects, avatars) the host's engine lists by category; none unless the host added them; an item's data is ready unless it is downloading; calls are recorded in HostCallLog.
package com.belrozo.videobox.confapp.meeting.videoeffects;

import us.zoom.proguard.HostCallLog;

public class FaceMakeupDataMgr {
    private static final FaceMakeupDataMgr INSTANCE = new FaceMakeupDataMgr();

    public static FaceMakeupDataMgr getInstance() {
        return INSTANCE;
    }

    private final java.util.List<ConfFaceMakeupItem> items = new java.util.ArrayList<>();

    /** The host lists one more item. */
    public void addItem(ConfFaceMakeupItem item) {
        items.add(item);
    }

    public ConfFaceMakeupItem getItem(int a0, int a1) {
        HostCallLog.record("FaceMakeupDataMgr.getItem", a0, a1);
        for (ConfFaceMakeupItem item : items) {
            if (item.getType() == a0 && item.getIndex() == a1) {
                return item;
            }
        }
        return null;
    }

    public boolean isItemDataReady(int a0, int a1) {
        HostCallLog.record("FaceMakeupDataMgr.isItemDataReady", a0, a1);
        ConfFaceMakeupItem item = getItem(a0, a1);
        return item != null && !item.isDownloading();
    }

    public void DownloadData(int a0, int a1) {
        HostCallLog.record("FaceMakeupDataMgr.DownloadData", a0, a1);
    }

    public void refreshData() {
        HostCallLog.record("FaceMakeupDataMgr.refreshData");
    }

    public int getItemsCountOf(int a0) {
        HostCallLog.record("FaceMakeupDataMgr.getItemsCountOf", a0);
        return ofCategory(a0).size();
    }

    public ConfFaceMakeupItem getItemByIndex(int a0, int a1) {
        HostCallLog.record("FaceMakeupDataMgr.getItemByIndex", a0, a1);
        java.util.List<ConfFaceMakeupItem> list = ofCategory(a0);
        return a1 >= 0 && a1 < list.size() ? list.get(a1) : null;
    }

    private java.util.List<ConfFaceMakeupItem> ofCategory(int category) {
        java.util.List<ConfFaceMakeupItem> list = new java.util.ArrayList<>();
        for (ConfFaceMakeupItem item : items) {
            if (item.getCategory() == category) {
                list.add(item);
            }
        }
        return list;
    }

    public boolean isDownloadingData(int a0, int a1) {
        HostCallLog.record("FaceMakeupDataMgr.isDownloadingData", a0, a1);
        ConfFaceMakeupItem item = getItem(a0, a1);
        return item != null && item.isDownloading();
    }

    public boolean isCustomFilter(int a0) {
        HostCallLog.record("FaceMakeupDataMgr.isCustomFilter", a0);
        return false;
    }
}
