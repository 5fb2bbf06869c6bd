/*
 * Starts and stops the app process. onCreate first creates the Koin container, because every later
 * step gets its services through get(). It then applies the night-mode default, opens the accounts
 * and app databases, installs the crash handler, and starts App Center and the analytics
 * providers. After that it creates notification channels, cleans up ringtone entries, starts
 * AppService and the background observers, and hooks up telephony and log events. The engine
 * context it builds is kept in the companion object, and onTerminate undoes much of this, ending
 * with Koin and the crash handler.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.cysadex.global

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.crypto.tink.aead.AeadConfig
import com.cysadex.analytics.AnalyticsEnvironment
import com.cysadex.common.ForegroundTracker
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.database.AppDatabase
import com.cysadex.engine.AppService
import com.cysadex.pjsip.PJSUA
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import java.io.File
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import max.AccountsManager
import max.AlreadyStartedException
import max.AnalyticsManager
import max.AppCenterCore
import max.AppCenterManager
import max.AppInfo
import max.AppInitThread
import max.AppModules
import max.AppServices
import max.AppSettings
import max.AppStateMonitor
import max.ApplicationDefinition
import max.ApplicationInstaller
import max.BaseApplication
import max.Builders
import max.CallEngine
import max.CallStateWatcher as CallStateListener
import max.CommonUtils
import max.CompletedFutureCallback
import max.ContextDefinition
import max.CrashHandler
import max.DarkModeManager
import max.DatabaseProvider
import max.DefaultSdkFuture
import max.DeviceIdentity
import max.EnabledConsumer
import max.EngineContextImpl
import max.EngineContextInterface
import max.EulaManager
import max.FeatureService
import max.ImHelper
import max.InCallOverlayManager
import max.KoinApplication
import max.KoinComponent
import max.LogEventHandler
import max.LogEventJob
import org.koin.core.logger.Level as LogLevel
import max.Logger2
import max.MessagingEngine
import max.NightMode
import max.NotificationChannels
import max.PeriodicRefreshScheduler
import max.Permission
import max.PermissionDeniedCallback
import max.PermissionGrantedCallback
import max.PermissionRequestJob
import max.PhoneInfo
import max.Preferences
import max.RingtoneInstaller
import max.SdkFuture
import max.ServiceStarter
import max.SipRegistration
import max.StartupHelper
import max.TelephonyCallbackListener
import max.TelephonyMonitor
import max.UiThread
import max.get

/**
 * As an Application subclass, it gets attachBaseContext and then onCreate from Android before the
 * process's other app components are created.
 */
open class App : BaseApplication(), KoinComponent {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        ApplicationInstaller.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Declares the Android context and loads the app modules into Koin
        val appDeclaration: (KoinApplication) -> Unit = { koinApplication ->
            val app = this@App
            val level = LogLevel.INFO
            if (koinApplication.koin.logger.isAt(level)) {
                koinApplication.koin.logger.info("[init] declare Android Context")
            }
            if (app is Application) {
                // The context module is loaded with override allowed, so it replaces any existing
                // definition instead of being rejected. The app module below follows
                // koinApplication.allowOverride instead.
                koinApplication.koin.loadModules(Collections.singletonList(Builders.module(ApplicationDefinition(app))), true)
            } else {
                koinApplication.koin.loadModules(Collections.singletonList(Builders.module(ContextDefinition(app))), true)
            }
            val modules = Collections.singletonList(AppModules.appModule)
            if (koinApplication.koin.logger.isAt(level)) {
                // The timing and the definition count are worked out only when INFO logging is on;
                // otherwise the same module loads untimed below. The second part of
                // measureDuration's result is logged as milliseconds.
                val duration = (CommonUtils.measureDuration {
                    koinApplication.koin.loadModules(modules, koinApplication.allowOverride)
                }.second as Number).toDouble()
                val count = (koinApplication.koin.instanceRegistry.instances as Map<*, *>).size
                koinApplication.koin.logger.info("loaded $count definitions - $duration ms")
            } else {
                koinApplication.koin.loadModules(modules, koinApplication.allowOverride)
            }
        }
        // Only one container may exist at a time, so the global is checked and set under koinLock,
        // and a second start throws AlreadyStartedException. The global is set before the
        // declaration runs and before eager instances are created, and every get() below needs
        // this block to have finished.
        synchronized(CommonUtils.koinLock) {
            val koinApplication = KoinApplication()
            if (CommonUtils.koin != null) {
                throw AlreadyStartedException("A Koin Application has already been started", 2)
            }
            CommonUtils.koin = koinApplication.koin
            appDeclaration(koinApplication)
            koinApplication.createEagerInstances()
        }

