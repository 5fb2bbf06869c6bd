/*
 * Fills a Koin Module with the app's dependency definitions, each keyed by a class in Koin's root
 * scope. invoke is the entry point: it casts its one argument to Module and passes it to
 * defineServices, which builds every BeanDefinition in source order. The Singleton entries come
 * first, and each resulting SingleInstanceFactory may be marked for creation at start, depending
 * on a flag read from that same module. The Factory entries follow and are only handed on. The
 * class keeps no fields, so each call depends only on the module passed in.
 */
package max;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import com.google.crypto.tink.Aead;
import com.cysadex.call.MiscBroadcastReceiver;
import com.cysadex.call.RemoteControlReceiver;
import com.cysadex.common.ForegroundTracker;
import com.cysadex.im.IMShutdownHandler;
import com.cysadex.network.CommPortalService;
import com.cysadex.network.NetworkBroadcastReceiver;

import java.security.SecureRandom;
import java.util.Collections;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.carbons.CarbonManager;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import androidx.lifecycle.ViewModelProvider;
import org.jivesoftware.smackx.filetransfer.FileTransferManager;
import org.jivesoftware.smackx.carbons.provider.CarbonManagerProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.registry.ScopeRegistry;
import kotlin.jvm.internal.Reflection;

/**
 * Extending Kotlin's Lambda and implementing the raw Function1 lets Kotlin code treat INSTANCE as
 * a one-argument function value. Because Function1 is used raw, invoke must take and return
 * Object, which is why the argument is cast and a Unit value is returned.
 */
public final class ServiceModule extends Lambda implements Function1 {
    /**
     * Built once when the class initializes. With no instance fields, reusing this one object for
     * several calls carries nothing from one call to the next.
     */
    public static final ServiceModule INSTANCE = new ServiceModule();

    /**
     * The Object parameter and return type come from the raw Function1 signature, not from what
     * the method actually accepts, which is a Module.
     */
    @Override
    public final Object invoke(Object module) {
        // The cast throws ClassCastException for any argument that is not a Module, before a
        // single definition is built, so a wrong caller leaves every module untouched. A null
        // argument passes the cast and reaches defineServices as null.
        defineServices((Module) module);
        // Unit.INSTANCE is the value Kotlin expects from a function typed to return Unit. Callers
        // get no data from it, and it is the same object on every call.
        return Unit.INSTANCE;
    }

