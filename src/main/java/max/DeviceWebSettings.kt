package max

import android.content.Context
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.pjsip.PJSUA

/**
 * The device's service settings the engine shows: whether calls can be made and received, for
 * the ongoing notification.
 */
open class DeviceWebSettings(val context: Context) {

    fun isRegistered(): Boolean = PJSUA.getInstance()?.isRegistered() == true

    fun foregroundNotificationText(): String =
        context.getString(if (isRegistered()) R.string.notification_foreground_service_text_ready
                          else R.string.notification_foreground_service_text_connecting)
}