        val darkModeManager = DarkModeManager.instance
        // On Android 9 and lower the default is always set to 1, which the log calls light mode.
        // On newer versions it is set only when the branding disallows dark mode; otherwise the
        // default is left alone.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            DarkModeManager.log.write("Dark mode not supported on Android 9 or below - forcing light mode", Log.INFO)
            NightMode.setDefault(1)
        } else {
            if (!darkModeManager.branding().allowsDarkMode()) {
                DarkModeManager.log.write("Dark mode not allowed by branding - forcing light mode", Log.INFO)
                NightMode.setDefault(1)
            }
        }

        val pid = android.os.Process.myPid()
        darkModeManager.modeFor(this)
        log.important("App created: 3.10.12, process ID $pid, using LIGHT mode")

        // Registers Tink's AEAD primitives before anything encrypts or decrypts
        AeadConfig.register()

        // AppInitThread runs at minimum priority alongside the rest of onCreate, and nothing here
        // waits for it.
        val appThread = AppInitThread(this)
        appThread.priority = Thread.MIN_PRIORITY
        appThread.start()

        // The engine context is built from four Koin singletons and stored in the companion
        // object, and onTerminate calls onDestroy on it.
        engineContextInterface = EngineContextImpl(get<AppInfo>(), get<FeatureService>(), get<MessagingEngine>(), get<CallEngine>())

        val accountsManager: AccountsManager = get()
        val accountsLog = AccountsManager.log
        // The accounts start-up order is to open the database, register the observer, start the
        // poller, then listen for system account changes. Passing true makes AccountManager call
        // the listener at once with the current accounts, and the null handler makes callbacks run
        // on the main thread.
        accountsManager.database().open()
        accountsManager.observers.register(accountsManager.observer)
        accountsManager.poller.start()
        accountsManager.accountManagerWrapper().accountManager.addOnAccountsUpdatedListener(accountsManager, null, true)
        // This brings the stored mailbox row into line with the configured CommPortal host and
        // customization. A null config value leaves the stored value alone, and the row is saved
        // only if something changed. Example: stored host a and configured host b give host b, a
        // null curr_host and the CPCurrentHost preference removed.
        val values = accountsManager.mailboxStore.load()
        if (values != null) {
            val host = accountsManager.config().commPortalHost()
            val customization = accountsManager.config().commPortalCustomization()
            var changed = false
            if (host != null && host != values.getAsString("host")) {
                accountsLog.write("Update CommPortal host in Mailboxes DB from ${values.getAsString("host")} to $host", Log.INFO)
                values.put("host", host)
                values.putNull("curr_host")
                val prefs: Preferences = accountsManager.prefs.value
                prefs.remove("CPCurrentHost", false)
                changed = true
            }
            if (customization != null && customization != values.getAsString("cust")) {
                accountsLog.write("Update CommPortal customization in Mailboxes DB from ${values.getAsString("cust")} to $customization", Log.INFO)
                values.put("cust", customization)
                val prefs: Preferences = accountsManager.prefs.value
                prefs.putString("CPCust", customization, false)
                changed = true
            }
            if (changed) {
                accountsManager.mailboxStore.save(values)
            }
        }
        accountsManager.refresh()

        engineContextInterface = engineContextInterface

        // The crash handler becomes the default for uncaught exceptions on every thread. It is
        // installed while holding the instance lock, the same lock onTerminate takes before
        // releasing it.
        val crashHandler = CrashHandler.getInstance()
        synchronized(crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }

        log.write("Open AppDatabase", Log.INFO)
        // The database is opened synchronously inside onCreate, and the two log lines bracket how
        // long the open takes.
        val appDatabase: DatabaseProvider = get()
        appDatabase.open()
        log.write("Opened AppDatabase", Log.INFO)

        val foregroundTracker: ForegroundTracker = get()
        // The tracker observes the lifecycle of the whole process, not of one activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundTracker)

        // This is true only when the system setting holds exactly "true"; a missing setting reads
        // as null and gives false. When it is true, App Center is not started at all.
        val isInstrumentedTest = "true" == Settings.System.getString(contentResolver, "firebase.test.lab")

        val eulaManager: EulaManager = get()
        // Analytics need the preference, which defaults to true when unset, and acceptance of the
        // EULA's analytics terms. The flag is set on the manager whether or not the SDK is started
        // below.
        val analyticsEnabled = AppSettings.instance.getBoolean("com.cysadex.cp.SonicNet_724.AnalyticsEnabled", true) && eulaManager.hasAcceptedAnalytics()
        val appCenterManager: AppCenterManager = get()
        val appCenterContext = applicationContext
        appCenterManager.analyticsEnabled = analyticsEnabled
        if (!isInstrumentedTest) {
            // Without an app secret the SDK is never started and only a warning is logged.
            if (appCenterManager.hasAppSecret) {
                appCenterManager.log.i("Start")
                val application = appCenterContext as Application
                val services = arrayOf<Class<*>>(Analytics::class.java, Crashes::class.java)
                val appCenter = AppCenterCore.getInstance()
                synchronized(appCenter) {
                    appCenter.startInstance(application, services)
                }
                val enabledFuture: SdkFuture<Boolean> = AppCenterCore.isEnabled()
                val onEnabled = EnabledConsumer(appCenterManager)
                val future = enabledFuture as DefaultSdkFuture
                // The loop body normally runs once, with a zero-wait await reporting whether the
                // enabled result is already known. If it is, the consumer is posted to the UI
                // thread; if not, it is queued on pendingConsumers, which is created on first use.
                // An interrupted await repeats the check, and both the check and the queueing
                // happen under the future's lock.
                synchronized(future) {
                    // Runs the callback now if the result is known, else queues it
                    while (true) {
                        val completed = try {
                            future.latch.await(0L, TimeUnit.MILLISECONDS)
                        } catch (e: InterruptedException) {
                            continue
                        }
                        if (completed) {
                            UiThread.post(CompletedFutureCallback(future, onEnabled))
                        } else {
                            if (future.pendingConsumers == null) {
                                future.pendingConsumers = LinkedList()
                            }
                            future.pendingConsumers.add(onEnabled)
                        }
                        break
                    }
                }
            } else {
                appCenterManager.log.w("No App Center app secret - do not start App Center SDK")
            }
        }

        val analyticsManager: AnalyticsManager = get()
        val analyticsContext = applicationContext
        // One environment is shared by every analytics provider. It holds the device identity and
        // Build fields, telephony support, phone type, a trimmed app version, fixed product and OS
        // names, and the branding string.
        val environment = AnalyticsEnvironment(analyticsContext)
        val appInfo: AppInfo = analyticsManager.get()
        environment.setDeviceId(analyticsManager.get<DeviceIdentity>().deviceId)
        environment.setOsVersion(Build.VERSION.RELEASE)
        environment.setModel(Build.MODEL)
        environment.setDevice(Build.DEVICE)
        environment.setManufacturer(Build.MANUFACTURER)
        environment.setCarrierBrand(Build.BRAND)
        environment.setSupportsTelephony(analyticsManager.get<TelephonyMonitor>().supportsTelephony())
        environment.setPhoneType(analyticsManager.get<PhoneInfo>().phoneType())
        // Keep only the first three parts of the version
        var version = appInfo.getVersion()
        val length = version.length
        var dots = 0
        // The loop cuts the version at its third dot. For "3.10.12.4567" the third dot is at index
        // 7, which gives "3.10.12". A version with fewer than three dots is kept whole.
        for (index in 0 until length) {
            if (version[index] == '.' && ++dots == 3) {
                version = version.substring(0, index)
                break
            }
        }
        environment.setBuildTime(1667236269544L)
        environment.setProduct("AccessionMobileAndroid")
        environment.setOs("Android")
        environment.setVersion(version)
        environment.setDev_build(0)
        environment.setUsingCDAP(false)
        environment.setBranding(analyticsContext.getString(R.string.BRAND_BRANDING_NAME))
        if (appInfo.isSipSupported()) {
            environment.setSipUserAgent(PJSUA.getUserAgent())
        }
        // update() runs after every setter and before any provider is initialized, so each
        // provider gets the values set above.
        environment.update()
        val providers = analyticsManager.providers.iterator()
        while (providers.hasNext()) {
            providers.next().initialize(analyticsContext, environment)
        }

        // With readAgain set to true, the defaults in dev_overrides_prefs are read on every start,
        // though setDefaultValues never overwrites a value already stored.
        PreferenceManager.setDefaultValues(applicationContext, R.xml.dev_overrides_prefs, true)

        val notificationChannels = NotificationChannels.instance
        // Where notification channels are supported, the channels are created first and then three
        // old channel IDs are deleted.
        if (notificationChannels.isSupported()) {
            if (notificationChannels.isSupported()) {
                val channelLog = NotificationChannels.log
                channelLog.write("Create Persistent Notification Channel", Log.INFO)
                NotificationChannels.creator.createPersistentChannel()
                channelLog.write("Create Error Notification Channel", Log.INFO)
                NotificationChannels.creator.createErrorChannel()
                channelLog.write("Create In Call Notification Channel", Log.INFO)
                NotificationChannels.creator.createInCallChannel()
                channelLog.write("Create Missed Call Notification Channel", Log.INFO)
                NotificationChannels.creator.createMissedCallChannel()
                channelLog.write("Create Rating notification channel", Log.INFO)
                NotificationChannels.creator.createRatingChannel()
                channelLog.write("Create Diags Upload notification channel", Log.INFO)
                NotificationChannels.creator.createDiagsUploadChannel()
                channelLog.write("Create Forwarding Voicemail notification channel", Log.INFO)
                NotificationChannels.creator.createForwardingVoicemailChannel()
                channelLog.write("Create update required for legal documents notification channel", Log.INFO)
                NotificationChannels.creator.createLegalDocumentsChannel()
                NotificationChannels.creator.createOtherChannels()
            } else {
                NotificationChannels.log.write("Shouldn't be trying to use NotificationChannelManager before Oreo", Log.WARN)
            }
            if (notificationChannels.isSupported()) {
                NotificationChannels.creator.deleteChannel("invalid_sim_channel")
                NotificationChannels.creator.deleteChannel("cos_change_channel")
                NotificationChannels.creator.deleteChannel("upgrade_required_channel")
            }
        }

        // A REGISTER intent goes to AppService only when SIP is supported and a registration is
        // needed.
        if (get<AppInfo>().isSipSupported() && get<SipRegistration>().isRegistrationNeeded()) {
            log.write("Start SIP registration", Log.INFO)
            ServiceStarter.startForegroundService(applicationContext,
                Intent(this, AppService::class.java).setAction("com.cysadex.cp.SonicNet_724.call.REGISTER"))
        }

        if (get<ImHelper>().isXmppServiceEnabled()) {
            // Any exception while starting XMPP is logged and swallowed, so the rest of onCreate
            // still runs.
            try {
                get<ImHelper>().startXmppServiceAtStartup(applicationContext)
            } catch (e: Exception) {
                log.error("Exception while starting AppService", e)
            }
        }

        val ringtoneInstaller: RingtoneInstaller = get()
        // Without storage permission, the install and both clean-up passes are skipped.
        if (!ringtoneInstaller.hasStoragePermission()) {
            RingtoneInstaller.log.write("Can't install now, no external storage permission", Log.INFO)
        } else {
            ringtoneInstaller.install()
            val filesDir = File(ringtoneInstaller.context.filesDir, "")
            val absolutePath = File(filesDir, "ringtone.mp3").absolutePath
            val resolver = ringtoneInstaller.context.contentResolver
            val projection = arrayOf("_id", "_data", "is_ringtone", "title")
            val uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI
            // Delete ringtones whose files belong to this app
            val cursor = resolver.query(uri, projection, null, null, null)
            // use closes each cursor even if a delete throws, and a null cursor from query skips
            // the pass.
            cursor.use {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            val id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                            val data = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                            val title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                            // A row is deleted only if its file exists and either sits under
                            // filesDir plus "/com.cysadex" or has one of this app's ringtone
                            // titles.
                            if (CommonUtils.fileExists(File(data)) && (data.startsWith(
                                    ringtoneInstaller.context.filesDir.path + "/com.cysadex") || ringtoneInstaller.isOwnRingtone(title))) {
                                val itemUri = ContentUris.withAppendedId(uri, id.toLong())
                                RingtoneInstaller.log.write("Delete orphan $id $data", Log.INFO)
                                resolver.delete(itemUri, null, null)
                            }
                        } while (cursor.moveToNext())
                    }
                }
            }
            // Remove duplicate entries for the installed ringtone, keeping the last one
            val duplicates = resolver.query(uri, projection, "_data=?", arrayOf(absolutePath), null)
            // Only rows whose _data equals the installed ringtone path are read, and every row
            // before the last one is deleted. With three matching rows, the first two are deleted
            // and the third is kept; with one row, nothing is deleted.
            duplicates?.use {
                if (duplicates.moveToFirst()) {
                    while (!duplicates.isLast) {
                        val id = duplicates.getInt(duplicates.getColumnIndexOrThrow("_id"))
                        val itemUri = ContentUris.withAppendedId(uri, id.toLong())
                        RingtoneInstaller.log.write("Clean up " + id + " "
                                + duplicates.getString(duplicates.getColumnIndexOrThrow("_data")), Log.INFO)
                        resolver.delete(itemUri, null, null)
                        duplicates.moveToNext()
                    }
                }
            }
        }

        log.write("Start the AppService", Log.INFO)
        ServiceStarter.startForegroundService(applicationContext, Intent(this, AppService::class.java))

        // lazy only defers the lookup to the next line. That single AppServices instance is then
        // marked started, has its connectivity, call and power observers started, and has its
        // services enabled under the same condition the boot receiver uses.
        val goneForeground by lazy { get<AppServices>() }
        goneForeground.setStarted(true)
        goneForeground.connectivityObserver.register(goneForeground.context)
        goneForeground.callObserver.start(goneForeground.context)
        get<InCallOverlayManager>().start()
        goneForeground.enableServices(get<FeatureService>().isPpsEnabled() || get<FeatureService>().canBeLoggedIn() || get<ImHelper>().isXmppServiceEnabled())
        goneForeground.powerObserver.start(goneForeground.context)

        AppStateMonitor.getInstance().attach(this)

        val telephonyMonitor: TelephonyMonitor = get()
        // With TelephonyCallback, a coroutine job requests PHONE_STATE and passes the result to
        // the granted or denied callback. Otherwise a PhoneStateListener is registered for
        // call-state changes straight away.
        if (TelephonyMonitor.useTelephonyCallback) {
            telephonyMonitor.callStateListener = TelephonyCallbackListener(telephonyMonitor)
            val permissionsHelper = telephonyMonitor.permissionsHelper.value
            val phonePermission = Permission.PHONE_STATE
            val onGranted = PermissionGrantedCallback(telephonyMonitor)
            val requester = permissionsHelper.requester
            val onDenied = PermissionDeniedCallback(permissionsHelper)
            Builders.launch(requester.scope, null, 0, PermissionRequestJob(requester, onGranted, onDenied, phonePermission, null), 3)
        } else {
            val listener = CallStateListener(telephonyMonitor)
            telephonyMonitor.callStateListener = listener
            telephonyMonitor.telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
        }

        val logEventHandler: LogEventHandler = get()
        // The listener only launches a new LogEventJob in the handler's scope and then returns.
        Logger2.listeners.add {
            Builders.launch(logEventHandler.scope, null, 0, LogEventJob(logEventHandler, null), 3)
        }

        PeriodicRefreshScheduler.instance.start(86400)
    }

    /**
     * Android calls onTerminate only in emulated process environments, never on production
     * devices. The teardown runs roughly in reverse order: engine context, accounts, analytics,
     * app database, Koin, then the crash handler.
     */
    override fun onTerminate() {
        log.important("App terminated")
        engineContextInterface.onDestroy()

        val accountsManager: AccountsManager = get()
        accountsManager.poller.stop()
        accountsManager.observers.unregister(accountsManager.observer)
        // A pending sync task is cancelled with true, and the field is cleared either way.
        // terminated is set last, after the accounts database closes.
        val syncTask = accountsManager.syncTask
        if (syncTask != null) {
            syncTask.cancel(true)
        }
        accountsManager.syncTask = null
        accountsManager.accountManagerWrapper().accountManager.removeOnAccountsUpdatedListener(accountsManager)
        accountsManager.database().close()
        accountsManager.terminated = true

        val providers = get<AnalyticsManager>().providers.iterator()
        while (providers.hasNext()) {
            providers.next().shutdown()
        }

        // The shared instance is closed and cleared under its lock, and the ?. makes this do
        // nothing when no instance exists.
        synchronized(AppDatabase.lock) {
            AppDatabase.instance?.close()
            AppDatabase.instance = null
        }

        // Clearing the global after closing it lets a later onCreate start a new container without
        // AlreadyStartedException.
        synchronized(CommonUtils.koinLock) {
            val koin = CommonUtils.koin
            if (koin != null) {
                koin.close()
            }
            CommonUtils.koin = null
        }

        // The handler is released under the same instance lock that onCreate held when installing
        // it.
        synchronized(CrashHandler.getInstance()) {
            CrashHandler.release()
        }

        super.onTerminate()
    }

    companion object {
        @JvmField
        val log = Logger2(App::class.java)
        lateinit var startupHelper: StartupHelper
        /**
         * This is set in onCreate, and reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var engineContextInterface: EngineContextInterface
    }
}
