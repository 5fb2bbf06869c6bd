/*
 * Coordinates account logout. onLogoutRequested defers the logout until an active meeting or
 * in-progress call ends, parking a single shared waiter on LogoutManager; otherwise it asks
 * LogoutManager to log out at once. logout tears down interceptions, services, call and contact
 * state, preferences, alarms and scheduled work. canLogout refuses while a VoIP call, a detected
 * native call or a meeting is running, and otherwise starts a user logout itself. Some
 * collaborators arrive through the constructor; others are fetched from Koin at the point of use.
 */
package max;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.engine.AppService;
import com.cysadex.engine.LoggedInBootReceiver;
import com.cysadex.login.expiration.PasswordExpirationWorker;
import com.cysadex.login.frontend.TermsAndPrivacyDocumentListActivity;
import com.cysadex.pjsip.PJSUA;

import java.util.Objects;

import us.zoom.sdk.MeetingService;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import org.koin.core.Koin;

public final class LogoutHandler implements EventNotifier, KoinComponent {

    public static final Logger2 LOG = new Logger2(LogoutHandler.class);

    public final CallServiceProvider accountStore;

    public final Context context;

    public final LogoutManager logoutManager;

    public final CdapStore sessionStore;

    /**
     * Holds a lazily resolved ClientConfig, whatever the field name suggests; it is read only when
     * logout runs with the reason User.
     */
    public final Lazy tabInfoLazy;

    public final NativeTelephony networkMonitor;

    public final PlatformSettings appState;

    public final MeetingRepository meetingRepository;

    public final EmergencyPrefs callStateProvider;

    public final CallJumpTargetProvider voipManager;

    public final FeatureService featureFlags;

    public final CallScreenModel settingsStore;

    public LogoutHandler(final Context context,
                         final CallServiceProvider accountStore,
                         final CdapStore sessionStore,
                         final LogoutManager logoutManager,
                         final NativeTelephony networkMonitor,
                         final PlatformSettings appState,
                         final MeetingRepository meetingRepository,
                         final EmergencyPrefs callStateProvider,
                         final CallJumpTargetProvider voipManager,
                         final FeatureService featureFlags,
                         final CallScreenModel settingsStore) {
        this.context = context;
        this.accountStore = accountStore;
        this.sessionStore = sessionStore;
        this.logoutManager = logoutManager;
        this.networkMonitor = networkMonitor;
        this.appState = appState;
        this.meetingRepository = meetingRepository;
        this.callStateProvider = callStateProvider;
        this.voipManager = voipManager;
        this.featureFlags = featureFlags;
        this.settingsStore = settingsStore;
        // KoinScopeLookup gets this handler as its Koin context, so the lookup goes through
        // getKoin below, and nothing is resolved until the first getValue.
        tabInfoLazy = LazyFactory.lazy(1, new KoinScopeLookup(this));
    }

    /**
     * A live meeting is checked before a call, so when both are active only the meeting listener
     * is set up. Example: a meeting is active and meetingEndListener is already set from an
     * earlier request; this call does nothing, and the earlier request's event type is the one
     * that stays.
     */
    @Override
    public final void onLogoutRequested(LegalEventType legalEventEnum) {
        LogoutManager logoutManager = this.logoutManager;
        CallServiceProvider accountStore = this.accountStore;
        Objects.requireNonNull(logoutManager);
        // Defer the logout while a meeting or call is still active.
        ZoomMeeting zoomMeeting = accountStore.getZoomMeeting();
        if (zoomMeeting != null && zoomMeeting.isActive()) {
            // The listener slot is static on LogoutManager, so at most one meeting-end listener is
            // added however many handlers or requests arrive.
            if (LogoutManager.meetingEndListener == null) {
                MeetingService meetingService =
                        (MeetingService) MeetingSdk.Companion.getInstance().components.meetingService.getValue();
                meetingService.addListener(LogoutManager.meetingEndListener =
                        new MeetingEndListener(logoutManager, this, legalEventEnum, meetingService));
            }
        } else {
            CallInfo callInfo = accountStore.getCall();
            if (callInfo != null && callInfo.isInProgress()) {
                // The same guard applies to calls: while a waiter is stored, later requests
                // neither start a second one nor replace its event type.
                if (LogoutManager.pendingCallLogout == null) {
                    (LogoutManager.pendingCallLogout = logoutManager.new CallEndWaiter(this, legalEventEnum)).start();
                }
            } else {
                // Neither a meeting nor a call is in progress, so logout goes ahead at once.
                logoutManager.performLogout(this, legalEventEnum);
            }
        }
    }

