package max;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;

/**
 * Turns the screen off while the phone is held to the ear during a call (a proximity wake lock)
 * and tells the listener (a ProximityLockListener) when the ear comes near and goes away; while
 * near, locked (blockTouches) is set so the call screen ignores touches from the cheek.
 * acquire when the call screen shows or the audio goes to the earpiece, release when not.
 */
public class ProximityHelper implements SensorEventListener {

    public static final Logger2 LOG = new Logger2(ProximityHelper.class);

    public final Object listener;
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public final PowerManager.WakeLock wakeLock;

    /** Something is near the screen while the lock is held: touches are to be ignored. */
    public volatile boolean locked;
    public volatile boolean blockTouches;

    public ProximityHelper(Context context, Object listener, boolean acquireNow) {
        this.listener = listener;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) : null;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager != null && powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)
                ? powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "SonicNet:call") : null;
        if (acquireNow) {
            acquire();
        }
    }

    public final boolean isHeld() {
        return wakeLock != null && wakeLock.isHeld();
    }

    public final void acquire() {
        if (wakeLock != null && !wakeLock.isHeld()) {
            LOG.log("Acquire proximity wake lock", 3);
            wakeLock.acquire(60 * 60 * 1000L);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public final void release() {
        release(true, false);
    }

    /**
     * Lets go of the lock. With waitForFar the screen stays off until the ear goes away; with
     * stopListening the sensor is let go too, so no more near/far reports come.
     */
    public final void release(boolean waitForFar, boolean stopListening) {
        if (wakeLock != null && wakeLock.isHeld()) {
            LOG.log("Release proximity wake lock", 3);
            wakeLock.release(waitForFar ? PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY : 0);
        }
        if (stopListening && sensor != null) {
            sensorManager.unregisterListener(this);
            setNear(false);
        }
    }

    /** Keeps the screen on (on) by letting go of the lock now rather than when the ear goes away. */
    public final void setScreenOn(boolean on, boolean immediately) {
        if (on) {
            release(!immediately, false);
        } else {
            acquire();
        }
    }

    /** The call screen is going away: lock and sensor are let go. */
    public final void shutdown() {
        release(false, true);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        setNear(event.values[0] < sensor.getMaximumRange());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void setNear(boolean near) {
        if (near == locked) {
            return;
        }
        locked = near;
        blockTouches = near;
        if (listener instanceof ProximityLockListener) {
            if (near) {
                ((ProximityLockListener) listener).onProximityLockActivated();
            } else {
                ((ProximityLockListener) listener).onProximityLockDeactivated();
            }
        }
    }
}
