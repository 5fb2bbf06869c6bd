package max

import android.content.Context
import android.os.Build
import android.os.PowerManager

/**
 * The device and app properties sent with app-level analytics events (app start and end, setting
 * changes made outside the app such as battery saver).
 */
object AnalyticsProperties {
    @JvmStatic
    fun collect(context: Context): Map<String, String> {
        val properties = LinkedHashMap<String, String>()
        properties["OS version"] = Build.VERSION.RELEASE ?: ""
        properties["API level"] = Build.VERSION.SDK_INT.toString()
        properties["Device"] = "${Build.MANUFACTURER} ${Build.MODEL}"
        val packageInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
        properties["App version"] = packageInfo?.versionName ?: ""
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        properties["Power save mode"] = if (powerManager?.isPowerSaveMode == true) "On" else "Off"
        return properties
    }
}
