/*
 * Lets the video filter tab receive face-makeup download results. It registers for the
 * FACE_MAKEUP_DATA_DOWNLOADED command in onResume and unregisters in onPause, so results arrive
 * only while the fragment is resumed. A handler holding the fragment through ZmWeakConfUIHandler
 * passes each result on to onFaceMakeupDataDownloaded.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.videofilter;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;

import us.zoom.proguard.ZmConfUICmd;
import us.zoom.proguard.ZmConfUIListenerHelper;
import us.zoom.proguard.ZmFaceMakeupDownloadInfo;
import us.zoom.proguard.ZmWeakConfUIHandler;

public class ZmVideoFilterFragmentImpl extends ZmVideoFilterFragment {

    /**
     * One handler per fragment, registered and removed with the same command set.
     */
    private final MyWeakConfUIExternalHandler mConfUIHandler = new MyWeakConfUIExternalHandler(this);

    /**
     * Shared by all instances; filled once in the static block and passed unchanged to addListener
     * and removeListener.
     */
    private static final HashSet<ZmConfUICmdType> sMonitorConfUICmdTypes = new HashSet<>();

    static {
        sMonitorConfUICmdTypes.add(ZmConfUICmdType.FACE_MAKEUP_DATA_DOWNLOADED);
    }

    @Override
    public void onPause() {
        ZmConfUIListenerHelper.removeListener(this, ZmUISessionType.Video_Effects, mConfUIHandler, sMonitorConfUICmdTypes);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ZmConfUIListenerHelper.addListener(this, ZmUISessionType.Video_Effects, mConfUIHandler, sMonitorConfUICmdTypes);
    }

    public static class MyWeakConfUIExternalHandler extends ZmWeakConfUIHandler<ZmVideoFilterFragmentImpl> {

        public MyWeakConfUIExternalHandler(ZmVideoFilterFragmentImpl zmVideoFilterFragmentImpl) {
            super(zmVideoFilterFragmentImpl);
        }

        @Override
        public <T> boolean handleUICommand(ZmConfUICmd<T> sinkUICmd) {
            // Returns false when the fragment is no longer reachable through mRef.
            if (mRef == null) {
                return false;
            }
            ZmVideoFilterFragmentImpl fragment = mRef.get();
            if (fragment == null) {
                return false;
            }
            ZmConfUICmdType zmConfUICmdType = sinkUICmd.getCmdInfo().getType();
            switch (zmConfUICmdType) {
                case FACE_MAKEUP_DATA_DOWNLOADED:
                    T paraInfo = sinkUICmd.getData();
                    // The command counts as handled even when its payload is not a
                    // ZmFaceMakeupDownloadInfo.
                    if (paraInfo instanceof ZmFaceMakeupDownloadInfo) {
                        ZmFaceMakeupDownloadInfo data = (ZmFaceMakeupDownloadInfo) paraInfo;
                        fragment.onFaceMakeupDataDownloaded(data.isSuccess(), data.getType(), data.getIndex(),
                                data.getCategory());
                    }
                    return true;
            }
            return false;
        }
    }

    public static ZmVideoFilterFragmentImpl newInstance() {
        return new ZmVideoFilterFragmentImpl();
    }
}
