// Stand-in for the meeting SDK's ZMFirebaseMessagingService, which the host provides: only the type, as the SDK parts in this repo name it.
package com.belrozo.videobox;

public class ZMFirebaseMessagingService {
    public static final Logger logger = new Logger();

    /** The push service's log. */
    public static final class Logger {
        public void info(String tag, String msg) {
            android.util.Log.i(tag, msg);
        }

        public void error(String tag, String msg) {
            android.util.Log.e(tag, msg);
        }
    }
}
