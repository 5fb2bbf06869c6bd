// Stand-in for the meeting SDK's debug assertion helper (us.zoom.proguard.q41), which the host provides: logs the failed check.
package us.zoom.proguard;

import android.util.Log;

public class q41 {
    public static void c(String message) {
        Log.w("ZmAssert", message);
    }
}
