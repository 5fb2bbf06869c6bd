package max

import com.microsoft.appcenter.analytics.Analytics
import java.util.function.Consumer

/**
 * Told whether the App Center SDK is enabled once it has started: if so, App Center Analytics is
 * switched on or off as the user's consent says (AppCenterManager.analyticsEnabled).
 */
class EnabledConsumer(private val manager: AppCenterManager) : Consumer<Boolean> {
    override fun accept(enabled: Boolean) {
        if (enabled) {
            manager.log.i("App Center enabled, analytics " + if (manager.analyticsEnabled) "on" else "off")
            Analytics.setEnabled(manager.analyticsEnabled)
        } else {
            manager.log.i("App Center disabled")
        }
    }
}
