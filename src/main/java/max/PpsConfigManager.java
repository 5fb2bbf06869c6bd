/*
 * Fetches PPS configuration from a server, saves it only once no call is in progress, and sets
 * AlarmManager alarms for later fetches. requestPpsConfig calls loadPPSData. On success it places
 * the data in pendingData under lock and starts a PpsApplyThread if none is pending; that thread
 * waits out calls, saves, calls onPpsApplied and broadcasts. Failures broadcast an intent that
 * carries an error message and record the result in analytics, and a five-minute retry alarm is
 * set only when cached data already exists. Subclasses decide what counts as a call in progress
 * and what follows an apply.
 */
package max;

import android.accounts.Account;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.engine.AppService;
import com.cysadex.pjsip.PPSData;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

// An abstract base class which manages receiving and applying PPS config.
public abstract class PpsConfigManager implements KoinComponent {
    public static final Logger2 LOG = new Logger2(PpsConfigManager.class);
    public final Context context;
    public final CallServiceProvider engine;
    public final CallScreenModel credentialStore;
    /**
     * Each delegate resolves its collaborator from Koin the first time its value is read, through
     * the matching provider function.
     */
    public final Lazy analytics$delegate;
    public final Lazy networkStatus$delegate;
    public final Lazy settings$delegate;
    public final Lazy broadcaster$delegate;
    public final Lazy client$delegate;
    public final Lazy alarm$delegate;
    /**
     * Non-null while an apply thread is pending. It is read and written only under lock, so at
     * most one thread runs, and that thread sets it back to null after saving.
     */
    public PpsApplyThread applyThread;
    /**
     * Guards pendingData and applyThread, which requestPpsConfig and the apply thread share.
     */
    public final Object lock;
    public final long refreshIntervalMillis;
    /**
     * The latest fetched data not yet saved. A fetch that lands while the thread is still waiting
     * replaces it, so only the newest data is saved.
     */
    public PPSData pendingData;

    // Waits until no call is in progress, then applies the pending PPS data.
    public final class PpsApplyThread extends Thread {
        @Override
        public final void run() {
            // Checks again once a minute. An interrupt only cuts the current sleep short and does
            // not end the wait.
            while (isCallInProgress()) {
                LOG.log("Delay applying updated PPS data while call in progress", 4);
                try {
                    Thread.sleep(60000);
                } catch (InterruptedException e) {
                }
            }
            LOG.log("Apply updated PPS data now", 4);
            Object obj = PpsConfigManager.this.lock;
            // Saving and clearing applyThread under the same lock as requestPpsConfig means a
            // request arriving now either has its data saved by this pass or, once the field is
            // null, starts a fresh thread.
            synchronized (obj) {
                PpsConfigManager.this.getSettings().save(PpsConfigManager.this.pendingData);
                PpsConfigManager.this.onPpsApplied();
                PpsApplyThread ppsApplyThread = null;
                PpsConfigManager.this.applyThread = ppsApplyThread;
                PpsConfigManager.this.getBroadcaster().schedule(new Intent("com.cysadex.cp.SonicNet_724.PERSISTENT_NOTIF_BROADCAST"));
            }
        }

        public PpsApplyThread() {
            super("PPSConfig");
        }
    }

    public abstract boolean isCallInProgress();

    public abstract void onPpsApplied();

