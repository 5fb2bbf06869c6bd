// Stand-in for the meeting SDK's WebLaunchLoginTask, which the host provides: the queued login started from the web; it keeps its parameter, and running it only records it.
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.uicommon.activity.ZMActivity;

public class WebLaunchLoginTask extends ActivityTask {
    public final PTAppProtos.WebLaunchedToLoginParam param;

    public WebLaunchLoginTask(String name, PTAppProtos.WebLaunchedToLoginParam param) {
        super(name);
        this.param = param;
    }

    @Override
    public void run(ZMActivity activity) {
        HostCallLog.record("WebLaunchLoginTask.run", activity);
    }
}
