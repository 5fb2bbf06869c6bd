/*
 * Presenter behind the login screen. It holds the entered mailbox number or email and the password
 * as observable values, sets up a LoginSession, and passes each login to LoginService: by stored
 * mailbox id when one is known, otherwise by number. When the entered number differs from the one
 * the screen started with, logIn first wipes the previous account's data: the system account, log
 * files, stores, databases and many preference keys. The static helpers take the presenter as an
 * argument; they save or clear remembered credentials, report a login to analytics and record the
 * first login.
 */
package max;

import android.accounts.Account;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cysadex.cp.SonicNet_724.R;

import java.io.File;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter extends BasePresenter {
  public static final Logger2 LOG = new Logger2(LoginPresenter.class);

  public final Context context;

  public final AppDispatchers settings;

  public final TaskScheduler accountStore;

  public final CdapStore config;

  public final Analytics2 analytics;

  public final ClientConfig eventTracker;

  public final SessionManager sessionManager;

  public final ImHelper networkMonitor;

  public final SessionCleaner sessionCleaner;

  public final AppPrefs appSettings;

  public final CredentialStore preferenceStore;

  public final DataCleaner dataCleaner;

  public final LoginService loginService;

  public final CallScreenModel deviceRegistry;

  public final NotificationManager notificationManager;

  public final LoginSession loginSession;

  /**
   * The raw form input. storeCredentials reads it through mailboxState rather than directly.
   */
  public final ObservableValue<String> mailboxNumber;

  public final ObservableValue<String> password;

  public final ObservableValue<Boolean> saveEnabled;

  public final ObservableValue<Boolean> loadingShown;

  public final ObservableValue<Boolean> inputEnabled;

  public final ObservableValue<Boolean> checkedState;

  public final ObservableValue<Boolean> rememberPassword;

  public final ObservableValue<Boolean> rememberVisible;

  public final ObservableValue<Intent> loginIntent;

  /**
   * Set by every logIn that gets past the input check, and read by reportLoginSuccess.
   */
  public boolean accountChanged;

  /**
   * The number the screen started with, replaced when a login from scratch begins. logIn compares
   * new input against it to detect a change of account.
   */
  public String mailboxNumberText;

  /**
   * Distinct-until-changed views of the two inputs, so that observers see each change only once.
   */
  public final DerivedValue mailboxState;

  public final DerivedValue passwordState;

  /**
   * -1 means no known mailbox, so logIn goes by number; any other value makes logIn go by mailbox
   * id.
   */
  public long mailboxId;

  public int logoutReason;

  public LoginPresenter(Context context, String pref_mailbox_number, AppDispatchers settings, TaskScheduler accountStore, CdapStore config, Analytics2 analytics, ClientConfig eventTracker, SessionManager sessionManager, ImHelper networkMonitor, SessionCleaner sessionCleaner, DeviceManager deviceManager, AppPrefs appSettings, CredentialStore preferenceStore, DataCleaner dataCleaner, LoginService loginService, CallScreenModel deviceRegistry, NotificationManager notificationManager) {
    this.context = context;
    this.settings = settings;
    this.accountStore = accountStore;
    this.config = config;
    this.analytics = analytics;
    this.eventTracker = eventTracker;
    this.sessionManager = sessionManager;
    this.networkMonitor = networkMonitor;
    this.sessionCleaner = sessionCleaner;
    this.appSettings = appSettings;
    this.preferenceStore = preferenceStore;
    this.dataCleaner = dataCleaner;
    this.loginService = loginService;
    this.deviceRegistry = deviceRegistry;
    this.notificationManager = notificationManager;
    this.loginSession = new LoginSession();
    this.mailboxNumber = new ObservableValue();
    this.password = new ObservableValue();
    this.saveEnabled = new ObservableValue();
    this.loadingShown = new ObservableValue();
    this.inputEnabled = new ObservableValue();
    this.checkedState = new ObservableValue();
    this.rememberPassword = new ObservableValue();
    this.rememberVisible = new ObservableValue();
    this.loginIntent = new ObservableValue();

    this.mailboxId = -1L;

    this.mailboxState = (DerivedValue) LiveDataUtils.distinctUntilChanged(this.mailboxNumber);
    this.passwordState = (DerivedValue) LiveDataUtils.distinctUntilChanged(this.password);
    this.logoutReason = -1;

    LogHelper2.logValue("Create login screen with mailbox number ", ChatAddressFormatter.INSTANCE.format(pref_mailbox_number), LOG, 4);

    AppPrefs appPrefs = AppPrefs.INSTANCE;
    // With no stored preference, the remember-password option starts ticked.
    this.rememberPassword.setValue(appPrefs.getBoolean("remember password", true));
    this.mailboxNumberText = pref_mailbox_number;
    this.mailboxId = -1L;
    this.loginSession.enabled = true;
    LoginSessionListener loginListener = new LoginSessionListener(this);
    // The listener, the Idle state and the update are set under the session's monitor, the same
    // lock logIn takes to mark the session STARTED.
    synchronized (this.loginSession) {
      this.loginSession.listener = loginListener;
      this.loginSession.state = LoginState.Idle.INSTANCE;
      this.loginSession.update();
    }
    // -1 when no logout reason is stored.
    this.logoutReason = appPrefs.getInt("logout reason foreground", -1);
  }

  public static final void storeCredentials(LoginPresenter presenter) {
    Boolean remember = presenter.rememberPassword.getValue();
    // A null checkbox value counts as unticked, so saved credentials are cleared.
    if (remember == null ? Boolean.FALSE : remember) {
      LOG.log("Remember password checkbox is checked, store credentials", 4);
      String mailbox = (String) presenter.mailboxState.getValue();
      // Null inputs are stored as empty strings. The mailbox goes to AppPrefs, the password to the
      // credential store under its own key.
      String savedMailbox = mailbox == null ? "" : mailbox;
      String passwordValue = (String) presenter.passwordState.getValue();
      String savedPassword = passwordValue != null ? passwordValue : "";
      AppPrefs appPrefs = AppPrefs.INSTANCE;
      appPrefs.putBoolean("remember password", true);
      appPrefs.putString("saved mailbox", savedMailbox, true);
      presenter.preferenceStore.put("commppassword", savedPassword);
    } else {
      LOG.log("Remember password checkbox is not checked, clear stored credentials", 4);
      presenter.clearSavedCredentials();
    }
  }

  public static final void reportLoginSuccess(LoginPresenter presenter) {
    Analytics2 tracker = presenter.eventTracker.tracker;
    boolean changed = presenter.accountChanged;
    Boolean remember = presenter.rememberPassword.getValue();
    // As in storeCredentials, a null remember value is reported as false.
    boolean remembered = remember == null ? Boolean.FALSE : remember;
    Pair[] values = new Pair[3];
    values[0] = new Pair<>("Result", "Success");
    String changedText = YesNo.of(changed);
    values[1] = new Pair<>("Account changed", changedText);
    String rememberedText = YesNo.of(remembered);
    values[2] = new Pair<>("Remember password", rememberedText);
    // One "User - Log in" event carries three pairs: result, whether the account changed, and
    // whether the password is remembered.
    tracker.logEvent("User - Log in", MapsKt.mapOf(values));
  }

  public static final void markLoggedIn(LoginPresenter presenter) {

    // Runs only while the has-logged-in flag is absent or false. The flag is set first, so the
    // provider event is tracked only once per stored flag.
    if (!AppPrefs.INSTANCE.getBoolean("com.cysadex.cp.SonicNet_724.HasLoggedIn", false)) {
      LOG.log("Set PREF_HAS_LOGGED_IN to true", 4);

          AppPrefs.INSTANCE.putBoolean("com.cysadex.cp.SonicNet_724.HasLoggedIn", true);

      String category = "CDAP provider confirmed";
      String action = "Using CDAP";
      String label = "Provider";

      String value = presenter.config.getProviderName();
      Analytics2 analytics = presenter.analytics;

      analytics.trackEvent(category, action, Boolean.FALSE, label, value);


    }
  }

  public final void setMailboxNumber(String number) {

    this.mailboxNumber.setValue(number);
  }

  public final void setPassword(String password) {

    // An empty password while the remember option is showing also drops the saved credentials.
    // clearSavedCredentials sets rememberVisible to false before calling back here with "", so
    // that nested call skips this branch and does not recurse.
    if (Intrinsics.areEqual(this.rememberVisible.getValue(), Boolean.TRUE) && password.length() == 0) {
      clearSavedCredentials();
    }


    this.password.setValue(password);
  }

  public final void setSaveEnabled(boolean saveEnabled) {

    this.saveEnabled.setValue(saveEnabled);
  }

  public final void setLoadingShown(boolean loadingShown) {

    this.loadingShown.setValue(loadingShown);
  }

  public final void setRememberVisible(boolean rememberVisible) {

    // Writes checkedState, which getDialogState exposes; rememberVisible is left unchanged.
    this.checkedState.setValue(rememberVisible);
  }

  public final void clearSavedCredentials() {

    AppPrefs appPrefs = AppPrefs.INSTANCE;
    // Clears the preference, the saved mailbox and the stored password, hides the remember option,
    // and then empties the password field.
    appPrefs.putBoolean("remember password", false);

    appPrefs.remove("saved mailbox", true);


    this.preferenceStore.remove("commppassword");
    this.rememberVisible.setValue(Boolean.FALSE);
    setPassword("");
  }

  public final String getOutboundProxy() {

    String proxy = this.config.context.getString(R.string.BRAND_OUTBOUND_PROXY);
    // An empty brand string means no proxy, so null is passed on.
    return ((proxy.length() == 0)) ? null : proxy;
  }

  public final void logIn(boolean saveEnabled) {

    String pName = this.mailboxNumber.getValue();
    String pPassword = this.password.getValue();
    getOutboundProxy();

    // A missing name or password posts an Error state whose title depends on email support and
    // returns, before any session status, cleanup or account check.
    if ((pName == null || pName.length() == 0) || (pPassword == null || pPassword.length() == 0)) {

      int titleId = this.config.supportsEmailLogin() ? R.string.login_missing_phone_number_or_email : R.string.login_missing_phone_number;
      this.loginSession.post(new LoginState.Error(titleId));
      return;
    }
    boolean attSip = this.config.supportsEmailLogin();
    boolean isEmail = false;

    // The name is tested as an email only when email login is supported; otherwise it is always
    // treated as a number.
    if (attSip)
      isEmail = AddressCheck.isEmail(pName);
    setSaveEnabled(saveEnabled);
    this.sessionCleaner.reset();

    LoginSession session = this.loginSession;

    boolean other = true;
    // STARTED is set under the session's monitor, matching the locking in the constructor.
    synchronized (session) {
      session.status = LoginStatus.STARTED;
    }

    boolean accountChanged = false;
    // A change of account needs a stored number that differs from the input: started with
    // "555-1234" and given "5551234", the two count as different and everything is wiped, while a
    // null stored number never triggers a wipe.
    if (!Intrinsics.areEqual(pName, this.mailboxNumberText) && this.mailboxNumberText != null)
      other = false;
    else
      other = true;

    boolean bool2 = !other;
    if (bool2) {
      ChatAddressFormatter chatAddressFormatter = ChatAddressFormatter.INSTANCE;
      LOG.logLine("Changed number/email address to " + chatAddressFormatter.format(pName) + ", was " + chatAddressFormatter
              .format(this.mailboxNumberText));
      // With the id cleared, the login below always goes by number for the new account.
      this.mailboxId = -1L;

      this.analytics.track("Login different account");

      DataCleaner accountCleaner = this.dataCleaner;

      String previousAccountName = this.mailboxNumberText;

      // The previous system account is removed only when its name is non-empty.
      if (previousAccountName != null && previousAccountName.length() > 0) {
        Account account = new Account(previousAccountName, AppPrefs.ACCOUNT_TYPE);
        accountCleaner.accountManager.removeAccount(account);
      }

      DataCleaner dataCleaner = this.dataCleaner;

      dataCleaner.contactSettings.putBoolean("contacts_reset_completed", false);

      dataCleaner.contactSync.cancel();

      Context cleanerContext = dataCleaner.context;
      // Names starting with "/" are absolute paths, and the rest resolve inside the app's private
      // files directory.
      for (String logName : LogFiles.FILE_NAMES) {
        File file;
        if (Strings.startsWith(logName, "/", false)) {
          file = new File(logName);
        } else {
          file = cleanerContext.getFileStreamPath(logName);
        }
        if (file.exists()) {
          FileUtils.deleteRecursively(file);
          // A note about the new user is logged once the file named logfile.txt has been deleted.
          if (Intrinsics.areEqual(logName, "logfile.txt")) {
            LogFiles.LOG.log("New user logged in - previous logs deleted\n", 4);
          }
        }
      }
      dataCleaner.voicemailStore.deleteAll();
      dataCleaner.historyStore.clear();
      dataCleaner.messageStore.clear();
      dataCleaner.contactStore.clear();
      dataCleaner.workScheduler.cancel(WorkTag.ALL);
      dataCleaner.settingsStore.clear();
      new LocalStore().clear();

      // The user preferences and the device preferences are each edited in one batch; apply
      // commits without waiting for the write to disk.
      SharedPreferences.Editor editor = ((SharedPreferences) AppPrefs.lazyUserPrefs.getValue()).edit();
      editor.remove("mobilenumber");
      editor.remove("saved mailbox");
      editor.remove("im_address");
      editor.remove("xmpp resource id");
      editor.apply();

      SharedPreferences.Editor deviceEditor = AppPrefs.devicePrefs.edit();
      deviceEditor.remove("access number");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.MccMncValues");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.NoPhoneService");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.NumberCpContacts");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.RegionCode");
      deviceEditor.remove("standalone accession meeting");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.SyncPINAndPassword");
      deviceEditor.remove("accession meeting display name");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.AnalyticsEnabled");
      deviceEditor.remove("autodetectedBusinessSim");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.CellEntryDisplayed");
      deviceEditor.remove(".ConfiguredBusinessSim");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.ContactDeleted");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.DisplayContactsWithoutAccount");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.DontAskBanParticipant");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.DontAskDeleteConversation");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.DontAskLeaveConversation");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.ErrorMessage");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.FirstLogin");
      deviceEditor.remove("isGroupIMAllowed");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.HideContactsAccounts");
      deviceEditor.remove("isIMAllowed");
      deviceEditor.remove("isIntegratedSmsAllowed");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.LastBGContactsUpdateTime");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.LastCPContactsUpdateTime");
      deviceEditor.remove("lastdailyanalyticsday");
      deviceEditor.remove("last target number");
      deviceEditor.remove("logout reason foreground");
      deviceEditor.remove("off net sim number");
      deviceEditor.remove("otpAuthComplete");
      deviceEditor.remove("avatarPath");
      deviceEditor.remove("avatarHash");
      deviceEditor.remove("signed out");
      deviceEditor.remove("remember IM password");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.RepeatedKillsPauseUntil");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.VoWiFi");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.AllowCallsOverCellular");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.UserStored3GCalls");
      deviceEditor.remove("com.cysadex.cp.SonicNet_724.ShowMyPhonesHint");
      deviceEditor.remove("SipCallID");
      deviceEditor.remove("user_driven_logout");
      deviceEditor.remove("analytics base ID");
      deviceEditor.apply();

      dataCleaner.imStore.wipe();

      CallLogStore callList = dataCleaner.callList;
      CallLogStore.LOG.log("Delete everything", 4);
      // A delete with null selection removes every row of the table.
      callList.getDatabase().delete("call_list", null, null);

      dataCleaner.notificationStore.clearAll();

      ReportRecipientStore reportRecipients = dataCleaner.reportRecipients;
      ReportRecipientStore.LOG.log("Delete everything", 4);
      reportRecipients.getDatabase().delete("report_recipients", null, null);

      // The reset task goes to Coroutines.launch on the cleaner's scope as the last cleanup step.
      Coroutines.launch(dataCleaner.scope, null, 0, new DataResetTask(dataCleaner, null), 3);
      accountChanged = true;
    }

    // Reset to false when the account did not change, so reportLoginSuccess always sees the result
    // of the latest attempt.
    this.accountChanged = accountChanged;
    if (this.mailboxId == -1L) {
      LOG.log("No existing mailbox - log in from scratch", 4);

      // The raw input, dashes included, becomes the reference for the next change-of-account
      // check.
      this.mailboxNumberText = pName;


      if (isEmail) {
        ChatAddressFormatter.INSTANCE.format(pName);
      } else {
        // For numbers every dash is removed, "555-12-34" becoming "5551234"; email addresses go
        // through unchanged.
        pName = Pattern.compile("-").matcher(pName).replaceAll("");
        ChatAddressFormatter.INSTANCE.format(pName);
      }

      this.loginService.loginWithNumber(getOutboundProxy(), pName, pPassword, this.loginSession);
      return;
    }
    LOG.log("Login existing mailbox", 4);

    // Logging in by mailbox id sends only the id and password; the entered name is not passed.
    this.loginService.loginWithMailbox(getOutboundProxy(), this.mailboxId, pPassword, this.loginSession);
  }

  /** True while the failed-login dialog should show. */
  public final ObservableValue<Boolean> loginFailedDialogVisible = new ObservableValue<>();

  // What the login screen observes: the user id, whether the form takes input, the loading
  // indicator, whether the remember option shows and is ticked, the failure dialog and the intent
  // to go on with after logging in.
  public final ObservableValue<String> getUserId() {
    // getUserId exposes the raw input rather than its distinct view. getLoginState exposes
    // inputEnabled, getLoginResult exposes rememberVisible and getDialogState exposes
    // checkedState.
    return this.mailboxNumber;
  }

  public final ObservableValue<Boolean> getLoginState() {
    return this.inputEnabled;
  }

  public final ObservableValue<Boolean> getProgressState() {
    return this.loadingShown;
  }

  public final ObservableValue<Boolean> getLoginResult() {
    return this.rememberVisible;
  }

  public final ObservableValue<Boolean> getDialogState() {
    return this.checkedState;
  }

  public final ObservableValue<Boolean> getLoginRequest() {
    return this.loginFailedDialogVisible;
  }

  public final ObservableValue<Intent> getNavigationState() {
    return this.loginIntent;
  }

  /** The stored account's id, -1 when there is none: the mailbox logged in by id. */
  public final long getAccountId() {
    return this.mailboxId;
  }

  public final void setAccountId(long accountId) {
    // Any value other than -1 makes the next logIn go by mailbox id, unless the entered number has
    // changed, which resets it to -1.
    this.mailboxId = accountId;
  }

  /** The session, which also keeps the failure the failed-login dialog shows. */
  public final LoginSession getLoginFailureTracker() {
    return this.loginSession;
  }

  /** The CDAP settings, whose last server answer tells whether the account is blocked. */
  public final CdapStore getCdapConnection() {
    return this.config;
  }

  public final void setPhoneNumber(String number) {
    setMailboxNumber(number);
  }

  /** Starts a login with what the form holds; interactive logins save the credentials after. */
  public final void startLogin(boolean interactive) {
    // The form is locked before logIn runs. logIn never calls setAwaitingLogin(false), not even
    // when it returns early on empty input.
    setAwaitingLogin(true);
    logIn(interactive);
  }

  public final void showLoginError(boolean show) {
    // Uses postValue, whereas setLoginFailedDialogVisible uses setValue on the same observable.
    this.loginFailedDialogVisible.postValue(show);
  }

  public final void setLoginFailedDialogVisible(boolean visible) {
    this.loginFailedDialogVisible.setValue(visible);
  }

  /** While a login is awaited the form is locked and the loading indicator shows. */
  public final void setAwaitingLogin(boolean awaiting) {
    // inputEnabled is the inverse of awaiting, and the loading indicator follows awaiting.
    this.inputEnabled.setValue(!awaiting);
    setLoadingShown(awaiting);
  }
}
