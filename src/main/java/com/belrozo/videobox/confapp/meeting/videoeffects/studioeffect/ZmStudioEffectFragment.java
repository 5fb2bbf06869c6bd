/*
 * Shows the studio-effect tab as a three-column grid over the list that ZmStudioEffectMgr holds,
 * with category titles stretched across full rows. A click goes to the manager's onSelectItem
 * together with the current video view's render info. The grid is redrawn only when the manager
 * reports that the list changed.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.studioeffect;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectsFragment;
import com.belrozo.videobox.conference.model.render.ZmSingleRenderView;

import java.util.List;

import us.zoom.core.helper.ZMLog;

public class ZmStudioEffectFragment extends ZmAbsVideoEffectsFragment {

    private static final String TAG = "ZmStudioEffectFragment";

    public static ZmStudioEffectFragment newInstance() {
        return new ZmStudioEffectFragment();
    }

    @Nullable
    @Override
    public String onGetName() {
        return TAG;
    }

    @Override
    public void onViewCreated(View fragmentView, Bundle savedInstanceState) {
        super.onViewCreated(fragmentView, savedInstanceState);
        if (mRecyclerView != null) {
            // Three spans per row; ordinary items take one span, so up to three sit side by side
            // between titles.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    ZmStudioEffectMgr effectMgr = ZmStudioEffectMgr.getInstance();
                    List<ConfFaceMakeupItem> data = effectMgr.getItemData();
                    if (position >= data.size()) {
                        return 1;
                    }
                    ConfFaceMakeupItem item = data.get(position);
                    return item.isTitle() ? 3 : 1;
                }
            });
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(new ZmStudioEffectRecyclerAdapter(new OnItemClickListener()));
        }
    }

    public class OnItemClickListener implements ZmStudioEffectRecyclerAdapter.OnItemClickListener {
        private OnItemClickListener() {
        }

        @Override
        public void onItemClick(ConfFaceMakeupItem item) {
            ZMLog.d(TAG, "onItemClick() called with: item = [" + item + "]");
            ZmSingleRenderView videoView = getVideoView();
            if (videoView == null) {
                return;
            }
            // True also when a download was started instead of an effect being applied, so the
            // refresh shows its progress state.
            if (ZmStudioEffectMgr.getInstance().onSelectItem(item, videoView.getRenderInfo())) {
                refreshItems();
            }
        }

        /**
         * Studio effects are the engine's own: none is removed here.
         */
        @Override
        public void onItemRemove(ConfFaceMakeupItem item) {
        }
    }
}