    public PpsConfigManager(Context context, CallServiceProvider engine, CallScreenModel credentialStore, SecureRandom random) {
        super();
        this.context = context;
        this.engine = engine;
        this.credentialStore = credentialStore;
        this.analytics$delegate = LazyFactory.lazy(1, new AnalyticsProvider(this));
        this.networkStatus$delegate = LazyFactory.lazy(1, new NetworkStatusProvider(this));
        this.settings$delegate = LazyFactory.lazy(1, new SettingsProvider(this));
        this.broadcaster$delegate = LazyFactory.lazy(1, new BroadcasterProvider(this));
        this.client$delegate = LazyFactory.lazy(1, new PpsClientProvider(this));
        this.alarm$delegate = LazyFactory.lazy(1, new AlarmManagerProvider(this));
        this.lock = new Object();
        // 172800000 ms is 48 hours.
        this.refreshIntervalMillis = 172800000;
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Cancels any pending fetch alarm, then fetches data, allowing one retry on token rejection.
     * On success it hands the data to the apply thread, sets the next daily refresh, starts IM
     * login and reports success. On null data it does nothing more; on its failure paths
     * loadPPSData has already broadcast the error.
     */
    public final void requestPpsConfig(String commPortalPassword) {
        LOG.log("getPPSConfig", 4);
        cancelAlarm();
        PPSData data = loadPPSData(commPortalPassword, true);
        if (data != null) {
            Object obj = this.lock;
            synchronized (obj) {
                this.pendingData = data;
                if (this.applyThread == null) {
                    PpsApplyThread thread = new PpsApplyThread();
                    thread.start();
                    this.applyThread = thread;
                }
            }
            scheduleRefresh(data);
            boolean hasScope = this instanceof KoinScopeComponent;
            // The CommPortal password is copied into the IM account only when the data says
            // CommPortal provisioning, a password was passed in, and no IM password is stored yet.
            // Fetches started by the alarm pass null, so they never overwrite it.
            if (((ImSettings) (hasScope ? ((KoinScopeComponent) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ImSettings.class), null, null)).isCommPortalProvisioned(data) && commPortalPassword != null) {
                String password = ((ImAccount) (hasScope ? ((KoinScopeComponent) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ImAccount.class), null, null)).getPassword();
                if (password.length() == 0) {
                    LOG.log("CP provisioning method so storing CP password in IM_PASSWORD", 4);
                    ((ImAccount) (hasScope ? ((KoinScopeComponent) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ImAccount.class), null, null)).setPassword(commPortalPassword);
                }
            }
            ((ImSettings) (hasScope ? ((KoinScopeComponent) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ImSettings.class), null, null)).startImLogin(this.context);
            // The success broadcast uses the same action as reportFailure but carries no
            // error_message_id extra.
            getBroadcaster().schedule(new Intent("com.cysadex.cp.SonicNet_724.call.PPS_CONFIG_GOT"));
            getAnalytics().client.trackEvent("PPS - Get config", Collections.singletonMap("Result", "Success"));
            ((SystemEventLogger) (hasScope ? ((KoinScopeComponent) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SystemEventLogger.class), null, null)).logEvent("SYS EAS PPS got data");
        }
    }

    public final AlarmManager getAlarm() {
        return (AlarmManager) this.alarm$delegate.getValue();
    }

    public final TaskScheduler getBroadcaster() {
        return (TaskScheduler) this.broadcaster$delegate.getValue();
    }

    public final void cancelAlarm() {
        getAlarm().cancel(createConfigPendingIntent());
    }

    /**
     * Builds an equal service PendingIntent on every call, with the same component, action and
     * request code 0. This lets cancelAlarm remove the alarm that scheduleRefresh or scheduleRetry
     * set.
     */
    public final PendingIntent createConfigPendingIntent() {
        Intent serviceIntent = new Intent(this.context, AppService.class);
        serviceIntent.setAction("com.cysadex.cp.SonicNet_724.call.GET_PPS_CONFIG");
        return PendingIntent.getService(this.context, 0, serviceIntent, 335544320);
    }

    /**
     * Returns the fetched data, or null after reporting a failure. A token rejection may trigger
     * one recursive call with retryOnAuthFailure false, so recursion goes at most one level deep.
     */
    public final PPSData loadPPSData(String commPortalPassword, boolean retryOnAuthFailure) {
        LOG.log("Get PPS data from server", 4);
        PPSData data = null;
        if (getNetworkStatus().isUnavailable()) {
            LOG.log("No network on getPPSConfig attempt", 5);
            PPSData cachedData = getSettings().getCachedData();
            // requestPpsConfig has just cancelled the alarm, so with no network the cached data's
            // refresh time is the only way a later fetch gets scheduled.
            if (cachedData != null) {
                scheduleRefresh(cachedData);
            }
            String string = this.context.getString(R.string.ERROR_SERVER_UNAVAILABLE_ERROR);
            reportFailure(string, "No network", ServiceResult.UNKNOWN_HOST.result);
            return null;
        }
        try {
            Logger2 logger = LOG;
            String username = this.credentialStore.getUsername();
            // With no stored username, the settings' default token is sent as the identity.
            PPSData data2 = ((PpsServerClient) this.client$delegate.getValue()).fetch(new PpsRequest(), username == null ? getSettings().getDefaultToken() : username, commPortalPassword);
            logger.log("PPS Data retrieved from server: " + data2, 4);
            data = data2;
        } catch (SetupException exception) {
            LOG.log("Error getting PPS data", 5);
            // Only token-based fetches retry: there is no password, the server rejected
            // authentication, and this is not already the retry.
            if (commPortalPassword == null && exception.details == PpsErrorCode.AUTH_REJECTED && retryOnAuthFailure) {
                LOG.log("Auth token was rejected, request a new one", 4);
                SipServiceHolder it = this.engine.getSipService().sipHolder;
                boolean tokenRefreshed;
                // Without a SIP holder no token can be fetched, so the code goes on to the
                // cached-data check and reports the failure.
                if (it != null) {
                    AuthTokenClient tokenClient = it.getAuthTokenClient();
                    String sipUsername = tokenClient.getSipStore().getUsername();
                    tokenRefreshed = true;
                    if (sipUsername == null || Strings.isBlank(sipUsername)) {
                        AuthTokenClient.LOG.log("Token refresh failed, sipStore username is null or blank", 5);
                        tokenRefreshed = false;
                    } else {
                        try {
                            // Unreachable throws that keep the checked catch clauses below legal.
                            if (false) {
                                throw (IOException) null;
                            }
                            if (false) {
                                throw (VvmException) null;
                            }
                            String token = tokenClient.fetchToken();
                            // A blank or null token counts as a failed refresh. A good token is
                            // stored on an Account named by the SIP username, with ACCOUNT_TYPE as
                            // both the account type and the token type.
                            if (token != null && !Strings.isBlank(token)) {
                                String accountName = tokenClient.getSipStore().getUsername();
                                AccountConstants constants = AccountConstants.INSTANCE;
                                String accountType = AccountConstants.ACCOUNT_TYPE;
                                Account account = new Account(accountName, accountType);
                                ((AccountStore) tokenClient.accountStore$delegate.getValue()).setAuthToken(account, accountType, token);
                                AuthTokenClient.LOG.log("Token refreshed successfully", 4);
                            } else {
                                AuthTokenClient.LOG.log("Token refresh failed, token is null or blank", 5);
                                tokenRefreshed = false;
                            }
                        } catch (IOException e) {
                            AuthTokenClient.LOG.logException("IOException when refreshing token", e);
                            tokenRefreshed = false;
                        } catch (VvmException e) {
                            AuthTokenClient.LOG.logException("VVMException when refreshing token", e);
                            tokenRefreshed = false;
                        }
                    }
                } else {
                    tokenRefreshed = false;
                }
                // The retry passes false, so a second rejection is reported instead of refreshing
                // again.
                if (tokenRefreshed) {
                    return loadPPSData(commPortalPassword, false);
                }
            }
            // A retry alarm is set only when cached data exists and the error code says it is
            // retryable. A first-time setup with no cache gets no alarm.
            if (getSettings().getCachedData() != null) {
                LOG.log("Already got some PPS data", 4);
                boolean retryable = exception.details.isRetryable(exception.context);
                Objects.requireNonNull(SetupException.LOG);
                if (retryable) {
                    LOG.log("Non fatal error", 5);
                    scheduleRetry();
                }
            }
            String errorString = exception.details.getDescription(exception.context);
            reportFailure(errorString, exception.details.toString(), exception.details.getResult());
        } catch (IOException e) {
            LOG.log("IOException retrieving PPS data", 4);
            if (getSettings().getCachedData() != null) {
                LOG.log("IOException when got some data so just retry", 5);
                scheduleRetry();
            }
            Throwable cause = e;
            // A NetworkException from the client is reported as a config-retrieval error with the
            // JSON_PROBLEM result. Any other IOException is reported as server unavailable with
            // UNKNOWN_HOST.
            if (cause instanceof PpsServerClient.NetworkException) {
                String string2 = this.context.getString(R.string.ERROR_COULD_NOT_RETRIEVE_CONFIG);
                reportFailure(string2, "No network", ServiceResult.JSON_PROBLEM.result);
            } else {
                String string3 = this.context.getString(R.string.ERROR_SERVER_UNAVAILABLE_ERROR);
                reportFailure(string3, "No network", ServiceResult.UNKNOWN_HOST.result);
            }
        }
        // Stays null on both catch paths, since only a successful fetch assigns it.
        return data;
    }

    /**
     * Broadcasts the same PPS_CONFIG_GOT action as a success but adds the error_message_id extra,
     * records the result label under "Result" in analytics, and logs the cause as the "Reason"
     * property.
     */
    public final void reportFailure(String errorMessageId, String cause, ServiceResult result) {
        Intent broadcast = new Intent("com.cysadex.cp.SonicNet_724.call.PPS_CONFIG_GOT");
        broadcast.putExtra("error_message_id", errorMessageId);
        getBroadcaster().schedule(broadcast);
        getAnalytics().client.trackEvent("PPS - Get config", Collections.singletonMap("Result", result.label));
        SystemEventLogger.logEventWithProperty((SystemEventLogger) (this instanceof KoinScopeComponent ? ((KoinScopeComponent) this).getScope() : KoinComponent.DefaultImpls.getKoin(this).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SystemEventLogger.class), null, null),
                "SYS EAS PPS retrieve failed", "Reason", cause);
    }

