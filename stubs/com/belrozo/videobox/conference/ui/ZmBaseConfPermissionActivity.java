// Stand-in for the meeting SDK's ZmBaseConfPermissionActivity, which the host provides: a meeting screen that asks for runtime permissions (it keeps when it last asked) and takes fling gestures.
package com.belrozo.videobox.conference.ui;

import android.view.MotionEvent;

import androidx.core.app.ActivityCompat;

import us.zoom.uicommon.activity.ZMActivity;

public class ZmBaseConfPermissionActivity extends ZMActivity {
    private long lastPermissionRequestTime;

    public void resetRequestPermissionTime() {
        lastPermissionRequestTime = 0;
    }

    public long getLastPermissionRequestTime() {
        return lastPermissionRequestTime;
    }

    public void zm_requestPermissions(String[] permissions, int requestCode) {
        lastPermissionRequestTime = System.currentTimeMillis();
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /** A fling on the screen; not handled by default. */
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        return false;
    }
}
