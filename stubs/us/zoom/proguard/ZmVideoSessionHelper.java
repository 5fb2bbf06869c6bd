// Stand-in for the meeting SDK's ZmVideoSessionHelper, which the host provides: only the type, as the SDK parts in this repo name it.
package us.zoom.proguard;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.VideoSessionMgr;

public class ZmVideoSessionHelper {
    public static VideoSessionMgr getVideoObj() {
        return ZmConfMgrHolder.getInstance().getConfInst().getVideoObj();
    }

    public static VideoSessionMgr getVideoSessionMgr() {
        return ZmConfMgrHolder.getInstance().getConfInst().getVideoObj();
    }
}
