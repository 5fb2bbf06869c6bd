package com.cysadex.main.frontend

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.cysadex.call.frontend.SignedInCalls
import com.cysadex.contacts.frontend.ContactEditActivity
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.emergencycalling.frontend.EmergencyCallingActivity
import com.cysadex.im.frontend.IMNewActivity
import com.cysadex.pjsip.PJSUA
import com.cysadex.settings.SignIn
import com.cysadex.settings.idleUntil
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.signIn
import com.cysadex.whatsnew.frontend.WhatsNewActivity
import com.cysadex.global.frontend.SplashScreenActivity
import max.AppPrefs
import max.DialerFragment
import max.FeatureConfig
import max.ImListClassProvider
import max.MailboxManager
import max.StartupChecker
import max.StartupHelper
import max.PeriodicRefreshScheduler
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main screen after a login, its tabs, action button, call bar and start-up prompts. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Signs a user in through the login screen, the server's class of service having the [allowed]
     * permissions on; answers the main screen the login went on to.
     */
    private fun signedInMainScreen(vararg allowed: String): MainActivity {
        val server = StubServer().also { this.server = it }
        server.addAccount(SignIn.NUMBER, "user@example.com", SignIn.PASSWORD, "1234")
        if (allowed.isNotEmpty()) putClassOfService(*allowed)
        val intent = signIn(server, SignIn.NUMBER, SignIn.PASSWORD)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return main
    }

    /** The account's class of service on the server, with the named permissions on. */
    private fun putClassOfService(vararg allowed: String) =
        server!!.putObject(SignIn.NUMBER, "ClassOfService", allowed.joinToString(",", "{", "}") { "\"$it\":true" })

    private fun titles(main: MainActivity): List<String> {
        val nav = main.findViewById<BrandedBottomNavigation>(R.id.bottomNavigation)
        return (0 until nav.itemsCount).map { nav.getItem(it).getTitle(main) }
    }

    /** Taps the bottom navigation's item [index], as the user does. */
    private fun tapTab(main: MainActivity, index: Int) {
        com.cysadex.testing.tapTab(main.findViewById(R.id.bottomNavigation), index)
        idle()
    }

    /** Taps the floating button (it takes one tap in half a second). */
    private fun tapFab(main: MainActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.activityMainFab).performClick()
        idle()
    }

    private fun startedActivities(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    @Test
    fun theTabsFollowTheClassOfServiceAndItsChange() {
        ImListClassProvider.setSelectedTab(null) // no tab opened before: the brand's first tab opens
        val main = signedInMainScreen("isContactsTabAllowed", "isVoipAllowed", "isVoicemailAllowed", "isIMAllowed", "isMeetingAllowed")
        val pager = main.findViewById<ViewPager>(R.id.activityMainViewPager)
        assertEquals(listOf(R.string.tab_title_contacts, R.string.tab_title_phone, R.string.tab_title_chat, R.string.tab_title_meetings)
            .map { main.getString(it) }, titles(main))
        assertEquals(0, pager.currentItem)
        main.findViewById<View>(R.id.toolbarSearch).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.contactsSearchToolbar).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottomNavigation).visibility)
        main.onBackPressed()
        assertEquals(View.GONE, main.findViewById<View>(R.id.contactsSearchToolbar).visibility)

        tapTab(main, 3)
        assertEquals(3, pager.currentItem)
        assertEquals(View.GONE, main.findViewById<View>(R.id.activityMainFab).visibility)

        // The server's class of service changes; the app's periodic refresh alarm reads it again, stores it and tells the screens.
        putClassOfService("isContactsTabAllowed", "isVoipAllowed")
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == PeriodicRefreshScheduler.ACTION })
        idleUntil { titles(main).size == 2 }
        assertEquals(listOf(main.getString(R.string.tab_title_contacts), main.getString(R.string.tab_title_phone)), titles(main))

        // Chat and meetings come back: their tabs too, and the chat tab opens.
        putClassOfService("isContactsTabAllowed", "isVoipAllowed", "isIMAllowed", "isMeetingAllowed")
        alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == PeriodicRefreshScheduler.ACTION })
        idleUntil { titles(main).size == 4 }
        tapTab(main, 2)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun theActionButtonAddsAContactOpensTheDialerOrStartsAChatByTab() {
        val main = signedInMainScreen("isContactsTabAllowed", "isVoipAllowed", "isIMAllowed")
        startedActivities()

        tapFab(main)
        assertEquals(listOf(ContactEditActivity::class.java.name), startedActivities())

        tapTab(main, 2)
        tapFab(main)
        assertEquals(listOf(IMNewActivity::class.java.name), startedActivities())

        tapTab(main, 1)
        tapFab(main)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.activity_main_coordinator) is DialerFragment)
        assertEquals(View.GONE, main.findViewById<View>(R.id.activityMainFab).visibility)
    }

    @Test
    fun theStatusIconShowsTheServersCallManagerProfileFromTheStartAndOnReturn() {
        val server = StubServer().also { this.server = it }
        server.addAccount(SignIn.NUMBER, "user@example.com", SignIn.PASSWORD, "1234")
        putClassOfService("isContactsTabAllowed", "isVoipAllowed", "isBCMAllowed")
        // Do-not-disturb is on in the account's call manager on the server (set from another device).
        val callManager = server.account(SignIn.NUMBER).let { account ->
            account.javaClass.getDeclaredField("callManager").apply { isAccessible = true }.get(account) as com.google.gson.JsonObject
        }
        callManager.addProperty("profile", "DND")
        val controller = Robolectric.buildActivity(MainActivity::class.java, signIn(server, SignIn.NUMBER, SignIn.PASSWORD)).setup()
        val icon = controller.get().findViewById<ImageView>(R.id.mainToolbarStatusIcon)
        fun shown() = icon.background?.let { shadowOf(it).createdFromResId }
        idleUntil { shown() == R.drawable.settings_status_dnd_bkg }
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals(R.drawable.settings_status_dnd_bkg, shown())

        // Turned off elsewhere while the app is away: coming back to it shows available.
        controller.pause().stop()
        callManager.addProperty("profile", "DEFAULT")
        controller.start().resume()
        idleUntil { shown() == R.drawable.settings_status_available_bkg }
        assertEquals(R.drawable.settings_status_available_bkg, shown())
    }

    @Test
    fun theCallBarShowsTheCallInProgressUntilItEnds() {
        val user = SignedInCalls("isContactsTabAllowed", "isVoipAllowed", "isMeetingAllowed")
        try {
            val stack = PJSUA.getInstance()!!
            val call = stack.incomingCall("\"Ann Smith\" <sip:2025550101@127.0.0.1>")
            user.idle()
            user.toEngine(Intent("com.cysadex.cp.SonicNet_724.call.ANSWER_CALL").putExtra("EXTRA_ANSWER_CALL_ID", call))

            val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
            val bar = main.findViewById<View>(R.id.callAvailableBar)
            idleUntil { main.findViewById<TextView>(R.id.callTextTop).text.isNotEmpty() }
            assertEquals(View.VISIBLE, bar.visibility)
            assertEquals("2025550101", main.findViewById<TextView>(R.id.callTextTop).text.toString())

            stack.remoteHangup(call)
            user.idle()
            assertEquals(View.GONE, bar.visibility)
        } finally {
            user.close()
        }
    }

    @Test
    fun theStartUpChecksKickTheRegistrationAndAskOnceAfterFiveStartsInADay() {
        // Provisioning asks for a registration kick on each resume (nothing stores the switch yet).
        AppPrefs.putBoolean(FeatureConfig.PREFIX + "REGISTRATION_KICK", true)
        // Five process starts of the app recorded within the last day.
        AppPrefs.putString(StartupChecker.KEY, "", false)
        AppPrefs.remove("com.cysadex.cp.SonicNet_724.RepeatedKillsPauseUntil", false)
        val koin = GlobalContext.get()
        repeat(5) { StartupChecker(app, koin.get(), StartupChecker.Statistics(koin.get()), StartupChecker.Diagnostics()) }

        val main = signedInMainScreen()
        val services = generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()
        assertTrue(services.toString(), "com.cysadex.cp.SonicNet_724.call.KICK_REGISTER" in services)
        AppPrefs.putBoolean(FeatureConfig.PREFIX + "REGISTRATION_KICK", false)
        fun killsDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .filter { it.isShowing && it.findViewById<View>(R.id.startupCheckRepeatedKillsExplanation) != null }
        val dialog = killsDialogs().single()
        dialog.findViewById<CheckBox>(us.zoom.videomeetings.R.id.checkbox)!!.isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(killsDialogs().isEmpty())

        Robolectric.buildActivity(MainActivity::class.java, main.intent).setup()
        idle()
        assertTrue(killsDialogs().isEmpty())
    }

    @Test
    fun theBatteryOptimisationRequestIsMadeOnceAndTheUsersAnswerEndsIt() {
        // A new process of the app, which has not asked yet (the static outlives earlier tests in this JVM).
        StartupHelper::class.java.getDeclaredField("batteryPopupShown").apply { isAccessible = true }.setBoolean(null, false)
        val main = signedInMainScreen()
        fun requests() = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .filter { it.intent.action == Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS }.toList()
        val asked = requests().single()

        // The user declines on the system's screen and comes back to the app.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(listOf<Any>(), requests())
    }

    @Test
    fun aMissingAccountLeadsBackToTheSplash() {
        val main = signedInMainScreen()
        shadowOf(app).clearNextStartedActivities()
        // The account goes while the main screen is away (as a logout elsewhere removes it).
        MailboxManager().removeMailbox(SignIn.NUMBER, true, MailboxManager.Type.UNKNOWN_MAILBOX)
        val controller = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup()
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun theEmergencyIntroIsOfferedOnceByTheMainScreen() {
        // The server offers the subscriber emergency calling, which the login reads.
        val server = StubServer().also { this.server = it }
        server.addAccount(SignIn.NUMBER, "user@example.com", SignIn.PASSWORD, "1234")
        server.putObject(SignIn.NUMBER, "EmergencyCalling", """{"enabled": true}""")
        val signedIn = signIn(server, SignIn.NUMBER, SignIn.PASSWORD)
        Robolectric.buildActivity(MainActivity::class.java, signedIn).setup()
        idle()
        // The app's next start (the first after a fresh install shows no intro).
        startedActivities()
        Robolectric.buildActivity(MainActivity::class.java, signedIn).setup()
        idle()
        val intents = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val started = intents.mapNotNull { it.component?.className }
        assertTrue(started.toString(), EmergencyCallingActivity::class.java.name in started)
        // This version announces no new features.
        assertTrue(WhatsNewActivity::class.java.name !in started)

        // The user lets the app know where the device is: the intro closes and is not offered again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Robolectric.buildActivity(EmergencyCallingActivity::class.java, intents.first { it.component?.className == EmergencyCallingActivity::class.java.name })
            .setup().get().findViewById<View>(R.id.requestPermissionButton).performClick()
        idleUntil { AppPrefs.getBoolean("emergency_call_screen_already_shown", false) }
        Robolectric.buildActivity(MainActivity::class.java, signedIn).setup()
        idle()
        assertTrue(EmergencyCallingActivity::class.java.name !in startedActivities())
    }
}
