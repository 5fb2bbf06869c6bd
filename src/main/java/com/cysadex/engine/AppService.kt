/*
 * Keeps the app alive as a foreground service and routes the intents it receives to the matching
 * handlers. onCreate sets up a repeating alarm that sends this service an intent with no action,
 * posts the ongoing notification, and wires up the notifiers and observers. It also logs out a
 * signed-in user whose permissions were revoked, adjusts contact sharing, registers receivers,
 * sends StartRequest to the IM processor and rebuilds the notification on every call state change.
 * onStartCommand dispatches each intent by its action to AppIntentHandler's handlers, and
 * onDestroy tears these down. Both read appIntentHandler, which only onCreate assigns, so they
 * depend on Android calling onCreate first.
 */
package com.cysadex.engine

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock
import android.provider.ContactsContract
import android.util.Log
import androidx.core.app.NotificationCompat
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.global.frontend.SplashScreenActivity
import com.cysadex.main.frontend.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import max.ActionReceiver
import max.AnalyticsProperties
import com.cysadex.engine.AnalyticsProvider
import max.AppIntentHandler
import max.AppNotificationManager
import max.AppServiceHelper
import max.AppTimer
import max.CallController
import max.CallNotifier
import max.CallServiceProvider
import max.CallStateMonitor
import max.CallStateObserver
import max.ContactsObserver
import max.CoroutineSettings
import max.DeviceWebSettings
import max.ForegroundNotifier
import max.IMIntentHandler as ImIntentHandler
import max.ImProcessorRef
import max.ImSettings
import max.Logger2 as Logger
import max.Logout
import max.MeetingNotifier
import max.MessageNotifier
import max.MessageSyncScheduler
import max.NotificationChannels
import max.Redactor
import max.RequiredPermissions
import max.Session
import max.SettingsRefreshListener
import max.StartRequest
import max.VoicemailNotifier
import max.isImEnabled
import com.cysadex.network.NetworkBroadcastReceiver
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Application service that runs in the foreground and dispatches the intents sent to the app.
 */
class AppService : Service(), KoinComponent {

    /**
     * Koin resolves these lazily, on first read, not when the service is constructed.
     */
    private val context: Context by inject()
    private val deviceWebSettings: DeviceWebSettings by inject()
    private val callController: CallController by inject()
    private val coroutineSettings: CoroutineSettings by inject()
    private val callServiceProvider: CallServiceProvider by inject()
    private val notificationManager: AppNotificationManager by inject()
    private val analytics: AnalyticsProvider by inject()
    private val timer: AppTimer by inject()
    private val imProcessorRef: ImProcessorRef by inject { parametersOf(10000L) }
    private lateinit var powerSaveModeReceiver: ActionReceiver
    /**
     * Assigned only in onCreate, so reading it in onStartCommand or onDestroy before then would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var appIntentHandler: AppIntentHandler
    private lateinit var appServiceHelper: AppServiceHelper
    /** The time at which the app started. */
    private var startTime: Long = 0
    /**
     * This initializer reads coroutineSettings at construction, so Koin must already be started
     * when Android instantiates the service. onDestroy cancels the scope, which also ends the
     * call-state collector started in onCreate.
     */
    private val scope = CoroutineScope(coroutineSettings.coroutineContext)

