// Stand-in for the meeting SDK's ZmBaseApplication, which the host provides: keeps the application context the host set (the running Application until then), for the SDK parts in this repo.
package us.zoom.libtools;

import android.content.Context;

public class ZmBaseApplication {
    private static Context context;

    public static Context getContext() {
        if (context == null) {
            context = currentApplication();
        }
        return context;
    }

    public static Context getAppContext() {
        return getContext();
    }

    /** The running process's Application, as the platform reports it, or null. */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static void setContext(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }
}
