/*
 * Decides which video effects the local user may use and applies them to a render in a fixed
 * order. Per-feature flags are computed lazily by checkPermissions from device support and the
 * conference context, and they stay cached until releaseConfResource resets them.
 * canSetVideoEffects, checkApplyVEOnRender, checkStartConfiguringVE and reloadAllData all read
 * these flags. Only features whose flag is 1 are initialised, reloaded, shown as tabs or applied,
 * and backgrounds and filters are also blocked while background erasing is active. The singleton
 * also holds the edit-mode flag and the resumed effects fragment that is refreshed when that flag
 * changes.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import android.content.Context;
import android.graphics.Bitmap;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.avatar3d.Zm3DAvatarMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.erasebackground.ZmEraseBackgroundMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.studioeffect.ZmStudioEffectMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.videofilter.ZmVideoFilterMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.virtualbackground.ZmVirtualBackgroundMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ConfResourceReleasable;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.ZmBitmapDecoder;
import us.zoom.proguard.ZmConfInstHelper;
import us.zoom.proguard.ZmConfMgrHolder;
import us.zoom.proguard.ZmVideoEffectsRestriction;
import us.zoom.proguard.ZmVideoEffectsSupport;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmVideoEffectsMgr implements ConfResourceReleasable {
    private static final String TAG = "ZmVideoEffectsMgr";
    /**
     * Pixel-area cap passed to the bitmap decoder in decodeImage: 1280 * 960 = 1,228,800 pixels.
     */
    public static final int VIDEO_EFFECT_IMAGE_MAX_AREA = 1280 * 960;
    /**
     * Created eagerly with the class, so the constructor's registration runs once.
     */
    private static ZmVideoEffectsMgr sInstance = new ZmVideoEffectsMgr();

    /**
     * Each mCanSet* flag has three states: -1 means not yet evaluated, 1 means allowed and 0 means
     * not allowed. Only the value 1 enables a feature in the canSet* helpers.
     */
    private int mCanSetVirtualBackground = -1;
    private int mCanSetVideoFilter = -1;
    private int mCanSetStudioEffect = -1;
    private int mCanSet3DAvatar = -1;

    /**
     * Set after the two native libraries load, so later calls to checkLoadLibs skip the loading.
     */
    private boolean mIsLibLoaded = false;

    /**
     * Read through isInEditMode and cleared by both cleanUp and releaseConfResource.
     */
    private boolean mIsInEditMode = false;

    /**
     * The fragment that setInEditMode refreshes; cleanUp drops this reference.
     */
    private ZmAbsVideoEffectsFragment mCurrentResumedFragment;

    /**
     * Registers with the conference manager holder as a releasable resource, which ties
     * releaseConfResource to this instance.
     */
    private ZmVideoEffectsMgr() {
        ZmConfMgrHolder.getInstance().registerConfResource(this);
    }

    /**
     * Called by checkStartConfiguringVE just before the effects screen is shown, so the libraries
     * are loaded before it opens.
     */
    private void checkLoadLibs() {
        if (mIsLibLoaded) {
            return;
        }

        System.loadLibrary("tensorflowlite_gpu_jni");
        System.loadLibrary("tensorflowlite_jni");

        mIsLibLoaded = true;
    }

    /**
     * Sets each flag that is still -1 to 1 when the device supports the feature and the conference
     * enables it, otherwise to 0. Without a conference context or instance it returns early and
     * leaves the flags at -1, which the helpers treat as not allowed, and a later call tries
     * again. Flags that are already 0 or 1 are kept until releaseConfResource.
     */
    private void checkPermissions() {
        IDefaultConfContext confContext = ZmConfMgrHolder.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }
        if (ZmConfInstHelper.getConfInst() == null) {
            return;
        }

        if (mCanSetVirtualBackground == -1) {
            mCanSetVirtualBackground =
                    ZmVideoEffectsSupport.isVirtualBackgroundSupported() && confContext.isVideoVirtualBkgndEnabled()
                            ? 1
                            : 0;
        }

        if (mCanSetVideoFilter == -1) {
            mCanSetVideoFilter =
                    ZmVideoEffectsSupport.isVideoFilterSupported() && confContext.isVideoFilterEnabled()
                            ? 1
                            : 0;
        }

        if (mCanSetStudioEffect == -1) {
            mCanSetStudioEffect =
                    ZmVideoEffectsSupport.isStudioEffectSupported() && confContext.isVideoStudioEffectEnabled()
                            ? 1
                            : 0;
        }

        if (mCanSet3DAvatar == -1) {
            mCanSet3DAvatar =
                    ZmVideoEffectsSupport.is3DAvatarSupported() && confContext.isVideo3DAvatarEnabled()
                            ? 1
                            : 0;
        }
    }

    /**
     * Returns false when there is no camera or the effects restriction applies, before any flag is
     * evaluated. Otherwise it returns true when at least one of the four features is allowed.
     */
    public boolean canSetVideoEffects() {
        if (ZMCameraMgr.getNumberOfCameras() <= 0) {
            return false;
        }
        if (ZmVideoEffectsRestriction.isRestricted()) {
            return false;
        }

        checkPermissions();
        return canSetVirtualBackground() || canSetVideoFilter() || canSetStudioEffect() || canSet3DAvatar();
    }

    /**
     * The avatar is applied first because whether it took effect decides how the background is set
     * and whether filters and studio effects run.
     */
    public void checkApplyVEOnRender(long renderInfo) {
        ZMLog.d(TAG, "checkApplyVEOnRender() called with: renderInfo = [" + renderInfo + "]");

        checkPermissions();
        boolean isAvatarApplied = false;
        if (canSet3DAvatar()) {
            ZMLog.d(TAG, "checkApplyVEOnRender(), before apply avatar.");
            isAvatarApplied = Zm3DAvatarMgr.getInstance().apply3DAvatarOnRender(renderInfo);
        }

        // When an avatar is applied, the background uses the avatar's default background string.
        // For example, with VB allowed and an avatar applied the call goes to
        // applyVBOnRenderWithDefault; with VB allowed and no avatar it goes to applyVBOnRender.
        if (canSetVirtualBackground()) {
            ZMLog.d(TAG, "checkApplyVEOnRender(), before apply VB.");
            if (isAvatarApplied) {
                ZMLog.d(TAG, "checkApplyVEOnRender(), apply VB with default one because of avatar");
                String defaultBg = Zm3DAvatarMgr.getInstance().getDefaultBgOfSelectedAvatars();
                ZmVirtualBackgroundMgr.getInstance().applyVBOnRenderWithDefault(renderInfo, defaultBg);
            } else {
                ZMLog.d(TAG, "checkApplyVEOnRender(), apply VB normally");
                ZmVirtualBackgroundMgr.getInstance().applyVBOnRender(renderInfo);
            }
        } else if (canSet3DAvatar()){
            if (isAvatarApplied) {
                ZMLog.d(TAG, "checkApplyVEOnRender(), custom VB is disabled, add the default VB from Avatars");
                String defaultBg = Zm3DAvatarMgr.getInstance().getDefaultBgOfSelectedAvatars();
                ZmVirtualBackgroundMgr.getInstance().applySpecificVBOnRender(renderInfo, defaultBg);
            } else {
                ZMLog.d(TAG, "checkApplyVEOnRender() custom VB is disabled and doesn't selet a avatar, so set VB to none");
                ZmVirtualBackgroundMgr.getInstance().disableVBOnRender(renderInfo, false);
            }
        }

        // Filters and studio effects are skipped while an avatar is applied.
        if (canSetVideoFilter() && !isAvatarApplied) {
            ZMLog.d(TAG, "checkApplyVEOnRender(), before apply filter");
            ZmVideoFilterMgr.getInstance().applyVFOnRender(renderInfo);
        }

        if (canSetStudioEffect() && !isAvatarApplied) {
            ZMLog.d(TAG, "checkApplyVEOnRender(), before apply studio effect");
            ZmStudioEffectMgr.getInstance().applySEOnRender(renderInfo);
        }
    }

    /**
     * Does nothing unless the context is a ZMActivity and at least one effect is allowed;
     * canSetVideoEffects also evaluates the flags read below.
     */
    public void checkStartConfiguringVE(Context context) {
        if (!(context instanceof ZMActivity)) {
            return;
        }
        if (!canSetVideoEffects()) {
            return;
        }

        // Resets edit mode and the resumed fragment left from an earlier screen before the
        // managers are initialised.
        cleanUp();

        // Tabs are added in a fixed order (Backgrounds, Filters, Effects, Avatars), each one only
        // after its manager is initialised. For example, with only filters and avatars allowed the
        // list is [Filters, Avatars].
        ArrayList<VideoEffectsActivity.Tab> tabs = new ArrayList<>();

        if (canSetVirtualBackground()) {
            ZmVirtualBackgroundMgr.getInstance().init();
            tabs.add(VideoEffectsActivity.Tab.Backgrounds);
        }

        if (canSetVideoFilter()) {
            ZmVideoFilterMgr.getInstance().init();
            tabs.add(VideoEffectsActivity.Tab.Filters);
        }

        if (canSetStudioEffect()) {
            ZmStudioEffectMgr.getInstance().init();
            tabs.add(VideoEffectsActivity.Tab.Effects);
        }

        if (canSet3DAvatar()) {
            Zm3DAvatarMgr.getInstance().init();
            tabs.add(VideoEffectsActivity.Tab.Avatars);
        }

        checkLoadLibs();

        VideoEffectsActivity.show(context, tabs);
    }

    /**
     * Resets only per-screen state; unlike releaseConfResource, it keeps the cached permission
     * flags.
     */
    public void cleanUp() {
        mCurrentResumedFragment = null;
        mIsInEditMode = false;

        ZmVirtualBackgroundMgr.getInstance().interceptVB(false);
    }

    /**
     * Decodes an image file into packed ARGB ints and writes the width and height into wh, which
     * must have length 2. Returns an empty array for an empty name, a wrong wh length, a failed
     * decode or a failed allocation. wh is only written once decoding succeeds.
     */
    public int[] decodeImage(String imgFileName, int[] wh) {
        if (StringUtil.isEmptyOrNull(imgFileName) || wh.length != 2) {
            return new int[0];
        }

        ZMLog.i(TAG, "decodeImage, before decode image");

        Bitmap bmp = ZmBitmapDecoder.decodeFile(imgFileName, VIDEO_EFFECT_IMAGE_MAX_AREA, false, false);

        ZMLog.i(TAG, "decodeImage, after decode image");

        if (bmp == null) {
            return new int[0];
        }

        wh[0] = bmp.getWidth();
        wh[1] = bmp.getHeight();

        int[] pixels;
        // A 1280 by 960 bitmap needs 1,228,800 ints, about 4.9 MB. If that allocation fails, the
        // bitmap is recycled and an empty array is returned, though wh already holds the size.
        try {
            pixels = new int[wh[0] * wh[1]];
        } catch (OutOfMemoryError error) {
            bmp.recycle();
            return new int[0];
        }
        // The stride equals the width, so rows are packed back to back from index 0. The bitmap is
        // recycled once it has been copied.
        bmp.getPixels(pixels, 0, wh[0], 0, 0, wh[0], wh[1]);

        bmp.recycle();
        return pixels;
    }

    /**
     * Resets the four flags to -1 so the next checkPermissions evaluates them again for the next
     * conference, and clears edit mode.
     */
    @Override
    public void releaseConfResource() {
        mCanSetVirtualBackground = -1;
        mCanSetVideoFilter = -1;
        mCanSetStudioEffect = -1;
        mCanSet3DAvatar = -1;

        mIsInEditMode = false;
    }

    /**
     * Evaluates the flags first, then reloads data only in the managers whose feature is allowed.
     */
    public void reloadAllData() {
        checkPermissions();
        if (canSetVirtualBackground()) {
            ZmVirtualBackgroundMgr.getInstance().reloadData();
        }

        if (canSetVideoFilter()) {
            ZmVideoFilterMgr.getInstance().reloadData();
        }

        if (canSetStudioEffect()) {
            ZmStudioEffectMgr.getInstance().reloadData();
        }

        if (canSet3DAvatar()) {
            Zm3DAvatarMgr.getInstance().reloadData();
        }
    }

    /**
     * Refreshes the current fragment's items to show the new mode, but only while that fragment is
     * resumed.
     */
    public void setInEditMode(boolean inEditMode) {
        mIsInEditMode = inEditMode;
        if (mCurrentResumedFragment != null && mCurrentResumedFragment.isResumed()) {
            mCurrentResumedFragment.refreshItems();
        }
    }

    private boolean canSet3DAvatar() {
        return mCanSet3DAvatar == 1;
    }

    private boolean canSetStudioEffect() {
        return mCanSetStudioEffect == 1;
    }

    /**
     * Filters and virtual backgrounds count as unavailable while background erasing is applied,
     * even when their flag is 1. This is checked on every call and is not cached.
     */
    private boolean canSetVideoFilter() {
        return mCanSetVideoFilter == 1 && !ZmEraseBackgroundMgr.getInstance().isEBApplied();
    }

    private boolean canSetVirtualBackground() {
        return mCanSetVirtualBackground == 1 && !ZmEraseBackgroundMgr.getInstance().isEBApplied();
    }

    public static ZmVideoEffectsMgr getInstance() {
        return sInstance;
    }

    public boolean isInEditMode() {
        return mIsInEditMode;
    }

    public void setCurrentResumedFragment(ZmAbsVideoEffectsFragment fragment) {
        this.mCurrentResumedFragment = fragment;
    }
}
