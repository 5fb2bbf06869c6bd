/*
 * Concrete avatar fragment that listens for face makeup download notifications. A handler is
 * registered for the video effects session in onResume and removed in onPause, so notifications
 * reach the fragment only between those two callbacks. The handler reaches the fragment through
 * mRef and does nothing once that reference yields null.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.avatar3d;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;

import us.zoom.proguard.FaceMakeupDownloadResult;
import us.zoom.proguard.ZmConfUICommand;
import us.zoom.proguard.ZmConfUIHandlerHelper;
import us.zoom.proguard.ZmWeakConfUIExternalHandler;

public class Zm3DAvatarFragmentImpl extends Zm3DAvatarFragment {
    /**
     * The only command type this fragment subscribes to. The same set is passed when adding and
     * when removing the handler, so both calls cover the same types.
     */
    private static final HashSet<ZmConfUICmdType> sMonitorConfUICmdTypes;

    static {
        sMonitorConfUICmdTypes = new HashSet<>();
        sMonitorConfUICmdTypes.add(ZmConfUICmdType.FACE_MAKEUP_DATA_DOWNLOADED);
    }

    private final MyWeakConfUIExternalHandler mConfUIHandler = new MyWeakConfUIExternalHandler(this);

    @Override
    public void onPause() {
        // Unregisters before super.onPause, the mirror of onResume, where registration comes after
        // super.onResume.
        ZmConfUIHandlerHelper.removeConfUIExternalHandler(Zm3DAvatarFragmentImpl.this, ZmUISessionType.Video_Effects, mConfUIHandler,
                sMonitorConfUICmdTypes);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ZmConfUIHandlerHelper.addConfUIExternalHandler(Zm3DAvatarFragmentImpl.this, ZmUISessionType.Video_Effects, mConfUIHandler,
                sMonitorConfUICmdTypes);
    }

    public static class MyWeakConfUIExternalHandler extends ZmWeakConfUIExternalHandler<Zm3DAvatarFragmentImpl> {

        public MyWeakConfUIExternalHandler(Zm3DAvatarFragmentImpl zm3DAvatarFragmentImpl) {
            super(zm3DAvatarFragmentImpl);
        }

        @Override
        public <T> boolean handleUICommand(ZmConfUICommand<T> internalUICommand) {
            if (mRef == null) {
                return false;
            }

            Zm3DAvatarFragmentImpl zm3DAvatarFragment = mRef.get();
            if (zm3DAvatarFragment == null) {
                return false;
            }

            ZmConfUICmdType type = internalUICommand.getMessage().getCmdType();
            switch (type) {
                case FACE_MAKEUP_DATA_DOWNLOADED:
                    T data = internalUICommand.getData();
                    if (data instanceof FaceMakeupDownloadResult) {
                        FaceMakeupDownloadResult result = (FaceMakeupDownloadResult) data;
                        zm3DAvatarFragment.onFaceMakeupDataDownloaded(result.isSuccess(), result.getType(), result.getIndex(), result.getCategory());
                    }
                    return true;
            }
            return false;
        }
    }

    public static Zm3DAvatarFragmentImpl newInstance() {
        return new Zm3DAvatarFragmentImpl();
    }
}
