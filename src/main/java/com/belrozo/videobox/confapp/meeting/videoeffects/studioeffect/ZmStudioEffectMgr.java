package com.belrozo.videobox.confapp.meeting.videoeffects.studioeffect;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;

/**
 * Process-wide singleton holding the studio-effect item list.
 */
public class ZmStudioEffectMgr {

    private static final String TAG = "ZmStudioEffectMgr";

    private static final ZmStudioEffectMgr ourInstance = new ZmStudioEffectMgr();

    private List<ConfFaceMakeupItem> mData = new ArrayList<>();

    public static ZmStudioEffectMgr getInstance() {
        return ourInstance;
    }

    /**
     * Data is loaded before the default item is chosen.
     */
    public void init() {
        reloadData();
        initDefaultItem();
    }

    public void reloadData() {
    }

    private void initDefaultItem() {

    }

    public boolean applySEOnRender() {
        ZMLog.i(TAG, "applySEOnRender");
        return false;
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<ConfFaceMakeupItem> getItemData() {
        return mData;
    }
}
