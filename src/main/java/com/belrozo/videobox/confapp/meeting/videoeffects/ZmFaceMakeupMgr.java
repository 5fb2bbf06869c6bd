/*
 * Keeps the face-makeup items for one category, led by a synthetic None item, and tracks which
 * item is applied on a renderer. reloadData rebuilds the list from the shared FaceMakeupDataMgr,
 * and init then reselects the item that subclasses report as chosen before. Selecting an item
 * whose data is not ready starts a download and parks the item in mAboutToSelectItem.
 * onItemDataDownloaded copies the fresh data into the listed item and, if it matches the parked
 * one, selects it. Subclasses supply the category, the previous selection and the actual render
 * calls.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import com.belrozo.videobox.VideoBoxApplication;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ExceptionReporter;
import us.zoom.videomeetings.R;

public abstract class ZmFaceMakeupMgr {
    public FaceMakeupDataMgr mFaceMakeupMgr;
    public List<ConfFaceMakeupItem> mData;
    /**
     * Changes only when applyItem succeeds, so it names the item last applied. Items' selected
     * flags are switched in step with it.
     */
    public ConfFaceMakeupItem mSelectedItem;

    /**
     * The item waiting for its data download. It is cleared once it is selected or once its
     * matching download callback arrives.
     */
    public ConfFaceMakeupItem mAboutToSelectItem;

    public abstract int getFaceMakeupCategory();

    public abstract int getPrevSelectedItemType();
    public abstract int getPrevSelectedItemIndex();

    public abstract String getTag();


    public abstract boolean enableFaceMakeupOnRender(long renderPtr, ConfFaceMakeupItem item, boolean isLastOne);
    public abstract boolean disableFaceMakeupOnRender(long renderPtr, boolean isLastOne);

    public ZmFaceMakeupMgr() {
        mFaceMakeupMgr = FaceMakeupDataMgr.getInstance();
        mData = new ArrayList<>();
    }

    /**
     * Forgets the list and the current selection; the None item and the category items come back
     * only through reloadData.
     */
    public void cleanUp() {
        mData.clear();
        mSelectedItem = null;
    }

    /**
     * reloadData runs first, so the lookup in initDefaultItem searches a fresh list instead of
     * triggering a reload of its own.
     */
    public void init() {
        reloadData();
        initDefaultItem();
    }

    /**
     * Selects the previously selected item of {@link ZmFaceMakeupMgr#mData}, if one is found.
     */
    private void initDefaultItem() {
        ConfFaceMakeupItem item = getPrevSelectedItem();
        if (item != null) {
            // Passes 0 as the render pointer, so at init the subclass enable and disable calls
            // receive renderPtr 0.
            onSelectItem(item, 0);
        }
    }

    /**
     * Finds the previously selected item in {@link ZmFaceMakeupMgr#mData}.
     * @return the None item if nothing was selected before, null if the item can't be found
     */
    private ConfFaceMakeupItem getPrevSelectedItem() {
        // An empty list is reloaded once before the lookup; the second check reports and gives up
        // if it is still empty.
        if (mData.isEmpty()) {
            reloadData();
        }
        if (mData.isEmpty()) {
            ExceptionReporter.report(new IllegalStateException("mData shouldn't be empty!"));
            return null;
        }
        ConfFaceMakeupItem firstItem = mData.get(0);
        // The None item must be at index 0. A list not led by it is reported and treated as having
        // no previous selection.
        if (firstItem != null && firstItem.isNoneBtn()) {
            int type = getPrevSelectedItemType();
            int index = getPrevSelectedItemIndex();
            // A value of -1 for either type or index means nothing was chosen before, which gives
            // the None item. For example, type 2 and index 5 return the listed item with those
            // values, or null if the category no longer has it.
            if (type == -1 || index == -1) {
                return firstItem;
            } else {
                for (ConfFaceMakeupItem item : mData) {
                    if (item.getType() == type && item.getIndex() == index) {
                        return item;
                    }
                }
                return null;
            }
        } else {
            ExceptionReporter.report(new IllegalStateException("the first item should be none button!"));
            return null;
        }
    }

    /**
     * Copies data and background from the shared manager into every listed item matching type and
     * index. The list keeps the same item objects, so selection and any parked reference still
     * point at them.
     */
    private void updateItemData(int type, int index) {
        for (ConfFaceMakeupItem item : mData) {
            if (item.getType() == type && item.getIndex() == index) {
                ConfFaceMakeupItem updateItem = mFaceMakeupMgr.getItem(type, index);
                if (updateItem != null) {
                    item.setData(updateItem.getData());
                    item.setBg(updateItem.getBg());
                }
            }
        }
    }

    /**
     * @return the result of applying the previously selected item, false if there is none or its data is not ready
     */
    public boolean applyFaceMakeupOnRender(long renderPtr) {
        ZMLog.i(getTag(), "applyFaceMakeupOnRender");
        ConfFaceMakeupItem item = getPrevSelectedItem();
        if (item != null) {
            return applyItem(item, renderPtr);
        }
        return false;
    }

    private boolean applyItem(ConfFaceMakeupItem item, long renderPtr) {
        // The None item disables the effect. Any other item is enabled only when its data is
        // ready; otherwise its download starts, the item is parked, and false is returned with the
        // renderer unchanged.
        if (item.isNoneBtn()) {
            return disableFaceMakeupOnRender(renderPtr, true);
        } else {
            if (!mFaceMakeupMgr.isItemDataReady(item.getType(), item.getIndex())) {
                ZMLog.i(getTag(), "try to apply face makeup item, data is not ready, start downloading");
                mFaceMakeupMgr.DownloadData(item.getType(), item.getIndex());
                mAboutToSelectItem = item;
                return false;
            }
            return enableFaceMakeupOnRender(renderPtr, item, true);
        }
    }
    public boolean onSelectItem(ConfFaceMakeupItem item, long renderPtr) {
        ZMLog.i(getTag(), "onSelectItem");
        // Selecting the current item again does nothing and returns false. equals is called on
        // item, so item must not be null.
        if (item.equals(mSelectedItem)) {
            return false;
        }
        // Selection moves only when the apply succeeds, yet the method still returns true. For
        // example, an item not yet downloaded returns true, leaves mSelectedItem as it was, and
        // stays parked.
        if (applyItem(item, renderPtr)) {
            if (mSelectedItem != null) {
                mSelectedItem.setSelected(false);
            }
            mSelectedItem = item;
            item.setSelected(true);
            mAboutToSelectItem = null;
        }
        return true;
    }

    public boolean onItemDataDownloaded(int type, int index, long renderPtr) {
        updateItemData(type, index);
        if (mAboutToSelectItem != null) {
            if (type == mAboutToSelectItem.getType() && index == mAboutToSelectItem.getIndex()) {
                // onSelectItem may park the same item again if its data is still not ready, but
                // the next line clears the parked item regardless.
                onSelectItem(mAboutToSelectItem, renderPtr);
                mAboutToSelectItem = null;
            }
        }
        return true;
    }

    public boolean onRemoveItem() {
        return false;
    }
    /**
     * Rebuilds mData as a new None item followed by the category's items. cleanUp has already
     * dropped mSelectedItem, so a selection must be set again through init or onSelectItem.
     */
    public void reloadData() {
        cleanUp();
        ConfFaceMakeupItem noneItem = new ConfFaceMakeupItem();
        noneItem.setNoneBtn(true);
        noneItem.setDrawableRes(R.drawable.zm_ve_item_default_bg);
        noneItem.setName(VideoBoxApplication.getNonNullInstance()
                .getString(R.string.zm_lbl_virtual_background_none_item_262452));
        mData.add(noneItem);

        checkLoadItems();
    }

    private void checkLoadItems() {
        mFaceMakeupMgr.refreshData();
        // Items are fetched by index from 0 to count minus 1, and null entries are skipped, so
        // mData can hold fewer than count plus one entries.
        int count = mFaceMakeupMgr.getItemsCountOf(getFaceMakeupCategory());
        ZMLog.i(getTag(), "checkLoadItems: count=" + count);
        for (int i = 0; i < count; i++) {
            ConfFaceMakeupItem item = mFaceMakeupMgr.getItemByIndex(getFaceMakeupCategory(), i);
            if (item != null) {
                mData.add(item);
            }
        }
    }

    /**
     * Returns the live list, not a copy; later reloads change what holders of this reference see.
     */
    public List<ConfFaceMakeupItem> getItemData() {
        return mData;
    }

}
