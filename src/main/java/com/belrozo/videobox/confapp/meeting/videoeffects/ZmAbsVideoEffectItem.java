/*
 * Holds the display state of one tile in the video-effects grid: whether it is selected, whether
 * it is a None, Add or title entry, its background drawable, its name and its accessibility text.
 * Download status, enabled state, image path, removability and how the accessibility text is built
 * are left to subclasses. getBtnInfo turns the flags into resource ids, which
 * ZmAbsVideoEffectRecyclerAdapter.ViewHolder.bind uses to pick the label, icon and background.
 * Setters only store values and notify nothing, so callers must refresh the list after a change.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import androidx.core.content.res.ResourcesCompat;

import us.zoom.videomeetings.R;

public abstract class ZmAbsVideoEffectItem {

    private boolean mSelected;
    private boolean mIsNoneBtn;
    private boolean mIsAddBtn;
    private boolean mIsTitle;
    private int mDrawableRes;
    private String mName;
    private String mAccText;

    /**
     * Name and accessibility text start as empty strings rather than null, so their getters return
     * non-null values until a setter stores null.
     */
    public ZmAbsVideoEffectItem() {
        mName = "";
        mAccText = "";
    }

    public abstract boolean isDownloading();

    public abstract boolean isEnabled();

    public abstract String getDisplayImagePath();

    /**
     * bind calls this with the adapter position just before it reads getAccText for the content
     * descriptions, so text set here is used on that same bind.
     */
    public abstract void configureAccText(int position);

    public abstract boolean canRemove();

    /**
     * The background id is always copied from mDrawableRes, which stays 0 (equal to
     * ResourcesCompat.ID_NULL) until set. The None flag is checked before the Add flag, so it wins
     * if both are true. Other items leave the text and icon ids at ID_NULL, and bind hides those
     * views.
     */
    public BtnInfo getBtnInfo() {
        BtnInfo info = new BtnInfo();
        info.btnDisplayBackgroundId = getDrawableRes();
        if (isNoneBtn()) {
            info.btnDisplayTextId = R.string.zm_lbl_virtual_background_none_item_262452;
            info.btnDisplayIconId = R.drawable.icon_ve_none;
        } else if (isAddBtn()) {
            info.btnDisplayTextId = R.string.zm_lbl_virtual_background_add_item_327545;
            info.btnDisplayIconId = R.drawable.icon_ve_add;
        }
        return info;
    }

    public String getAccText() {
        return mAccText;
    }

    public int getDrawableRes() {
        return mDrawableRes;
    }

    public String getName() {
        return mName;
    }

    public boolean isAddBtn() {
        return mIsAddBtn;
    }

    public boolean isNoneBtn() {
        return mIsNoneBtn;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public boolean isTitle() {
        return mIsTitle;
    }

    public void setAccText(String accText) {
        mAccText = accText;
    }

    public void setAddBtn(boolean isAddBtn) {
        mIsAddBtn = isAddBtn;
    }

    public void setDrawableRes(int drawableRes) {
        mDrawableRes = drawableRes;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNoneBtn(boolean isNoneBtn) {
        mIsNoneBtn = isNoneBtn;
    }

    public void setSelected(boolean isSelected) {
        mSelected = isSelected;
    }

    public void setTitle(boolean isTitle) {
        mIsTitle = isTitle;
    }

    /**
     * Resource ids for one tile. Each starts as ResourcesCompat.ID_NULL, meaning not set; bind
     * hides the text or icon, or falls back to the image path, on that value.
     */
    public static class BtnInfo {
        public int btnDisplayTextId = ResourcesCompat.ID_NULL;
        public int btnDisplayIconId = ResourcesCompat.ID_NULL;
        public int btnDisplayBackgroundId = ResourcesCompat.ID_NULL;
    }

}
