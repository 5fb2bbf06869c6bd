/*
 * Base fragment for the 3D avatar tab. It installs the avatar list adapter and sends taps and
 * removals to the avatar manager, using the render of the current video view. Download completions
 * for category 5 go to the manager so the item can be applied, and the list is refreshed whether
 * the download succeeded or failed. Zm3DAvatarFragmentImpl calls onFaceMakeupDataDownloaded from
 * its UI-command handler.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.avatar3d;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectRecyclerAdapter;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmAbsVideoEffectsFragment;
import com.belrozo.videobox.conference.model.render.ZmSingleRenderView;

import us.zoom.core.helper.ZMLog;

public abstract class Zm3DAvatarFragment extends ZmAbsVideoEffectsFragment {
    private static final String TAG = "Zm3DAvatarFragment";

    @Override
    public String onGetName() {
        return TAG;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is set only when the base class created a RecyclerView. The listener is an
        // inner class, so its callbacks can reach getVideoView and refreshItems.
        if (mRecyclerView != null) {
            ZmAbsVideoEffectRecyclerAdapter adapter = new Zm3DAvatarRecyclerAdapter();
            adapter.setOnItemClickListener(new OnItemClickListener());
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Events for other categories are ignored. Without a video view nothing happens, not even a
     * refresh. A failed download still refreshes the list but applies nothing.
     */
    public void onFaceMakeupDataDownloaded(boolean isSuccessed, int type, int index, int category) {
        // 5 is the 3D avatar face makeup category
        if (category != 5) {
            return;
        }

        ZmSingleRenderView renderView = getVideoView();
        if (renderView == null) {
            return;
        }
        if (isSuccessed) {
            Zm3DAvatarMgr.getInstance().onItemDataDownloaded(type, index, renderView.getRenderInfo());
        }
        refreshItems();
    }

    /**
     * Ignores items that are not face makeup items and does nothing without a video view. The list
     * refreshes only when the manager reports that the selection or removal changed something.
     */
    public class OnItemClickListener implements ZmAbsVideoEffectRecyclerAdapter.OnItemClickListener {

        private OnItemClickListener() {
        }

        @Override
        public void onItemClick(@Nullable ZmAbsVideoEffectItem item) {
            ZMLog.d(TAG, "onItemClick() called with: item = [" + item + "]");
            if (!(item instanceof ConfFaceMakeupItem)) {
                return;
            }
            ConfFaceMakeupItem faceMakeupItem = (ConfFaceMakeupItem) item;
            ZmSingleRenderView renderView = getVideoView();
            if (renderView == null) {
                return;
            }
            if (Zm3DAvatarMgr.getInstance().onSelectItem(faceMakeupItem, renderView.getRenderInfo())) {
                refreshItems();
            }
        }

        @Override
        public void onItemRemove(@Nullable ZmAbsVideoEffectItem item) {
            if (!(item instanceof ConfFaceMakeupItem)) {
                return;
            }
            ZmSingleRenderView renderView = getVideoView();
            if (renderView == null) {
                return;
            }
            if (Zm3DAvatarMgr.getInstance().onRemoveItem()) {
                refreshItems();
            }
        }

    }
}
