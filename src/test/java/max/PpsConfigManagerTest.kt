/*
 * Drives the real AppService through the PPS intents the app itself starts, against a server that
 * SignIn starts and signs in to. It counts the outcomes the engine announces as PPS_CONFIG_GOT
 * local broadcasts. runEngine takes each started service off the shadow application and passes the
 * login and get-config ones to the engine, and refreshAlarm finds the engine's PPS alarm so a test
 * can check its type and time and fire it. The got list grows across a whole test, so each
 * runEngine call names the running total of outcomes, not the new ones. Each test signs in first,
 * and only then repoints the provisioning URL or fires the alarm.
 */
package max

import android.accounts.Account
import android.accounts.AccountManager
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.settings.SignIn
import com.cysadex.settings.idleUntil
import com.cysadex.stubserver.StubServer
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The SIP provisioning (PPS) the engine fetches after the login and again when its alarm fires. */
@RunWith(RobolectricTestRunner::class)
class PpsConfigManagerTest {

    /**
     * Started as the test object is built and closed in stop, so each test gets its own server,
     * since JUnit makes a new instance per test.
     */
    private val server: StubServer = SignIn.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every PPS outcome broadcast in arrival order; got[1] is the second outcome, which in the
     * later tests is the alarm's fetch.
     */
    private val got = ArrayList<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            got.add(intent)
        }
    }
    /**
     * Created here but handed intents only by runEngine, so nothing reaches the engine until a
     * test calls it.
     */
    private val engine = Robolectric.buildService(AppService::class.java).create()
    /**
     * Records the alarms the engine schedules; firing one sends its PendingIntent, and runEngine
     * then picks up the service it started.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    init {
        // The branding's provisioning address, as the CDAP branding stores it.
        AppPrefs.devicePrefs.edit().putString(PpsServerClient.PROVISIONING_URL_KEY, server.ppsUrl()).commit()
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter("com.cysadex.cp.SonicNet_724.call.PPS_CONFIG_GOT"))
    }

    @After
    fun stop() {
        engine.destroy()
        server.close()
    }

    /** Hands the engine the PPS intents the app started (the login's, the alarm's), then waits for the outcome. */
    private fun runEngine(outcomes: Int) {
        // Drains every started service; those with other actions are taken off the queue and
        // dropped.
        while (true) {
            val next = shadowOf(app).nextStartedService ?: break
            if (next.action == SyncManager.ACTION_LOGGED_IN || next.action == SyncManager.ACTION_GET_PPS_CONFIG) {
                engine.withIntent(next).startCommand(0, 1)
            }
        }
        // Waits for at least the expected total, then the equality fails if an extra outcome came
        // in; for example, runEngine(2) after the login passes only when the alarm produced
        // exactly one broadcast.
        idleUntil { got.size >= outcomes }
        assertEquals(outcomes, got.size)
    }

    /**
     * single throws when no PPS alarm or more than one is scheduled, so each use also checks that
     * rescheduling replaced the earlier alarm.
     */
    private fun refreshAlarm(): ShadowAlarmManager.ScheduledAlarm = alarms.scheduledAlarms.single {
        it.operation != null && shadowOf(it.operation).savedIntent.action == SyncManager.ACTION_GET_PPS_CONFIG
    }

    /** Signs in; the engine fetches the provisioning with the CommPortal password and saves it. */
    private fun signInAndProvision() {
        SignIn.signIn()
        runEngine(1)
        // Waits for the saved data as well, not only for the broadcast that runEngine counted.
        idleUntil { GlobalContext.get().get<PpsDataHolder>().getCachedData() != null }
    }

    @Test
    fun loginProvisionsTheSipAccountAndTheAlarmsFetchRefreshesAnExpiredTokenOnce() {
        signInAndProvision()
        assertEquals(SignIn.NUMBER, GlobalContext.get().get<PpsDataHolder>().getCachedData()!!.sipUsername)
        // A missing error_message_id extra marks a successful outcome.
        assertNull(got[0].getStringExtra("error_message_id"))
        assertTrue(server.requests().last().startsWith("GET /pps/config"))
        // The refresh is due at the data's time of day (9045 s after midnight: 02:30:45), on the wall clock.
        val due = java.util.Calendar.getInstance().apply { timeInMillis = refreshAlarm().triggerAtTime }
        // 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND, in the default time zone.
        assertEquals(listOf(AlarmManager.RTC, 2, 30, 45), listOf(refreshAlarm().type, due.get(11), due.get(12), due.get(13)))

        // The alarm fires: no token yet, so one is got with the SIP credentials and the fetch repeated.
        alarms.fireAlarm(refreshAlarm())
        // The total rises by one: getting the token and repeating the fetch yield a single
        // outcome.
        runEngine(2)
        val account = Account(SignIn.NUMBER, AppPrefs.ACCOUNT_TYPE)
        // The token is kept under the account, with the account type as its token type.
        val token = AccountManager.get(app).peekAuthToken(account, AppPrefs.ACCOUNT_TYPE)
        assertNotNull(token)

        // Two hours on the token has expired: it is refreshed once, and the load then succeeds.
        server.advanceClock(2 * 3_600_000L)
        alarms.fireAlarm(refreshAlarm())
        runEngine(3)
        assertNull(got[2].getStringExtra("error_message_id"))
        assertNotEquals(token, AccountManager.get(app).peekAuthToken(account, AppPrefs.ACCOUNT_TYPE))
        // Exactly one token request sits between the rejected fetch and the repeated one; query
        // strings are cut off before comparing.
        assertEquals(listOf("GET /pps/config", "POST /pps/token", "GET /pps/config"),
            server.requests().takeLast(3).map { it.substringBefore('?') })
    }

    @Test
    fun anUnreachableServerWithSavedDataIsReportedAndRetriedInFiveMinutes() {
        signInAndProvision()
        // Used only for its URL; closing it at once leaves a port nobody answers on.
        val gone = StubServer()
        AppPrefs.devicePrefs.edit().putString(PpsServerClient.PROVISIONING_URL_KEY, gone.ppsUrl()).commit()
        gone.close()

        alarms.fireAlarm(refreshAlarm())
        runEngine(2)

        // A failed connection maps to ERROR_SERVER_UNAVAILABLE_ERROR, while an HTTP error maps to
        // pps_error_server in the next test.
        assertEquals(app.getString(R.string.ERROR_SERVER_UNAVAILABLE_ERROR), got[1].getStringExtra("error_message_id"))
        val retry = refreshAlarm()
        // The retry runs on elapsed time, unlike the daily RTC alarm; 300_000 ms is five minutes,
        // allowed to be off by one second.
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, retry.type)
        assertEquals(300_000.0, (retry.triggerAtTime - android.os.SystemClock.elapsedRealtime()).toDouble(), 1_000.0)
        assertEquals(SignIn.NUMBER, GlobalContext.get().get<PpsDataHolder>().getCachedData()!!.sipUsername)
    }

    @Test
    fun aServerErrorWithSavedDataIsRetriedInFiveMinutes() {
        signInAndProvision()
        // The provisioning server is in trouble: it answers 503.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A content length of -1 sends the 503 with no body, for every path.
        failing.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        failing.start()
        AppPrefs.devicePrefs.edit().putString(PpsServerClient.PROVISIONING_URL_KEY, "http://127.0.0.1:${failing.address.port}/pps").commit()
        try {
            alarms.fireAlarm(refreshAlarm())
            runEngine(2)
        } finally {
            // Stopped in finally, so a failed wait does not leave the server running.
            failing.stop(0)
        }

        assertEquals(app.getString(R.string.pps_error_server), got[1].getStringExtra("error_message_id"))
        // Filtered rather than taken with single, so the assertion sees the whole list: one retry
        // alarm and no daily RTC alarm beside it.
        val retries = alarms.scheduledAlarms.filter { it.operation != null && shadowOf(it.operation).savedIntent.action == SyncManager.ACTION_GET_PPS_CONFIG }
        assertEquals(listOf(AlarmManager.ELAPSED_REALTIME_WAKEUP), retries.map { it.type })
        assertEquals(300_000.0, (retries[0].triggerAtTime - android.os.SystemClock.elapsedRealtime()).toDouble(), 1_000.0)
    }
}
