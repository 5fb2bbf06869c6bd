package max

import android.content.Context

/**
 * The IM settings (ImSettings) under the name most callers resolve from Koin, with the checks the
 * start-up and boot code make: whether the XMPP service should run, and starting it.
 */
class ImHelper(context: Context) : ImSettings(context) {

    /** The XMPP service runs while the user should be signed in to IM. */
    fun isXmppServiceEnabled(): Boolean = isSignedInForIm(false)

    /** At start-up or boot: logs in to IM if the user should be signed in. */
    fun startXmppServiceAtStartup(context: Context) {
        startImLogin(context)
    }

    /** IM is enabled for the account (see determineImEnabled); shouldLog is kept by callers for their own logs. */
    @JvmOverloads
    fun isImEnabled(@Suppress("UNUSED_PARAMETER") shouldLog: Boolean = false): Boolean = determineImEnabled()
}

/** IM is enabled for the account, for callers holding the settings as ImSettings (AppService). */
fun ImSettings.isImEnabled(): Boolean = determineImEnabled()
