package max

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Watches the proximity sensor while [enable]d and tells [listener] when something comes near the
 * screen (the phone at the ear) and when it goes away.
 */
class ProximityLock(context: Context, private val listener: ProximityLockListener, enabled: Boolean) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private val sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    private var near = false

    init {
        if (enabled) enable()
    }

    fun enable() {
        sensor?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
    }

    fun disable() {
        sensorManager?.unregisterListener(this)
        if (near) {
            near = false
            listener.onProximityLockDeactivated()
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val nowNear = event.values[0] < (sensor?.maximumRange ?: 0f)
        if (nowNear == near) return
        near = nowNear
        if (near) listener.onProximityLockActivated() else listener.onProximityLockDeactivated()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
