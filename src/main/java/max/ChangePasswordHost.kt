package max

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.changepassword.ChangeExpiredPasswordActivity
import java.util.concurrent.TimeUnit

/**
 * The password's expiry, as the server last gave it: the time is kept in the device store
 * (PASSWORD_EXPIRY_TIME_KEY, none stored when the password does not expire). An expired password
 * must be changed before the app is used; one about to expire is offered a change.
 */
class ChangePasswordHost(@JvmField val context: Context) {

    private val expiryTime: Long
        get() = AppPrefs.getLong(PASSWORD_EXPIRY_TIME_KEY, -1L)

    /** The whole days left before the password expires (0 on the last day, negative after). */
    val daysUntilExpiry: Int
        get() {
            val expiry = expiryTime
            if (expiry == -1L) {
                return Int.MAX_VALUE
            }
            return TimeUnit.MILLISECONDS.toDays(expiry - System.currentTimeMillis()).toInt()
        }

    /** The password has expired already. */
    val passwordAged: Boolean
        get() = isPasswordExpired()

    fun isPasswordExpired(): Boolean {
        val expiry = expiryTime
        // A change made since (ChangeExpiredPasswordActivity clears PREFERENCE_PASSWORD_AGED) ends it.
        return expiry != -1L && System.currentTimeMillis() >= expiry && AppPrefs.getBoolean(AGED_KEY, true)
    }

    /**
     * An expired password opens the change-expired-password screen; one expiring within
     * WARNING_DAYS (or any stored expiry, when force is set) is offered a change in a dialog.
     */
    fun checkAndPrompt(force: Boolean) {
        if (isPasswordExpired()) {
            LOG.log("Password has expired - ask the user to change it", 4)
            val intent = Intent(context, ChangeExpiredPasswordActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            return
        }
        val days = daysUntilExpiry
        if (days == Int.MAX_VALUE || (!force && days > WARNING_DAYS)) {
            return
        }
        LOG.log("Password expires in $days days - offer to change it", 4)
        AlertDialog.Builder(context)
            .setTitle(if (days > 0)
                context.resources.getQuantityString(R.plurals.password_will_expire_notify_title, days, days)
            else
                context.getString(R.string.password_will_expire_today_notify_title))
            .setMessage(R.string.password_will_expire_notify_body)
            .setPositiveButton(android.R.string.ok, DialogButtonListener(this, 3))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** How the date of the last password change is written (PREFERENCE_PASSWORD_CHANGE_DATE). */
    val dateFormatter: java.text.DateFormat = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)

    /** The device store the password's dates and flags are kept in. */
    val prefs: AppPrefs
        get() = AppPrefs

    /** The notification telling the user the password expires. */
    val notifier = PasswordExpiryNotifier(context)

    companion object {
        const val EXPIRY_NOTIFICATION_ID = 12124
        const val PASSWORD_EXPIRY_TIME_KEY = "com.cysadex.cp.SonicNet_724.PasswordExpiryTime"
        const val WARNING_DAYS = 5

        /** False once the password was changed after it expired; a new expiry time sets it again. */
        const val AGED_KEY = "PREFERENCE_PASSWORD_AGED"

        @JvmField
        val LOG = Logger2(ChangePasswordHost::class.java)
    }

    /**
     * How the password can be reset, on this device or from another one; null when the provider
     * offers no password reset.
     */
    fun getResetHandler(onThisDevice: Boolean): ResetHandler? =
        if (AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.UsingPasswordReset", false)) ResetHandler(onThisDevice) else null
}

/**
 * The password-expiry notification (id [ChangePasswordHost.EXPIRY_NOTIFICATION_ID], on the error
 * channel): tapping it opens the main screen, its action the change of password.
 */
class PasswordExpiryNotifier(@JvmField val context: Context) {

    fun notificationManager(): android.app.NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

    fun createBuilder(mainIntent: Intent, changePasswordIntent: Intent): androidx.core.app.NotificationCompat.Builder {
        val flags = android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
        return androidx.core.app.NotificationCompat.Builder(context, NotificationChannels.ERROR)
            .setSmallIcon(R.drawable.notify_icon_issue)
            .setAutoCancel(true)
            .setContentIntent(android.app.PendingIntent.getActivity(context, 0, mainIntent, flags))
            .addAction(0, context.getString(R.string.change_password_activity_title),
                android.app.PendingIntent.getActivity(context, 1, changePasswordIntent, flags))
    }

    fun deleteNotification() = notificationManager().cancel(ChangePasswordHost.EXPIRY_NOTIFICATION_ID)

    companion object {
        @JvmField
        val LOG = Logger2(PasswordExpiryNotifier::class.java)
    }
}
