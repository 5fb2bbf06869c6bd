package com.cysadex.call.frontend

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.cysadex.engine.AppService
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
 * and the engine service that handles the call intents the screens start.
 */
class SignedInCalls {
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

    fun close() {
        service.destroy()
        server.close()
    }
}

/**
 * The class of service as the account's service indication gives it, with the named permissions
 * on (no code path of the app stores one yet).
 */
fun storeClassOfService(vararg allowed: String) {
    val values = android.content.ContentValues()
    for (column in listOf("isVoicemailAllowed", "isVoicemailTranscriptionAllowed", "isMessageCachingAllowed", "isTrashAllowed",
            "isFaxesAllowed", "isBCMAllowed", "isECMAllowed", "isICMAllowed", "isPhoneRemoteAllowed", "isContactsTabAllowed",
            "isContactsIntegrationAllowed", "isVoipAllowed", "isNativeVoiceAllowed", "isVideoCallAllowed", "useNetworkCallHistory",
            "isIMAllowed", "isGroupIMAllowed", "isIntegratedSmsAllowed", "isCallJumpAllowed", "isPushToCellAllowed",
            "isAttendedCallTransferAllowed", "isCallHoldAllowed", "isThreeWayCallingAllowed", "isMeetingAllowed",
            "supportOver10kLines", "maxNumContacts", "maxVoicemailLengthSeconds", "key")) values.put(column, 0)
    for (column in allowed) values.put(column, 1)
    com.cysadex.database.AppDatabase.companion.getDatabase().openHelper.writableDatabase
        .insert("RawCos", android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, values)
}