    /**
     * Sets an alarm for the next time of day given by the data's refresh time, counted in seconds
     * since midnight. For example, 9045 gives 9045/3600 = 2 hours; the remainder 1845 gives
     * 1845/60 = 30 minutes and 45 seconds, so the alarm is at 02:30:45 today, or tomorrow if that
     * time has passed.
     */
    public final void scheduleRefresh(PPSData data) {
        Calendar refreshTime = Calendar.getInstance();
        int i = data.getPpsRefreshTime();
        refreshTime.set(11, i / 3600);
        i %= 3600;
        refreshTime.set(12, i / 60);
        refreshTime.set(13, i % 60);
        // A time of day already passed today means the refresh is due tomorrow.
        if (refreshTime.before(Calendar.getInstance())) {
            refreshTime.add(6, 1);
        }
        LOG.log("Next PPS refresh time (from PPS data) is " + refreshTime.getTime(), 4);
        long nextRefreshMillis = refreshTime.getTimeInMillis();
        // The trigger time is wall-clock milliseconds, unlike scheduleRetry, which counts from
        // elapsedRealtime.
        getAlarm().set(1, nextRefreshMillis, createConfigPendingIntent());
    }

    public final void scheduleRetry() {
        // Sets a fetch for 300000 ms, which is five minutes, after now on the elapsed-realtime
        // clock. It replaces any refresh alarm because the PendingIntent is the same.
        getAlarm().set(2, SystemClock.elapsedRealtime() + 300000, createConfigPendingIntent());
    }

