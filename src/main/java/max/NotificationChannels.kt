/*
 * Creates and deletes the app's notification channels on Android 8 and later, and hands out one
 * shared instance. Each constructor call makes the new object the current one through init. The
 * companion's getter returns that object, and builds one from the Koin-held Context only while
 * none exists. Channel work goes through the inner Creator, which takes names from the outer
 * context and makes its calls on the outer manager.
 */
package max

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.context.GlobalContext

/**
 * The app's notification channels (Android 8 and later). The channel IDs are the ones the
 * notifications are posted to (e.g. AppService's persistent notification on "persistent_channel").
 * The instance made last is the one the companion hands out; with none made yet, one is made from
 * the application Context in Koin.
 */
open class NotificationChannels(val context: Context, val notificationManager: NotificationManager) {

    val creator = Creator()

    init {
        // Runs on every construction, so the instance made last replaces the one the companion
        // returns, whoever made it.
        current = this
    }

    /**
     * Channels exist from API 26; the RequiresApi marks are checked only by lint, so callers test
     * this before using Creator.
     */
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** Creates and deletes the channels. Call only when isSupported(). */
    inner class Creator {
        /**
         * Every create method comes through here. The user-visible name comes from the string
         * resource, and showBadge defaults to true, so only the persistent, in-call and
         * diags-upload channels switch the badge off.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        private fun create(id: String, nameRes: Int, importance: Int, showBadge: Boolean = true) {
            val channel = NotificationChannel(id, context.getString(nameRes), importance)
            channel.setShowBadge(showBadge)
            notificationManager.createNotificationChannel(channel)
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun createPersistentChannel() =
            create(PERSISTENT, R.string.notification_channel_persistent, NotificationManager.IMPORTANCE_MIN, false)

        @RequiresApi(Build.VERSION_CODES.O)
        fun createErrorChannel() = create(ERROR, R.string.notification_channel_error, NotificationManager.IMPORTANCE_HIGH)

        @RequiresApi(Build.VERSION_CODES.O)
        fun createInCallChannel() =
            create(IN_CALL, R.string.notification_channel_in_call, NotificationManager.IMPORTANCE_LOW, false)

        @RequiresApi(Build.VERSION_CODES.O)
        fun createMissedCallChannel() =
            create(MISSED_CALL, R.string.notification_channel_missed_call, NotificationManager.IMPORTANCE_DEFAULT)

        @RequiresApi(Build.VERSION_CODES.O)
        fun createRatingChannel() = create(RATING, R.string.notification_channel_rating, NotificationManager.IMPORTANCE_LOW)

        @RequiresApi(Build.VERSION_CODES.O)
        fun createDiagsUploadChannel() =
            create(DIAGS_UPLOAD, R.string.notification_channel_diags_upload, NotificationManager.IMPORTANCE_LOW, false)

        @RequiresApi(Build.VERSION_CODES.O)
        fun createForwardingVoicemailChannel() =
            create(FORWARDING_VOICEMAIL, R.string.notification_channel_forwarding_voicemail, NotificationManager.IMPORTANCE_LOW)

        @RequiresApi(Build.VERSION_CODES.O)
        fun createLegalDocumentsChannel() =
            create(LEGAL_DOCUMENTS, R.string.notification_channel_legal_documents, NotificationManager.IMPORTANCE_HIGH)

        /** Incoming calls, voicemail and fax, chat and meetings. */
        @RequiresApi(Build.VERSION_CODES.O)
        fun createOtherChannels() {
            // Four channels in one pass; the ids are the companion constants, the same values
            // posting code passes (the meeting notifications use MEETINGS).
            create(INCOMING_CALL, R.string.notification_channel_incoming_call, NotificationManager.IMPORTANCE_HIGH)
            create(MESSAGES, R.string.notification_channel_messages, NotificationManager.IMPORTANCE_DEFAULT)
            create(CHAT, R.string.notification_channel_chat, NotificationManager.IMPORTANCE_HIGH)
            create(MEETINGS, R.string.notification_channel_meetings, NotificationManager.IMPORTANCE_HIGH)
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun deleteChannel(id: String) {
            notificationManager.deleteNotificationChannel(id)
        }
    }

    companion object {
        /**
         * These strings are the ids the system stores; changing one makes a new channel and leaves
         * the old one until deleteChannel is called with the old id.
         */
        const val PERSISTENT = "persistent_channel"
        const val ERROR = "error_channel"
        const val IN_CALL = "in_call_channel"
        const val MISSED_CALL = "missed_call_channel"
        const val RATING = "rating_channel"
        const val DIAGS_UPLOAD = "diags_upload_channel"
        const val FORWARDING_VOICEMAIL = "forwarding_voicemail_channel"
        const val LEGAL_DOCUMENTS = "legal_docs_upgrade_required_channel_ID"
        const val INCOMING_CALL = "incoming_call_channel"
        const val MESSAGES = "messages_channel"
        const val CHAT = "chat_channel"
        const val MEETINGS = "meetings_channel"

        @JvmField
        val log = Logger2(NotificationChannels::class.java)

        @Volatile
        private var current: NotificationChannels? = null

        val instance: NotificationChannels
            get() = current ?: synchronized(this) {
                current ?: GlobalContext.get().get<Context>().let {
                    NotificationChannels(it, it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                }
            }

        /**
         * May first build the shared instance from Koin.
         */
        val creator: Creator
            get() = instance.creator
    }
}
