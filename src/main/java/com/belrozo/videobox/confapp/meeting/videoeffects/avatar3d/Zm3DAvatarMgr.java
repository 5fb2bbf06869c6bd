/*
 * Manages 3D avatars as face makeup category 5 and hands the actual enabling and disabling to
 * native code through the base class's hooks. It remembers the background string of the last
 * enabled avatar and clears it on disable. ZmVideoEffectsMgr uses that string as the background
 * while an avatar is shown. Whether an avatar is applied is read from the video session, not from
 * this class's state.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.avatar3d;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmFaceMakeupMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ZmVideoSessionHelper;

public class Zm3DAvatarMgr extends ZmFaceMakeupMgr {
    private static final String TAG = "Zm3DAvatarMgr";
    private static final int FACE_MAKEUP_CATEGORY = 5;

    private static final Zm3DAvatarMgr ourInstance = new Zm3DAvatarMgr();

    /**
     * Empty when no avatar has been enabled through this class. It is set from the item in
     * enableFaceMakeupOnRender and reset in disableFaceMakeupOnRender before the native call.
     */
    private String mAppliedAvatarBg = "";

    /**
     * Runs the base class's apply step, then reports the session's avatar state. Returns false
     * when there is no video session manager.
     */
    public boolean apply3DAvatarOnRender(long renderInfo) {
        ZMLog.i(TAG, "apply3DAvatarOnRender");
        applyFaceMakeupOnRender(renderInfo);
        return is3DAvatarApplied();
    }

    @Override
    public boolean disableFaceMakeupOnRender(long renderInfo, boolean isInitDefaultFilter) {
        ZMLog.i(TAG, "disable3DAvatarOnRender");

        mAppliedAvatarBg = "";

        return disable3DAvatarOnRenderImpl(renderInfo, isInitDefaultFilter);
    }

    @Override
    public boolean enableFaceMakeupOnRender(long renderInfo, @NonNull ConfFaceMakeupItem item, boolean saveToDb) {
        ZMLog.d(TAG, "enable3DAvatarOnRender() called with: renderHandle = [" + renderInfo + "], item = [" + item + "], saveToDb = [" + saveToDb + "]");

        mAppliedAvatarBg = item.getBg();

        return enable3DAvatarOnRenderImpl(renderInfo, item.getType(), item.getIndex(), saveToDb);
    }

    public boolean is3DAvatarApplied() {
        VideoSessionMgr sessionMgr = ZmVideoSessionHelper.getVideoSessionMgr();
        if (sessionMgr == null) {
            return false;
        }
        return sessionMgr.is3DAvatarEffectOpened();
    }

    private native boolean disable3DAvatarOnRenderImpl(long renderInfo, boolean isInitDefaultFilter);

    private native boolean enable3DAvatarOnRenderImpl(long renderInfo, int type, int itemIndex, boolean saveToDb);

    public static Zm3DAvatarMgr getInstance() {
        return ourInstance;
    }

    private native int getPrevSelectedItemIndexImpl();

    private native int getPrevSelectedItemTypeImpl();

    public String getDefaultBgOfSelectedAvatars() {
        return mAppliedAvatarBg;
    }

    @Override
    public int getFaceMakeupCategory() {
        return FACE_MAKEUP_CATEGORY;
    }

    /**
     * The previous selection comes from native code, not from any field here.
     */
    @Override
    public int getPrevSelectedItemIndex() {
        return getPrevSelectedItemIndexImpl();
    }

    @Override
    public int getPrevSelectedItemType() {
        return getPrevSelectedItemTypeImpl();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