    /**
     * Two reason strings change behaviour, matched exactly and case-sensitively: EULA update
     * required posts a notification linking to the legal documents, and User logs an extra
     * analytics event. wipePPSData only picks the unregister action, and mailboxTypeToRemove only
     * reaches the call disconnect.
     */
    @Override
    public final void logout(String reason,
                       MailboxManager.Type mailboxTypeToRemove,
                       boolean wipePPSData) {
        LOG.log("logoutAccount: " + reason + ", " + mailboxTypeToRemove, 4);

        // Skip logout while running under monkey tests.
        if (ActivityManager.isUserAMonkey()) {
            // Returning here skips every step below, including the legal-docs state change, so
            // nothing is torn down.
            return;
        }

        LegalDocs legalDocs = LegalDocs.INSTANCE;
        LegalDocs.LOG.log("Logout initiated", 4);
        LegalDocs.setState(4);

        if (Intrinsics.areEqual(reason, "EULA update required")) {
            // Tell the user that the legal documents must be accepted again.
            Context context = this.context;
            LegalDocsNotifier notifier = new LegalDocsNotifier(context);
            Intent documentsIntent = new Intent(context, TermsAndPrivacyDocumentListActivity.class);
            // CLEAR_TOP brings an existing documents activity forward by closing the activities
            // above it, rather than stacking a new copy.
            documentsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The number 395 serves as both the request code and the notification id. Calling
            // notify with an id already shown replaces that notification, and FLAG_UPDATE_CURRENT
            // refreshes a matching pending intent, so repeated logouts leave one current
            // notification.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 395, documentsIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationBuilder builder =
                    new NotificationBuilder(context, "legal_docs_upgrade_required_channel_ID");
            builder.notification.icon = R.drawable.in_app_logo;
            builder.contentIntent = contentIntent;
            builder.priority = 0;
            builder.setFlag(16, false);
            builder.setContentTitle(context.getString(R.string.legal_document_update_required_notification_title));
            builder.setContentText(context.getString(R.string.legal_document_update_required_notification_body));
            Notification notification = builder.build();
            LegalDocsNotifier.LOG.log("Show legal documents update required notification.", 4);
            ((NotificationManager) notifier.notificationManager.getValue()).notify(395, notification);
        }

        Objects.requireNonNull(sessionStore);
        // LogoutHandler is final and does not implement KoinScopeComponent, so this is always
        // false, and every lookup keyed on it uses the root scope from getKoin.
        boolean isScopeOwner = (Object) this instanceof KoinScopeComponent;
        InterceptionManager interceptionManager = (InterceptionManager) (isScopeOwner
                ? ((KoinScopeComponent) (Object) this).getScope()
                : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(InterceptionManager.class), null, null);
        Objects.requireNonNull(interceptionManager);
        InterceptionManager.LOG.log("Stop all interceptions on logout", 4);
        interceptionManager.setCallInterceptionEnabled(false);
        interceptionManager.setMessageInterceptionEnabled(false);
        interceptionManager.setNotificationInterceptionEnabled(false);
        interceptionManager.setComponentsEnabled(new Object[]{LoggedInBootReceiver.class}, false);
        interceptionManager.setAlarmInterceptionEnabled(false);

        MeetingSession meetingSession = accountStore.getMeetingSession();
        if (meetingSession != null) {
            meetingSession.leave();
        }

        // Unregister for calls.
        if (featureFlags.isVoipEnabled()) {
            Intent unregisterIntent = new Intent(context, AppService.class);
            // VoIP unregistration is skipped entirely when the feature is off; otherwise
            // wipePPSData chooses the action that also clears PPS data.
            unregisterIntent.setAction(wipePPSData ?
                    "com.cysadex.cp.SonicNet_724.call.UNREGISTER_AND_CLEAR_PPS_DATA"
                    : "com.cysadex.cp.SonicNet_724.call.UNREGISTER");
            context.startService(unregisterIntent);
        }

        // Log out of IM.
        Intent imLogoutIntent = new Intent(context, AppService.class);
        imLogoutIntent.setAction("com.cysadex.cp.SonicNet_724.im.IM_LOGOUT");
        context.startService(imLogoutIntent);

        // Sent after the IM logout intent, whatever the VoIP feature flag says.
        Intent loggedOutIntent = new Intent(context, AppService.class);
        loggedOutIntent.setAction("com.cysadex.cp.SonicNet_724.call.LOGGED_OUT");
        context.startService(loggedOutIntent);

        ImListClassProvider imListClassProvider = ImListClassProvider.INSTANCE;

        AppPrefs appPrefs = AppPrefs.INSTANCE;
        appPrefs.remove("current_tab", false);

        ((Analytics2) (isScopeOwner ? ((KoinScopeComponent) (Object) this).getScope()
                : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null))
                .track("Logout");

        // Only the exact reason User triggers this event, and the lazy ClientConfig is first
        // resolved here.
        if (Intrinsics.areEqual(reason, "User")) {
            ((ClientConfig) tabInfoLazy.getValue()).tracker.logEvent("User - Log out", null);
        }

        // With an active call, the call is disconnected and detached, and every store reached
        // through the call's ServiceLocator is cleared. Without one, the only cleanup in this
        // branch is removing the mailbox that was last being added.
        ActiveCall activeCall = voipManager.activeCall;
        if (activeCall != null) {
            MessageStore messageStore = (MessageStore) (isScopeOwner ? ((KoinScopeComponent) (Object) this).getScope()
                    : getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(MessageStore.class), null, null);
            ActiveCall.LOG.log("Logout " + activeCall, 4);
            CallJumpTarget callJumpTarget = activeCall.jumpTarget;
            if (callJumpTarget != null) {
                callJumpTarget.setActive(false);
            }
            // user_driven_logout defaults to true when the preference has never been written.
            activeCall.disconnect(appPrefs.getBoolean("user_driven_logout", true), false, mailboxTypeToRemove);
            CallSettings callSettings = activeCall.callSettings;
            if (callSettings != null) {
                // Finishing the settings and detaching them from the call happen under the
                // settings object's lock, so code synchronizing on it sees both steps or neither.
                synchronized (callSettings) {
                    callSettings.finish(callSettings.getId(), reason);
                    activeCall.callSettings = null;
                }
            }
            activeCall.cleanup();
            activeCall.session = null;
            messageStore.updateStatus(1, true);
            // From here, lookups resolve in the call's scope when the call is a scope component,
            // then in the locator's scope, and otherwise fall back to the root scope.
            boolean callIsScopeOwner = (Object) activeCall instanceof KoinScopeComponent;
            ((CallStateNotifier) (callIsScopeOwner ? ((KoinScopeComponent) (Object) activeCall).getScope()
                    : getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(CallStateNotifier.class), null, null)).reset();
            ServiceLocator locator = (ServiceLocator) (callIsScopeOwner
                    ? ((KoinScopeComponent) (Object) activeCall).getScope()
                    : getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ServiceLocator.class), null, null);
            Objects.requireNonNull(locator);
            boolean locatorIsScopeOwner = (Object) locator instanceof KoinScopeComponent;
            ((ContactStore) (locatorIsScopeOwner ? ((KoinScopeComponent) (Object) locator).getScope()
                    : getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ContactStore.class), null, null)).clear();
            ((ContactStore) (locatorIsScopeOwner ? ((KoinScopeComponent) (Object) locator).getScope()
                    : getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ContactStore.class), null, null)).reset();
            ((MailboxNotification) (locatorIsScopeOwner ? ((KoinScopeComponent) (Object) locator).getScope()
                    : getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(MailboxNotification.class), null, null)).cancel();
            CallHistory callHistory = (CallHistory) (locatorIsScopeOwner
                    ? ((KoinScopeComponent) (Object) locator).getScope()
                    : getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(CallHistory.class), null, null);
            // Clearing the history and resetting registering happen within a single hold of the
            // call history's lock.
            synchronized (callHistory) {
                callHistory.clear();
                callHistory.registering = false;
            }
            TelephonyCache telephonyCache = (TelephonyCacheImpl) (locatorIsScopeOwner
                    ? ((KoinScopeComponent) (Object) locator).getScope()
                    : getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(TelephonyCacheImpl.class), null, null);
            synchronized (telephonyCache) {
                telephonyCache.clear();
            }
            ((ConnectionStore) (locatorIsScopeOwner ? ((KoinScopeComponent) (Object) locator).getScope()
                    : getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ConnectionStore.class), null, null)).clear();
            ((AudioRouteCache) (locatorIsScopeOwner ? ((KoinScopeComponent) (Object) locator).getScope()
                    : getKoin().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(AudioRouteCache.class), null, null)).clear();
            locator.accountCache.clear();
        } else {
            ContentValues lastAddingMailboxDetails = settingsStore.getLastAddingMailbox();
            // If there is no record of a mailbox being added, nothing is removed; a record without
            // a number key passes null as the number.
            if (lastAddingMailboxDetails != null) {
                String lastAddedNumber = lastAddingMailboxDetails.getAsString("number");
                ((MailboxManager) (isScopeOwner ? ((KoinScopeComponent) (Object) this).getScope()
                        : getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(MailboxManager.class), null, null))
                        .removeMailbox(lastAddedNumber, true, MailboxManager.Type.UNKNOWN_MAILBOX);
            }
        }

        LegalDocs.clearState();

        // FirstLogin is written as true rather than removed, unlike the neighbouring entries.
        appPrefs.putBoolean("com.cysadex.cp.SonicNet_724.FirstLogin", true);

        appPrefs.remove("com.cysadex.cp.SonicNet_724.MccMncValues", false);

        // Reset the has-logged-in flag.
        appPrefs.remove("com.cysadex.cp.SonicNet_724.HasLoggedIn", false);

        ((ImAccount) (isScopeOwner ? ((KoinScopeComponent) (Object) this).getScope()
                : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ImAccount.class), null, null)).reset();
        MeetingStateHolder meetingStateHolder = meetingRepository.stateHolder;
        // The meeting state reset runs as a coroutine launched on the holder's scope, so logout
        // carries on without waiting for it to finish.
        Builders.launch(meetingStateHolder.coroutineScope, null, 0,
                new MeetingStateResetTask(meetingStateHolder, null), 3);

        PlatformSettings appState = this.appState;
        SettingsUtils.clear(appState.accountSettings.values);

        // The session object is kept, but it is marked inactive and emptied.
        SessionState session = appState.getSession();
        session.active = false;
        session.entries.clear();

        callStateProvider.active = false;

        AppPrefs prefsEntry = AppPrefs.INSTANCE;
        // Removes the key that PrefKeys.keyFor gives for each index that LogHelper2.range(2)
        // yields.
        for (int i : LogHelper2.range(2)) {
            AppPrefs.INSTANCE.remove(PrefKeys.keyFor(i), false);
        }

        // Cancel the periodic service wakeup alarm.
        AppService.Companion accessor = AppService.Companion;
        // AlarmManager.cancel matches pending intents by intent equality, so request code 0 and
        // the bare AppService intent built here must match the ones used when the alarm was set.
        Context context = this.context;
        ((AlarmManager) ((Object) accessor instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) accessor).getScope()
                : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(AlarmManager.class), null, null)).cancel(
                PendingIntent.getService(context, 0, new Intent(context, AppService.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // Cancel the password expiration check.
        PasswordExpirationWorker.Scheduler scheduler = PasswordExpirationWorker.SCHEDULER;
        Context workContext = this.context;
        PasswordExpirationWorker.LOG.log("Cancel password expiration notification check", 4);
        WorkController workController = WorkController.getInstance(workContext);
        Objects.requireNonNull(workController);
        // Work named WORK_PASSWORD_EXPIRY is cancelled by a task handed to the controller's task
        // executor.
        CancelWorkByNameTask cancelTask = new CancelWorkByNameTask(workController, "WORK_PASSWORD_EXPIRY", true);
        ((WorkTaskRunner) workController.taskExecutor).execute(cancelTask);
        //Clean up the service data
        new ServiceCleaner().clean();
        //Cleanup contact data
        new ContactCleaner(this.context).clean();
    }

    /**
     * Answers whether logout may happen, and starts it when it may. The result is IN_CALL or
     * IN_MEETING when blocked, and null once a user logout has begun. ignoreCallState only skips a
     * null check, so it does not bypass the call test. Example: with a VoIP call active and
     * ignoreCallState true, the result is still IN_CALL.
     */
    @Override
    public final LogoutResult canLogout(boolean ignoreCallState) {
        if (!ignoreCallState) {
            Objects.requireNonNull(sessionStore);
        }
        boolean isScopeOwner = (Object) this instanceof KoinScopeComponent;
        boolean nativeCallDetection = ((FeatureService) (isScopeOwner ? ((KoinScopeComponent) (Object) this).getScope()
                : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(FeatureService.class), null, null))
                .isNativeCallDetectionEnabled();
        // A native call counts only when native call detection is enabled; otherwise the telephony
        // monitor is never asked.
        boolean inNativeCall = nativeCallDetection && networkMonitor.isInCall();
        boolean inVoipCall = PJSUA.Companion.hasActiveCall();
        if (inVoipCall || inNativeCall) {
            LOG.log("Logout blocked - not allowed when call in progress", 4);
            LOG.log("In VoIP call: " + inVoipCall + ", In native call: " + inNativeCall, 4);
            return LogoutResult.IN_CALL;
        }

        //Check to see whether a meeting is in progress
        MeetingSession meetingSession = accountStore.getMeetingSession();
        final boolean meetingInProgress = meetingSession != null && meetingSession.isInProgress();
        if (meetingInProgress) {
            LOG.log("Logout blocked - not allowed when meeting in progress", 4);
            return LogoutResult.IN_MEETING;
        }

        LOG.log("Logout can proceed", 4);

        // Starts the logout through EventNotifier's default helper, with the reason User.
        EventNotifier.DefaultImpls.logoutDefault(this, "User", null, false, 2, null);
        return null;
    }

    @Override
    public final Koin getKoin() {
        // Always the global Koin context, which every root-scope fallback in this class resolves
        // through.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
