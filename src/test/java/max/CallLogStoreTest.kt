/*
 * Checks CallLogStore's insert and rows against a Robolectric application context: rows of one
 * mailbox come back newest first by datetime, and another mailbox id returns none.
 */
package max

import android.app.Application
import android.content.ContentValues
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The call list keeps each call's row, newest first per mailbox. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallLogStoreTest {

    /**
     * Builds a full call row for mailbox 0; only number, time and type vary between calls.
     */
    private fun row(number: String, time: Long, type: Int) = ContentValues().apply {
        put("mailbox_id", 0L)
        put("dn_dial", number)
        put("cp_name", "Name of $number")
        put("datetime", time)
        put("duration", 1500L)
        put("type", type)
        put("is_server", 0)
    }

    @Test
    fun rowsComeBackNewestFirst() {
        val store = CallLogStore(RuntimeEnvironment.getApplication())
        store.insert(row("2025550101", 1000L, 2))
        // This number holds a quote, a semicolon and a comment marker, and the assertion below
        // expects it back unchanged, so the store must keep values as data.
        store.insert(row("2025550102'; DROP TABLE call_list; --", 2000L, 3))

        val rows = store.rows(0L)
        assertEquals(2, rows.size)
        assertEquals("2025550102'; DROP TABLE call_list; --", rows[0].getAsString("dn_dial"))
        assertEquals(3, rows[0].getAsInteger("type"))
        assertEquals("2025550101", rows[1].getAsString("dn_dial"))
        // Mailbox 7 has no rows, so rows filters by mailbox_id.
        assertEquals(0, store.rows(7L).size)
        store.close()
    }
}
