/*
 * Turns raw sensor angles into one of three orientations and debounces them through the main
 * looper: each new candidate goes into pending and restarts a timer, and when the timer fires
 * settle commits it through updateOrientation, which stores it in orientation and calls
 * handler.onOrientation. disable drops any queued settle.
 */
package max;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;
import kotlinx.coroutines.CoroutineScope;

/**
 * Follows the device's physical orientation (portrait, landscape either way) from the sensor and
 * tells the handler each time it settles on a new one (after delayMs without further change).
 */
public class OrientationWatcher extends OrientationEventListener {

    public enum Orientation {
        PORTRAIT,
        LANDSCAPE,
        REVERSE_LANDSCAPE
    }

    public static final long DEFAULT_DELAY_MS = 500L;

    public final CoroutineScope scope;
    public final OrientationHandler handler;
    public final long delayMs;
    public Orientation orientation;
    private Orientation pending;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs delayMs after the last change of candidate. It commits nothing if the device came back
     * in time, e.g. portrait to landscape and back within 500 ms.
     */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (pending != null && pending != orientation) {
                updateOrientation(pending);
            }
        }
    };

    public OrientationWatcher(Context context, CoroutineScope scope, OrientationHandler handler, long delayMs) {
        super(context);
        this.scope = scope;
        this.handler = handler;
        this.delayMs = delayMs;
        this.orientation = Orientation.PORTRAIT;
    }

    /** Kotlin-style defaults: bit 3 of mask set takes DEFAULT_DELAY_MS. */
    public OrientationWatcher(Context context, CoroutineScope scope, OrientationHandler handler, long delayMs, int mask, Object marker) {
        // Mask 8 (or any mask with bit 3) gives 500 ms whatever delayMs is; mask 0 keeps the given
        // delayMs.
        this(context, scope, handler, (mask & 8) != 0 ? DEFAULT_DELAY_MS : delayMs);
    }

    /** Takes orientation as the current one and tells the handler. */
    public final void updateOrientation(Orientation orientation) {
        this.orientation = orientation;
        handler.onOrientation(orientation);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        Orientation next;
        // Bands are 60–120 reverse landscape, 240–300 landscape, and 330–30 portrait. Angles in
        // the gaps, e.g. 45, return early, so the current candidate and timer are left alone.
        if (degrees >= 60 && degrees <= 120) {
            next = Orientation.REVERSE_LANDSCAPE;
        } else if (degrees >= 240 && degrees <= 300) {
            next = Orientation.LANDSCAPE;
        } else if (degrees <= 30 || degrees >= 330) {
            next = Orientation.PORTRAIT;
        } else {
            return;
        }
        // Only a changed candidate restarts the timer, so steady readings in one band do not keep
        // postponing settle.
        if (next != pending) {
            pending = next;
            mainHandler.removeCallbacks(settle);
            mainHandler.postDelayed(settle, delayMs);
        }
    }

    @Override
    public void disable() {
        mainHandler.removeCallbacks(settle);
        // Clearing pending makes the first reading after re-enabling post a new settle, even in
        // the same band.
        pending = null;
        super.disable();
    }
}
