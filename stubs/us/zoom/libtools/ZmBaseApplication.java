// Stand-in for the meeting SDK's ZmBaseApplication, which the host provides: keeps the application context the host set, for the SDK parts in this repo.
package us.zoom.libtools;

import android.content.Context;

public class ZmBaseApplication {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }
}
