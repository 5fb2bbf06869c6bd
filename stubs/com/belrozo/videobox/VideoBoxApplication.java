// Stand-in for the meeting SDK's VideoBoxApplication, which the host provides: the SDK's application object, here a wrapper of the application context that ZmBaseApplication holds; the process questions (conf process, front, SDK mode) answer no and its requests are recorded in HostCallLog.
package com.belrozo.videobox;

import us.zoom.proguard.HostCallLog;

import android.content.Context;
import android.content.ContextWrapper;

import us.zoom.libtools.ZmBaseApplication;

public class VideoBoxApplication extends ContextWrapper {
    private static VideoBoxApplication instance;

    private VideoBoxApplication(Context base) {
        super(base);
    }

    /** The SDK application, or null while no application context is known. */
    public static synchronized VideoBoxApplication getInstance() {
        if (instance == null) {
            Context context = ZmBaseApplication.getContext();
            if (context != null) {
                instance = new VideoBoxApplication(context);
            }
        }
        return instance;
    }

    public static VideoBoxApplication getNonNullInstance() {
        VideoBoxApplication app = getInstance();
        if (app == null) {
            throw new IllegalStateException("VideoBoxApplication is not initialized");
        }
        return app;
    }
    public void addConfProcessListener(us.zoom.proguard.ConfProcessListener a0) {
        HostCallLog.record("VideoBoxApplication.addConfProcessListener", a0);
    }

    public void removeConfProcessListener(us.zoom.proguard.ConfProcessListener a0) {
        HostCallLog.record("VideoBoxApplication.removeConfProcessListener", a0);
    }

    public void runOnMainThread(java.lang.Runnable a0) {
        HostCallLog.record("VideoBoxApplication.runOnMainThread", a0);
    }

    public void runOnMainThreadDelayed(java.lang.Runnable a0, long a1) {
        HostCallLog.record("VideoBoxApplication.runOnMainThreadDelayed", a0, a1);
    }

    public boolean isConfProcessRunning() {
        HostCallLog.record("VideoBoxApplication.isConfProcessRunning");
        return false;
    }

    public void stopConfService() {
        HostCallLog.record("VideoBoxApplication.stopConfService");
    }

    public void notifyConfProcessStopped() {
        HostCallLog.record("VideoBoxApplication.notifyConfProcessStopped");
    }

    public void exit() {
        HostCallLog.record("VideoBoxApplication.exit");
    }

    public boolean hasConfService() {
        HostCallLog.record("VideoBoxApplication.hasConfService");
        return false;
    }

    public int getConfProcessId() {
        HostCallLog.record("VideoBoxApplication.getConfProcessId");
        return 0;
    }

    public boolean isAppInFront() {
        HostCallLog.record("VideoBoxApplication.isAppInFront");
        return false;
    }

    public boolean isConfApp() {
        HostCallLog.record("VideoBoxApplication.isConfApp");
        return false;
    }

    public boolean isPTApp() {
        HostCallLog.record("VideoBoxApplication.isPTApp");
        return false;
    }

    public boolean isSDKMode() {
        HostCallLog.record("VideoBoxApplication.isSDKMode");
        return false;
    }

    /** The application context, or null while none is known. */
    public static android.content.Context getGlobalContext() {
        VideoBoxApplication app = getInstance();
        return app == null ? null : app.getApplicationContext();
    }

    /** Asks the meeting process to end; none runs here, so it is only recorded. */
    public void killConfInPtForWait(us.zoom.proguard.KillConfCallback reason, boolean shutdown) {
        us.zoom.proguard.HostCallLog.record("VideoBoxApplication.killConfInPtForWait", reason, shutdown);
    }
}