    /**
     * Builds every entry in the order written, using two fixed shapes. In the first block, a
     * BeanDefinition of kind Singleton goes through zd.o, and the result goes to
     * module.prepareForCreationAtStart only when module.get_createdAtStart() is true. In the second
     * block, a BeanDefinition of kind Factory goes to h6.w and the result is not kept. Nothing here
     * catches exceptions, so a throw from any call stops all entries after it.
     * Types used without an import, such as AccountStore or ImListeners, resolve to package max
     * under Java's rules. Imported ones, such as the platform managers, Tink's Aead and Smack's
     * classes, keep their own packages.
     */
    public final void defineServices(Module module) {
        // The qualifier is null in every entry of this block. The key is the class given
        // to Reflection.getOrCreateKotlinClass, not the provider's name. That matters where the two
        // names differ, as with DisplayManagerFactory here.
        SingleInstanceFactory accessibilityManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccessibilityManager.class), null, AccessibilityManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        // module.get_createdAtStart() is called again for every entry rather than once. If its
        // result changes while this method runs, only the entries after that point see the new
        // value.
        if (module.get_createdAtStart()) {
            // Worked case: with the flag true, accessibilityManagerFactory is marked here, so the
            // instance is built when Koin starts rather than on its first request. With the flag
            // false, the factory still exists but stays lazy. Marking follows each build at once,
            // so if a later entry throws, the entries already marked stay marked.
            module.prepareForCreationAtStart(accessibilityManagerFactory);
        }
        // ActivityManager through WindowManager are keyed by the Android system-service classes
        // from the imports. As Singletons, each is built at most once for the life of the Koin
        // container that loads this module, and every class that asks for that type gets the same
        // object.
        SingleInstanceFactory activityManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ActivityManager.class), null, ActivityManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            // Each local such as activityManagerFactory is read only in the if right after its
            // build. The local's name never reaches Koin, which looks entries up by the class and
            // qualifier inside the BeanDefinition.
            module.prepareForCreationAtStart(activityManagerFactory);
        }
        // AlarmManager here and AlarmScheduler further down are two separate keys with separate
        // providers. A request for one never returns the other, because nothing links them in
        // these definitions.
        SingleInstanceFactory alarmManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AlarmManager.class), null, AlarmManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(alarmManagerFactory);
        }
        // The last argument, Collections.emptyList(), gives the definition no secondary types, so
        // AudioManager is found only by its exact class. Every entry in this method passes the
        // same empty list, so a request for a supertype or an interface of any key matches none of
        // them.
        SingleInstanceFactory audioManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AudioManager.class), null, AudioManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(audioManagerFactory);
        }
        // ScopeRegistry.Companion.getRootScopeQualifier() places the definition in Koin's root
        // scope. Every entry here uses it, so each can be resolved without opening a child scope,
        // and none is tied to the lifetime of one.
        SingleInstanceFactory batteryManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BatteryManager.class), null, BatteryManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(batteryManagerFactory);
        }
        // ClipboardManager is the android.content class from the imports. Its name alone could fit
        // other packages, so an import change would change the key without any error at this line.
        SingleInstanceFactory clipboardManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ClipboardManager.class), null, ClipboardManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(clipboardManagerFactory);
        }
        // ConnectivityManager is the platform class. ConnectivityHelper, keyed further down with
        // ConnectivityFactory as its provider, is a different key, so asking for one never yields
        // the other.
        SingleInstanceFactory connectivityManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConnectivityManager.class), null, ConnectivityManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(connectivityManagerFactory);
        }
        SingleInstanceFactory displayManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DisplayManager.class), null, DisplayManagerFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(displayManagerFactory);
        }
        // InputMethodManager comes from android.view.inputmethod. As a Singleton, one object
        // serves every caller, so any state it carries is shared across all of them.
        SingleInstanceFactory inputMethodManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InputMethodManager.class), null, InputMethodManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(inputMethodManagerFactory);
        }
        SingleInstanceFactory keyguardManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(KeyguardManager.class), null, KeyguardManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(keyguardManagerFactory);
        }
        // NotificationManager is paired with NotificationManagerFactory, another entry whose
        // provider name differs from its key. NotificationChannels, NotificationBuilder,
        // NotificationHelper, ImNotificationHelper and StatusBarNotifier below are all separate
        // keys, each with its own provider.
        SingleInstanceFactory notificationManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NotificationManager.class), null, NotificationManagerFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(notificationManagerFactory);
        }
        SingleInstanceFactory powerManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PowerManager.class), null, PowerManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(powerManagerFactory);
        }
        // SensorManager here and ProximitySensorHelper below are separate singletons. Nothing in
        // these definitions makes one depend on the other; any such link lives inside the
        // providers.
        SingleInstanceFactory sensorManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SensorManager.class), null, SensorManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sensorManagerFactory);
        }
        // TelephonyManager is the platform class. TelephonyHelper below uses TelephonyFactory as
        // its provider and is its own key.
        SingleInstanceFactory telephonyManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TelephonyManager.class), null, TelephonyManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(telephonyManagerFactory);
        }
        // UsageStatsManager is imported from android.app.usage. The key uses that exact class, so
        // a same-named class in another package would not match.
        SingleInstanceFactory usageStatsManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UsageStatsManager.class), null, UsageStatsManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(usageStatsManagerFactory);
        }
        // Vibrator is imported from android.os. It is not named like a manager, but it is keyed
        // and built the same way as the entries around it.
        SingleInstanceFactory vibratorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Vibrator.class), null, VibratorProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(vibratorFactory);
        }
        SingleInstanceFactory wifiManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WifiManager.class), null, WifiManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(wifiManagerFactory);
        }
        // The key is WindowManager and the provider is WindowManagerFactory. The first request
        // runs the provider once, and later requests reuse that result.
        SingleInstanceFactory windowManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WindowManager.class), null, WindowManagerFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(windowManagerFactory);
        }
        // From AppContextHolder on, most keys have no import and so compile against package max.
        // Moving such a class to another package without adding an import would stop this file
        // from compiling, rather than silently changing the key.
        SingleInstanceFactory appContextHolderFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, AppContextHolderProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(appContextHolderFactory);
        }
        // ImageLoader, ContactPhotoLoader, AvatarCache, BitmapCache and ImAvatarStore are all
        // distinct keys. A request must name the exact class it wants.
        SingleInstanceFactory imageLoaderFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImageLoader.class), null, ImageLoaderProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imageLoaderFactory);
        }
        SingleInstanceFactory notificationChannelsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NotificationChannels.class), null, NotificationChannelsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(notificationChannelsFactory);
        }
        // NotificationBuilder is a Singleton, so every caller gets the one object its provider
        // returned on the first request. Any state a caller sets on it is seen by all the others.
        SingleInstanceFactory notificationBuilderFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NotificationBuilder.class), null, NotificationBuilderProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(notificationBuilderFactory);
        }
        // PushTokenStore, PushHandler, PushRegistrar, PushSettings and PushWakeHandler are five
        // separate Singleton keys spread through this block. Their order here does not set the
        // order in which they are built, which follows from when each is first requested or
        // marked.
        SingleInstanceFactory pushTokenStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PushTokenStore.class), null, PushTokenStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(pushTokenStoreFactory);
        }
        SingleInstanceFactory deviceInfoFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeviceInfo.class), null, DeviceInfoProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(deviceInfoFactory);
        }
        // RingtonePlayer is a shared Singleton, while RingtoneViewModel near the end is a Factory.
        // Callers share one player but get a fresh view model each time.
        SingleInstanceFactory ringtonePlayerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RingtonePlayer.class), null, RingtonePlayerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(ringtonePlayerFactory);
        }
        SingleInstanceFactory contactPhotoLoaderFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactPhotoLoader.class), null, ContactPhotoLoaderProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactPhotoLoaderFactory);
        }
        SingleInstanceFactory contactLookupFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactLookup.class), null, ContactLookupProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactLookupFactory);
        }
        // CallLogStore here and CallHistoryRepository below are separate keys. CallLogExporter, in
        // the Factory run, is rebuilt on each request.
        SingleInstanceFactory callLogStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallLogStore.class), null, CallLogStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callLogStoreFactory);
        }
        SingleInstanceFactory appLifecycleObserverFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppLifecycleObserver.class), null, AppLifecycleObserverProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(appLifecycleObserverFactory);
        }
        // CallStateTracker is one of several call-related singletons, alongside
        // CallAudioController, CallNotifier and CallRecorder. Each holds one instance, so call
        // state it keeps is shared across its users.
        SingleInstanceFactory callStateTrackerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallStateTracker.class), null, CallStateTrackerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callStateTrackerFactory);
        }
        SingleInstanceFactory callAudioControllerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallAudioController.class), null, CallAudioControllerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callAudioControllerFactory);
        }
        SingleInstanceFactory fileStorageFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FileStorage.class), null, FileStorageProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(fileStorageFactory);
        }
        SingleInstanceFactory proximitySensorHelperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProximitySensorHelper.class), null, ProximitySensorHelperProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(proximitySensorHelperFactory);
        }
        SingleInstanceFactory notificationHelperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NotificationHelper.class), null, NotificationHelperProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(notificationHelperFactory);
        }
        // PushHandler is marked for creation at start only when the module flag is true. Otherwise
        // its provider first runs when something asks for PushHandler.
        SingleInstanceFactory pushHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PushHandler.class), null, PushHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(pushHandlerFactory);
        }
        SingleInstanceFactory contactSyncFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactSync.class), null, ContactSyncProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactSyncFactory);
        }
        SingleInstanceFactory pushRegistrarFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PushRegistrar.class), null, PushRegistrarProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(pushRegistrarFactory);
        }
        SingleInstanceFactory contactSearcherFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactSearcher.class), null, ContactSearcherProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactSearcherFactory);
        }
        // UserStatusTracker, MyStatusStore and StatusMessageFormatter use different keys. The
        // first two are shared singletons; StatusMessageFormatter sits in the Factory run and is
        // rebuilt per request.
        SingleInstanceFactory userStatusTrackerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserStatusTracker.class), null, UserStatusTrackerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(userStatusTrackerFactory);
        }
        SingleInstanceFactory networkStateMonitorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NetworkStateMonitor.class), null, NetworkStateMonitorProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(networkStateMonitorFactory);
        }
        SingleInstanceFactory headsetMonitorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HeadsetMonitor.class), null, HeadsetMonitorProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(headsetMonitorFactory);
        }
        // AccountSettings is one of several account-named keys, with AccountManager, AccountStore,
        // AccountValidator, AccountLoader and SipAccountManager. Each is separate, and
        // AccountLoader alone is a Factory.
        SingleInstanceFactory accountSettingsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountSettings.class), null, AccountSettingsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(accountSettingsFactory);
        }
        SingleInstanceFactory mediaPlayerHelperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaPlayerHelper.class), null, MediaPlayerHelperProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(mediaPlayerHelperFactory);
        }
        // AccountManager is the android.accounts class from the imports, paired with
        // AccountManagerFactory. It is not the same key as SipAccountManager, which is a class in
        // package max.
        SingleInstanceFactory accountManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountManager.class), null, AccountManagerFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(accountManagerFactory);
        }
        SingleInstanceFactory accountStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountStore.class), null, AccountStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(accountStoreFactory);
        }
        SingleInstanceFactory accountValidatorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountValidator.class), null, AccountValidatorProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(accountValidatorFactory);
        }
        // Aead is Tink's imported interface, so the key is that interface itself. This is the only
        // Aead entry, and its qualifier is null, so every request for Aead gets the single object
        // AeadProvider returned on first use.
        SingleInstanceFactory aeadFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Aead.class), null, AeadProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(aeadFactory);
        }
        SingleInstanceFactory alarmSchedulerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AlarmScheduler.class), null, AlarmSchedulerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(alarmSchedulerFactory);
        }
        SingleInstanceFactory analyticsServiceFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AnalyticsService.class), null, AnalyticsServiceProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(analyticsServiceFactory);
        }
        SingleInstanceFactory appUpgradeHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppUpgradeHandler.class), null, AppUpgradeHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(appUpgradeHandlerFactory);
        }
        SingleInstanceFactory ratingPrefsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RatingPrefs.class), null, RatingPrefsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(ratingPrefsFactory);
        }
        // AudioFocusManager, AudioRouteManager, AudioDeviceSelector and AudioManager are distinct
        // keys. The platform AudioManager differs from the max classes only by package and name,
        // and lookup goes by the class.
        SingleInstanceFactory audioFocusManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AudioFocusManager.class), null, AudioFocusManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(audioFocusManagerFactory);
        }
        // AudioRecorder and CallRecorder are separate singletons. Each keeps one instance per
        // container, so two recordings cannot get their own AudioRecorder through this definition.
        SingleInstanceFactory audioRecorderFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AudioRecorder.class), null, AudioRecorderProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(audioRecorderFactory);
        }
        SingleInstanceFactory autoAnswerSettingsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AutoAnswerSettings.class), null, AutoAnswerSettingsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(autoAnswerSettingsFactory);
        }
        SingleInstanceFactory audioDeviceSelectorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AudioDeviceSelector.class), null, AudioDeviceSelectorProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(audioDeviceSelectorFactory);
        }
        SingleInstanceFactory audioRouteManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AudioRouteManager.class), null, AudioRouteManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(audioRouteManagerFactory);
        }
        SingleInstanceFactory alertSoundPlayerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AlertSoundPlayer.class), null, AlertSoundPlayerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(alertSoundPlayerFactory);
        }
        SingleInstanceFactory avatarCacheFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AvatarCache.class), null, AvatarCacheProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(avatarCacheFactory);
        }
        SingleInstanceFactory bitmapCacheFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BitmapCache.class), null, BitmapCacheProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bitmapCacheFactory);
        }
        // BluetoothAdapter is the platform class from the imports, keyed and built like the system
        // services above. BluetoothAudio below is a different key with its own provider.
        SingleInstanceFactory bluetoothAdapterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BluetoothAdapter.class), null, BluetoothAdapterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bluetoothAdapterFactory);
        }
        // CdapStore and CdapUpdateStore are shared singletons. CdapListRequester, CdapItemLoader
        // and CdapVersionRequester in the Factory run are rebuilt on each request, so they share
        // state only through whatever they receive.
        SingleInstanceFactory cdapStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CdapStore.class), null, CdapStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(cdapStoreFactory);
        }
        SingleInstanceFactory blockedNumbersFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BlockedNumbers.class), null, BlockedNumbersProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(blockedNumbersFactory);
        }
        SingleInstanceFactory brandingStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BrandingStore.class), null, BrandingStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(brandingStoreFactory);
        }
        // CallHistoryRepository is a Singleton, as are MessageRepository, RecentsRepository and
        // ConversationRepository. ContactRepository, by contrast, is registered as a Factory, so
        // only that repository is rebuilt per request.
        SingleInstanceFactory callHistoryRepositoryFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallHistoryRepository.class), null, CallHistoryRepositoryProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callHistoryRepositoryFactory);
        }
        SingleInstanceFactory callerIdResolverFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallerIdResolver.class), null, CallerIdResolverProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callerIdResolverFactory);
        }
        SingleInstanceFactory callForwardingSettingsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallForwardingSettings.class), null, CallForwardingSettingsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callForwardingSettingsFactory);
        }
        SingleInstanceFactory callNotifierFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallNotifier.class), null, CallNotifierProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callNotifierFactory);
        }
        SingleInstanceFactory callRecorderFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallRecorder.class), null, CallRecorderProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callRecorderFactory);
        }
        SingleInstanceFactory callStatsCollectorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallStatsCollector.class), null, CallStatsCollectorProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callStatsCollectorFactory);
        }
        SingleInstanceFactory callQualityMonitorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallQualityMonitor.class), null, CallQualityMonitorProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callQualityMonitorFactory);
        }
        SingleInstanceFactory callWaitingSettingsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallWaitingSettings.class), null, CallWaitingSettingsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callWaitingSettingsFactory);
        }
        // CallParkManager, CallTransferManager and ConferenceManager are separate singletons.
        // CallOrTransferHelper in the Factory run is a different key with its own provider.
        SingleInstanceFactory callParkManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallParkManager.class), null, CallParkManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callParkManagerFactory);
        }
        SingleInstanceFactory callTransferManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallTransferManager.class), null, CallTransferManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callTransferManagerFactory);
        }
        // CertificateStore and CredentialStore are distinct keys, each holding one shared
        // instance. Asking for one never returns the other.
        SingleInstanceFactory certificateStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CertificateStore.class), null, CertificateStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(certificateStoreFactory);
        }
        SingleInstanceFactory chatHistoryStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ChatHistoryStore.class), null, ChatHistoryStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(chatHistoryStoreFactory);
        }
        SingleInstanceFactory clientLoggerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ClientLogger.class), null, ClientLoggerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(clientLoggerFactory);
        }
        SingleInstanceFactory codecSettingsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CodecSettings.class), null, CodecSettingsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(codecSettingsFactory);
        }
        // CommPortalService is imported from a network package rather than taken from max, so the
        // key is that imported class.
        SingleInstanceFactory commPortalServiceFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CommPortalService.class), null, CommPortalServiceProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(commPortalServiceFactory);
        }
        SingleInstanceFactory conferenceManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConferenceManager.class), null, ConferenceManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(conferenceManagerFactory);
        }
        SingleInstanceFactory conferenceRosterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConferenceRoster.class), null, ConferenceRosterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(conferenceRosterFactory);
        }
        SingleInstanceFactory contactCacheFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactCache.class), null, ContactCacheProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactCacheFactory);
        }
        SingleInstanceFactory contactDetailsLoaderFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactDetailsLoader.class), null, ContactDetailsLoaderProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactDetailsLoaderFactory);
        }
        SingleInstanceFactory contactGroupStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactGroupStore.class), null, ContactGroupStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactGroupStoreFactory);
        }
        SingleInstanceFactory contactFavoritesFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactFavorites.class), null, ContactFavoritesProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactFavoritesFactory);
        }
        SingleInstanceFactory contactImporterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactImporter.class), null, ContactImporterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactImporterFactory);
        }
        SingleInstanceFactory actionSheetHelperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ActionSheetHelper.class), null, ActionSheetHelperProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(actionSheetHelperFactory);
        }
        SingleInstanceFactory contactSorterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactSorter.class), null, ContactSorterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactSorterFactory);
        }
        SingleInstanceFactory contactsNavigatorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactsNavigator.class), null, ContactsNavigatorProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactsNavigatorFactory);
        }
        SingleInstanceFactory contactsObserverFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactsObserver.class), null, ContactsObserverProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactsObserverFactory);
        }
        SingleInstanceFactory crashReporterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CrashReporter.class), null, CrashReporterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(crashReporterFactory);
        }
        // CredentialStore, PasswordStore and the SharedPreferences entry are separate keys.
        // PasswordValidator, in the Factory run, is rebuilt for each request.
        SingleInstanceFactory credentialStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CredentialStore.class), null, CredentialStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(credentialStoreFactory);
        }
        SingleInstanceFactory dataUsageTrackerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DataUsageTracker.class), null, DataUsageTrackerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(dataUsageTrackerFactory);
        }
        SingleInstanceFactory dateFormatterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DateFormatter.class), null, DateFormatterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(dateFormatterFactory);
        }
        SingleInstanceFactory contactsIndexFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactsIndex.class), null, ContactsIndexProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactsIndexFactory);
        }
        // FeatureService here and FeatureFlags below are different keys, each shared as a single
        // instance.
        SingleInstanceFactory featureServiceFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FeatureService.class), null, FeatureServiceProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(featureServiceFactory);
        }
        SingleInstanceFactory dialPlanFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DialPlan.class), null, DialPlanProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(dialPlanFactory);
        }
        SingleInstanceFactory emergencyCallHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmergencyCallHandler.class), null, EmergencyCallHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(emergencyCallHandlerFactory);
        }
        SingleInstanceFactory emergencyLocationStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmergencyLocationStore.class), null, EmergencyLocationStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(emergencyLocationStoreFactory);
        }
        SingleInstanceFactory errorReporterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, ErrorReporterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(errorReporterFactory);
        }
        SingleInstanceFactory faxHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FaxHandler.class), null, FaxHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(faxHandlerFactory);
        }
        // FileTransferManager is Smack's class and is a Singleton here. Smack's CarbonManager, in
        // the Factory run, gets a new object for each request, so the two library managers follow
        // different lifetimes.
        SingleInstanceFactory fileTransferManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FileTransferManager.class), null, FileTransferManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(fileTransferManagerFactory);
        }
        SingleInstanceFactory firstRunHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FirstRunHandler.class), null, FirstRunHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(firstRunHandlerFactory);
        }
        SingleInstanceFactory foregroundServiceHelperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ForegroundServiceHelper.class), null, ForegroundServiceHelperProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(foregroundServiceHelperFactory);
        }
        SingleInstanceFactory forwardingRulesFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ForwardingRules.class), null, ForwardingRulesProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(forwardingRulesFactory);
        }
        // GroupChatManager, GroupChatStore and GroupMembersStore are separate singletons. Nothing
        // here orders their creation, which happens on each one's first request unless the flag
        // marks them.
        SingleInstanceFactory groupChatManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GroupChatManager.class), null, GroupChatManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(groupChatManagerFactory);
        }
        SingleInstanceFactory groupChatStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GroupChatStore.class), null, GroupChatStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(groupChatStoreFactory);
        }
        SingleInstanceFactory groupMembersStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GroupMembersStore.class), null, GroupMembersStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(groupMembersStoreFactory);
        }
        // ForegroundTracker is imported from a common package rather than taken from max. The key
        // is that imported class.
        SingleInstanceFactory foregroundTrackerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ForegroundTracker.class), null, ForegroundTrackerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(foregroundTrackerFactory);
        }
        // HuntGroupManager and HuntGroupStore are singletons, while HuntGroupViewModel is a
        // Factory, so callers share the manager and store but each gets its own view model.
        SingleInstanceFactory huntGroupManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HuntGroupManager.class), null, HuntGroupManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(huntGroupManagerFactory);
        }
        SingleInstanceFactory huntGroupStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HuntGroupStore.class), null, HuntGroupStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(huntGroupStoreFactory);
        }
        SingleInstanceFactory historyCleanerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HistoryCleaner.class), null, HistoryCleanerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(historyCleanerFactory);
        }
        SingleInstanceFactory imageCompressorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImageCompressor.class), null, ImageCompressorProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imageCompressorFactory);
        }
        SingleInstanceFactory recipientNameFormatterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RecipientNameFormatter.class), null, RecipientNameFormatterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(recipientNameFormatterFactory);
        }
        // Each listener key is a nested class of ImListeners, so ImListeners.ConnectionListener
        // and ImListeners.MessageListener are separate keys. A request must name the nested class,
        // not ImListeners itself.
        SingleInstanceFactory connectionListenerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImListeners.ConnectionListener.class), null, ConnectionListenerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(connectionListenerFactory);
        }
        SingleInstanceFactory messageListenerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImListeners.MessageListener.class), null, MessageListenerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageListenerFactory);
        }
        // The Chat listeners sit one level deeper, in ImListeners.Chat. StateListener,
        // TypingListener, ReceiptListener and HistoryListener are four separate keys, each with
        // its own provider.
        SingleInstanceFactory chatStateListenerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImListeners.Chat.StateListener.class), null, ChatStateListenerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(chatStateListenerFactory);
        }
        SingleInstanceFactory chatTypingListenerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImListeners.Chat.TypingListener.class), null, ChatTypingListenerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(chatTypingListenerFactory);
        }
        SingleInstanceFactory chatReceiptListenerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImListeners.Chat.ReceiptListener.class), null, ChatReceiptListenerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(chatReceiptListenerFactory);
        }
        SingleInstanceFactory chatHistoryListenerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImListeners.Chat.HistoryListener.class), null, ChatHistoryListenerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(chatHistoryListenerFactory);
        }
        SingleInstanceFactory subscriptionListenerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImListeners.SubscriptionListener.class), null, SubscriptionListenerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(subscriptionListenerFactory);
        }
        SingleInstanceFactory presenceListenerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImListeners.PresenceListener.class), null, PresenceListenerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(presenceListenerFactory);
        }
        SingleInstanceFactory rosterListenerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImListeners.RosterListener.class), null, RosterListenerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(rosterListenerFactory);
        }
        // The handler keys are nested classes of ImHandlers. For example,
        // ImHandlers.PresenceHandler, ImListeners.PresenceListener and PresenceManager are three
        // unrelated keys despite the shared word.
        SingleInstanceFactory messageHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImHandlers.MessageHandler.class), null, MessageHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageHandlerFactory);
        }
        SingleInstanceFactory receiptHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImHandlers.ReceiptHandler.class), null, ReceiptHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(receiptHandlerFactory);
        }
        SingleInstanceFactory typingHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImHandlers.TypingHandler.class), null, TypingHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(typingHandlerFactory);
        }
        SingleInstanceFactory presenceHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImHandlers.PresenceHandler.class), null, PresenceHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(presenceHandlerFactory);
        }
        SingleInstanceFactory rosterHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImHandlers.RosterHandler.class), null, RosterHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(rosterHandlerFactory);
        }
        SingleInstanceFactory imNotificationHelperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImNotificationHelper.class), null, ImNotificationHelperProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imNotificationHelperFactory);
        }
        // XmppPingManager is a class in package max. It is keyed by that class and not by any
        // Smack type.
        SingleInstanceFactory xmppPingManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(XmppPingManager.class), null, XmppPingManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(xmppPingManagerFactory);
        }
        // ImAccount, ImAvatarStore, ImConversationStore and ImContext are separate singletons.
        // IMRosterProcessor in the Factory run spells IM in capitals, and since class names are
        // case-sensitive, that exact spelling is the key.
        SingleInstanceFactory imAccountFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImAccount.class), null, ImAccountProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imAccountFactory);
        }
        SingleInstanceFactory imAvatarStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImAvatarStore.class), null, ImAvatarStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imAvatarStoreFactory);
        }
        SingleInstanceFactory imConversationStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImConversationStore.class), null, ImConversationStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imConversationStoreFactory);
        }
        SingleInstanceFactory imContextFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImContext.class), null, ImContextProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imContextFactory);
        }
        // The key is IMShutdownHandler from com.cysadex.im. The provider name drops the IM
        // prefix, so look it up by the key, not the provider.
        SingleInstanceFactory shutdownHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IMShutdownHandler.class), null, ShutdownHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(shutdownHandlerFactory);
        }
        SingleInstanceFactory inviteManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InviteManager.class), null, InviteManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(inviteManagerFactory);
        }
        SingleInstanceFactory lineManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LineManager.class), null, LineManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(lineManagerFactory);
        }
        // DiversionViewModel is the only class with ViewModel in its name in the Singleton block.
        // Every other such key is a Factory, so this one is shared by all callers for the
        // container's life while the rest are rebuilt on each request.
        SingleInstanceFactory diversionViewModelFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DiversionViewModel.class), null, DiversionViewModelProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(diversionViewModelFactory);
        }
        SingleInstanceFactory diversionSettingsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DiversionSettings.class), null, DiversionSettingsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(diversionSettingsFactory);
        }
        SingleInstanceFactory lineSelectorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LineSelector.class), null, LineSelectorProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(lineSelectorFactory);
        }
        SingleInstanceFactory localeHelperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocaleHelper.class), null, LocaleHelperProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(localeHelperFactory);
        }
        SingleInstanceFactory loginManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginManager.class), null, LoginManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(loginManagerFactory);
        }
        // The key is ConnectivityHelper and the provider is ConnectivityFactory. Search by the key
        // class to find this entry, since neither the provider's name nor the local's name matches
        // it.
        SingleInstanceFactory connectivityHelperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConnectivityHelper.class), null, ConnectivityFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(connectivityHelperFactory);
        }
        // PresenceManager is provided by PresenceFactory. PresenceStore, PresenceUpdater and
        // PresenceFormatter are separate keys, and only PresenceFormatter is a Factory.
        SingleInstanceFactory presenceManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PresenceManager.class), null, PresenceFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(presenceManagerFactory);
        }
        // The key is LocationReporter and the provider is SingletonFactory. The Singleton kind
        // comes from Kind.Singleton in this definition, not from the provider's name.
        SingleInstanceFactory locationReporterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationReporter.class), null, SingletonFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(locationReporterFactory);
        }
        // LatestEventTimeStore and RevisionStore are separate singletons, each holding its value
        // in the one instance its provider returned.
        SingleInstanceFactory latestEventTimeStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LatestEventTimeStore.class), null, LatestEventTimeStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(latestEventTimeStoreFactory);
        }
        SingleInstanceFactory revisionStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RevisionStore.class), null, RevisionStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(revisionStoreFactory);
        }
        SingleInstanceFactory locationRequestHolderFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationRequestHolder.class), null, LocationRequestHolderProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(locationRequestHolderFactory);
        }
        SingleInstanceFactory loginStateStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginStateStore.class), null, LoginStateStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(loginStateStoreFactory);
        }
        SingleInstanceFactory eventNotifierFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventNotifier.class), null, EventNotifierProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(eventNotifierFactory);
        }
        SingleInstanceFactory mediaSessionHelperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaSessionHelper.class), null, MediaSessionHelperProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(mediaSessionHelperFactory);
        }
        SingleInstanceFactory meetingManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MeetingManager.class), null, MeetingManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(meetingManagerFactory);
        }
        // MessageRepository, MessageSender, MessageStore, MessageSyncManager and MessageDisplayer
        // are all Singleton keys. MessageComposer, in the Factory run, is rebuilt per request.
        SingleInstanceFactory messageRepositoryFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageRepository.class), null, MessageRepositoryProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageRepositoryFactory);
        }
        // ClientConfig and AppDispatchers are shared singletons. Any class that asks for them gets
        // the one instance built on first request, or at start when the flag is true.
        SingleInstanceFactory clientConfigFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ClientConfig.class), null, ClientConfigProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(clientConfigFactory);
        }
        SingleInstanceFactory appDispatchersFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, AppDispatchersProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(appDispatchersFactory);
        }
        SingleInstanceFactory messageSenderFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageSender.class), null, MessageSenderProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageSenderFactory);
        }
        SingleInstanceFactory messageStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageStore.class), null, MessageStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageStoreFactory);
        }
        SingleInstanceFactory missedCallNotifierFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MissedCallNotifier.class), null, MissedCallNotifierProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(missedCallNotifierFactory);
        }
        SingleInstanceFactory phoneNumberParserFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhoneNumberParser.class), null, PhoneNumberParserProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(phoneNumberParserFactory);
        }
        SingleInstanceFactory messageSyncManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageSyncManager.class), null, MessageSyncManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageSyncManagerFactory);
        }
        // MiscBroadcastReceiver is imported from a call package. As a Singleton, one receiver
        // object serves every request for this class.
        SingleInstanceFactory miscBroadcastReceiverFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MiscBroadcastReceiver.class), null, MiscBroadcastReceiverProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(miscBroadcastReceiverFactory);
        }
        SingleInstanceFactory voicemailIndicatorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VoicemailIndicator.class), null, VoicemailIndicatorProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(voicemailIndicatorFactory);
        }
        SingleInstanceFactory myStatusStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MyStatusStore.class), null, MyStatusStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(myStatusStoreFactory);
        }
        SingleInstanceFactory nativeContactsReaderFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NativeContactsReader.class), null, NativeContactsReaderProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(nativeContactsReaderFactory);
        }
        SingleInstanceFactory nativeContactsChangedReceiverFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NativeContactsChangedReceiver.class), null, NativeContactsChangedReceiverProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(nativeContactsChangedReceiverFactory);
        }
        SingleInstanceFactory nativeContactsWriterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NativeContactsWriter.class), null, NativeContactsWriterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(nativeContactsWriterFactory);
        }
        SingleInstanceFactory nativeDialerHelperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NativeDialerHelper.class), null, NativeDialerHelperProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(nativeDialerHelperFactory);
        }
        // The key is TelephonyHelper and the provider is TelephonyFactory. It is separate from the
        // TelephonyManager entry near the top.
        SingleInstanceFactory telephonyHelperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TelephonyHelper.class), null, TelephonyFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(telephonyHelperFactory);
        }
        // NetworkBroadcastReceiver comes from com.cysadex.network and is provided by
        // NetworkReceiverFactory. The key and provider names differ.
        SingleInstanceFactory networkBroadcastReceiverFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NetworkBroadcastReceiver.class), null, NetworkReceiverFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(networkBroadcastReceiverFactory);
        }
        // FeatureFlags is keyed on its own; nothing in these definitions ties it to
        // FeatureService.
        SingleInstanceFactory featureFlagsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, FeatureFlagsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(featureFlagsFactory);
        }
        SingleInstanceFactory onboardingStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OnboardingStore.class), null, OnboardingStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(onboardingStoreFactory);
        }
        SingleInstanceFactory outgoingCallHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OutgoingCallHandler.class), null, OutgoingCallHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(outgoingCallHandlerFactory);
        }
        SingleInstanceFactory ratingHelperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RatingHelper.class), null, RatingHelperProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(ratingHelperFactory);
        }
        SingleInstanceFactory passwordStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PasswordStore.class), null, PasswordStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(passwordStoreFactory);
        }
        SingleInstanceFactory pendingIntentFactoryFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PendingIntentFactory.class), null, PendingIntentFactoryProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(pendingIntentFactoryFactory);
        }
        // PermissionRequester, PermissionState and PermissionsPrompter are singletons.
        // PermissionChecker, PermissionDialogHelper and PermissionsViewModel are Factory keys
        // further down, so they are rebuilt per request.
        SingleInstanceFactory permissionRequesterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PermissionRequester.class), null, PermissionRequesterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(permissionRequesterFactory);
        }
        SingleInstanceFactory permissionStateFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PermissionState.class), null, PermissionStateProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(permissionStateFactory);
        }
        SingleInstanceFactory permissionsPrompterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PermissionsPrompter.class), null, PermissionsPrompterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(permissionsPrompterFactory);
        }
        SingleInstanceFactory phoneAccountRegistrarFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhoneAccountRegistrar.class), null, PhoneAccountRegistrarProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(phoneAccountRegistrarFactory);
        }
        SingleInstanceFactory overlayPermissionManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OverlayPermissionManager.class), null, OverlayPermissionManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(overlayPermissionManagerFactory);
        }
        SingleInstanceFactory presenceStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PresenceStore.class), null, PresenceStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(presenceStoreFactory);
        }
        SingleInstanceFactory presenceUpdaterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PresenceUpdater.class), null, PresenceUpdaterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(presenceUpdaterFactory);
        }
        SingleInstanceFactory profileStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfileStore.class), null, ProfileStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(profileStoreFactory);
        }
        SingleInstanceFactory provisioningClientFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProvisioningClient.class), null, ProvisioningClientProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(provisioningClientFactory);
        }
        SingleInstanceFactory pushSettingsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PushSettings.class), null, PushSettingsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(pushSettingsFactory);
        }
        SingleInstanceFactory numberFormatterFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, NumberFormatterProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(numberFormatterFactory);
        }
        SingleInstanceFactory quickReplyStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(QuickReplyStore.class), null, QuickReplyStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(quickReplyStoreFactory);
        }
        SingleInstanceFactory recentsRepositoryFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RecentsRepository.class), null, RecentsRepositoryProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(recentsRepositoryFactory);
        }
        SingleInstanceFactory pushWakeHandlerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PushWakeHandler.class), null, PushWakeHandlerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(pushWakeHandlerFactory);
        }
        SingleInstanceFactory reachabilityCheckerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReachabilityChecker.class), null, ReachabilityCheckerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(reachabilityCheckerFactory);
        }
        // The key is IdGenerator and the provider is IdGeneratorFactory. One generator is shared,
        // so all callers draw from the same instance.
        SingleInstanceFactory idGeneratorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IdGenerator.class), null, IdGeneratorFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(idGeneratorFactory);
        }
        // The key is SessionManager and the provider is SessionFactory. SessionTimer is another
        // Singleton, while SessionRestorer sits in the Factory run.
        SingleInstanceFactory sessionManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionManager.class), null, SessionFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sessionManagerFactory);
        }
        // RemoteControlReceiver is imported from a call package, so the key is that imported
        // class.
        SingleInstanceFactory remoteControlReceiverFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteControlReceiver.class), null, RemoteControlReceiverProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(remoteControlReceiverFactory);
        }
        SingleInstanceFactory sipAccountManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SipAccountManager.class), null, SipAccountManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sipAccountManagerFactory);
        }
        SingleInstanceFactory sessionTimerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionTimer.class), null, SessionTimerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sessionTimerFactory);
        }
        SingleInstanceFactory conversationRepositoryFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConversationRepository.class), null, ConversationRepositoryProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(conversationRepositoryFactory);
        }
        SingleInstanceFactory conversationSyncerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConversationSyncer.class), null, ConversationSyncerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(conversationSyncerFactory);
        }
        // SipStackWrapper, SipRegistrar and SipAccountManager are separate singletons.
        // SipUriBuilder in the Factory run is rebuilt for each request.
        SingleInstanceFactory sipStackWrapperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SipStackWrapper.class), null, SipStackWrapperProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sipStackWrapperFactory);
        }
        SingleInstanceFactory sipRegistrarFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SipRegistrar.class), null, SipRegistrarProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sipRegistrarFactory);
        }
        SingleInstanceFactory smsManagerWrapperFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SmsManagerWrapper.class), null, SmsManagerWrapperProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(smsManagerWrapperFactory);
        }
        SingleInstanceFactory smsReceiverFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SmsReceiver.class), null, SmsReceiverProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(smsReceiverFactory);
        }
        SingleInstanceFactory soundEffectsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SoundEffects.class), null, SoundEffectsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(soundEffectsFactory);
        }
        // SecureRandom is the java.security class. As a Singleton, every request by this class
        // returns the same SecureRandom object.
        SingleInstanceFactory secureRandomFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SecureRandom.class), null, SecureRandomProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(secureRandomFactory);
        }
        // The key is the plain android.content SharedPreferences, and the provider is
        // EncryptedPreferencesProvider. This is the only SharedPreferences entry and its qualifier
        // is null, so every request for SharedPreferences resolves to this provider's object.
        SingleInstanceFactory sharedPreferencesFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, EncryptedPreferencesProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sharedPreferencesFactory);
        }
        SingleInstanceFactory speakerphoneControllerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SpeakerphoneController.class), null, SpeakerphoneControllerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(speakerphoneControllerFactory);
        }
        SingleInstanceFactory bluetoothAudioFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BluetoothAudio.class), null, BluetoothAudioProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bluetoothAudioFactory);
        }
        // StartupTasks is a Singleton like the rest. Whether it is built at start depends only on
        // the module flag checked next, not on anything in its name.
        SingleInstanceFactory startupTasksFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StartupTasks.class), null, StartupTasksProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(startupTasksFactory);
        }
        SingleInstanceFactory ppsDataHolderFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PpsDataHolder.class), null, PpsDataHolderProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(ppsDataHolderFactory);
        }
        SingleInstanceFactory statusBarNotifierFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StatusBarNotifier.class), null, StatusBarNotifierProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(statusBarNotifierFactory);
        }
        SingleInstanceFactory storageCleanerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StorageCleaner.class), null, StorageCleanerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(storageCleanerFactory);
        }
        SingleInstanceFactory subscriberSettingsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubscriberSettings.class), null, SubscriberSettingsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(subscriberSettingsFactory);
        }
        SingleInstanceFactory supportInfoCollectorFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SupportInfoCollector.class), null, SupportInfoCollectorProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(supportInfoCollectorFactory);
        }
        SingleInstanceFactory freshInstallPrefsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FreshInstallPrefs.class), null, FreshInstallPrefsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(freshInstallPrefsFactory);
        }
        // The key is Scheduler and the provider is ScheduleFactory. The names differ by more than
        // a suffix, so search by the key.
        SingleInstanceFactory schedulerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Scheduler.class), null, ScheduleFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(schedulerFactory);
        }
        // The key is RetryPolicy and the provider is RetryFactory. One policy object is shared by
        // every caller.
        SingleInstanceFactory retryPolicyFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RetryPolicy.class), null, RetryFactory.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(retryPolicyFactory);
        }
        SingleInstanceFactory cdapUpdateStoreFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CdapUpdateStore.class), null, CdapUpdateStoreProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(cdapUpdateStoreFactory);
        }
        SingleInstanceFactory messageDisplayerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageDisplayer.class), null, MessageDisplayerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageDisplayerFactory);
        }
        SingleInstanceFactory tabBadgeModelFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TabBadgeModel.class), null, TabBadgeModelProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(tabBadgeModelFactory);
        }
        SingleInstanceFactory telecomConnectionManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TelecomConnectionManager.class), null, TelecomConnectionManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(telecomConnectionManagerFactory);
        }
        SingleInstanceFactory themeManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ThemeManager.class), null, ThemeManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(themeManagerFactory);
        }
        SingleInstanceFactory upgradeCheckerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UpgradeChecker.class), null, UpgradeCheckerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(upgradeCheckerFactory);
        }
        SingleInstanceFactory whatsNewPrefsFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WhatsNewPrefs.class), null, WhatsNewPrefsProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(whatsNewPrefsFactory);
        }
        SingleInstanceFactory videoCallManagerFactory = zd.o(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VideoCallManager.class), null, VideoCallManagerProvider.INSTANCE, Kind.Singleton, Collections.emptyList()), module);
        if (module.get_createdAtStart()) {
            // This is the last Singleton entry. An entry added after it that should be marked for
            // creation at start must repeat the two steps used above: zd.o first, then the flag
            // check.
            module.prepareForCreationAtStart(videoCallManagerFactory);
        }
        // From here on, each entry goes straight to h6.w with kind Factory. There is no
        // module.get_createdAtStart() check and no local. Moving an entry between the two blocks
        // changes both the kind and the call that receives it.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountLoader.class), null, AccountLoaderProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AudioClipPlayer.class), null, AudioClipPlayerProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // StringBuilderFactory is the key class, and StringBuilderFactoryProvider supplies it. The
        // Factory in the key's name has nothing to do with Kind.Factory.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StringBuilderFactory.class), null, StringBuilderFactoryProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UiPreferences.class), null, UiPreferencesProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BadgeUpdater.class), null, BadgeUpdaterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallActionHandler.class), null, CallActionHandlerProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NumberHelper.class), null, NumberHelperProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallDurationFormatter.class), null, CallDurationFormatterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallLogExporter.class), null, CallLogExporterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallOrTransferHelper.class), null, CallOrTransferHelperProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // Written as max.CarbonManagerProvider because Smack's CarbonManagerProvider is imported.
        // The single-type import would take the bare name, so without the package prefix this line
        // would name Smack's class.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CarbonManager.class), null, max.CarbonManagerProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ChatInputController.class), null, ChatInputControllerProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactDisplayHelper.class), null, ContactDisplayHelperProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // The key is PreferenceStore, but the provider is DbCleanerFactory. A request for
        // PreferenceStore runs that provider afresh each time.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, DbCleanerFactory.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // The key is LogWriter and the provider is LoggerFactory. Each request builds a new
        // LogWriter.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LogWriter.class), null, LoggerFactory.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // The key is ReportEmailBuilder and the provider is ReportEmailFactory. A fresh builder
        // per request means one email's settings never carry over to the next.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportEmailBuilder.class), null, ReportEmailFactory.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BrandingFetcher.class), null, BrandingFetcherProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CdapListRequester.class), null, CdapListRequesterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CdapItemLoader.class), null, CdapItemLoaderProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CdapVersionRequester.class), null, CdapVersionRequesterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeepLinkHandler.class), null, DeepLinkHandlerProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OtpRequester.class), null, OtpRequesterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PermissionDialogHelper.class), null, PermissionDialogHelperProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // IMRosterProcessor is a Factory key distinct from ImListeners.RosterListener and
        // ImHandlers.RosterHandler. Each request yields a new processor.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IMRosterProcessor.class), null, IMRosterProcessorProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImMessageFormatter.class), null, ImMessageFormatterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // IncomingCallOverlay and InCallOverlay are separate Factory keys. Two requests for the
        // same one return two different objects.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IncomingCallOverlay.class), null, IncomingCallOverlayProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InCallOverlay.class), null, InCallOverlayProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LinkPreviewLoader.class), null, LinkPreviewLoaderProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationPermissionsHelper.class), null, LocationPermissionsHelperProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageComposer.class), null, MessageComposerProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MeetingLinkHandler.class), null, MeetingLinkHandlerProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NatConditionMonitor.class), null, NatConditionMonitorProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NetworkRequestBuilder.class), null, NetworkRequestBuilderProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PasswordValidator.class), null, PasswordValidatorProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ResponseCodeHandler.class), null, ResponseCodeHandlerProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, PermissionCheckerProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // SyncManager is provided by SyncManagerFactory and registered as a Factory, so each
        // request gets its own instance even though the name sounds like a shared service.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncManager.class), null, SyncManagerFactory.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PresenceFormatter.class), null, PresenceFormatterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProvisioningRequest.class), null, ProvisioningRequestProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SipUriBuilder.class), null, SipUriBuilderProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // RtpPacketLogger is the only class keyed twice in this method. The two entries differ
        // only in the qualifier and the provider. Here that argument is built from
        // LogType.Audio, and everywhere else it is null.
        Qualifier audioQualifier = QualifierKt.named(RtpPacketLogger.LogType.Audio);
        // A caller must pass a qualifier built from RtpPacketLogger.LogType.Audio to reach this
        // entry. A request for RtpPacketLogger with no qualifier matches neither entry, since
        // neither uses a null qualifier.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RtpPacketLogger.class), audioQualifier, RtpPacketLoggerAudioProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        Qualifier videoQualifier = QualifierKt.named(RtpPacketLogger.LogType.Video);
        // The Video entry uses RtpPacketLoggerVideoProvider. Being a Factory, it returns a new
        // logger on every request, as does the Audio one.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RtpPacketLogger.class), videoQualifier, RtpPacketLoggerVideoProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TranscriptLoader.class), null, TranscriptLoaderProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubscriptionChecker.class), null, SubscriptionCheckerProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionRestorer.class), null, SessionRestorerProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsLoader.class), null, SettingsLoaderProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StatusMessageFormatter.class), null, StatusMessageFormatterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, TokenRefresherProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // XMPPTCPConnection is Smack's connection class, registered as a Factory. Two separate
        // requests produce two different connection objects; nothing here keeps one for reuse.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(XMPPTCPConnection.class), null, XMPPTCPConnectionProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UpgradePrompter.class), null, UpgradePrompterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallJumpTarget.class), null, CallJumpTargetProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AboutScreenHelper.class), null, AboutScreenHelperProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallButtonHelper.class), null, CallButtonHelperProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallStatsFormatter.class), null, CallStatsFormatterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallTimerFormatter.class), null, CallTimerFormatterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallWaitingPrompter.class), null, CallWaitingPrompterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // max.ViewModelProvider is spelled out because androidx.lifecycle.ViewModelProvider is
        // imported and would take the bare name. The key ViewModel has no import, so it is
        // max.ViewModel, and a request for androidx's ViewModel does not match it.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ViewModel.class), null, max.ViewModelProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HuntGroupViewModel.class), null, HuntGroupViewModelProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallControlsHelper.class), null, CallControlsHelperProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // ContactRepository is provided by ContactRepositoryFactory and is the only repository in
        // the Factory run. Each request gets a new repository, unlike the repository singletons
        // above.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContactRepository.class), null, ContactRepositoryFactory.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginPresenter.class), null, LoginPresenterProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PermissionsViewModel.class), null, PermissionsViewModelProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, SettingsViewModelProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CallManagerViewModel.class), null, CallManagerViewModelProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RingtoneViewModel.class), null, RingtoneViewModelProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, SearchViewModelProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ShareViewModel.class), null, ShareViewModelProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, StatusViewModelProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
        // This is the last entry. The method then returns with every definition handed on, and
        // invoke reports only Unit to its caller.
        h6.w(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TextSenderViewModel.class), null, TextSenderViewModelProvider.INSTANCE, Kind.Factory, Collections.emptyList()), module);
    }

    /**
     * The value 1 passed to Lambda is the same for every instance. The class takes no arguments of
     * its own.
     */
    public ServiceModule() {
        // Lambda's constructor takes the function's arity. 1 matches invoke's single parameter.
        super(1);
    }
}
