package com.cysadex.call.frontend

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.main.frontend.MainActivity
import com.cysadex.pjsip.PJSUA
import com.cysadex.settings.SignIn
import com.cysadex.testing.nextIntent
import com.cysadex.testing.openTab
import com.cysadex.testing.signIn
import com.cysadex.tutorial.frontend.MobileNumberEntryActivity
import max.DialerFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * A user signed in against the stand-in server through the login screen, with the SIP account
 * provisioned and registered, and the engine service that handles the call intents the screens
 * start. When [allowed] names permissions, the server's class of service has them on; the login
 * stores it. [chatDomain] is the chat domain the SIP provisioning gives. With [mobileNumber] the
 * phone has telephony, and the user enters that number on the screen the calling mode choice opens.
 */
class SignedInCalls(vararg allowed: String, chatDomain: String? = null, mobileNumber: String? = null) {
    val number = SignIn.NUMBER
    val server = SignIn.start()
    val app: Context = RuntimeEnvironment.getApplication()
    private val service: ServiceController<AppService> = Robolectric.buildService(AppService::class.java).create()
    private var startId = 1
    /** The intent the login went on with (the main screen's). */
    private val signedIn: Intent

    init {
        org.robolectric.shadows.ShadowLog.stream = System.out
        // What the app started with before anyone signed in (the start-up's logged-out notices).
        idle()
        chatDomain?.let { server.setChatDomain(it) }
        if (allowed.isNotEmpty()) server.putObject(number, "ClassOfService", allowed.joinToString(",", "{", "}") { "\"$it\":true" })
        // The login (calls over the internet chosen after it) tells the engine (call.LOGGED_IN with the password): it fetches the SIP
        // provisioning from the address the branding gives, saves it and registers.
        if (mobileNumber != null) shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        var next = signIn(server, number, SignIn.PASSWORD)
        if (mobileNumber != null) {
            val entry = Robolectric.buildActivity(MobileNumberEntryActivity::class.java, next).setup().get()
            entry.findViewById<EditText>(R.id.mobileNumberEditText).setText(mobileNumber)
            entry.findViewById<View>(R.id.continueButton).performClick()
            next = nextIntent(entry)!!
        }
        signedIn = next
        idle()
        com.cysadex.settings.idleUntil { idle(); PJSUA.getInstance()?.isRegistered() == true }
    }

    /** The main screen the login went on to. */
    val main: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java, signedIn).setup().get().also { idle() } }

    /** The main screen's keypad, which the phone tab's action button opens. */
    fun keypad(): View {
        (main.supportFragmentManager.findFragmentById(R.id.activity_main_coordinator) as? DialerFragment)?.let { return it.requireView() }
        phoneTab()
        // The action button takes one tap in half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.activityMainFab).performClick()
        idle()
        return (main.supportFragmentManager.findFragmentById(R.id.activity_main_coordinator) as DialerFragment).requireView()
    }

    /** Opens the main screen's phone tab (the only page, without tabs to tap, when the class of service allows no other). */
    fun phoneTab() {
        if (openTab(main, R.string.tab_title_phone)) idle()
    }

    /** Types [number] on [keypad] ("+", "," and ";" by long presses on 0, * and #) and presses Call. */
    fun type(keypad: View, number: String) {
        fun key(name: String) = keypad.findViewById<View>(app.resources.getIdentifier("dialer_button_$name", "id", app.packageName))
        for (c in number) when (c) {
            '+' -> key("0").performLongClick()
            ',' -> key("star").performLongClick()
            ';' -> key("hash").performLongClick()
            else -> key("$c").performClick()
        }
        keypad.findViewById<View>(R.id.callButton).performClick()
    }

    /**
     * Dials [number] on [keypad] (the main screen's, unless given): the make-call screen the app
     * opens places the call; answers the call screen the app opens for it.
     */
    fun dial(number: String, keypad: View = keypad()): ActivityController<InAudioCallActivity> {
        type(keypad, number)
        Robolectric.buildActivity(MakeCallActivity::class.java, startedActivity(MakeCallActivity::class.java)).setup()
        idle()
        return Robolectric.buildActivity(InAudioCallActivity::class.java, startedActivity(InAudioCallActivity::class.java)).setup()
            .also { idle() }
    }

    /** The last call on the SIP stand-in (the one the user placed last). */
    fun lastCall(): PJSUA.Call = PJSUA.getInstance()!!.activeCalls().last()

    /** The next screen the app started of [screen]'s class (screens started before it are passed). */
    fun startedActivity(screen: Class<*>): Intent =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == screen.name }

    /** Hands an intent to the engine service, as the system does with startService. */
    fun toEngine(intent: Intent) {
        service.withIntent(intent).startCommand(0, startId++)
        idle()
    }

    /** Idles the main looper, then runs the call intents the app started on the engine service. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: break
            if (next.component?.className == AppService::class.java.name && next.action != null) {
                toEngine(next)
            }
        }
    }

    /** Ends the engine service, the SIP stand-in's calls and registration, and the server; forgets the main screen's tab. */
    fun close() {
        // The last tab opened is kept for the process, which here outlives the test's app.
        max.ImListClassProvider.setSelectedTab(null)
        service.destroy()
        PJSUA.destroy()
        server.close()
    }
}
