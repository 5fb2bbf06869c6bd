package max

import android.content.Intent

/**
 * The warning AppService keeps on the persistent channel (e.g. no security email set). clear asks
 * AppService to work out its notification again, so a warning that no longer holds goes away.
 */
class PersistentNotification(private val broadcaster: LocalBroadcaster) {
    fun clear() {
        broadcaster.sendBroadcast(Intent(ACTION_REEVALUATE))
    }

    companion object {
        const val ACTION_REEVALUATE = "com.cysadex.cp.SonicNet_724.PERSISTENT_NOTIF_BROADCAST"
    }
}
