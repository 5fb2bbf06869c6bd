/*
 * Base activity for the screens shown before login. Login-link values (android_id, subscriber,
 * password) come either from a deep-link URI in handleDeepLink or from intent extras in onCreate.
 * They are kept in shared fields that buildLoginBundle and routeNextScreen read and pass on.
 * routeNextScreen picks the next step from the current mailbox, the auth and legal state, and any
 * meeting link: join or return to a meeting, the landing page, the find-login-details screen,
 * terms, adding an account, confirming credentials, or launching the mailbox. Account-manager
 * requests pass this activity as the callback, so their outcome lands in run(), which launches the
 * mailbox and ends in onLoginSuccess or onLoginAborted.
 */
package com.cysadex.login.frontend;

import android.accounts.Account;
import max.CallerType;
import max.CdapManager;
import max.LoginScreenTypes;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.cysadex.engine.AppService;
import com.cysadex.global.frontend.LandingPageActivity;
import com.cysadex.global.frontend.SplashScreenActivity;
import com.cysadex.settings.frontend.AboutActivity;

import java.io.IOException;
import java.util.Objects;

import max.AccountManagerInjector;
import max.AccountsManager.AccountManagerWrapper;
import max.AccountStateInjector;
import max.ActivityTracker;
import max.Analytics2;
import max.AppPrefs;
import max.BasePermissionsFragment;
import max.CallScreenModel;
import max.CallServiceProvider;
import max.CdapStore;
import max.ChatAddressFormatter;
import max.SubscriptionManagerProvider;
import max.ClassRefs;
import max.CloseableUtils;
import max.CredentialStore;
import max.DependencyComponent;
import org.koin.core.Koin;
import max.DialerTab;
import max.EulaDialogHelperInjector;
import max.EulaManager;
import max.EventReporter;
import max.EventTracker;
import max.FeatureService;
import max.ForegroundListener;
import max.ImHelper;
import max.JoinMeetingCallback;
import max.KoinLookup;
import max.LazyFactory;
import max.LazyValue;
import max.LegalDocs;
import max.LifecycleHelper;
import max.LogHelper;
import max.Logger2;
import max.LoginSessionInjector;
import max.LongLogHelper;
import max.MailboxDatabaseInjector;
import max.MailboxLauncher;
import max.MailboxRepository;
import max.MailboxStoreInjector;
import max.MeetingJoiner;
import max.MeetingLink;
import max.MeetingSession;
import max.MeetingStateInjector;
import max.PrefStore;
import max.PreferencesInjector;
import max.ScopeDependencyProvider;
import org.koin.core.component.KoinScopeComponent;
import max.ScopeUtils;
import max.ServiceProviderRegistryInjector;
import max.ServiceStatus;
import max.StringIndexKt;
import max.StringMatcher;
import max.SubscriptionManager;

public abstract class LoginActivityBase extends BasePermissionsFragment implements AccountManagerCallback<Bundle>, LoginScreenTypes {
    /**
     * One static tracker shared by every instance; handleDeepLink uses it to report a CDAP
     * login-link launch.
     */
    public static final CdapLinkTracker cdapTracker = new CdapLinkTracker();
    public static final Logger2 LOG = new Logger2(LoginActivityBase.class);
    /**
     * Login-link values. They are set by handleDeepLink or onCreate and read by buildLoginBundle
     * and routeNextScreen; any of them may be null.
     */
    public String deepLinkAndroidId;
    public String deepLinkPassword;
    public String deepLinkSubscriber;
    /**
     * 1 marks this as the first activity of the task: launched intents carry IsFirstActivity=true
     * and routeNextScreen finishes this activity. 2 sends a user with no link ID to
     * FindLoginDetailsActivity.
     */
    public final int entryPoint;
    /**
     * Tab handed to MailboxLauncher both in routeNextScreen and after an account-manager result in
     * run().
     */
    public DialerTab retrievedTabId;
    /**
     * Each lazy holder resolves its dependency through an injector bound to this activity on the
     * first getValue, and the typed getters below cast the result.
     */
    public final LazyValue accountManager = LazyFactory.create(1, new AccountManagerInjector(this));
    private final LazyValue loginSession = LazyFactory.create(1, new LoginSessionInjector(this));
    private final LazyValue preferences = LazyFactory.create(1, new PreferencesInjector(this));
    private final LazyValue accountState = LazyFactory.create(1, new AccountStateInjector(this));
    public final LazyValue serviceProviderRegistry = LazyFactory.create(1, new ServiceProviderRegistryInjector(this));
    public final LazyValue subscriptions = LazyFactory.create(1, new SubscriptionManagerProvider(this));
    private final LazyValue meetingState = LazyFactory.create(1, new MeetingStateInjector(this));
    private final LazyValue mailboxStore = LazyFactory.create(1, new MailboxStoreInjector(this));
    public final LazyValue mailboxDatabase = LazyFactory.create(1, new MailboxDatabaseInjector(this));
    public final LazyValue eulaDialogHelper = LazyFactory.create(1, new EulaDialogHelperInjector(this));
    public final LazyValue meetingJoiner = LazyFactory.create(1, new ScopeDependencyProvider(this));
    public final LazyValue serviceStatus = LazyFactory.create(1, new KoinLookup(this));
    /**
     * Registered in onStart only for FindLoginDetailsActivity, but unregistered in every onStop.
     */
    public final ForegroundListener foregroundListener2 = new ForegroundListener(this);
    /**
     * Registered at the start of onCreate and unregistered in onDestroy, so it spans the
     * activity's whole life.
     */
    public final LifecycleHelper lifecycleHelper = new LifecycleHelper(this);

