// Stand-in for the meeting SDK's ZMActivity, which the host provides: the base activity of its screens; it keeps which one is in front and whether it is active (resumed), and runs the queued activity tasks when it comes to the front.
package us.zoom.uicommon.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ZMActivity extends AppCompatActivity {
    private static ZMActivity frontActivity;
    private boolean active;

    public static synchronized ZMActivity getFrontActivity() {
        return frontActivity;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        synchronized (ZMActivity.class) {
            frontActivity = this;
        }
        // Tasks waiting for a screen in front run now.
        us.zoom.proguard.ActivityTaskQueue.getInstance().runPending(this);
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        synchronized (ZMActivity.class) {
            if (frontActivity == this) {
                frontActivity = null;
            }
        }
        super.onDestroy();
    }
}