    /**
     * Runs the service in the foreground with a persistent notification.
     */
    private fun startForegroundNotification() {
        // Below API 26 this method does nothing, so the service is never promoted to the
        // foreground on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A notification already held by foregroundNotifier is reused. When onCreate first
            // calls this, foregroundNotifier may still be unset because it is assigned a few lines
            // later, so a new notification is built here.
            val existingNotification = notificationManager.foregroundNotifier?.notification
            if (existingNotification == null) {
                log.write("Generate persistent notification", Log.INFO)
                val notificationIntent = Intent(context, SplashScreenActivity::class.java)
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // With request code 0 and FLAG_UPDATE_CURRENT, every rebuild reuses and updates
                // one PendingIntent instead of creating new ones. FLAG_IMMUTABLE is required when
                // targeting Android 12 and later.
                val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                val builder = NotificationCompat.Builder(context, PERSISTENT_CHANNEL_ID)
                // During an active call the title is null and the text comes from the call.
                // Otherwise the fixed title is paired with the text from the device web settings.
                val textPair = if (callController.hasActiveCall()) {
                    Pair<String?, String?>(null, callController.activeCallText())
                } else {
                    Pair<String?, String?>(
                        context.getString(R.string.notification_foreground_service_title),
                        deviceWebSettings.foregroundNotificationText()
                    )
                }
                val (notificationTitle, notificationText) = textPair
                builder.setSmallIcon(R.drawable.notify_icon_online_network_ok)
                builder.setContentTitle(notificationTitle)
                builder.setContentText(notificationText)
                builder.setOngoing(true)
                // Rebuilds happen on every call state change, so this keeps updates silent after
                // the first alert.
                builder.setOnlyAlertOnce(true)
                builder.setContentIntent(pendingIntent)
                val style = NotificationCompat.BigTextStyle()
                // The big-text style shows the same text, so a long call description can expand
                // instead of being cut off.
                style.bigText(notificationText)
                builder.setStyle(style)
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

                val notification = builder.build()
                log.write("Call startForeground because notification was null", Log.INFO)
                // Reusing ID 1 makes each later call replace the ongoing notification rather than
                // add another.
                startForeground(FOREGROUND_SERVICE_NOTIFICATION_ID, notification)
            } else {
                startForeground(FOREGROUND_SERVICE_NOTIFICATION_ID, existingNotification)
            }
        }
    }

    /**
     * Stops Service running in foreground if not logged in.
     */
    private fun stopForegroundIfNeeded() {
        // The result is just Session.isLoggedIn(); the logged-in branch also resolves
        // DeviceWebSettings from Koin.
        val isLoggedIn = if (Session.isLoggedIn()) {
            get<DeviceWebSettings>()
            true
        } else {
            false
        }
        if (!isLoggedIn) {
            log.write("Stop service running in the foreground", Log.INFO)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Passing true removes the ongoing notification, but the service itself keeps
                // running in the background.
                stopForeground(true)
            }
        }
    }

    override fun onCreate() {
        log.write("Service created", Log.INFO)
        super.onCreate()
        // Kept so onDestroy can report how long the service ran.
        startTime = timer.currentTimeMillis()

        appServiceHelper = get<AppServiceHelper> { parametersOf(context, scope) }
        val alarmManager = get<AlarmManager>()
        val pendingIntent = PendingIntent.getService(context, 0, Intent(context, AppService::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // The PendingIntent matches the one set by any earlier onCreate (same request code and
        // intent), so cancelling first stops repeated creates from stacking alarms.
        // ELAPSED_REALTIME does not wake the device. The first fire comes 900000 ms (15 min) from
        // now, then roughly every 15 min.
        alarmManager.cancel(pendingIntent)
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + POLLING_PERIOD_MS,
            POLLING_PERIOD_MS,
            pendingIntent)

        // Promoting early keeps within Android's few-second limit for a service started with
        // startForegroundService.
        startForegroundNotification()

        val notifications = notificationManager
        notifications.callNotifier = notifications.get<CallNotifier>()
        notifications.messageNotifier = notifications.get<MessageNotifier>()
        notifications.foregroundNotifier = notifications.get<ForegroundNotifier>()
        notifications.meetingNotifier = notifications.get<MeetingNotifier>()
        notifications.voicemailNotifier = notifications.get<VoicemailNotifier>()
        notifications.channels = NotificationChannels(notifications.context, notifications.notificationService)
        notifications.callLogObserver.register()
        notifications.messageObserver.register()
        notifications.voicemailObserver.register()
        // The cursor is closed in finally even if queryAll or addDefaults throws. The null-safe
        // close covers a throw before the cursor is assigned.
        var cursor: Cursor? = null
        try {
            cursor = notifications.store.queryAll()
            // Nothing stored yet, so start from the defaults
            if (cursor.count == 0) {
                notifications.addDefaults()
            }
        } finally {
            cursor?.close()
        }

        // Built only after the notifiers are in place; both onStartCommand and onDestroy read it.
        appIntentHandler = AppIntentHandler(this,
            deviceWebSettings,
            callServiceProvider,
            get<MessageSyncScheduler>(),
            get<ImSettings>(),
            get<SettingsRefreshListener>())

        val helper = appServiceHelper
        // Checked before the state is saved, so the decision below uses the permissions as they
        // are now.
        val hasPermissions = helper.permissions.hasPermissions(RequiredPermissions.all())
        helper.permissions.savePermissionState()
        // Only a signed-in user who lacks any required permission is notified and logged out; a
        // signed-out user skips this.
        if (Session.isLoggedIn() && !hasPermissions) {
            AppServiceHelper.log.write("Log the user out as they have revoked one or more permissions", Log.INFO)
            val permissions = helper.permissions
            val title = permissions.context.getString(R.string.logged_out_notify_title)
            val body = permissions.context.getString(R.string.logged_out_notify_body,
                permissions.context.getString(R.string.BRAND_NAME_LONG))
            val mainIntent = Intent(permissions.context, MainActivity::class.java)
            val mainPendingIntent = PendingIntent.getActivity(permissions.context, 0, mainIntent,
                PendingIntent.FLAG_IMMUTABLE)
            val builder = NotificationCompat.Builder(permissions.context, PERSISTENT_CHANNEL_ID)
            builder.setSmallIcon(R.drawable.notify_icon_issue)
            builder.setContentTitle(title)
            builder.setContentText(body)
            builder.setContentIntent(mainPendingIntent)
            builder.setAutoCancel(true)
            val notification = builder.build()
            // ID 301 differs from the foreground ID 1, so this alert does not replace the ongoing
            // notification. Auto-cancel removes it once tapped.
            permissions.notificationManager.notify(301, notification)
            Logout.start(helper.loginManager, "Permissions Revoked")
        }

        // Read once and used by both contact-permission branches below.
        val isUpgrade = helper.appSettings.isUpgrade()
        if (!helper.permissions.hasContactsPermission()) {
            AppServiceHelper.log.write("User has revoked contact permission.", Log.INFO)
            val sharing = helper.contactsSharing
            val settingsUpgrade = sharing.settings.isUpgrade()
            // The paused flag is set only if sharing was on or the sharing settings report an
            // upgrade, but sharing is stopped in every case.
            if (sharing.isSharingContacts() || settingsUpgrade) {
                sharing.putBoolean("SharingContactsPaused", true)
            }
            sharing.stopSharing()
            if (isUpgrade) {
                helper.appSettings.putBoolean("contacts_permission_revoked_on_upgrade", true)
            }
            helper.scope.launch { helper.clearSharedContacts() }
        } else {
            val sharing = helper.contactsSharing
            val revokedOnUpgrade = sharing.settings.getBoolean("contacts_permission_revoked_on_upgrade", false)
            // Sharing resumes when it is currently on. If it is off and the revoked-on-upgrade
            // flag is false, it also resumes. It stays off only when sharing is off and the flag
            // is true.
            val resumeSharing = if (sharing.isSharingContacts() || revokedOnUpgrade) {
                sharing.isSharingContacts()
            } else {
                true
            }
            if (resumeSharing) {
                sharing.resumeSharing()
            }
            if (isUpgrade) {
                // On upgrade, a signed-out user without a saved mailbox gets the mailbox reset.
                // Everyone else has their shared contacts restored asynchronously, using the
                // resume decision above.
                if (!Session.isLoggedIn() && !helper.contactsSharing.getBoolean("MailboxSaved", false)) {
                    helper.contactsSharing.resetMailbox()
                } else {
                    helper.scope.launch { helper.restoreSharedContacts(resumeSharing) }
                }
            }
        }

        // Setup is done, so the foreground state is dropped if nobody is logged in.
        stopForegroundIfNeeded()

        // Notifier power saving mode switch.
        powerSaveModeReceiver = object : ActionReceiver(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED) {
            // Each power-save toggle is tracked with the device properties collected from the
            // receiving context.
            override fun onReceive(receiverContext: Context, intent: Intent) {
                analytics.client.track("Android - Setting changed",
                    AnalyticsProperties.collect(receiverContext).toMutableMap())
            }
        }
        // onDestroy unregisters this receiver.
        powerSaveModeReceiver.register(context)
        get<NetworkBroadcastReceiver>().register(context)
        // send is a suspending call, so it is launched to keep onCreate from waiting on the IM
        // processor.
        scope.launch {
            imProcessorRef.requests.send(StartRequest)
        }
        // The ongoing notification follows the calls: built again as each changes state, so it
        // tells of the app again once the last call ends.
        scope.launch(Dispatchers.Main) { CallStateObserver.instance.callStates.collect { startForegroundNotification() } }
    }

    override fun onDestroy() {
        log.write("Service destroyed", Log.INFO)
        super.onDestroy()
        val handler = appIntentHandler
        val contactsObserver = handler.contactsObserver
        // Cancelling the observer's coroutines and removing its content observer undoes what the
        // contacts_permission_granted branch of onStartCommand sets up.
        contactsObserver.scope.coroutineContext.cancel()
        contactsObserver.context.contentResolver.unregisterContentObserver(contactsObserver.contentObserver)
        val imHandler = handler.imHandler
        ImIntentHandler.LOG.log("onDestroy. IM processor is " + imHandler.imProcessor, Log.INFO)
        imHandler.logout(false, false, "IMIntentHandler.onDestroy()")
        val phoneStateHandler = handler.phoneStateHandler
        // The phone state handler is optional and is only stopped and cancelled when present.
        if (phoneStateHandler != null) {
            CallStateMonitor.log.write("onDestroy", Log.INFO)
            phoneStateHandler.stop()
            phoneStateHandler.scope.coroutineContext.cancel()
        }

        val analyticsClient = analytics.client
        val currentTimeMillis = timer.currentTimeMillis()
        // Integer division gives whole seconds; for example, 90500 ms of running time is reported
        // as 90.
        val runningTime = (currentTimeMillis - startTime) / 1000
        val properties = AnalyticsProperties.collect(context).toMutableMap()
        properties["App running time (s)"] = runningTime.toString()
        analyticsClient.track("App - Terminated", properties)
        // This also stops the call-state collector and any StartRequest send still pending.
        scope.cancel()
        powerSaveModeReceiver.unregister(context)
        get<NetworkBroadcastReceiver>().unregister()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log.writeIntent("onStartCommand $flags $startId", intent, false)

        // Runs on every start command, so each startForegroundService call is answered with a
        // foreground notification.
        startForegroundNotification()
        // The repeating alarm's intent carries no action, so it lands in the reconnect branch at
        // the end.
        val action = intent?.action
        if (intent != null && action != null) {
            val handler = appIntentHandler
            // Checked before the broader call prefix below, which would otherwise catch
            // ANSWER_CALL and send it to callHandler. A missing call ID extra becomes -1.
            if (action.startsWith("com.cysadex.cp.SonicNet_724.call.ANSWER_CALL")) {
                val callId = intent.getIntExtra("EXTRA_ANSWER_CALL_ID", -1)
                handler.callManagerProvider.callManager().answerCall(callId, false, true)
            } else if (action.startsWith("com.cysadex.cp.SonicNet_724.pjsip") ||
                action.startsWith("com.cysadex.cp.SonicNet_724.call") ||
                action == "com.cysadex.cp.SonicNet_724.AccRemoved" ||
                action == Intent.ACTION_MEDIA_BUTTON) {
                handler.callHandler.handle(intent)
                // Login and logout call actions also go to the phone state handler, when there is
                // one.
                if (setOf("com.cysadex.cp.SonicNet_724.call.LOGGED_IN",
                        "com.cysadex.cp.SonicNet_724.call.LOGGED_OUT").contains(action)) {
                    handler.phoneStateHandler?.handle(intent)
                }
            } else if (action.startsWith("com.cysadex.cp.SonicNet_724.meeting")) {
                handler.meetingHandler.handle(intent)
            } else if (action == "android.net.conn.CONNECTIVITY_CHANGE" ||
                action == Intent.ACTION_USER_PRESENT) {
                // Connectivity changes and device unlock are passed to both the IM and the call
                // handler, in that order.
                handler.imHandler.handle(intent)
                handler.callHandler.handle(intent)
            } else if (action.startsWith("com.cysadex.cp.SonicNet_724.im") &&
                handler.imSettings.isImEnabled()) {
                handler.imHandler.handle(intent)
            } else if (action == "com.cysadex.cp.SonicNet_724.SYNC_ACCOUNT_MESSAGES_ACTION") {
                val number = intent.getStringExtra("MailboxNumber")
                Redactor.redact(number)
                // The cursor is closed by use. With no row for the number, mailboxId is null and
                // nothing is scheduled.
                val mailboxId = handler.databaseHelper.getDatabase()
                    .query("mailboxes", arrayOf("_id"), "number=?", arrayOf(number), null, null, null)
                    ?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
                if (mailboxId != null) {
                    handler.messageSyncScheduler.schedule(1026L)
                }
            } else if (action == "contacts_permission_granted") {
                val contactsObserver = handler.contactsObserver
                ContactsObserver.log.write("registerContentObservers", Log.INFO)
                // Registers the observer that onDestroy later unregisters, then syncs contacts on
                // the observer's own scope.
                contactsObserver.context.contentResolver.registerContentObserver(
                    ContactsContract.Data.CONTENT_URI, false, contactsObserver.contentObserver)
                contactsObserver.scope.launch { contactsObserver.syncContacts() }
            } else if (action == "android.intent.action.PHONE_STATE") {
                handler.phoneStateHandler?.handle(intent)
            } else if (action == "com.cysadex.cp.SonicNet_724.im.IM_LOGOUT") {
                handler.imHandler.handle(intent)
            } else {
                // Unknown actions are only logged; the start still ends with the usual foreground
                // check.
                AppIntentHandler.log.write("Unhandled intent: $intent, flags: $flags", Log.ERROR)
            }
        } else {
            log.write("Ensure connected after service restarted", Log.INFO)
            // Reached for a null intent or a missing action, such as the alarm's intent.
            callServiceProvider.voipConnection()?.ensureConnected(false, null)
        }

        // Handling may have changed the login state, so the foreground state is rechecked
        // afterwards.
        stopForegroundIfNeeded()

        // Android will not recreate the service after killing it, unless intents are still
        // pending; the repeating alarm is what starts it again.
        return Service.START_NOT_STICKY
    }

    /**
     * Binding is not supported; clients talk to the service only through start intents.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object : KoinComponent {

        private val log = Logger(AppService::class.java)

        /**
         * Both the ongoing notification and the logged-out alert are posted on this channel.
         */
        private const val PERSISTENT_CHANNEL_ID = "persistent_channel"

        /** The ID to use for the service's ongoing foreground notification. */
        private const val FOREGROUND_SERVICE_NOTIFICATION_ID = 1

        /** The period of the repeating alarm that restarts this service. */
        private const val POLLING_PERIOD_MS = 15 * 60 * 1000L
    }
}