    /**
     * Reports login-link analytics through the global Koin instance returned by getKoin.
     */
    public static final class CdapLinkTracker implements DependencyComponent {
        public final void trackServiceProvider(String value) {
            EventTracker eventTracker = new EventTracker();
            eventTracker.put("service provider identified", value);
            // Analytics2 comes from this object's own scope when it is a KoinScopeComponent,
            // otherwise from the root scope of the global Koin. The event is sent with the value
            // stored under "service provider identified".
            Analytics2.trackEvent((Analytics2) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : DependencyComponent.Holder.get().getScopeRegistry().getRootScope())
                    .get(ClassRefs.of(Analytics2.class), null, null), "App launched using CDAP login link", eventTracker);
        }

        @Override // max.DependencyComponent
        public final Koin getKoin() {
            return DependencyComponent.Holder.get();
        }
    }

    public LoginActivityBase(int entryPoint) {
        super();
        this.entryPoint = entryPoint;
    }

    public final CallScreenModel getMailboxStore() {
        return (CallScreenModel) this.mailboxStore.getValue();
    }

    public final CdapStore getLoginSession() {
        return (CdapStore) this.loginSession.getValue();
    }

    public final PrefStore getPreferences() {
        return (PrefStore) this.preferences.getValue();
    }

    public final CallServiceProvider getMeetingState() {
        return (CallServiceProvider) this.meetingState.getValue();
    }

    public final EulaManager getAccountState() {
        return (EulaManager) this.accountState.getValue();
    }

    /**
     * Starts the account manager's add-account flow. The app's account type is used as both the
     * account type and the auth token type. The options bundle is null when no link ID is held.
     * Because this activity is passed as the activity, the authenticator's UI is started directly.
     * The outcome arrives in run(), and with a null handler it arrives on the main thread.
     */
    public final void startAddAccount() {
        LOG.log("Add a new account", 4);
        AccountManagerWrapper wrapper = (AccountManagerWrapper) this.accountManager.getValue();
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        String str = AppPrefs.ACCOUNT_TYPE;
        Objects.requireNonNull(appPrefs);
        Bundle bundle = buildLoginBundle();
        wrapper.accountManager.addAccount(str, str, null, bundle, this, this, null);
    }

    /**
     * Copies login-link parameters from the URI into the fields. A parameter that is absent leaves
     * the field's earlier value in place. The password is never logged, and the ID and subscriber
     * are logged only in redacted form.
     */
    public final void handleDeepLink(Uri uri) {
        for (String name : uri.getQueryParameterNames()) {
            if (StringMatcher.matches("android_id", name)) {
                this.deepLinkAndroidId = uri.getQueryParameter(name);
                LogHelper.logConcat("Deep link CDAP ID = ", ChatAddressFormatter.INSTANCE.redact(this.deepLinkAndroidId), LOG, 4);
            } else if (StringMatcher.matches("subscriber", name)) {
                this.deepLinkSubscriber = uri.getQueryParameter(name);
                LogHelper.logConcat("Deep link subscriber number = ", ChatAddressFormatter.INSTANCE.redact(this.deepLinkSubscriber), LOG, 4);
            } else if (StringMatcher.matches("password", name)) {
                this.deepLinkPassword = uri.getQueryParameter(name);
            }
        }
        String androidId = this.deepLinkAndroidId;
        // With no ID, or an empty one, the method stops here: the dev-CDAP preference is left
        // unchanged and no analytics are sent.
        if (androidId == null || androidId.length() == 0) {
            return;
        }
        // A "cdapdev_" prefix selects the development CDAP and is stripped from the ID
        if (StringMatcher.startsWith(this.deepLinkAndroidId, "cdapdev_", false)) {
            String devId = this.deepLinkAndroidId;
            // startsWith has just matched, so the prefix is found at 0 and the ID keeps what
            // follows its 8 characters. For example, "cdapdev_ABC" becomes "ABC".
            this.deepLinkAndroidId = devId.substring(StringIndexKt.indexOf(devId, "cdapdev_", 0, false, 6) + 8);
            getPreferences().putBoolean("com.cysadex.cp.SonicNet_724.UseDevCdap", true);
        } else {
            getPreferences().putBoolean("com.cysadex.cp.SonicNet_724.UseDevCdap", false);
        }
        // Analytics are sent only when a service provider ID is already stored, with the value
        // "Not required".
        if (getPreferences().getSharedPreferences().contains("com.cysadex.cp.SonicNet_724.ServiceProviderID")) {
            cdapTracker.trackServiceProvider("Not required");
        }
    }

    /**
     * Packs the link values under the same keys that onCreate reads back, so they reach the next
     * activity. It returns null when there is no link ID; the subscriber and password may be null
     * inside the bundle.
     */
    public final Bundle buildLoginBundle() {
        if (this.deepLinkAndroidId == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("DYNAMIC_LINK_ANDROID_ID_KEY", this.deepLinkAndroidId);
        bundle.putString("DYNAMIC_LINK_SUBSCRIBER_KEY", this.deepLinkSubscriber);
        bundle.putString("DYNAMIC_LINK_PASSWORD_KEY", this.deepLinkPassword);
        return bundle;
    }

    public final void launchActivity(Intent intent) {
        LOG.log("Launch activity: " + intent, 4);
        // IsFirstActivity is true only when entryPoint is 1, so the launched screen can tell
        // whether it now starts the task.
        startActivity(intent.putExtra("IsFirstActivity", this.entryPoint == 1));
    }

    /**
     * Decides and launches the next screen. It is driven by the current mailbox row, HasLoggedIn,
     * needsReauthentication, the acceptance state, a meeting link in the launch intent, and the
     * last activity recorded in onStart.
     */
    public final void routeNextScreen() {
        MailboxRepository mailboxRepository = (MailboxRepository) this.mailboxDatabase.getValue();
        // The first row's _id is taken as the current mailbox. A null cursor or an empty result
        // both leave mailboxId null.
        Cursor cursor = mailboxRepository.dao.queryCurrentMailbox();
        Long mailboxId;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    mailboxId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                } else {
                    mailboxId = null;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableUtils.closeFinally(cursor, e);
                }
            }
            CloseableUtils.closeFinally(cursor, null);
        } else {
            mailboxId = null;
        }
        // Set when a meeting link is handled, so this activity is not finished here
        boolean handledMeeting = false;
        // Without a current mailbox, every account of the app's type is removed from the account
        // manager before routing.
        if (mailboxId == null) {
            // No current mailbox: drop any stale accounts of our type
            AccountManagerWrapper accounts = mailboxRepository.getAccountManager();
            for (Account account : accounts.getAccounts(AppPrefs.ACCOUNT_TYPE)) {
                MailboxRepository.LOG.log("Remove account " + ChatAddressFormatter.INSTANCE.redactAccount(account), 4);
                mailboxRepository.getAccountManager().removeAccount(account);
            }
        }
        // -1 stands for "no mailbox", so hasMailbox equals mailboxId != null.
        long currentMailboxId = mailboxId != null ? mailboxId : -1L;
        boolean hasMailbox = currentMailboxId != -1L;
        LOG.log((hasMailbox ? "Has " : "Doesn't have ") + "current mailbox "
                + String.valueOf(hasMailbox ? (Object) Long.valueOf(currentMailboxId) : ""), 4);
        Objects.requireNonNull(getLoginSession());
        // When HasLoggedIn has never been stored, it falls back to whether a mailbox exists.
        boolean hasLoggedIn = AppPrefs.INSTANCE.getBoolean("com.cysadex.cp.SonicNet_724.HasLoggedIn", hasMailbox);
        LogHelper.logConcat(hasLoggedIn && getPreferences().getSharedPreferences().contains("com.cysadex.cp.SonicNet_724.ServiceProviderID") ? "Found" : "No",
                " stored service provider", LOG, 4);
        LOG.log("Not using CDAP", 4);
        boolean meetingsEnabled = getLoginSession().isMeetingsEnabled();
        MeetingLink.Parser meetingLinkParser = MeetingLink.PARSER;
        boolean hasMeetingLink = meetingLinkParser.parse(getIntent()) != null;
        String lastActivity = ActivityTracker.lastActivityName;
        // ActivityTracker.lastActivityName is set in onStart, so this is true when
        // FindLoginDetailsActivity was the last tracked screen.
        boolean cameFromFindLoginDetails = lastActivity != null && ActivityTracker.areEqual(lastActivity, FindLoginDetailsActivity.class.getName());
        // This branch needs meetings enabled and a meeting link in the launch intent; the current
        // meeting is never null (an idle session when the user is in none).
        if (meetingsEnabled && getMeetingState().getCurrentMeeting() != null && hasMeetingLink) {
            LOG.log("Handle meeting URL", 4);
            MeetingJoiner joiner = (MeetingJoiner) this.meetingJoiner.getValue();
            Intent intent = getIntent();
            MeetingSession meeting = getMeetingState().getCurrentMeeting();
            boolean loggedIn = hasMailbox && !needsReauthentication();
            CallScreenModel mailboxes = getMailboxStore();
            boolean isFirstActivity = this.entryPoint == 1;
            Objects.requireNonNull(joiner);
            // Joining the meeting already in progress starts AppService with the return-to-meeting
            // action instead of joining again; a first activity also removes its task.
            if (meeting.isSameMeeting(meetingLinkParser.parse(intent).meetingId)) {
                joiner.logger.log("Asked to join a meeting we are already in. Return to it.", 4);
                Intent returnIntent = new Intent(this, AppService.class);
                returnIntent.setAction("com.cysadex.cp.SonicNet_724.meeting.RETURN_TO_MEETING");
                startService(returnIntent);
                if (isFirstActivity) {
                    finishAndRemoveTask();
                }
            } else {
                // Any other meeting goes through checkAndJoin. The callback carries the intent,
                // the logged-in state, the mailbox store and the first-activity flag for use after
                // the check.
                joiner.checkAndJoin(this, meeting, new JoinMeetingCallback(joiner, this, meeting, intent, loggedIn, mailboxes, isFirstActivity));
            }
            // Setting this skips the finish() at the end, even for a first activity.
            handledMeeting = true;
        } else if (meetingsEnabled && (!hasMailbox || needsReauthentication()) && this.entryPoint == 1 && !cameFromFindLoginDetails) {
            // The account state is refreshed only while the service status is not ready; the
            // landing page is launched either way.
            if (!((ServiceStatus) this.serviceStatus.getValue()).isReady()) {
                getAccountState().refresh(this);
            }
            LOG.log("Need to select action - login or join meeting", 4);
            String androidId = this.deepLinkAndroidId;
            String subscriber = this.deepLinkSubscriber;
            String password = this.deepLinkPassword;
            Intent intent = new Intent(this, LandingPageActivity.class);
            // The extras bundle is always attached, but it holds the link values only when there
            // is a link ID.
            Bundle bundle = new Bundle();
            if (androidId != null) {
                bundle.putString("DYNAMIC_LINK_ANDROID_ID_KEY", androidId);
                bundle.putString("DYNAMIC_LINK_SUBSCRIBER_KEY", subscriber);
                bundle.putString("DYNAMIC_LINK_PASSWORD_KEY", password);
            }
            intent.putExtras(bundle);
            launchActivity(intent);
        } else {
            // From the landing page without a login link, the user first finds their login details.
            if (this.entryPoint == 2) {
                String androidId = this.deepLinkAndroidId;
                if (androidId == null || androidId.length() == 0) {
                    launchActivity(new Intent(this, FindLoginDetailsActivity.class));
                    // This return also skips the finish() at the end, so a first activity stays
                    // open here.
                    return;
                }
            }
            // The account paths run only when the acceptance state is not 1 and no documents are
            // pending; anything else sends the user to the terms screen.
            if (getAccountState().getAcceptanceState() != 1 && !getAccountState().hasPendingDocuments()) {
                if (!hasMailbox) {
                    LOG.log("No mailbox, need to add account", 4);
                    startAddAccount();
                } else if (getIntent().getBooleanExtra("ForceAddAccount", false)) {
                    LOG.log("Add account as CoS has changed", 4);
                    startAddAccount();
                } else if (currentMailboxId != -1L) {
                    LOG.log("Already have mailbox - launch it", 4);
                    // Without a need to reauthenticate, the mailbox launcher gets the tab, the
                    // intent extras and the intent data unchanged.
                    if (!needsReauthentication()) {
                        ((MailboxLauncher) (this instanceof KoinScopeComponent ? ((KoinScopeComponent) this).getScope() : DependencyComponent.Holder.get().getScopeRegistry().getRootScope())
                                .get(ClassRefs.of(MailboxLauncher.class), null, null))
                                .launch(this, this.retrievedTabId, getIntent().getExtras(), getIntent().getData());
                    } else {
                        // Reauthentication needs the stored mailbox's number. With no stored row
                        // the flow falls back to adding an account; otherwise it confirms
                        // credentials for an account named by that number, with the result going
                        // to run().
                        ContentValues values = getMailboxStore().getCurrentMailbox();
                        if (values == null) {
                            LongLogHelper.logWithLong("No mailbox data found for mailbox ", currentMailboxId, LOG, 5);
                            startAddAccount();
                        } else {
                            LongLogHelper.logWithLong("Force user to login again to mailbox ", currentMailboxId, LOG, 4);
                            String number = values.getAsString("number");
                            LOG.log("Make user login again for account " + ChatAddressFormatter.INSTANCE.redact(number), 4);
                            Account account = new Account(number, AppPrefs.ACCOUNT_TYPE);
                            AccountManagerWrapper wrapper = (AccountManagerWrapper) this.accountManager.getValue();
                            Bundle bundle = buildLoginBundle();
                            wrapper.accountManager.confirmCredentials(account, bundle, this, this, null);
                        }
                    }
                } else {
                    LOG.log("Add account as last resort", 4);
                    startAddAccount();
                }
            } else {
                LOG.log("Need to agree to terms", 4);
                if (hasLoggedIn) {
                    // The EULA update is reported only for users who have logged in before.
                    EventReporter.Defaults.report((EventReporter) this.eulaDialogHelper.getValue(), "EULA update required", null, false, 6, null);
                }
                Intent intent = new Intent(this, TermsAndPrivacyDocumentListActivity.class);
                intent.setFlags(67108864);
                // A login link's values go on with the user, for the login after the terms.
                Bundle linkValues = buildLoginBundle();
                if (linkValues != null) {
                    intent.putExtras(linkValues);
                }
                launchActivity(intent);
            }
        }
        // A first activity finishes once routing is done, unless the meeting branch handled the
        // launch.
        if (this.entryPoint == 1 && !handledMeeting) {
            finish();
        }
    }

    /**
     * Hook for subclasses when an account-manager request ends without success; true means the
     * user cancelled, false means the request failed. The base version only logs.
     */
    public void onLoginAborted(boolean cancelled) {
        LogHelper.logConcat("Login ", cancelled ? "cancelled" : "failed", LOG, 4);
    }

    /**
     * Starts the IM login through the ImHelper from the scope and then finishes this activity.
     */
    public final void onLoginSuccess() {
        LOG.log("Login success", 4);
        ((ImHelper) (this instanceof KoinScopeComponent ? ((KoinScopeComponent) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(ClassRefs.of(ImHelper.class), null, null)).startImLogin(this);
        finish();
    }

    /**
     * True when a legal-docs update is pending, or when either auth feature is enabled and the
     * CredentialStore holds no current credential. Both services come from this activity's scope
     * when it has one, otherwise from the root scope.
     */
    public final boolean needsReauthentication() {
        boolean isScopeOwner = this instanceof KoinScopeComponent;
        FeatureService featureService = (FeatureService) (isScopeOwner ? ((KoinScopeComponent) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(ClassRefs.of(FeatureService.class), null, null);
        boolean missingCredentials = (featureService.isPrimaryAuthEnabled() || featureService.isSecondaryAuthEnabled())
                && ((CredentialStore) (isScopeOwner ? ((KoinScopeComponent) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                        .get(ClassRefs.of(CredentialStore.class), null, null)).current() == null;
        // A pending legal update alone makes this true, whatever the credential state.
        return LegalDocs.isUpdatePending() || missingCredentials;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Link extras are read before super.onCreate, so the fields are already filled while the
        // superclass's onCreate runs. The subscriber and password are read whenever the ID key is
        // present, even if they are missing (null).
        this.lifecycleHelper.register();
        if (getIntent().hasExtra("DYNAMIC_LINK_ANDROID_ID_KEY")) {
            this.deepLinkAndroidId = getIntent().getStringExtra("DYNAMIC_LINK_ANDROID_ID_KEY");
            this.deepLinkSubscriber = getIntent().getStringExtra("DYNAMIC_LINK_SUBSCRIBER_KEY");
            this.deepLinkPassword = getIntent().getStringExtra("DYNAMIC_LINK_PASSWORD_KEY");
        }
        super.onCreate(bundle);
    }

    @Override // android.app.Activity
    public final Dialog onCreateDialog(int id) {
        // Only id 20 is handled here, as a progress dialog the user cannot cancel; every other id
        // goes to the superclass.
        if (id != 20) {
            return super.onCreateDialog(id);
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(com.cysadex.cp.SonicNet_724.R.string.please_wait));
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        Objects.requireNonNull(LOG);
        getMenuInflater().inflate(com.cysadex.cp.SonicNet_724.R.menu.prelogin_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        this.lifecycleHelper.unregister();
        ScopeUtils.cancel(((SubscriptionManager) this.subscriptions.getValue()).scope);
        super.onDestroy();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != com.cysadex.cp.SonicNet_724.R.id.prelogin_menu_about) {
            return super.onOptionsItemSelected(menuItem);
        }
        LOG.logUserAction("Clicked 'About' menu item");
        startActivity(new Intent(this, AboutActivity.class));
        return true;
    }

    @Override
    public final void onStart() {
        if (this instanceof FindLoginDetailsActivity) {
            this.foregroundListener2.register();
        }
        // The splash screen is never recorded, so routeNextScreen sees the screen shown before it.
        if (!(this instanceof SplashScreenActivity)) {
            ActivityTracker.lastActivityName = getClass().getName();
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        this.foregroundListener2.unregister();
        super.onStop();
    }

    @Override // android.accounts.AccountManagerCallback
    public final void run(AccountManagerFuture<Bundle> accountManagerFuture) {
        try {
            Logger2 logger2 = LOG;
            toString();
            Objects.requireNonNull(logger2);
            Bundle result = accountManagerFuture.getResult();
            String resultText = ChatAddressFormatter.INSTANCE.redactBundle(result);
            logger2.log("AccountManager has returned for " + this + " with result " + resultText, 4);
            MailboxLauncher.launchDefault((MailboxLauncher) (this instanceof KoinScopeComponent ? ((KoinScopeComponent) this).getScope() : DependencyComponent.Holder.get().getScopeRegistry().getRootScope())
                    .get(ClassRefs.of(MailboxLauncher.class), null, null), this, this.retrievedTabId, 12);
            onLoginSuccess();
        } catch (OperationCanceledException unused) {
            LOG.log("User cancelled login, exiting", 4);
            onLoginAborted(true);
        } catch (AuthenticatorException e) {
            LOG.log("Failed to login, exiting: " + e, 4);
            onLoginAborted(false);
        } catch (IOException e2) {
            LOG.log("IOException, exiting: " + e2, 4);
            onLoginAborted(false);
        }
    }

    /** The page this screen is tracked as; null when it names none. */
    @Override
    public CallerType getScreenType() {
        return null;
    }

    /** The kind of login this screen offers; null when it names none. */
    @Override
    public CallerType getLoginType() {
        return null;
    }

    /** The activity has been destroyed (results arriving later are dropped). */
    public final boolean isActivityDestroyed() {
        return isDestroyed();
    }

    /** The analytics this screen's own events go to. */
    public final Analytics2 getScreenAnalytics() {
        return getAnalytics();
    }

    /** Goes on to the login screen. */
    public final void startLogin() {
        startActivity(new android.content.Intent(this, LoginActivity.class));
    }

    /** Hands out this screen's CDAP requests. */
    public final CdapManager getCdapManager() {
        // Each call returns a new CdapManager, so callers share no instance through this method.
        return new CdapManager();
    }

    /** A tablet-sized screen (smallest width 600dp or more). */
    public final boolean isTablet() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Where this screen's analytics events go (tracker.events). */
    public final max.BaseLoginActivity.Tracking getTracker() {
        return new max.BaseLoginActivity.Tracking(getAnalytics());
    }
}
