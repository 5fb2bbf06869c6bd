package com.cysadex.meeting.frontend

import android.content.Intent
import android.os.Looper
import com.cysadex.engine.AppService
import com.cysadex.settings.SignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import max.ClassOfServiceUpdater
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.sdk.MeetingService

/**
 * A user signed in against the stand-in server whose class of service allows meetings, with the
 * engine service that takes the meeting intents the screens start, and the meeting engine's
 * stand-in ([engine]) with no meeting, through which a test plays the other participants.
 */
class SignedInMeetings {
    val app = RuntimeEnvironment.getApplication()
    val server = SignIn.start()
    val engine: MeetingService = MeetingService.getInstance()
    private val service = Robolectric.buildService(AppService::class.java).create()
    private var startId = 1

    init {
        classOfService(meetingsAllowed = true)
        // The meetings page ignores taps within half a second of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The engine stand-in is one for the test JVM: no meeting left from an earlier test.
        engine.leaveMeeting()
        idle()
    }

    private var signedIn = false

    /**
     * The server gives the account a class of service with chat and, if so, meetings; the user signs
     * in, the app stores it. Once signed in, the app reads it again as it does after a login.
     */
    fun classOfService(meetingsAllowed: Boolean) {
        server.putObject(SignIn.NUMBER, "ClassOfService", """{"isIMAllowed":true,"isMeetingAllowed":$meetingsAllowed}""")
        if (signedIn) runBlocking(Dispatchers.IO) { ClassOfServiceUpdater(app).update() } else SignIn.signIn()
        signedIn = true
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
