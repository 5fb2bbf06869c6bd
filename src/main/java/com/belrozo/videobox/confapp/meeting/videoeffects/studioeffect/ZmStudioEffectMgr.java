package com.belrozo.videobox.confapp.meeting.videoeffects.studioeffect;

import android.content.Context;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.FaceMakeupDataMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ZmVideoSessionHelper;
import us.zoom.videomeetings.R;

/**
 * Process-wide singleton holding the studio-effect item list.
 */
public class ZmStudioEffectMgr {

    private static final String TAG = "ZmStudioEffectMgr";

    /**
     * The face-makeup categories of studio effects, in the order the tab lists them, and their
     * titles. Category 4 holds the colour items (see ZmStudioEffectRecyclerAdapter). The engine
     * keeps one effect of each category on a render.
     */
    private static final int[] CATEGORIES = {2, 3, 4};
    private static final int[] CATEGORY_TITLES = {R.string.zm_video_effects_eyebrows,
            R.string.zm_video_effects_mustache_and_beard, R.string.zm_video_effects_lip_color};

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

    /**
     * Lists each category the engine has items of: a title, a None item that takes the category's
     * effect off, then the engine's items.
     */
    public void reloadData() {
        mData.clear();
        FaceMakeupDataMgr dataMgr = FaceMakeupDataMgr.getInstance();
        dataMgr.refreshData();
        Context context = VideoBoxApplication.getNonNullInstance();
        for (int i = 0; i < CATEGORIES.length; i++) {
            int count = dataMgr.getItemsCountOf(CATEGORIES[i]);
            if (count <= 0) {
                continue;
            }
            ConfFaceMakeupItem title = new ConfFaceMakeupItem(-1, -1, CATEGORIES[i]);
            title.setTitle(true);
            title.setName(context.getString(CATEGORY_TITLES[i]));
            mData.add(title);
            ConfFaceMakeupItem noneItem = new ConfFaceMakeupItem(-1, -1, CATEGORIES[i]);
            noneItem.setNoneBtn(true);
            noneItem.setDrawableRes(R.drawable.zm_ve_item_default_bg);
            noneItem.setName(context.getString(R.string.zm_lbl_virtual_background_none_item_262452));
            mData.add(noneItem);
            for (int j = 0; j < count; j++) {
                ConfFaceMakeupItem item = dataMgr.getItemByIndex(CATEGORIES[i], j);
                if (item != null) {
                    mData.add(item);
                }
            }
        }
    }

    /**
     * Selects, in each category, the effect the engine saved, or None when it saved none.
     */
    private void initDefaultItem() {
        VideoSessionMgr engine = ZmVideoSessionHelper.getVideoSessionMgr();
        for (ConfFaceMakeupItem item : mData) {
            int[] saved = engine == null ? null : engine.getSavedStudioEffect(item.getCategory());
            item.setSelected(!item.isTitle() && (saved == null ? item.isNoneBtn()
                    : !item.isNoneBtn() && item.getType() == saved[0] && item.getIndex() == saved[1]));
        }
    }

    /**
     * Puts the saved effects on a new render.
     * @return whether any effect was put on it
     */
    public boolean applySEOnRender(long renderInfo) {
        ZMLog.i(TAG, "applySEOnRender");
        VideoSessionMgr engine = ZmVideoSessionHelper.getVideoSessionMgr();
        if (engine == null) {
            return false;
        }
        boolean applied = false;
        for (int category : CATEGORIES) {
            int[] saved = engine.getSavedStudioEffect(category);
            if (saved != null) {
                applied |= engine.enableStudioEffectOnRender(renderInfo, category, saved[0], saved[1]);
            }
        }
        return applied;
    }

    /**
     * Puts the item on the render (None takes its category's effect off); the engine saves it for
     * the next renders, and it becomes its category's selected item. An item whose data is not
     * there yet starts downloading instead, to be picked again once it is there.
     * @return whether the list changed
     */
    public boolean onSelectItem(ConfFaceMakeupItem item, long renderInfo) {
        if (item.isTitle() || item.isSelected()) {
            return false;
        }
        FaceMakeupDataMgr dataMgr = FaceMakeupDataMgr.getInstance();
        if (!item.isNoneBtn() && !dataMgr.isItemDataReady(item.getType(), item.getIndex())) {
            dataMgr.DownloadData(item.getType(), item.getIndex());
            return true;
        }
        VideoSessionMgr engine = ZmVideoSessionHelper.getVideoSessionMgr();
        if (engine == null) {
            return false;
        }
        boolean applied = item.isNoneBtn() ? engine.disableStudioEffectOnRender(renderInfo, item.getCategory())
                : engine.enableStudioEffectOnRender(renderInfo, item.getCategory(), item.getType(), item.getIndex());
        if (!applied) {
            return false;
        }
        for (ConfFaceMakeupItem other : mData) {
            if (!other.isTitle() && other.getCategory() == item.getCategory()) {
                other.setSelected(other == item);
            }
        }
        return true;
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<ConfFaceMakeupItem> getItemData() {
        return mData;
    }
}
