/*
 * Reads both the item count and the items from Zm3DAvatarMgr on each call, so the adapter keeps no
 * list of its own.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.avatar3d;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectRecyclerAdapter;

import java.util.List;

public class Zm3DAvatarRecyclerAdapter extends ZmAbsVideoEffectRecyclerAdapter {
    private static final String TAG = "Zm3DAvatarRecyclerAdapter";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getItemCount() {
        return Zm3DAvatarMgr.getInstance().getItemData().size();
    }

    @Override
    public List<ConfFaceMakeupItem> getItemData() {
        return Zm3DAvatarMgr.getInstance().getItemData();
    }

}
