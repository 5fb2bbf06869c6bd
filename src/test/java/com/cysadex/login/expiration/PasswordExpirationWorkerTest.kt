/*
 * Runs the daily password-expiry check by hand. A login against a stub server whose password
 * expires in three days enqueues unique work, and the test reads that work's spec from the
 * WorkManager database. It builds WorkerParameters itself, creates the worker through the
 * configured factory and calls doWork directly, without waiting for a schedule. The check must
 * post the expiry notification with the plural title for three days.
 */
package com.cysadex.login.expiration

import android.app.Notification
import android.app.NotificationManager
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.signIn
import java.util.concurrent.Executors
import max.ChangePasswordHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordExpirationWorkerTest {

    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun aLoginWithAnExpirySchedulesTheDailyCheckWhichRemindsWithinFiveDays() {
        val app = RuntimeEnvironment.getApplication()
        // What androidx.startup does as the app's process starts (WorkManager).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cysadex.cp.SonicNet_724.androidx-startup")
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        // The password expires in three days.
        server.account("01234567890").passwordExpiry = System.currentTimeMillis() + 3 * 86_400_000L + 3_600_000L
        signIn(server, "01234567890", "password1")

        // The cast to the implementation class gives access to its database, executors and
        // processor, which the hand-built parameters need.
        val work = WorkManager.getInstance(app) as WorkManagerImpl
        // single fails unless the login enqueued exactly one unit of this unique work.
        val check = work.getWorkInfosForUniqueWork("WORK_PASSWORD_EXPIRY").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, check.state)
        // At 9 AM Android runs the work the app enqueued, made by WorkManager's factory.
        val background = Executors.newSingleThreadExecutor()
        // The spec is read on a background thread, because Room refuses database queries on the
        // main thread by default.
        val spec = background.submit<WorkSpec> { work.workDatabase.workSpecDao().getWorkSpec(check.id.toString()) }.get()
        // Run attempt and generation are both 0, so this is the first run of this spec.
        val params = WorkerParameters(check.id, spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            background, work.workTaskExecutor, work.configuration.workerFactory,
            WorkProgressUpdater(work.workDatabase, work.workTaskExecutor),
            WorkForegroundUpdater(work.workDatabase, work.processor, work.workTaskExecutor))
        // The configured factory is used, and it falls back to reflection for the class named in
        // the spec.
        val worker = work.configuration.workerFactory.createWorkerWithDefaultFallback(app, spec.workerClassName, params) as Worker
        // doWork runs synchronously on the test thread, so the notification exists once it
        // returns.
        worker.doWork()

        val reminder = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(ChangePasswordHost.EXPIRY_NOTIFICATION_ID)
        // The quantity 3 chooses the plural form, and the second 3 fills its count.
        assertEquals(app.resources.getQuantityString(R.plurals.password_will_expire_notify_title, 3, 3),
            reminder.extras.getString(Notification.EXTRA_TITLE))
    }
}
