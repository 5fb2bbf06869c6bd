package com.cysadex.meeting.frontend

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.main.frontend.MainActivity
import com.cysadex.settings.SignIn
import com.cysadex.stubserver.StubServer
import com.cysadex.testing.openTab
import com.cysadex.testing.signIn
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.sdk.MeetingService

/**
 * A user signed in from the launcher against the stand-in server, whose class of service
 * ([classOfService], JSON) the login stores, and whose other state [setUp] gives before the login;
 * [home], the screen the login went on to (the main screen, or a meetings-only account's meetings
 * screen); the engine service that takes the meeting intents the screens start; and the meeting
 * engine's stand-in ([engine]) with no meeting, through which a test plays the other participants.
 */
class SignedInMeetings(classOfService: String = """{"isIMAllowed":true,"isMeetingAllowed":true}""", setUp: StubServer.() -> Unit = {}) {
    val app = RuntimeEnvironment.getApplication()
    val server = SignIn.start()
    val engine: MeetingService = MeetingService.getInstance()
    private val service = Robolectric.buildService(AppService::class.java).create()
    private var startId = 1
    val loginWentOnTo: Intent
    val home: Activity

    init {
        // The engine stand-in is one for the test JVM: no meeting left from an earlier test.
        engine.leaveMeeting()
        server.putObject(SignIn.NUMBER, "ClassOfService", classOfService)
        server.setUp()
        loginWentOnTo = signIn(server, SignIn.NUMBER, SignIn.PASSWORD)
        home = start(loginWentOnTo)
    }

    /** Starts the screen [intent] names, as Android does for the app, and lets it settle. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // The meetings page ignores taps within half a second of its start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
        return screen
    }

    /** The meetings page as the user opens it: the main screen's Meetings tab tapped, or the meetings-only screen. */
    fun meetingsPage(): Activity {
        val main = home as? MainActivity ?: return home
        check(openTab(main, R.string.tab_title_meetings))
        idle()
        return main
    }

    /** Taps [id] on [screen] after the half second in which the meetings page discards a second tap. */
    fun tap(screen: Activity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(id).performClick()
        idle()
    }

    /** Idles the main looper and hands the intents the app started for the engine service to it. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            val next = shadowOf(app).nextStartedService ?: break
            if (next.component?.className == AppService::class.java.name && next.action != null) {
                service.withIntent(next).startCommand(0, startId++)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    /** The next activity of class [name] the app started; other starts before it are dropped. */
    fun nextActivity(name: String): Intent? {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.component?.className == name) return next
        }
    }

    fun close() {
        engine.leaveMeeting()
        service.destroy()
        server.close()
    }
}
