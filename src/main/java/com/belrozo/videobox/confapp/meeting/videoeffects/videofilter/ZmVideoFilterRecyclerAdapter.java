package com.belrozo.videobox.confapp.meeting.videoeffects.videofilter;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectRecyclerAdapter;

import java.util.List;

/**
 * Gives the shared effect adapter its data: each count and data call reads ZmVideoFilterMgr's
 * current item list.
 */
public class ZmVideoFilterRecyclerAdapter extends ZmAbsVideoEffectRecyclerAdapter {

    private static final String TAG = "ZmVideoFilterRecyclerAdapter";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getItemCount() {
        return ZmVideoFilterMgr.getInstance().getItemData().size();
    }

    @Override
    public List<ConfFaceMakeupItem> getItemData() {
        return ZmVideoFilterMgr.getInstance().getItemData();
    }
}
