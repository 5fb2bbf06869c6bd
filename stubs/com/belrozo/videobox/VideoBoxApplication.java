// Stand-in for the meeting SDK's VideoBoxApplication, which the host provides: the SDK's application object, here a wrapper of the application context that ZmBaseApplication holds.
package com.belrozo.videobox;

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
}
