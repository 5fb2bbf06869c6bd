/*
 * Video-filter variant of ZmFaceMakeupMgr, tied to face-makeup category 1, as a singleton. It
 * fills the base class's hooks with native calls that enable or disable a filter on a render and
 * read back the previously selected type and index. For filter types that mFaceMakeupMgr reports
 * as custom, it first decodes the item's image data into pixels and passes those, with their width
 * and height, to the native enable call.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.videofilter;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmFaceMakeupMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmVideoEffectsMgr;

import us.zoom.core.helper.ZMLog;

public class ZmVideoFilterMgr extends ZmFaceMakeupMgr {

    private static final String TAG = "ZmVideoFilterMgr";

    private static final ZmVideoFilterMgr ourInstance = new ZmVideoFilterMgr();

    private static final int FACE_MAKEUP_CATEGORY = 1;

    public static ZmVideoFilterMgr getInstance() {
        return ourInstance;
    }

    private ZmVideoFilterMgr() {

    }

    public boolean applyVFOnRender(long nbRenderInfo) {
        ZMLog.i(TAG, "applyVFOnRender");
        // Delegates to the base class, which applies the saved filter through the hooks overridden
        // below.
        return applyFaceMakeupOnRender(nbRenderInfo);
    }

    @Override
    public boolean disableFaceMakeupOnRender(long nbRenderInfo, boolean save) {
        ZMLog.i(TAG, "disableVFOnRender");
        return disableVFOnRenderImpl(nbRenderInfo, save);
    }

    @Override
    public boolean enableFaceMakeupOnRender(long nbRenderInfo, ConfFaceMakeupItem item, boolean save) {
        ZMLog.d(TAG, "enableFaceMakeupOnRender() called with: renderHandle = [" + nbRenderInfo + "], "
                + "item = [" + item + "], saveToDb = [" + save + "]");
        // Non-custom filters keep these defaults: zero size and an empty pixel array.
        int customW = 0;
        int customH = 0;
        int[] data = new int[0];
        if (mFaceMakeupMgr.isCustomFilter(item.getType())) {
            // decodeImage fills dims with width then height, and returns the pixels that go to the
            // native call as the mask data.
            int[] dims = new int[2];
            data = ZmVideoEffectsMgr.getInstance().decodeImage(item.getData(), dims);
            customW = dims[0];
            customH = dims[1];
            ZMLog.i(TAG, "enableVFOnRender, custom filter, width=" + customW + ", height=" + customH);
        }
        return enableVFOnRenderImpl(nbRenderInfo, item.getType(), item.getIndex(), save,
                customW, customH, data);
    }

    @Override
    public int getFaceMakeupCategory() {
        return FACE_MAKEUP_CATEGORY;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getPrevSelectedItemIndex() {
        return getPrevSelectedItemIndexImpl();
    }


    @Override
    public int getPrevSelectedItemType() {
        return getPrevSelectedItemTypeImpl();
    }

    private native int getPrevSelectedItemIndexImpl();

    private native int getPrevSelectedItemTypeImpl();

    private native boolean disableVFOnRenderImpl(long renderInfo, boolean save);

    private native boolean enableVFOnRenderImpl(
            long renderInfo, int type, int index, boolean save, int faceW, int faceH, int[] maskData);
}
