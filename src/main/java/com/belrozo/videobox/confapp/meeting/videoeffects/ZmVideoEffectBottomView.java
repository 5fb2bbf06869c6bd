/*
 * Draggable bottom panel holding the video-effects content layout; its settings container is
 * visible only while the panel is full screen. The top-bar right button toggles the shared edit
 * mode in ZmVideoEffectsMgr and shows the cancel string while editing or the edit string
 * otherwise. It gets text only after setEditBtnEnabled(true). Closing the panel leaves edit mode.
 * Each change to edit mode or to the enabled flag calls refreshTopRightBtn, so the button text
 * follows the state.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.belrozo.videobox.view.ZmBaseBottomDraggableView;

import us.zoom.videomeetings.R;

public class ZmVideoEffectBottomView extends ZmBaseBottomDraggableView {

    private static final String TAG = "ZmVideoEffectBottomView";
    private View mContainerSettings;

    /**
     * Starts false, so getTopbarRightBtnText returns an empty string until setEditBtnEnabled(true)
     * is called.
     */
    private boolean mIsEditBtnEnabled = false;

    public ZmVideoEffectBottomView(Context context) {
        super(context);
        init(context);
    }

    public ZmVideoEffectBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZmVideoEffectBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZmVideoEffectBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors call this after the superclass constructor. Inflating with a null
     * parent means the inflater does not apply the root's layout params; setContentView attaches
     * the view, then the initial settings visibility is taken from isFullScreen.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zm_video_effect_content_view, null);
        if (view != null) {
            mContainerSettings = view.findViewById(R.id.settingContainer);
            setContentView(view);
        }
        refreshSettingContainer();
    }

    private void refreshSettingContainer() {
        if (mContainerSettings != null) {
            mContainerSettings.setVisibility(isFullScreen() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public String getTopbarRightBtnText() {
        if (!mIsEditBtnEnabled) {
            return "";
        }
        // The label reflects the shared edit mode, not a field of this view, so any other change
        // to that mode shows here only after refreshTopRightBtn runs.
        int strId = ZmVideoEffectsMgr.getInstance().isInEditMode() ? R.string.zm_btn_cancel : R.string.zm_btn_edit;
        return getContext().getString(strId);
    }

    @Override
    public void notifyFullScreenStatusChanged(boolean isFullScreen) {
        // The superclass handles the change first, then the settings container visibility is
        // recomputed from isFullScreen.
        super.notifyFullScreenStatusChanged(isFullScreen);
        refreshSettingContainer();
    }

    @Override
    public void onTopbarCloseBtnClicked() {
        // Closing always leaves edit mode, so the button shows the edit string the next time the
        // panel is used.
        ZmVideoEffectsMgr.getInstance().setInEditMode(false);
        refreshTopRightBtn();
    }

    @Override
    public void onTopbarRightBtnClicked() {
        // Toggles the shared mode, so each tap flips between the edit and cancel strings once the
        // button is refreshed.
        ZmVideoEffectsMgr.getInstance().setInEditMode(
                !ZmVideoEffectsMgr.getInstance().isInEditMode());
        refreshTopRightBtn();
    }

    public void setEditBtnEnabled(boolean enabled) {
        mIsEditBtnEnabled = enabled;
        refreshTopRightBtn();
    }
}