    /**
     * Runs the fetch with a null password, so it uses the stored username or default token and may
     * refresh the auth token once.
     */
    public final void onGetPpsConfig() {
        LOG.log("onGetPPSConfig", 4);
        requestPpsConfig((String) null);
    }

    /**
     * Stores each non-null login extra, then fetches with the supplied password, which may be
     * null. Missing extras leave the values already stored in place.
     */
    public final void onCommPortalLogin(Intent intent) {
        String uri = intent.getStringExtra("uri");
        String username = intent.getStringExtra("user_name");
        String password = intent.getStringExtra("password");
        String authUsername = intent.getStringExtra("auth_user_name");
        // The username is passed through ChatAddressFormatter before it reaches the log.
        LOG.log("onCommPortalLogin " + ChatAddressFormatter.INSTANCE.format(username), 4);
        PpsDataHolder settings = getSettings();
        Objects.requireNonNull(settings);
        if (uri != null) {
            PreferenceStore.putString$default(PpsDataHolder.preferences, "uri", uri, false, 4, null);
        }
        if (username != null) {
            PpsDataHolder.preferences.putString("cp_username", username, true);
        }
        if (authUsername != null) {
            PpsDataHolder.preferences.putString("cp_auth_username", authUsername, true);
        }
        // The password goes into the settings store, not into preferences like the other extras.
        if (password != null) {
            settings.store.put("commppassword", password);
        }
        requestPpsConfig(password);
    }

    public final AnalyticsManager getAnalytics() {
        return (AnalyticsManager) this.analytics$delegate.getValue();
    }

    public final FeatureFlags getNetworkStatus() {
        return (FeatureFlags) this.networkStatus$delegate.getValue();
    }

    public final PpsDataHolder getSettings() {
        return (PpsDataHolder) this.settings$delegate.getValue();
    }
}
