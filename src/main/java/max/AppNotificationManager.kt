package max

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.provider.CallLog
import org.koin.core.component.KoinComponent

/**
 * The app's notifications in one place: the notifiers for each kind (set up by AppService), the
 * channels, the stored notification settings, and the observers that bring the notifications up
 * to date when the call log, the chat messages or the voicemail messages change.
 */
class AppNotificationManager(val context: Context) : KoinComponent {

    val notificationService: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    var foregroundNotifier: ForegroundNotifier? = null
    var callNotifier: CallNotifier? = null
    var messageNotifier: MessageNotifier? = null
    var meetingNotifier: MeetingNotifier? = null
    var voicemailNotifier: VoicemailNotifier? = null
    var channels: NotificationChannels? = null

    val store = NotificationSettingsStore(context)

    val callLogObserver = NotificationObserver(context, CallLog.Calls.CONTENT_URI) {
        if (store.isEnabled("call")) {
            callNotifier?.onCallLogChanged()
        }
    }

    val messageObserver = NotificationObserver(context, Uri.parse("content://com.cysadex.cp.SonicNet_724.im/messages")) {
        log.write("Chat messages changed", 3)
    }

    val voicemailObserver = NotificationObserver(context, Uri.parse("content://com.cysadex.cp.SonicNet_724.messages")) {
        log.write("Voicemail messages changed", 3)
    }

    fun addDefaults() {
        log.write("Add the default notification settings", 4)
        store.addDefaults()
    }

    companion object {
        private val log = Logger2(AppNotificationManager::class.java)
    }
}
