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

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.carbons.CarbonManager;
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
import kotlin.jvm.internal.Reflection;

/**
 * Holds a single list of entries. Each entry pairs a class key with a provider singleton. The
 * class itself has no instance fields, so every instance behaves the same way as INSTANCE.
 */
public final class ServiceModule extends Lambda implements Function1 {
    /**
     * This is the shared instance. The public constructor below still lets more instances be made,
     * but with no state they are interchangeable with this one.
     */
    public static final ServiceModule INSTANCE = new ServiceModule();

    @Override
    public final Object invoke(Object module) {
        defineServices((Module) module);
        return Unit.INSTANCE;
    }

    /**
     * Builds every entry in the order written, using two fixed shapes. In the first block, an xk
     * with last argument 1 goes through zd.o, and the result goes to
     * module.prepareForCreationAtStart only when module.get_createdAtStart() is true. In the second
     * block, an xk with last argument 2 goes to h6.w and the result is not kept. Nothing here
     * catches exceptions, so a throw from any call stops all entries after it.
     * Types used without an import, such as AccountStore or ImListeners, resolve to package max
     * under Java's rules. Imported ones, such as the platform managers, Tink's Aead and Smack's
     * classes, keep their own packages.
     */
    public final void defineServices(Module module) {
        // The second xk argument is null in every entry of this block. The key is the class given
        // to Reflection.getOrCreateKotlinClass, not the provider's name. That matters where the two
        // names differ, as with DisplayManagerFactory here.
        SingleInstanceFactory accessibilityManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AccessibilityManager.class), null, AccessibilityManagerProvider.INSTANCE, 1), module);
        // module.get_createdAtStart() is called again for every entry rather than once. If its
        // result changes while this method runs, only the entries after that point see the new
        // value.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(accessibilityManagerFactory);
        }
        SingleInstanceFactory activityManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ActivityManager.class), null, ActivityManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(activityManagerFactory);
        }
        SingleInstanceFactory alarmManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AlarmManager.class), null, AlarmManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(alarmManagerFactory);
        }
        SingleInstanceFactory audioManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AudioManager.class), null, AudioManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(audioManagerFactory);
        }
        SingleInstanceFactory batteryManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(BatteryManager.class), null, BatteryManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(batteryManagerFactory);
        }
        SingleInstanceFactory clipboardManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ClipboardManager.class), null, ClipboardManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(clipboardManagerFactory);
        }
        SingleInstanceFactory connectivityManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ConnectivityManager.class), null, ConnectivityManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(connectivityManagerFactory);
        }
        SingleInstanceFactory displayManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(DisplayManager.class), null, DisplayManagerFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(displayManagerFactory);
        }
        SingleInstanceFactory inputMethodManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(InputMethodManager.class), null, InputMethodManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(inputMethodManagerFactory);
        }
        SingleInstanceFactory keyguardManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(KeyguardManager.class), null, KeyguardManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(keyguardManagerFactory);
        }
        SingleInstanceFactory notificationManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(NotificationManager.class), null, NotificationManagerFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(notificationManagerFactory);
        }
        SingleInstanceFactory powerManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PowerManager.class), null, PowerManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(powerManagerFactory);
        }
        SingleInstanceFactory sensorManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SensorManager.class), null, SensorManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sensorManagerFactory);
        }
        SingleInstanceFactory telephonyManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(TelephonyManager.class), null, TelephonyManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(telephonyManagerFactory);
        }
        SingleInstanceFactory usageStatsManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(UsageStatsManager.class), null, UsageStatsManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(usageStatsManagerFactory);
        }
        SingleInstanceFactory vibratorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(Vibrator.class), null, VibratorProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(vibratorFactory);
        }
        SingleInstanceFactory wifiManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(WifiManager.class), null, WifiManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(wifiManagerFactory);
        }
        SingleInstanceFactory windowManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(WindowManager.class), null, WindowManagerFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(windowManagerFactory);
        }
        SingleInstanceFactory appContextHolderFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, AppContextHolderProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(appContextHolderFactory);
        }
        SingleInstanceFactory imageLoaderFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, ImageLoaderProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imageLoaderFactory);
        }
        SingleInstanceFactory notificationChannelsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(NotificationChannels.class), null, NotificationChannelsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(notificationChannelsFactory);
        }
        SingleInstanceFactory notificationBuilderFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(NotificationBuilder.class), null, NotificationBuilderProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(notificationBuilderFactory);
        }
        SingleInstanceFactory pushTokenStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PushTokenStore.class), null, PushTokenStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(pushTokenStoreFactory);
        }
        SingleInstanceFactory deviceInfoFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(DeviceInfo.class), null, DeviceInfoProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(deviceInfoFactory);
        }
        SingleInstanceFactory ringtonePlayerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(RingtonePlayer.class), null, RingtonePlayerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(ringtonePlayerFactory);
        }
        SingleInstanceFactory contactPhotoLoaderFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactPhotoLoader.class), null, ContactPhotoLoaderProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactPhotoLoaderFactory);
        }
        SingleInstanceFactory contactLookupFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactLookup.class), null, ContactLookupProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactLookupFactory);
        }
        SingleInstanceFactory callLogStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallLogStore.class), null, CallLogStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callLogStoreFactory);
        }
        SingleInstanceFactory appLifecycleObserverFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AppLifecycleObserver.class), null, AppLifecycleObserverProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(appLifecycleObserverFactory);
        }
        SingleInstanceFactory callStateTrackerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallStateTracker.class), null, CallStateTrackerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callStateTrackerFactory);
        }
        SingleInstanceFactory callAudioControllerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallAudioController.class), null, CallAudioControllerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callAudioControllerFactory);
        }
        SingleInstanceFactory fileStorageFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(FileStorage.class), null, FileStorageProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(fileStorageFactory);
        }
        SingleInstanceFactory proximitySensorHelperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ProximitySensorHelper.class), null, ProximitySensorHelperProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(proximitySensorHelperFactory);
        }
        SingleInstanceFactory notificationHelperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(NotificationHelper.class), null, NotificationHelperProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(notificationHelperFactory);
        }
        SingleInstanceFactory pushHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PushHandler.class), null, PushHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(pushHandlerFactory);
        }
        SingleInstanceFactory contactSyncFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactSync.class), null, ContactSyncProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactSyncFactory);
        }
        SingleInstanceFactory pushRegistrarFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PushRegistrar.class), null, PushRegistrarProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(pushRegistrarFactory);
        }
        SingleInstanceFactory contactSearcherFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactSearcher.class), null, ContactSearcherProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactSearcherFactory);
        }
        SingleInstanceFactory userStatusTrackerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(UserStatusTracker.class), null, UserStatusTrackerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(userStatusTrackerFactory);
        }
        SingleInstanceFactory networkStateMonitorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(NetworkStateMonitor.class), null, NetworkStateMonitorProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(networkStateMonitorFactory);
        }
        SingleInstanceFactory headsetMonitorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(HeadsetMonitor.class), null, HeadsetMonitorProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(headsetMonitorFactory);
        }
        SingleInstanceFactory accountSettingsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AccountSettings.class), null, AccountSettingsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(accountSettingsFactory);
        }
        SingleInstanceFactory mediaPlayerHelperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(MediaPlayerHelper.class), null, MediaPlayerHelperProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(mediaPlayerHelperFactory);
        }
        // The key is android.accounts.AccountManager from the platform, not a type in package max.
        SingleInstanceFactory accountManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AccountManager.class), null, AccountManagerFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(accountManagerFactory);
        }
        SingleInstanceFactory accountStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AccountStore.class), null, AccountStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(accountStoreFactory);
        }
        SingleInstanceFactory accountValidatorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AccountValidator.class), null, AccountValidatorProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(accountValidatorFactory);
        }
        // The key is Tink's Aead interface. Any lookup by that interface is tied to AeadProvider.
        SingleInstanceFactory aeadFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(Aead.class), null, AeadProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(aeadFactory);
        }
        SingleInstanceFactory alarmSchedulerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AlarmScheduler.class), null, AlarmSchedulerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(alarmSchedulerFactory);
        }
        SingleInstanceFactory analyticsServiceFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AnalyticsService.class), null, AnalyticsServiceProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(analyticsServiceFactory);
        }
        SingleInstanceFactory appUpgradeHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AppUpgradeHandler.class), null, AppUpgradeHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(appUpgradeHandlerFactory);
        }
        SingleInstanceFactory ratingPrefsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(RatingPrefs.class), null, RatingPrefsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(ratingPrefsFactory);
        }
        SingleInstanceFactory audioFocusManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AudioFocusManager.class), null, AudioFocusManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(audioFocusManagerFactory);
        }
        SingleInstanceFactory audioRecorderFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AudioRecorder.class), null, AudioRecorderProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(audioRecorderFactory);
        }
        SingleInstanceFactory autoAnswerSettingsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AutoAnswerSettings.class), null, AutoAnswerSettingsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(autoAnswerSettingsFactory);
        }
        SingleInstanceFactory audioDeviceSelectorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AudioDeviceSelector.class), null, AudioDeviceSelectorProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(audioDeviceSelectorFactory);
        }
        SingleInstanceFactory audioRouteManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AudioRouteManager.class), null, AudioRouteManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(audioRouteManagerFactory);
        }
        SingleInstanceFactory alertSoundPlayerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AlertSoundPlayer.class), null, AlertSoundPlayerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(alertSoundPlayerFactory);
        }
        SingleInstanceFactory avatarCacheFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AvatarCache.class), null, AvatarCacheProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(avatarCacheFactory);
        }
        SingleInstanceFactory bitmapCacheFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(BitmapCache.class), null, BitmapCacheProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bitmapCacheFactory);
        }
        // The key is the platform BluetoothAdapter class, and it is the only Bluetooth platform
        // type keyed in this method.
        SingleInstanceFactory bluetoothAdapterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(BluetoothAdapter.class), null, BluetoothAdapterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bluetoothAdapterFactory);
        }
        SingleInstanceFactory cdapStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CdapStore.class), null, CdapStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(cdapStoreFactory);
        }
        SingleInstanceFactory blockedNumbersFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(BlockedNumbers.class), null, BlockedNumbersProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(blockedNumbersFactory);
        }
        SingleInstanceFactory brandingStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(BrandingStore.class), null, BrandingStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(brandingStoreFactory);
        }
        SingleInstanceFactory callHistoryRepositoryFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallHistoryRepository.class), null, CallHistoryRepositoryProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callHistoryRepositoryFactory);
        }
        SingleInstanceFactory callerIdResolverFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallerIdResolver.class), null, CallerIdResolverProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callerIdResolverFactory);
        }
        SingleInstanceFactory callForwardingSettingsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallForwardingSettings.class), null, CallForwardingSettingsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callForwardingSettingsFactory);
        }
        SingleInstanceFactory callNotifierFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallNotifier.class), null, CallNotifierProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callNotifierFactory);
        }
        SingleInstanceFactory callRecorderFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallRecorder.class), null, CallRecorderProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callRecorderFactory);
        }
        SingleInstanceFactory callStatsCollectorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallStatsCollector.class), null, CallStatsCollectorProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callStatsCollectorFactory);
        }
        SingleInstanceFactory callQualityMonitorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallQualityMonitor.class), null, CallQualityMonitorProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callQualityMonitorFactory);
        }
        SingleInstanceFactory callWaitingSettingsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallWaitingSettings.class), null, CallWaitingSettingsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callWaitingSettingsFactory);
        }
        SingleInstanceFactory callParkManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallParkManager.class), null, CallParkManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callParkManagerFactory);
        }
        SingleInstanceFactory callTransferManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CallTransferManager.class), null, CallTransferManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(callTransferManagerFactory);
        }
        SingleInstanceFactory certificateStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CertificateStore.class), null, CertificateStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(certificateStoreFactory);
        }
        SingleInstanceFactory chatHistoryStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ChatHistoryStore.class), null, ChatHistoryStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(chatHistoryStoreFactory);
        }
        SingleInstanceFactory clientLoggerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ClientLogger.class), null, ClientLoggerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(clientLoggerFactory);
        }
        SingleInstanceFactory codecSettingsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CodecSettings.class), null, CodecSettingsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(codecSettingsFactory);
        }
        SingleInstanceFactory commPortalServiceFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CommPortalService.class), null, CommPortalServiceProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(commPortalServiceFactory);
        }
        SingleInstanceFactory conferenceManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ConferenceManager.class), null, ConferenceManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(conferenceManagerFactory);
        }
        SingleInstanceFactory conferenceRosterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ConferenceRoster.class), null, ConferenceRosterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(conferenceRosterFactory);
        }
        SingleInstanceFactory contactCacheFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactCache.class), null, ContactCacheProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactCacheFactory);
        }
        SingleInstanceFactory contactDetailsLoaderFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactDetailsLoader.class), null, ContactDetailsLoaderProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactDetailsLoaderFactory);
        }
        SingleInstanceFactory contactGroupStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactGroupStore.class), null, ContactGroupStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactGroupStoreFactory);
        }
        SingleInstanceFactory contactFavoritesFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactFavorites.class), null, ContactFavoritesProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactFavoritesFactory);
        }
        SingleInstanceFactory contactImporterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactImporter.class), null, ContactImporterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactImporterFactory);
        }
        SingleInstanceFactory actionSheetHelperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ActionSheetHelper.class), null, ActionSheetHelperProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(actionSheetHelperFactory);
        }
        SingleInstanceFactory contactSorterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactSorter.class), null, ContactSorterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactSorterFactory);
        }
        SingleInstanceFactory contactsNavigatorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactsNavigator.class), null, ContactsNavigatorProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactsNavigatorFactory);
        }
        SingleInstanceFactory contactsObserverFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactsObserver.class), null, ContactsObserverProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactsObserverFactory);
        }
        SingleInstanceFactory crashReporterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CrashReporter.class), null, CrashReporterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(crashReporterFactory);
        }
        SingleInstanceFactory credentialStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, CredentialStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(credentialStoreFactory);
        }
        SingleInstanceFactory dataUsageTrackerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(DataUsageTracker.class), null, DataUsageTrackerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(dataUsageTrackerFactory);
        }
        SingleInstanceFactory dateFormatterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(DateFormatter.class), null, DateFormatterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(dateFormatterFactory);
        }
        SingleInstanceFactory contactsIndexFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ContactsIndex.class), null, ContactsIndexProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(contactsIndexFactory);
        }
        SingleInstanceFactory featureServiceFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(FeatureService.class), null, FeatureServiceProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(featureServiceFactory);
        }
        SingleInstanceFactory dialPlanFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(DialPlan.class), null, DialPlanProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(dialPlanFactory);
        }
        SingleInstanceFactory emergencyCallHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(EmergencyCallHandler.class), null, EmergencyCallHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(emergencyCallHandlerFactory);
        }
        SingleInstanceFactory emergencyLocationStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(EmergencyLocationStore.class), null, EmergencyLocationStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(emergencyLocationStoreFactory);
        }
        SingleInstanceFactory errorReporterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, ErrorReporterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(errorReporterFactory);
        }
        SingleInstanceFactory faxHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(FaxHandler.class), null, FaxHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(faxHandlerFactory);
        }
        SingleInstanceFactory fileTransferManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(FileTransferManager.class), null, FileTransferManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(fileTransferManagerFactory);
        }
        SingleInstanceFactory firstRunHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(FirstRunHandler.class), null, FirstRunHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(firstRunHandlerFactory);
        }
        SingleInstanceFactory foregroundServiceHelperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ForegroundServiceHelper.class), null, ForegroundServiceHelperProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(foregroundServiceHelperFactory);
        }
        SingleInstanceFactory forwardingRulesFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ForwardingRules.class), null, ForwardingRulesProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(forwardingRulesFactory);
        }
        SingleInstanceFactory groupChatManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(GroupChatManager.class), null, GroupChatManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(groupChatManagerFactory);
        }
        SingleInstanceFactory groupChatStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(GroupChatStore.class), null, GroupChatStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(groupChatStoreFactory);
        }
        SingleInstanceFactory groupMembersStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(GroupMembersStore.class), null, GroupMembersStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(groupMembersStoreFactory);
        }
        SingleInstanceFactory foregroundTrackerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ForegroundTracker.class), null, ForegroundTrackerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(foregroundTrackerFactory);
        }
        SingleInstanceFactory huntGroupManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(HuntGroupManager.class), null, HuntGroupManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(huntGroupManagerFactory);
        }
        SingleInstanceFactory huntGroupStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(HuntGroupStore.class), null, HuntGroupStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(huntGroupStoreFactory);
        }
        SingleInstanceFactory historyCleanerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(HistoryCleaner.class), null, HistoryCleanerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(historyCleanerFactory);
        }
        SingleInstanceFactory imageCompressorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImageCompressor.class), null, ImageCompressorProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imageCompressorFactory);
        }
        SingleInstanceFactory recipientNameFormatterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(RecipientNameFormatter.class), null, RecipientNameFormatterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(recipientNameFormatterFactory);
        }
        // Each nested interface of ImListeners gets its own entry and provider. A listener and its
        // enclosing type are separate keys, so adding a new nested listener needs its own entry
        // here.
        SingleInstanceFactory connectionListenerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImListeners.ConnectionListener.class), null, ConnectionListenerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(connectionListenerFactory);
        }
        SingleInstanceFactory messageListenerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImListeners.MessageListener.class), null, MessageListenerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageListenerFactory);
        }
        SingleInstanceFactory chatStateListenerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImListeners.Chat.StateListener.class), null, ChatStateListenerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(chatStateListenerFactory);
        }
        SingleInstanceFactory chatTypingListenerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImListeners.Chat.TypingListener.class), null, ChatTypingListenerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(chatTypingListenerFactory);
        }
        SingleInstanceFactory chatReceiptListenerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImListeners.Chat.ReceiptListener.class), null, ChatReceiptListenerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(chatReceiptListenerFactory);
        }
        SingleInstanceFactory chatHistoryListenerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImListeners.Chat.HistoryListener.class), null, ChatHistoryListenerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(chatHistoryListenerFactory);
        }
        SingleInstanceFactory subscriptionListenerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImListeners.SubscriptionListener.class), null, SubscriptionListenerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(subscriptionListenerFactory);
        }
        SingleInstanceFactory presenceListenerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImListeners.PresenceListener.class), null, PresenceListenerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(presenceListenerFactory);
        }
        SingleInstanceFactory rosterListenerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImListeners.RosterListener.class), null, RosterListenerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(rosterListenerFactory);
        }
        // The ImHandlers nested types follow the same rule as the ImListeners entries above. There
        // is one entry per nested type.
        SingleInstanceFactory messageHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImHandlers.MessageHandler.class), null, MessageHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageHandlerFactory);
        }
        SingleInstanceFactory receiptHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImHandlers.ReceiptHandler.class), null, ReceiptHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(receiptHandlerFactory);
        }
        SingleInstanceFactory typingHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImHandlers.TypingHandler.class), null, TypingHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(typingHandlerFactory);
        }
        SingleInstanceFactory presenceHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImHandlers.PresenceHandler.class), null, PresenceHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(presenceHandlerFactory);
        }
        SingleInstanceFactory rosterHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImHandlers.RosterHandler.class), null, RosterHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(rosterHandlerFactory);
        }
        SingleInstanceFactory imNotificationHelperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImNotificationHelper.class), null, ImNotificationHelperProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imNotificationHelperFactory);
        }
        SingleInstanceFactory xmppPingManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(XmppPingManager.class), null, XmppPingManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(xmppPingManagerFactory);
        }
        SingleInstanceFactory imAccountFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImAccount.class), null, ImAccountProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imAccountFactory);
        }
        SingleInstanceFactory imAvatarStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImAvatarStore.class), null, ImAvatarStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imAvatarStoreFactory);
        }
        SingleInstanceFactory imConversationStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImConversationStore.class), null, ImConversationStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imConversationStoreFactory);
        }
        SingleInstanceFactory imContextFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ImContext.class), null, ImContextProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(imContextFactory);
        }
        // The key is IMShutdownHandler from com.cysadex.im. The provider name drops the IM
        // prefix, so look it up by the key, not the provider.
        SingleInstanceFactory shutdownHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(IMShutdownHandler.class), null, ShutdownHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(shutdownHandlerFactory);
        }
        SingleInstanceFactory inviteManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(InviteManager.class), null, InviteManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(inviteManagerFactory);
        }
        SingleInstanceFactory lineManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(LineManager.class), null, LineManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(lineManagerFactory);
        }
        SingleInstanceFactory diversionViewModelFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(DiversionViewModel.class), null, DiversionViewModelProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(diversionViewModelFactory);
        }
        SingleInstanceFactory diversionSettingsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(DiversionSettings.class), null, DiversionSettingsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(diversionSettingsFactory);
        }
        SingleInstanceFactory lineSelectorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(LineSelector.class), null, LineSelectorProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(lineSelectorFactory);
        }
        SingleInstanceFactory localeHelperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(LocaleHelper.class), null, LocaleHelperProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(localeHelperFactory);
        }
        SingleInstanceFactory loginManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(LoginManager.class), null, LoginManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(loginManagerFactory);
        }
        // Here and in the next two entries the provider name does not follow the key's name.
        // ConnectivityHelper uses ConnectivityFactory, PresenceManager uses PresenceFactory, and
        // LocationReporter uses SingletonFactory.
        SingleInstanceFactory connectivityHelperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ConnectivityHelper.class), null, ConnectivityFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(connectivityHelperFactory);
        }
        SingleInstanceFactory presenceManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PresenceManager.class), null, PresenceFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(presenceManagerFactory);
        }
        SingleInstanceFactory locationReporterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(LocationReporter.class), null, SingletonFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(locationReporterFactory);
        }
        SingleInstanceFactory latestEventTimeStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(LatestEventTimeStore.class), null, LatestEventTimeStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(latestEventTimeStoreFactory);
        }
        SingleInstanceFactory revisionStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(RevisionStore.class), null, RevisionStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(revisionStoreFactory);
        }
        SingleInstanceFactory locationRequestHolderFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(LocationRequestHolder.class), null, LocationRequestHolderProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(locationRequestHolderFactory);
        }
        SingleInstanceFactory loginStateStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(LoginStateStore.class), null, LoginStateStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(loginStateStoreFactory);
        }
        SingleInstanceFactory eventNotifierFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(EventNotifier.class), null, EventNotifierProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(eventNotifierFactory);
        }
        SingleInstanceFactory mediaSessionHelperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(MediaSessionHelper.class), null, MediaSessionHelperProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(mediaSessionHelperFactory);
        }
        SingleInstanceFactory meetingManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(MeetingManager.class), null, MeetingManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(meetingManagerFactory);
        }
        SingleInstanceFactory messageRepositoryFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(MessageRepository.class), null, MessageRepositoryProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageRepositoryFactory);
        }
        SingleInstanceFactory clientConfigFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, ClientConfigProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(clientConfigFactory);
        }
        SingleInstanceFactory appDispatchersFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, AppDispatchersProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(appDispatchersFactory);
        }
        SingleInstanceFactory messageSenderFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(MessageSender.class), null, MessageSenderProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageSenderFactory);
        }
        SingleInstanceFactory messageStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(MessageStore.class), null, MessageStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageStoreFactory);
        }
        SingleInstanceFactory missedCallNotifierFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(MissedCallNotifier.class), null, MissedCallNotifierProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(missedCallNotifierFactory);
        }
        SingleInstanceFactory phoneNumberParserFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PhoneNumberParser.class), null, PhoneNumberParserProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(phoneNumberParserFactory);
        }
        SingleInstanceFactory messageSyncManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(MessageSyncManager.class), null, MessageSyncManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageSyncManagerFactory);
        }
        SingleInstanceFactory miscBroadcastReceiverFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(MiscBroadcastReceiver.class), null, MiscBroadcastReceiverProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(miscBroadcastReceiverFactory);
        }
        SingleInstanceFactory voicemailIndicatorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(VoicemailIndicator.class), null, VoicemailIndicatorProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(voicemailIndicatorFactory);
        }
        SingleInstanceFactory myStatusStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(MyStatusStore.class), null, MyStatusStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(myStatusStoreFactory);
        }
        SingleInstanceFactory nativeContactsReaderFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(NativeContactsReader.class), null, NativeContactsReaderProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(nativeContactsReaderFactory);
        }
        SingleInstanceFactory nativeContactsChangedReceiverFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(NativeContactsChangedReceiver.class), null, NativeContactsChangedReceiverProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(nativeContactsChangedReceiverFactory);
        }
        SingleInstanceFactory nativeContactsWriterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(NativeContactsWriter.class), null, NativeContactsWriterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(nativeContactsWriterFactory);
        }
        SingleInstanceFactory nativeDialerHelperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(NativeDialerHelper.class), null, NativeDialerHelperProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(nativeDialerHelperFactory);
        }
        // TelephonyHelper is keyed separately from the platform TelephonyManager registered
        // earlier. The two entries use different providers.
        SingleInstanceFactory telephonyHelperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(TelephonyHelper.class), null, TelephonyFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(telephonyHelperFactory);
        }
        // NetworkBroadcastReceiver comes from com.cysadex.network and is provided by
        // NetworkReceiverFactory. The key and provider names differ.
        SingleInstanceFactory networkBroadcastReceiverFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(NetworkBroadcastReceiver.class), null, NetworkReceiverFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(networkBroadcastReceiverFactory);
        }
        SingleInstanceFactory featureFlagsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, FeatureFlagsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(featureFlagsFactory);
        }
        SingleInstanceFactory onboardingStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(OnboardingStore.class), null, OnboardingStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(onboardingStoreFactory);
        }
        SingleInstanceFactory outgoingCallHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(OutgoingCallHandler.class), null, OutgoingCallHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(outgoingCallHandlerFactory);
        }
        SingleInstanceFactory ratingHelperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(RatingHelper.class), null, RatingHelperProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(ratingHelperFactory);
        }
        SingleInstanceFactory passwordStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PasswordStore.class), null, PasswordStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(passwordStoreFactory);
        }
        SingleInstanceFactory pendingIntentFactoryFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PendingIntentFactory.class), null, PendingIntentFactoryProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(pendingIntentFactoryFactory);
        }
        SingleInstanceFactory permissionRequesterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PermissionRequester.class), null, PermissionRequesterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(permissionRequesterFactory);
        }
        SingleInstanceFactory permissionStateFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PermissionState.class), null, PermissionStateProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(permissionStateFactory);
        }
        SingleInstanceFactory permissionsPrompterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PermissionsPrompter.class), null, PermissionsPrompterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(permissionsPrompterFactory);
        }
        SingleInstanceFactory phoneAccountRegistrarFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PhoneAccountRegistrar.class), null, PhoneAccountRegistrarProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(phoneAccountRegistrarFactory);
        }
        SingleInstanceFactory overlayPermissionManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(OverlayPermissionManager.class), null, OverlayPermissionManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(overlayPermissionManagerFactory);
        }
        SingleInstanceFactory presenceStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PresenceStore.class), null, PresenceStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(presenceStoreFactory);
        }
        SingleInstanceFactory presenceUpdaterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PresenceUpdater.class), null, PresenceUpdaterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(presenceUpdaterFactory);
        }
        SingleInstanceFactory profileStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ProfileStore.class), null, ProfileStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(profileStoreFactory);
        }
        SingleInstanceFactory provisioningClientFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ProvisioningClient.class), null, ProvisioningClientProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(provisioningClientFactory);
        }
        SingleInstanceFactory pushSettingsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PushSettings.class), null, PushSettingsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(pushSettingsFactory);
        }
        SingleInstanceFactory numberFormatterFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, NumberFormatterProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(numberFormatterFactory);
        }
        SingleInstanceFactory quickReplyStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(QuickReplyStore.class), null, QuickReplyStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(quickReplyStoreFactory);
        }
        SingleInstanceFactory recentsRepositoryFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(RecentsRepository.class), null, RecentsRepositoryProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(recentsRepositoryFactory);
        }
        SingleInstanceFactory pushWakeHandlerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PushWakeHandler.class), null, PushWakeHandlerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(pushWakeHandlerFactory);
        }
        SingleInstanceFactory reachabilityCheckerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ReachabilityChecker.class), null, ReachabilityCheckerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(reachabilityCheckerFactory);
        }
        // IdGenerator and SessionManager use providers named IdGeneratorFactory and
        // SessionFactory. The key class is what identifies each entry.
        SingleInstanceFactory idGeneratorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(IdGenerator.class), null, IdGeneratorFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(idGeneratorFactory);
        }
        SingleInstanceFactory sessionManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SessionManager.class), null, SessionFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sessionManagerFactory);
        }
        SingleInstanceFactory remoteControlReceiverFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(RemoteControlReceiver.class), null, RemoteControlReceiverProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(remoteControlReceiverFactory);
        }
        SingleInstanceFactory sipAccountManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SipAccountManager.class), null, SipAccountManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sipAccountManagerFactory);
        }
        SingleInstanceFactory sessionTimerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SessionTimer.class), null, SessionTimerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sessionTimerFactory);
        }
        SingleInstanceFactory conversationRepositoryFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ConversationRepository.class), null, ConversationRepositoryProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(conversationRepositoryFactory);
        }
        SingleInstanceFactory conversationSyncerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ConversationSyncer.class), null, ConversationSyncerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(conversationSyncerFactory);
        }
        SingleInstanceFactory sipStackWrapperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SipStackWrapper.class), null, SipStackWrapperProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sipStackWrapperFactory);
        }
        SingleInstanceFactory sipRegistrarFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SipRegistrar.class), null, SipRegistrarProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sipRegistrarFactory);
        }
        SingleInstanceFactory smsManagerWrapperFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SmsManagerWrapper.class), null, SmsManagerWrapperProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(smsManagerWrapperFactory);
        }
        SingleInstanceFactory smsReceiverFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SmsReceiver.class), null, SmsReceiverProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(smsReceiverFactory);
        }
        SingleInstanceFactory soundEffectsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SoundEffects.class), null, SoundEffectsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(soundEffectsFactory);
        }
        // The key is java.security.SecureRandom from the JDK. This is the only entry for that type
        // in this method.
        SingleInstanceFactory secureRandomFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SecureRandom.class), null, SecureRandomProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(secureRandomFactory);
        }
        // The key is the platform SharedPreferences interface, and the provider is
        // EncryptedPreferencesProvider. This is the only SharedPreferences entry here, so that
        // provider is the one tied to the plain interface.
        SingleInstanceFactory sharedPreferencesFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, EncryptedPreferencesProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sharedPreferencesFactory);
        }
        SingleInstanceFactory speakerphoneControllerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SpeakerphoneController.class), null, SpeakerphoneControllerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(speakerphoneControllerFactory);
        }
        SingleInstanceFactory bluetoothAudioFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(BluetoothAudio.class), null, BluetoothAudioProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(bluetoothAudioFactory);
        }
        SingleInstanceFactory startupTasksFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(StartupTasks.class), null, StartupTasksProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(startupTasksFactory);
        }
        SingleInstanceFactory ppsDataHolderFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(PpsDataHolder.class), null, PpsDataHolderProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(ppsDataHolderFactory);
        }
        SingleInstanceFactory statusBarNotifierFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(StatusBarNotifier.class), null, StatusBarNotifierProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(statusBarNotifierFactory);
        }
        SingleInstanceFactory storageCleanerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(StorageCleaner.class), null, StorageCleanerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(storageCleanerFactory);
        }
        SingleInstanceFactory subscriberSettingsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SubscriberSettings.class), null, SubscriberSettingsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(subscriberSettingsFactory);
        }
        SingleInstanceFactory supportInfoCollectorFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(SupportInfoCollector.class), null, SupportInfoCollectorProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(supportInfoCollectorFactory);
        }
        SingleInstanceFactory freshInstallPrefsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(FreshInstallPrefs.class), null, FreshInstallPrefsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(freshInstallPrefsFactory);
        }
        // Scheduler uses ScheduleFactory and RetryPolicy uses RetryFactory. The provider names are
        // shorter than the keys.
        SingleInstanceFactory schedulerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(Scheduler.class), null, ScheduleFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(schedulerFactory);
        }
        SingleInstanceFactory retryPolicyFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(RetryPolicy.class), null, RetryFactory.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(retryPolicyFactory);
        }
        SingleInstanceFactory cdapUpdateStoreFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(CdapUpdateStore.class), null, CdapUpdateStoreProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(cdapUpdateStoreFactory);
        }
        SingleInstanceFactory messageDisplayerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(MessageDisplayer.class), null, MessageDisplayerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(messageDisplayerFactory);
        }
        SingleInstanceFactory tabBadgeModelFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(TabBadgeModel.class), null, TabBadgeModelProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(tabBadgeModelFactory);
        }
        SingleInstanceFactory telecomConnectionManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(TelecomConnectionManager.class), null, TelecomConnectionManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(telecomConnectionManagerFactory);
        }
        SingleInstanceFactory themeManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(ThemeManager.class), null, ThemeManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(themeManagerFactory);
        }
        SingleInstanceFactory upgradeCheckerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(UpgradeChecker.class), null, UpgradeCheckerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(upgradeCheckerFactory);
        }
        SingleInstanceFactory whatsNewPrefsFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(WhatsNewPrefs.class), null, WhatsNewPrefsProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(whatsNewPrefsFactory);
        }
        SingleInstanceFactory videoCallManagerFactory = zd.o(new xk<>(Reflection.getOrCreateKotlinClass(VideoCallManager.class), null, VideoCallManagerProvider.INSTANCE, 1), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(videoCallManagerFactory);
        }
        // From here on, each entry goes straight to h6.w with last argument 2. There is no
        // module.get_createdAtStart() check and no local. Moving an entry between the two blocks
        // changes both the last xk argument and the call that receives it.
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(AccountLoader.class), null, AccountLoaderProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(AudioClipPlayer.class), null, AudioClipPlayerProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(StringBuilderFactory.class), null, StringBuilderFactoryProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(UiPreferences.class), null, UiPreferencesProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(BadgeUpdater.class), null, BadgeUpdaterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CallActionHandler.class), null, CallActionHandlerProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(NumberHelper.class), null, NumberHelperProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CallDurationFormatter.class), null, CallDurationFormatterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CallLogExporter.class), null, CallLogExporterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CallOrTransferHelper.class), null, CallOrTransferHelperProvider.INSTANCE, 2), module);
        // The key is Smack's CarbonManager. It sits in this block, unlike the platform and library
        // types in the first block.
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CarbonManager.class), null, max.CarbonManagerProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(ChatInputController.class), null, ChatInputControllerProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(ContactDisplayHelper.class), null, ContactDisplayHelperProvider.INSTANCE, 2), module);
        // PreferenceStore is provided by DbCleanerFactory, LogWriter by LoggerFactory and
        // ReportEmailBuilder by ReportEmailFactory. In each case the key class is what identifies
        // the entry, not the provider's name.
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, DbCleanerFactory.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(LogWriter.class), null, LoggerFactory.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(ReportEmailBuilder.class), null, ReportEmailFactory.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(BrandingFetcher.class), null, BrandingFetcherProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CdapListRequester.class), null, CdapListRequesterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CdapItemLoader.class), null, CdapItemLoaderProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CdapVersionRequester.class), null, CdapVersionRequesterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(DeepLinkHandler.class), null, DeepLinkHandlerProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(OtpRequester.class), null, OtpRequesterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(PermissionDialogHelper.class), null, PermissionDialogHelperProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(IMRosterProcessor.class), null, IMRosterProcessorProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(ImMessageFormatter.class), null, ImMessageFormatterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(IncomingCallOverlay.class), null, IncomingCallOverlayProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(InCallOverlay.class), null, InCallOverlayProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(LinkPreviewLoader.class), null, LinkPreviewLoaderProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(LocationPermissionsHelper.class), null, LocationPermissionsHelperProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(MessageComposer.class), null, MessageComposerProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(MeetingLinkHandler.class), null, MeetingLinkHandlerProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(NatConditionMonitor.class), null, NatConditionMonitorProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(NetworkRequestBuilder.class), null, NetworkRequestBuilderProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(PasswordValidator.class), null, PasswordValidatorProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(ResponseCodeHandler.class), null, ResponseCodeHandlerProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, PermissionCheckerProvider.INSTANCE, 2), module);
        // SyncManager is provided by SyncManagerFactory, one of the few in this block whose
        // provider ends in Factory.
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(SyncManager.class), null, SyncManagerFactory.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(PresenceFormatter.class), null, PresenceFormatterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(ProvisioningRequest.class), null, ProvisioningRequestProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(SipUriBuilder.class), null, SipUriBuilderProvider.INSTANCE, 2), module);
        // RtpPacketLogger is the only class keyed twice in this method. The two entries differ
        // only in the second xk argument and the provider. Here that argument is built from
        // LogType.Audio, and everywhere else it is null.
        Qualifier audioQualifier = QualifierKt.named(RtpPacketLogger.LogType.Audio);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(RtpPacketLogger.class), audioQualifier, RtpPacketLoggerAudioProvider.INSTANCE, 2), module);
        // This is the second RtpPacketLogger entry, distinguished from the one above by a value
        // built from LogType.Video. A further RtpPacketLogger entry would need its own value here
        // to be told apart in this code.
        Qualifier videoQualifier = QualifierKt.named(RtpPacketLogger.LogType.Video);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(RtpPacketLogger.class), videoQualifier, RtpPacketLoggerVideoProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(TranscriptLoader.class), null, TranscriptLoaderProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(SubscriptionChecker.class), null, SubscriptionCheckerProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(SessionRestorer.class), null, SessionRestorerProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(SettingsLoader.class), null, SettingsLoaderProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(StatusMessageFormatter.class), null, StatusMessageFormatterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, TokenRefresherProvider.INSTANCE, 2), module);
        // The key is Smack's XMPPTCPConnection class, provided by XMPPTCPConnectionProvider in
        // this block.
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(XMPPTCPConnection.class), null, XMPPTCPConnectionProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(UpgradePrompter.class), null, UpgradePrompterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CallJumpTarget.class), null, CallJumpTargetProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(AboutScreenHelper.class), null, AboutScreenHelperProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CallButtonHelper.class), null, CallButtonHelperProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CallStatsFormatter.class), null, CallStatsFormatterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CallTimerFormatter.class), null, CallTimerFormatterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CallWaitingPrompter.class), null, CallWaitingPrompterProvider.INSTANCE, 2), module);
        // ViewModel has no import, so this key is max.ViewModel. The specific view-model types
        // that follow each have their own entry as well.
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(ViewModel.class), null, max.ViewModelProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(HuntGroupViewModel.class), null, HuntGroupViewModelProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CallControlsHelper.class), null, CallControlsHelperProvider.INSTANCE, 2), module);
        // ContactRepository uses ContactRepositoryFactory, while the nearby view-model entries use
        // names ending in Provider.
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(ContactRepository.class), null, ContactRepositoryFactory.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(LoginPresenter.class), null, LoginPresenterProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(PermissionsViewModel.class), null, PermissionsViewModelProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, SettingsViewModelProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(CallManagerViewModel.class), null, CallManagerViewModelProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(RingtoneViewModel.class), null, RingtoneViewModelProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, SearchViewModelProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(ShareViewModel.class), null, ShareViewModelProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(StatusViewModel.class), null, StatusViewModelProvider.INSTANCE, 2), module);
        h6.w(new xk<>(Reflection.getOrCreateKotlinClass(TextSenderViewModel.class), null, TextSenderViewModelProvider.INSTANCE, 2), module);
    }

    /**
     * The value 1 passed to Lambda is the same for every instance. The class takes no arguments of
     * its own.
     */
    public ServiceModule() {
        super(1);
    }
}
