/*
 * Base tab for video filters: it wires a ZmVideoFilterRecyclerAdapter to the shared recycler view
 * and sends clicks and removals to ZmVideoFilterMgr, using the render info of the current video
 * view. Download results reach it through onFaceMakeupDataDownloaded, which a subclass calls when
 * the engine reports them. Every path redraws the list only when the manager reports a change or a
 * download has finished.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.videofilter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectRecyclerAdapter;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectsFragment;
import com.belrozo.videobox.conference.model.render.ZmSingleRenderView;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ToastUtil;
import us.zoom.videomeetings.R;

public abstract class ZmVideoFilterFragment extends ZmAbsVideoEffectsFragment {

    private static final String TAG = "ZmVideoFilterFragment";

    @Nullable
    @Override
    public String onGetName() {
        return TAG;
    }

    /**
     * Called by the subclass's UI handler for each finished face-makeup download; category 1
     * matches ZmVideoFilterMgr's filter category, so downloads for other tabs are ignored.
     */
    public void onFaceMakeupDataDownloaded(boolean success, int type, int index, int category) {
        if (category != 1) {
            return;
        }
        ZmSingleRenderView videoView = getVideoView();
        if (videoView == null) {
            return;
        }
        // Only a successful download is passed to the manager, but the list is refreshed either
        // way so the item's progress state clears.
        if (success) {
            ZmVideoFilterMgr faceMakeupMgr = ZmVideoFilterMgr.getInstance();
            faceMakeupMgr.onItemDataDownloaded(type, index, videoView.getRenderInfo());
        }
        refreshItems();
    }

    @Override
    public void onViewCreated(View fragmentView, Bundle savedInstanceState) {
        super.onViewCreated(fragmentView, savedInstanceState);
        if (mRecyclerView != null) {
            ZmVideoFilterRecyclerAdapter adapter = new ZmVideoFilterRecyclerAdapter();
            adapter.setOnItemClickListener(new OnItemClickListener());
            mRecyclerView.setAdapter(adapter);
        }
    }

    public class OnItemClickListener implements ZmAbsVideoEffectRecyclerAdapter.OnItemClickListener {
        private OnItemClickListener() {
        }

        @Override
        public void onItemClick(ZmAbsVideoEffectItem item) {
            ZMLog.d(TAG, "onItemClick() called with: item = [" + item + "]");
            if (!(item instanceof ConfFaceMakeupItem)) {
                return;
            }
            ConfFaceMakeupItem confItem = (ConfFaceMakeupItem) item;
            ZmSingleRenderView videoView = getVideoView();
            if (videoView == null) {
                return;
            }
            // Disabled items are not sent to the manager; a toast, shown only while an activity is
            // attached, says the filter is unavailable with avatars.
            if (!confItem.isEnabled()) {
                Context activity = getActivity();
                if (activity != null) {
                    ToastUtil.showToast(activity, activity.getString(
                            R.string.zm_video_effects_toast_filter_unavailable_with_avatars_210764),
                            1);
                }
                return;
            }
            ZmVideoFilterMgr faceMakeupMgr = ZmVideoFilterMgr.getInstance();
            boolean doUpdate = faceMakeupMgr.onSelectItem(confItem, videoView.getRenderInfo());
            if (doUpdate) {
                refreshItems();
            }
        }

        @Override
        public void onItemRemove(ZmAbsVideoEffectItem item) {
            if (!(item instanceof ConfFaceMakeupItem)) {
                return;
            }
            ZmSingleRenderView videoView = getVideoView();
            if (videoView == null) {
                return;
            }
            ZmVideoFilterMgr faceMakeupMgr = ZmVideoFilterMgr.getInstance();
            // The manager's onRemoveItem takes no item, so the clicked item is used only for the
            // type check above.
            boolean removed = faceMakeupMgr.onRemoveItem();
            if (removed) {
                refreshItems();
            }
        }
    }
}
