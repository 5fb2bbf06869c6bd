// Stand-in for the meeting SDK's conference instance, which the host provides (native): hands out its video session.
package us.zoom.proguard;

import com.belrozo.videobox.confapp.VideoSessionMgr;

public class ConfInst {
    private final VideoSessionMgr videoObj = new VideoSessionMgr();

    public VideoSessionMgr getVideoObj() {
        return videoObj;
    }
}
