/*
 * Runs a daily background check of how close the password is to expiring, and keeps the expiry
 * notification in step with it. doWork asks ChangePasswordHost whether the password is already
 * aged and how many days remain. It then either deletes the notification, or builds one whose tap
 * opens MainActivity and whose second intent opens SettingsActivity flagged for a password change.
 * Every run ends by asking the shared Scheduler to enqueue the next one, so each run schedules its
 * successor.
 */
package com.cysadex.login.expiration

import android.app.Notification
import android.content.Context
import android.content.Intent

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.frontend.SettingsActivity

import java.util.Calendar
import java.util.concurrent.TimeUnit

import max.ChangePasswordHost
import max.Logger2
import androidx.work.ExistingWorkPolicy
import max.PasswordExpiryNotifier

/** Worker that checks for impending password expiration */
internal class PasswordExpirationWorker(
    private val context: Context,
    workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        @JvmField val LOG = Logger2(PasswordExpirationWorker::class.java)
        @JvmField val SCHEDULER = Scheduler()
    }

    /** Helper which handles the business logic for password expiration */
    private val expirationHelper = ChangePasswordHost(context)

    /** This is called by the work manager when it lets us do some work */
    override fun doWork(): Result {
        val helper = expirationHelper
        ChangePasswordHost.LOG.log("Should show password expires notification? " + helper.passwordAged, 4)
        // An aged password gets no notice here, neither shown nor deleted; only the rescheduling
        // below still runs.
        if (!helper.passwordAged) {
            val daysUntilExpiry = helper.daysUntilExpiry
            // More than five days left clears the notice, and five or fewer, including zero or
            // negative, shows it; for example, 6 deletes and 5 notifies.
            if (daysUntilExpiry > 5) {
                // We are not yet in the "expiry window", so clear any existing notifications
                helper.notifier.deleteNotification()
            } else {
                val notifier = helper.notifier

                val mainIntent = Intent()
                mainIntent.setClass(notifier.context, MainActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

                val changePasswordIntent = Intent()
                changePasswordIntent.setClass(notifier.context, SettingsActivity::class.java)
                changePasswordIntent.putExtra("ChangePassword", true)
                changePasswordIntent.addCategory("CATEGORY_CHANGE_PASSWORD")
                changePasswordIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

                val builder = notifier.createBuilder(mainIntent, changePasswordIntent)
                // A positive count picks the plural title with the number, for example the
                // three-day form for 3; zero or negative falls back to the single "expires today"
                // title.
                builder.setContentTitle(if (daysUntilExpiry > 0)
                    notifier.context.resources.getQuantityString(
                            R.plurals.password_will_expire_notify_title, daysUntilExpiry, daysUntilExpiry)
                else
                    notifier.context.resources.getString(R.string.password_will_expire_today_notify_title))
                builder.setContentText(notifier.context.getString(R.string.password_will_expire_notify_body))
                val notification: Notification = builder.build()

                PasswordExpiryNotifier.LOG.log("Show password will expire notification $changePasswordIntent", 4)
                // The fixed id makes each run replace the previous notice rather than add another
                // one.
                notifier.notificationManager().notify(12124, notification)
            }
        }

        // Finished with the work, schedule another run
        SCHEDULER.scheduleNextCheck(context)

        // Success is returned on every path, so WorkManager never retries; the next run comes only
        // from the scheduling above.
        return Result.success()
    }

    class Scheduler {
        /**
         * Schedule the next password expiration check for 9 AM.
         */
        fun scheduleNextCheck(context: Context) {
            // Each call replaces the check under the name logout cancels, so one daily chain runs.
            LOG.log("Password expiration check scheduled for 9 AM", 4)
            val checkBuilder = OneTimeWorkRequest.Builder(PasswordExpirationWorker::class.java)
            val now = System.currentTimeMillis()
            val cal = Calendar.getInstance()
            cal.timeInMillis = now
            // The hour is read before the calendar is cut back to midnight, because the branch
            // below needs the current time of day.
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            // Schedule at 9am, modulo one day
            if (hour >= 9) {
                // Midnight plus 33 hours is 9 AM tomorrow; for example, at 14:00 the delay becomes
                // 19 hours.
                cal.add(Calendar.HOUR_OF_DAY, 33)
            } else {
                // Before 9 AM, midnight plus 9 hours is today's 9 AM; for example, 07:30 gives a
                // 90-minute delay.
                cal.add(Calendar.HOUR_OF_DAY, 9)
            }
            checkBuilder.setInitialDelay(cal.timeInMillis - now, TimeUnit.MILLISECONDS)
            val workManager = WorkManager.getInstance(context)
            workManager.enqueueUniqueWork("WORK_PASSWORD_EXPIRY", ExistingWorkPolicy.REPLACE, checkBuilder.build())
        }
    }
}
