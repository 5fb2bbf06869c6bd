/*
 * Checks the app's start-up wiring under Robolectric. The App class starts Koin, opens the
 * database and starts AppService. The launcher intent leads from the splash screen to the landing
 * page, whose visible texts are printed and whose rendering is saved as a PNG. AppService's
 * contacts-permission intent registers the contacts observer, and the periodic-refresh alarm
 * refetches class of service and additional identities. A restart keeps the user signed in and
 * registered, and the broadcast receivers forward their intents to AppService.
 */
package com.cysadex.global

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cysadex.call.MiscBroadcastReceiver
import com.cysadex.call.RemoteControlReceiver
import com.cysadex.database.AppDatabase
import com.cysadex.engine.AppService
import com.cysadex.engine.LoggedInBootReceiver
import com.cysadex.global.frontend.LandingPageActivity
import com.cysadex.global.frontend.SplashScreenActivity
import com.cysadex.pjsip.PJSUA
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import com.cysadex.settings.SignIn
import com.cysadex.settings.idleUntil
import max.AccountsManager
import max.AdditionalIdentitiesRepository
import max.ContactsSyncObserver
import max.FeatureService
import max.PeriodicRefreshScheduler
import max.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    // Robolectric ends each test with the app's onTerminate, which closes the database and Koin.

    @Test
    fun theManifestsAppStartsKoinOpensTheDatabaseAndStartsTheEngineService() {
        val app = RuntimeEnvironment.getApplication()

        // Robolectric creates the application before the test body runs, so Koin is already
        // started; Koin's get throws if a definition is missing.
        assertTrue(app is App)
        assertNotNull(GlobalContext.get().get<AccountsManager>())
        assertNotNull(GlobalContext.get().get<FeatureService>())
        val database = AppDatabase.companion.getDatabase()
        assertTrue(database.isOpen)
        // The query runs on a worker thread, since Room refuses the main thread by default; a
        // count of 0 shows the DAO reads an empty table.
        val worker = Executors.newSingleThreadExecutor()
        assertEquals(0, worker.submit<Int> { database.commpDeviceDao().countByNumber("+15550100") }.get())
        worker.shutdown()
        // Drains every service start recorded since the app was created; the list goes into the
        // failure message.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), AppService::class.java.name in started)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLauncherIntentShowsTheSplashScreenThenTheLandingPage() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        assertNotNull(splash.window.decorView)
        // Advances the main looper's clock by three seconds, so that work the splash screen posted
        // for that span runs before the next start is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // A first start: the brand offers meetings, so the landing page (log in or join a meeting) comes first.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LandingPageActivity::class.java.name, next.component?.className)

        // What the user sees: the screen's texts printed, its picture in app/target/start-screen.png.
        val screen = Robolectric.buildActivity(LandingPageActivity::class.java, next).setup().get().window.decorView
        val texts = mutableListOf<String>()
        // Walks the view tree depth first and collects non-blank texts in child order; a view that
        // isn't VISIBLE is skipped with everything under it.
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(screen)
        println("The start shows ${next.component?.shortClassName}: $texts")
        assertTrue(texts.isNotEmpty())
        // The decor view has a size only once setup has laid it out, and createBitmap throws on a
        // zero width or height; NATIVE graphics mode makes draw render real pixels.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        // A relative path, resolved against the test's working directory; opening the stream fails
        // if the target directory is missing.
        File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theEngineServiceHandsTheContactsPermissionToTheContactsObserver() {
        // startCommand(0, 1) hands the intent to onStartCommand with flags 0 and start id 1, as
        // after a startService call.
        Robolectric.buildService(AppService::class.java, Intent("contacts_permission_granted")).create().startCommand(0, 1)

        // Uses the resolver of the context the observer holds; an observer registered on
        // Data.CONTENT_URI there shows that the intent reached it.
        val resolver = GlobalContext.get().get<ContactsSyncObserver>().context.contentResolver
        assertTrue(shadowOf(resolver).getContentObservers(ContactsContract.Data.CONTENT_URI).isNotEmpty())
    }

    @Test
    fun theStartsDailyRefreshReadsTheClassOfServiceAgainAndTheAccountsAdditionalIdentities() {
        val app = RuntimeEnvironment.getApplication()
        val server = SignIn.start()
        try {
            server.putObject(SignIn.NUMBER, "ClassOfService", """{"isVoicemailAllowed":true,"isFaxesAllowed":true}""")
            SignIn.signIn()
            // A day on, the server has taken faxes away and given the account a business number.
            server.putObject(SignIn.NUMBER, "ClassOfService", """{"isVoicemailAllowed":true,"isFaxesAllowed":false}""")
            server.putObject(SignIn.NUMBER, "AdditionalIdentities", """{"identities":[{"number":"07700900123","callerIdOverride":true}]}""")
            val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
            // single throws unless exactly one scheduled alarm carries the refresh action;
            // fireAlarm then sends that alarm's PendingIntent.
            alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == PeriodicRefreshScheduler.ACTION })

            val identities = GlobalContext.get().get<AdditionalIdentitiesRepository>().dao
            val worker = Executors.newSingleThreadExecutor()
            // Each poll runs the DAO lookup on the worker thread, and the wait ends once the
            // identity row exists.
            idleUntil { worker.submit<Boolean> { identities.findByNumber("07700900123") != null }.get() }
            assertEquals(false, GlobalContext.get().get<FeatureService>().classOfService()!!.isFaxesAllowed)
            assertEquals(true, worker.submit<Boolean> { identities.findByNumber("07700900123")!!.callerIdOverride }.get())
            worker.shutdown()
        } finally {
            server.close()
        }
    }

    @Test
    fun aUserWhoSignedInIsStillSignedInAndRegisteredAfterARestart() {
        val app = RuntimeEnvironment.getApplication()
        val server = SignIn.start()
        try {
            SignIn.signIn()
            // The phone restarts: a new process, whose engine service Android starts again, and BOOT_COMPLETED.
            PJSUA.destroy()
            val engine = Robolectric.buildService(AppService::class.java).create().startCommand(0, 1)
            LoggedInBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
            // Robolectric records startService calls without running them, so each poll forwards
            // any AppService starts queued since the last one (such as the boot receiver's) to the
            // same service with start id 2. The loop stops once PJSUA reports that it is
            // registered.
            idleUntil {
                generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == AppService::class.java.name }
                    .forEach { engine.withIntent(it).startCommand(0, 2) }
                PJSUA.getInstance()?.isRegistered() == true
            }

            assertTrue(Session.isLoggedIn())
            assertEquals(true, PJSUA.getInstance()?.isRegistered())
            engine.destroy()
            PJSUA.destroy()
        } finally {
            server.close()
        }
    }

    @Test
    fun theReceiversHandTheirIntentsToTheEngineService() {
        val app = RuntimeEnvironment.getApplication()

        MiscBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_USER_PRESENT))
        MiscBroadcastReceiver().onReceive(app, Intent("not.one.of.its.actions"))
        RemoteControlReceiver().onReceive(app, Intent(Intent.ACTION_MEDIA_BUTTON))

        // Reads the recorded starts in order and keeps the actions of those aimed at AppService;
        // the unknown action must add nothing.
        val toEngine = generateSequence { shadowOf(app).nextStartedService }
            .filter { it.component?.className == AppService::class.java.name }.mapNotNull { it.action }.toList()
        assertEquals(listOf(Intent.ACTION_USER_PRESENT, Intent.ACTION_MEDIA_BUTTON), toEngine)

        // After boot with nobody signed in and no chat, the receivers that serve an account are off.
        LoggedInBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            app.packageManager.getComponentEnabledSetting(ComponentName(app, MiscBroadcastReceiver::class.java)))
    }
}
