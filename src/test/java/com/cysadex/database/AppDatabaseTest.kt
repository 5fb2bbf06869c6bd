/*
 * Opens the app's Room database through DatabaseProvider and checks three things: the provider
 * hands back the shared instance, replaceAll on the CommpDevice DAO swaps the whole set of rows,
 * and the rows survive closing and reopening the file. The shared instance lives in
 * AppDatabase.instance and is guarded by AppDatabase.lock. Both the teardown and the reopen clear
 * it under that lock, so the next open builds a new database.
 */
package com.cysadex.database

import max.CommpDevice
import max.DatabaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {

    /**
     * A single thread, so the offMain blocks run one at a time in the order they were submitted.
     */
    private val worker = Executors.newSingleThreadExecutor()

    // Room refuses queries on the main thread, as the app's DAO callers run them off it.
    private fun <T> offMain(block: () -> T): T = worker.submit(block).get()

    @After
    fun closeDatabase() {
        synchronized(AppDatabase.lock) {
            AppDatabase.instance?.close()
            AppDatabase.instance = null
        }
        worker.shutdown()
    }

    @Test
    fun providerOpensTheDatabaseFileAndCommpDevicesRoundTrip() {
        val context = RuntimeEnvironment.getApplication()
        val database = DatabaseProvider(context).open()

        assertTrue(database.isOpen)
        assertTrue(context.getDatabasePath(AppDatabase.NAME).exists())
        assertSame(database, AppDatabase.companion.getDatabase())

        val dao = database.commpDeviceDao()
        offMain { dao.replaceAll(listOf(CommpDevice("+15550100"), CommpDevice("+15550101"))) }
        assertEquals(1, offMain { dao.countByNumber("+15550100") })
        assertEquals(0, offMain { dao.countByNumber("+15550199") })

        offMain { dao.replaceAll(listOf(CommpDevice("+15550199"))) }
        assertEquals(0, offMain { dao.countByNumber("+15550100") })

        // A second open of the same file keeps what was stored.
        synchronized(AppDatabase.lock) {
            database.close()
            // Clearing the cached instance under the lock lets the next DatabaseProvider.open
            // build a new one over the same file.
            AppDatabase.instance = null
        }
        val reopened = DatabaseProvider(context).open()
        assertEquals(1, offMain { reopened.commpDeviceDao().countByNumber("+15550199") })
    }
}
