// Stand-in for the meeting SDK's IMActivity, which the host provides: its home screen. The static entry points record what was asked (show, web start, join by number) and keep the force-update flag.
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;

import us.zoom.proguard.HostCallLog;
import us.zoom.uicommon.activity.ZMActivity;

public class IMActivity extends ZMActivity {
    private static boolean needForceUpdate;

    public static void setNeedForceUpdate() {
        needForceUpdate = true;
    }

    public static boolean isNeedForceUpdate() {
        return needForceUpdate;
    }

    public static void show(ZMActivity from) {
        HostCallLog.record("IMActivity.show", from);
        if (from != null) {
            try {
                from.startActivity(new Intent(from, IMActivity.class));
            } catch (RuntimeException e) {
                // Not registered by the host.
            }
        }
    }

    public static void showJoinByNumber(Context context) {
        HostCallLog.record("IMActivity.showJoinByNumber", context);
    }

    public static void showWebStartNoLogin(Context context) {
        HostCallLog.record("IMActivity.showWebStartNoLogin", context);
    }

    public static void onWebStartNoLogin() {
        HostCallLog.record("IMActivity.onWebStartNoLogin");
    }

    public static void onImEvent(IMActivity activity, us.zoom.proguard.ImEvent event) {
        HostCallLog.record("IMActivity.onImEvent", activity, event == null ? null : event.name);
    }

    /** The last fragment result the home screen was handed (its request key and bundle). */
    public String lastResultKey;
    public android.os.Bundle lastResult;

    /** Takes a fragment result for the home screen: it is recorded. */
    public static void r(IMActivity activity, String requestKey, android.os.Bundle result) {
        HostCallLog.record("IMActivity.fragmentResult", requestKey);
        activity.lastResultKey = requestKey;
        activity.lastResult = result;
    }
}
