/*
 * Static holder for one IContextProxy that the rest of the code queries through these methods.
 * Until setChecker installs a proxy, the flag queries return false and getSafeObjectFromBuffer
 * returns null. Once a proxy is set, each call delegates to it.
 */
package us.zoom.core.helper;

import us.zoom.core.interfaces.IContextProxy;

public class ZmContextProxyMgr {

    private static final String TAG = "ZmContextProxyMgr";

    private static IContextProxy mChecker;

    public static boolean isMainBoardInitialized() {
        boolean result = false;

        if (mChecker != null) {
            result = mChecker.isMainBoardInitialized();
        }

        // The log records the final value, including the false default when no proxy is set.
        ZMLog.d(TAG, "isMainBoardInitialized: " + result);
        return result;
    }

    public static Object getSafeObjectFromBuffer(byte[] buffer) {
        ZMLog.d(TAG, "getSafeObjectFromBuffer mChecker=" + mChecker);
        if (mChecker != null) {
            return mChecker.getSafeObjectFromBuffer(buffer);
        }
        return null;
    }

    public static boolean isTwEmojidLibEnable() {
        boolean result = false;

        if (mChecker != null) {
            result = mChecker.isTwEmojidLibEnable();
        }

        ZMLog.d(TAG, "isTwEmojidLibEnable: " + result);
        return result;
    }

    public static boolean isFilterTWEmojiEnabled() {
        boolean result = false;

        if (mChecker != null) {
            result = mChecker.isFilterTWEmojiEnabled();
        }

        ZMLog.d(TAG, "isFilterTWEmojiEnabled: " + result);
        return result;
    }

    /**
     * Replaces any previous proxy; passing null restores the defaults for all later calls.
     */
    public static void setChecker(IContextProxy mChecker) {
        ZmContextProxyMgr.mChecker = mChecker;
    }
}
