package com.cysadex.login.expiration

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.cysadex.cp.SonicNet_724.R
import java.util.UUID
import java.util.concurrent.Executors
import max.AppPrefs
import max.ChangePasswordHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordExpirationWorkerTest {

    @Test
    fun theReminderIsPostedWithinFiveDaysOfExpiryAndClearedBefore() {
        val app = RuntimeEnvironment.getApplication()
        try {
            // What androidx.startup does as the app's process starts (WorkManager is process-wide).
            WorkManager.initialize(app, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
        }
        val work = WorkManager.getInstance(app) as WorkManagerImpl
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun runCheck(daysLeft: Long): Notification? {
            AppPrefs.putLong(ChangePasswordHost.PASSWORD_EXPIRY_TIME_KEY,
                System.currentTimeMillis() + daysLeft * 86_400_000L + 3_600_000L)
            val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                Executors.newSingleThreadExecutor(), work.workTaskExecutor, work.configuration.workerFactory,
                WorkProgressUpdater(work.workDatabase, work.workTaskExecutor),
                WorkForegroundUpdater(work.workDatabase, work.processor, work.workTaskExecutor))
            // The worker class is internal to the app; WorkManager makes it by name, as here.
            val worker = Class.forName("com.cysadex.login.expiration.PasswordExpirationWorker")
                .getConstructor(Context::class.java, WorkerParameters::class.java).newInstance(app, params) as Worker
            worker.doWork()
            return notifications.getNotification(ChangePasswordHost.EXPIRY_NOTIFICATION_ID)
        }

        val soon = runCheck(3)!!
        assertEquals(app.resources.getQuantityString(R.plurals.password_will_expire_notify_title, 3, 3),
            soon.extras.getString(Notification.EXTRA_TITLE))
        assertNull(runCheck(10))
        AppPrefs.devicePrefs.edit().remove(ChangePasswordHost.PASSWORD_EXPIRY_TIME_KEY).commit()
    }
}
