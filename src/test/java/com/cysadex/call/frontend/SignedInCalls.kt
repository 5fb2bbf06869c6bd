package com.cysadex.call.frontend

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.cysadex.engine.AppService
import com.cysadex.pjsip.PJSUA
import com.cysadex.settings.SignIn
import max.AppPrefs
import max.PpsDataHolder
import max.PpsServerClient
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * A user signed in against the stand-in server, with the SIP account provisioned and registered,
 * and the engine service that handles the call intents the screens start. When [allowed] names
 * permissions, the server's class of service has them on; the login stores it. [chatDomain] is the
 * chat domain the SIP provisioning gives.
 */
class SignedInCalls(vararg allowed: String, chatDomain: String? = null) {
    val number = SignIn.NUMBER
    val server = SignIn.start()
    val app: Context = RuntimeEnvironment.getApplication()
    private val service: ServiceController<AppService> = Robolectric.buildService(AppService::class.java).create()
    private var startId = 1

    init {
        org.robolectric.shadows.ShadowLog.stream = System.out
        // The user has let the app use the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // What the app started with before anyone signed in (the start-up's logged-out notices).
        idle()
        // The SIP provisioning server the branding gives.
        app.getSharedPreferences("branding", Context.MODE_PRIVATE).edit()
            .putString(PpsServerClient.PROVISIONING_URL_KEY, server.ppsUrl()).commit()
        AppPrefs.devicePrefs.edit().putString(PpsServerClient.PROVISIONING_URL_KEY, server.ppsUrl()).commit()
        chatDomain?.let { server.setChatDomain(it) }
        if (allowed.isNotEmpty()) server.putObject(number, "ClassOfService", allowed.joinToString(",", "{", "}") { "\"$it\":true" })
        // The login tells the engine (call.LOGGED_IN with the password): it fetches the SIP provisioning and saves it.
        SignIn.signIn()
        idle()
        com.cysadex.settings.idleUntil { GlobalContext.get().get<PpsDataHolder>().getCachedData() != null }
        toEngine(Intent("com.cysadex.cp.SonicNet_724.call.REGISTER"))
    }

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

    /** Ends the engine service, the SIP stand-in's calls and registration, and the server. */
    fun close() {
        service.destroy()
        PJSUA.destroy()
        server.close()
    }
}
