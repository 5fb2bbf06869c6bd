/*
 * Turns background erasing of the user's own video on or off in the video session engine, and
 * reports whether the engine has it open. checkApplyEB is the entry point. It reads the effects
 * config and the immersive manager, then calls one of two private toggles. Each toggle uses the
 * engine's smart mode when supported and otherwise a mask mode fed with the pixels of a drawable.
 * The mask is decoded into EBMaskData on first use and kept in the singleton.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.erasebackground;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveMgr;

import us.zoom.proguard.ZmVideoSessionHelper;
import us.zoom.proguard.ZmVideoEffectsConfig;
import us.zoom.proguard.ZmVideoEffectsUtils;
import us.zoom.videomeetings.R;

public class ZmEraseBackgroundMgr {

    private static final ZmEraseBackgroundMgr ourInstance = new ZmEraseBackgroundMgr();

    @Nullable
    private EBMaskData mMaskData;

    public static ZmEraseBackgroundMgr getInstance() {
        return ourInstance;
    }

    /**
     * Goes through the same smart-or-mask choice as enabling, so the engine switch that gets reset
     * matches the one enabling would use; with no session manager nothing happens.
     */
    private void disableEraseBackground() {
        VideoSessionMgr confMgr = ZmVideoSessionHelper.getVideoSessionMgr();
        if (confMgr == null) {
            return;
        }
        if (ZmVideoEffectsUtils.isSmartEraseBackgroundSupported()) {
            confMgr.enableSmartEraseBackground(false);
        } else {
            confMgr.enableEraseBackgroundWithMask(false, 0, 0, null);
        }
    }

    private void enableEraseBackground() {
        VideoSessionMgr confMgr = ZmVideoSessionHelper.getVideoSessionMgr();
        if (confMgr == null) {
            return;
        }
        if (ZmVideoEffectsUtils.isSmartEraseBackgroundSupported()) {
            confMgr.enableSmartEraseBackground(true);
        } else {
            if (mMaskData == null) {
                mMaskData = new EBMaskData(R.drawable.zm_ic_immersive_portrait_mask);
            }
            // A mask whose decode failed keeps mIsReady false and is decoded again here, so a
            // failed first try can still succeed on a later enable.
            if (!mMaskData.mIsReady) {
                mMaskData.parse();
            }
            confMgr.enableEraseBackgroundWithMask(true, mMaskData.mWidth, mMaskData.mHeight, mMaskData.mPixels);
        }
    }

    public boolean checkApplyEB() {
        if (!ZmVideoEffectsConfig.getInstance().isEraseBackgroundEnabled()) {
            disableEraseBackground();
            return false;
        }
        if (ZmImmersiveMgr.getInstance().shouldEraseMyVideoBackground()) {
            enableEraseBackground();
        } else {
            disableEraseBackground();
        }
        // Returns the engine's own state rather than the branch taken, so it is false when no
        // session manager exists even though enabling was asked for.
        return isEBApplied();
    }

    public boolean isEBApplied() {
        VideoSessionMgr confMgr = ZmVideoSessionHelper.getVideoSessionMgr();
        if (confMgr == null) {
            return false;
        }
        return confMgr.isEraseBackgroundOpened();
    }

    private ZmEraseBackgroundMgr() {
    }

    public static class EBMaskData {
        private int mWidth;
        private int mHeight;
        private int[] mPixels = new int[0];
        private int mDrawableId;
        private boolean mIsReady;

        public EBMaskData(@DrawableRes int drawableId) {
            this.mDrawableId = drawableId;
            parse();
        }

        public void parse() {
            Bitmap bitmap = BitmapFactory.decodeResource(
                    VideoBoxApplication.getNonNullInstance().getResources(), mDrawableId);
            if (bitmap == null) return;
            int nWidth = bitmap.getWidth();
            int nHeight = bitmap.getHeight();
            // A zero-sized bitmap leaves the size, pixels and ready flag as they were.
            if (nWidth == 0 || nHeight == 0) {
                return;
            }
            mWidth = nWidth;
            mHeight = nHeight;
            // Row-major pixel count; a 100 x 200 mask needs 20000 ints, which getPixels below
            // fills row by row with stride nWidth.
            int size = nWidth * nHeight;
            try {
                mPixels = new int[size];
            } catch (OutOfMemoryError e) {
                bitmap.recycle();
                return;
            }
            bitmap.getPixels(mPixels, 0, nWidth, 0, 0, nWidth, nHeight);
            bitmap.recycle();
            mIsReady = true;
        }

    }
}
