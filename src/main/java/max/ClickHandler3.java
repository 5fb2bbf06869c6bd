/*
 * Routes one click to one of many screen actions. Each instance pairs a kind number with a target
 * object. onClick switches on the kind, casts the target to the type that branch expects and calls
 * into it. Both fields are fixed at construction, so a kind given a target of the wrong type fails
 * with a ClassCastException only when the view is clicked. Most branches log the click and some
 * record analytics; then they start an activity, swap a fragment, show a dialog or change views on
 * the target. Kinds outside 0 to 26 fall through to the default branch.
 */
package max;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysadex.calljump.frontend.CallPullActivity;
import com.cysadex.common.frontend.MaxToolbar;
import com.cysadex.contacts.frontend.ChooseChatAddressActivity;
import com.cysadex.contacts.frontend.ContactDetailsActivity;
import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.ctd.frontend.CTDCallStatusActivity;
import com.cysadex.ctd.frontend.CallbackNumbersActivity;
import com.cysadex.im.frontend.IMNewActivity;
import com.cysadex.im.frontend.textsender.TextSender;
import com.cysadex.login.changepassword.ChangeExpiredPasswordActivity;
import com.cysadex.login.frontend.FindLoginDetailsActivity;
import com.cysadex.login.frontend.LoginActivity;
import com.cysadex.login.frontend.PasswordResetActivity;
import com.cysadex.main.frontend.MainActivity;
import com.cysadex.meeting.frontend.CopyToClipboardActivity;
import com.cysadex.meeting.frontend.DialOutActivity;
import com.cysadex.meeting.frontend.InviteMeetingParticipantsActivity;
import com.cysadex.qrscanner.frontend.ScannerActivity;
import com.cysadex.settings.frontend.CallingModeAdvancedOptionsActivity;
import com.cysadex.settings.frontend.ReportAProblemActivity;
import com.cysadex.tutorial.frontend.TutorialActivity;
import com.cysadex.util.frontend.NoSwipePager;
import com.cysadex.whatsnew.frontend.WhatsNewActivity;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import org.koin.core.context.GlobalContext;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Selects the branch of onClick; it is set once by the constructor and never changed.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the type that the branch for kind casts
     * it to.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // Only kind 7 fills this, and it stays null unless a matching chat address is found.
        String chatAddress = null;
        switch (i) {
            case 0:
                ((InCallButtonController) this.target).activity.performPrimaryAction();
                return;
            case 1:
                DialerFragment dialerFragment = (DialerFragment) this.target;
                Logger2 dialerLog = DialerFragment.LOG;
                dialerLog.info("Clicked Delete button");
                // Key code 67 is KeyEvent.KEYCODE_DEL, so the dialer handles this tap like the
                // hardware delete key.
                dialerFragment.sendDigitKey(view, 67);
                return;
            case 2:
                ActivityHolderAdapter activityHolderAdapter = (ActivityHolderAdapter) this.target;
                // The tap acts like the system Back key on the activity held by the adapter.
                activityHolderAdapter.activity.onBackPressed();
                return;
            case 3:
                CallPullActivity callPullActivity = (CallPullActivity) this.target;
                CallPullBinding binding = callPullActivity.getBinding();
                Logger2 callPullLog = CallPullActivity.LOG;
                callPullLog.info("onCallJumpClicked");
                // The button is disabled first, so further taps cannot start another pull while
                // this one is being set up.
                binding.jumpButton.setEnabled(false);
                binding.statusText.setText(R.string.call_status_pulling_call);
                callPullActivity.getAnalyticsContext().logEvent("Jump pulled call");
                callPullActivity.getAnalyticsTracker().eventTracker.track("User - Call - Pull", null);
                // 0 and 8 are View.VISIBLE and View.GONE, so the pulling indicator takes the place
                // of the jump view.
                binding.pullingIndicator.setVisibility(0);
                binding.jumpView.setVisibility(8);
                // The coroutine is launched before the offline check below, so it starts whether
                // or not the network is connected.
                Builders.launch(LifecycleScopes.lifecycleScope(callPullActivity), null, 0, new CallPullCoroutine(callPullActivity, binding, null), 3);
                // When offline, an error message is shown and the activity finishes without
                // calling the pull service.
                if (((NetworkState) callPullActivity.featureFlagsLazy.getValue()).isOffline()) {
                    callPullLog.log("Network is not connected", 4);
                    ((MessageDisplayer) callPullActivity.messageDisplayerLazy.getValue()).show(R.string.call_jump_network_error);
                    callPullActivity.finishAfterError();
                    return;
                }
                callPullLog.log("Attempt to pull the call", 4);
                Handler handler = new Handler();
                MessageDisplayer value = (MessageDisplayer) callPullActivity.messageDisplayerLazy.getValue();
                CallPullCallback callPullCallback = new CallPullCallback(callPullActivity, handler, value);
                String sourceNumber = ((PpsDataHolder) callPullActivity.ppsDataHolderLazy.getValue()).getSourceNumber();
                CallJumpService callJumpService = ((CallJumpService.Companion) null).instance;
                String callJumpTarget = ((CallJumpTargetProvider) callPullActivity.callJumpTargetProviderLazy.getValue()).getTarget();
                CallToJump callToJump = callPullActivity.callToJump;
                // callToJump is a lateinit property; if it was never set, this throws instead of
                // passing on a missing id.
                if (callToJump == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callToJump");
                    throw null;
                }
                // The outcome arrives through callPullCallback, which was built with a Handler
                // bound to the current thread's Looper and with the message displayer.
                callJumpService.pullCall(callJumpTarget, sourceNumber, callToJump.id, callPullCallback);
                return;
            case 4:
                BaseLockActivity baseLockActivity = (BaseLockActivity) this.target;
                baseLockActivity.onBackPressed();
                return;
            case 5: {
                ChooseChatAddressActivity chooseChatAddressActivity = (ChooseChatAddressActivity) this.target;
                ((LinearLayout) chooseChatAddressActivity.findViewCached(R.id.contactsSearchToolbar)).setVisibility(8);
                ((MaxToolbar) chooseChatAddressActivity.findViewCached(R.id.toolbar)).setVisibility(0);
                // Closing search hides the search bar, shows the normal toolbar and dismisses the
                // keyboard; then the picker fragment, if there is one, leaves search mode.
                KeyboardUtils.INSTANCE.hideKeyboard((TextInputEditText) chooseChatAddressActivity.findViewCached(R.id.contactsSearchEditText));
                ChooseChatFragment pickerFragment = chooseChatAddressActivity.getPickerFragment();
                if (pickerFragment != null) {
                    pickerFragment.setSearching(false);
                }
                return;
            }
            case 6:
                ContactsSearchHandler contactsSearchHandler = (ContactsSearchHandler) this.target;
                contactsSearchHandler.submitSearch();
                return;
            case 7:
                ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) this.target;
                ContactDetailsActivity.LOG.info("Clicked 'Invite to Meeting' button");
                ContactDetailsViewModel viewModel = (ContactDetailsViewModel) contactDetailsActivity.viewModelLazy.getValue();
                List<ContactAddress> list = contactDetailsActivity.getPreviousCallList();
                Long contactId = contactDetailsActivity.contactIdOther;
                Objects.requireNonNull(viewModel);
                // The scan runs only with a known contact id and a non-empty previous-call list.
                // It has no break, so when several IM addresses match, the last one wins; with no
                // match, chatAddress stays null and is passed to the dialog as null.
                if (!(contactId == null || list.isEmpty())) {
                    for (ContactAddress contactAddress : list) {
                        if (Intrinsics.areEqual("vnd.com.cysadex.accession.android/im", contactAddress.mimeType) && Intrinsics.areEqual(contactId, contactAddress.id)) {
                            // Only the first value of the matching address is used.
                            chatAddress = contactAddress.values[0];
                        }
                    }
                }
                contactDetailsActivity.dialogManager.showDialog(contactDetailsActivity.displayText, chatAddress, "Contact", contactDetailsActivity.pageName);
                return;
            case 8:
                CTDCallStatusActivity cTDCallStatusActivity = (CTDCallStatusActivity) this.target;
                CTDCallStatusActivity.LOG.info("End CTD call");
                // The call is ended only if it has not already ended, and the end button is
                // disabled so it cannot be pressed again.
                if (!cTDCallStatusActivity.callEnded) {
                    cTDCallStatusActivity.getCallManager().endCall();
                    ((ImageView) cTDCallStatusActivity.findViewCached(R.id.endCallButton)).setEnabled(false);
                }
                ActiveCall existingCall = cTDCallStatusActivity.existingCall;
                // The screen closes only when there is no existing call or that call is no longer
                // active; otherwise it stays open.
                if (existingCall == null || !existingCall.isActive()) {
                    cTDCallStatusActivity.finish();
                    return;
                }
                return;
            case 9:
                IMNewActivity iMNewActivity = (IMNewActivity) this.target;
                iMNewActivity.onBackPressed();
                return;
            case 10:
                TextSender textSender = (TextSender) this.target;
                // The checks run in order: the connection first, then whether the recipient jid is
                // reachable. The file share dialog opens only when both pass; otherwise the
                // matching toast is shown.
                if (!textSender.getConversationViewModel().connectionState.isOnline()) {
                    textSender.getToaster().show(R.string.ERROR_NETWORK_ERROR);
                } else if (!textSender.getConversationViewModel().isReachable(textSender.jid)) {
                    textSender.getToaster().show(R.string.ft_offline_recipient);
                } else {
                    FileShareDialog fileShareDialog = new FileShareDialog();
                    fileShareDialog.callback = new DelegatingCallback(textSender, 6);
                    fileShareDialog.show(textSender.getParentFragmentManager(), "com.cysadex.im.fileshare.FileShareDialog");
                }
                // refreshUi runs after every outcome, including the two error toasts.
                textSender.refreshUi();
                return;
            case 11:
                ((ChangeExpiredPasswordActivity) this.target).submitPasswordChange();
                return;
            case 12:
                ConfigureBusinessSimFragment trimmedTypefaceProvider = (ConfigureBusinessSimFragment) this.target;
                // Closes the hosting activity; requireActivity throws if the fragment is not
                // attached.
                trimmedTypefaceProvider.requireActivity().finish();
                return;
            case 13:
                FindLoginDetailsActivity findLoginDetailsActivity = (FindLoginDetailsActivity) this.target;
                FindLoginDetailsActivity.LOG.info("Clicked 'Scan QR Code' button");
                PermissionChecker permissionsManager = findLoginDetailsActivity.permissionsManager;
                Permission cameraPermission = Permission.CAMERA;
                // Without camera permission, this tap only requests it and does not open the
                // scanner.
                if (!permissionsManager.hasPermission(cameraPermission)) {
                    findLoginDetailsActivity.permissionsManager.request(findLoginDetailsActivity, cameraPermission, null);
                    return;
                } else {
                    // With permission already granted, the scanner activity starts at once.
                    findLoginDetailsActivity.startActivity(new Intent(findLoginDetailsActivity, ScannerActivity.class));
                    return;
                }
            case 14:
                LoginActivity loginActivity = (LoginActivity) this.target;
                LoginActivity.LOG.info("Clicked on link to call helpdesk");
                Analytics2.track(loginActivity.getAnalyticsContext(), "Called helpdesk", "Using", loginActivity.getClass().getName());
                loginActivity.getAnalyticsTracker().eventTracker.track("User - Account - Call helpdesk", null);
                // The native call to the helpdesk number from the login settings is placed after
                // both analytics events are recorded.
                loginActivity.getNativeTelephony().placeNativeCall(loginActivity, loginActivity.getLoginSettings().getHelpdeskNumber(), null, null);
                return;
            case 15: {
                PasswordResetActivity passwordResetActivity = (PasswordResetActivity) this.target;
                PasswordResetActivity.LOG.info("Clicked the request reset button - sending password reset email request");
                passwordResetActivity.requestPasswordReset();
                return;
            }
            case 16:
                MainActivity mainActivity = (MainActivity) this.target;
                // Ignore repeated taps within half a second
                if (SystemClock.elapsedRealtime() - mainActivity.lastResumeTime < 500) {
                    return;
                }
                // The accepted time is stored on the activity, so the 500 ms window counts from
                // the last accepted tap. For example, with an accepted tap at 1000 ms, a tap at
                // 1400 ms is dropped and one at 1600 ms is accepted.
                mainActivity.lastResumeTime = SystemClock.elapsedRealtime();
                mainActivity.resetSearchToolbar();
                // With no current tab item, nothing happens beyond the toolbar reset.
                TabItem currentTabItem = mainActivity.getCurrentTabItem();
                if (currentTabItem != null) {
                    String tabId = currentTabItem.id;
                    // This is a switch on the tab id string: the hash picks a candidate and equals
                    // confirms it. Only CHAT, CONTACTS and PHONE_INBOX_FAXES_CALLLOG act; any
                    // other id does nothing.
                    int hashCode = tabId.hashCode();
                    if (hashCode == 2067288) {
                        if (tabId.equals("CHAT")) {
                            Logger2 chatLog = MainActivity.LOG;
                            chatLog.info("Clicked 'New Chat' button");
                            mainActivity.startActivity(new Intent(mainActivity, IMNewActivity.class));
                        }
                    } else if (hashCode != 215175251) {
                        if (hashCode == 788953512 && tabId.equals("PHONE_INBOX_FAXES_CALLLOG")) {
                            Logger2 dialerClickLog = MainActivity.LOG;
                            dialerClickLog.info("Clicked 'Dialer' button");
                            DialerFragment newDialerFragment = new DialerFragment();
                            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                            androidx.fragment.app.FragmentTransaction dialerTransaction = supportFragmentManager.beginTransaction();
                            // The dialer replaces the main coordinator content and goes on the
                            // back stack, so Back pops this transaction.
                            dialerTransaction.replace(R.id.activity_main_coordinator, newDialerFragment, null);
                            dialerTransaction.addToBackStack("");
                            dialerTransaction.commit();
                            // The toolbar switches to dialer mode: the settings button is gone,
                            // the dialer title is set, the logo is removed, back navigation is on
                            // and there is 12 dp of right padding.
                            MaxToolbar maxToolbar = (MaxToolbar) mainActivity.findCachedView(R.id.toolbar);
                            maxToolbar.findViewById(R.id.profileAndSettingsToolbarButton).setVisibility(8);
                            maxToolbar.setTitle(R.string.dialer_toolbar_title);
                            maxToolbar.setLogo(null);
                            maxToolbar.setBackNavigation();
                            maxToolbar.setPadding(0, 0, DimensionUtils.INSTANCE.dpToPx(12, 1), 0);
                            maxToolbar.setNavigationOnClickListener(new ToolbarNavigationClickListener(mainActivity, 1));
                            ((LinearLayout) mainActivity.findCachedView(R.id.toolbarShadow)).setVisibility(0);
                            ((FloatingActionButton) mainActivity.findCachedView(R.id.activityMainFab)).setVisibility(8);
                            Objects.requireNonNull(DialerTab.DIALER);
                            // The analytics event records the keypad as the caller type.
                            // Afterwards the view pager is set to 4,
                            // IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so screen readers
                            // skip the pages under the dialer.
                            CallerType callerType = CallerType.KEYPAD_DIALER;
                            mainActivity.getAnalyticsTracker().track(callerType);
                            ((NoSwipePager) mainActivity.findCachedView(R.id.activityMainViewPager)).setImportantForAccessibility(4);
                        }
                    } else if (tabId.equals("CONTACTS")) {
                        Logger2 contactsLog = MainActivity.LOG;
                        contactsLog.info("Clicked 'Add Contact' button");
                        mainActivity.openContacts();
                    }
                }
                return;
            case 17:
                ((DialOutActivity) this.target).onContactPickerClicked(view);
                return;
            case 18: {
                MeetingUrlHandler meetingUrlHandler = (MeetingUrlHandler) this.target;
                // urlCopied makes this a one-shot action: while it is true, a tap does nothing.
                if (!meetingUrlHandler.urlCopied) {
                    MeetingUrlHandler.LOG.info("Clicked 'Copy Meeting URL'");
                    InviteMeetingParticipantsActivity parentActivity = meetingUrlHandler.parentActivity;
                    // parentActivity and meetingHelper are lateinit; if either is unset, the
                    // branch throws before anything is copied.
                    if (parentActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                        throw null;
                    }
                    CallerType inviteCallerType = parentActivity.getCallerType();
                    MeetingHelper meetingHelper = meetingUrlHandler.meetingHelper;
                    if (meetingHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("meetingHelper");
                        throw null;
                    }
                    String meetingUrl = meetingUrlHandler.meetingUrl;
                    Analytics2.track(meetingHelper.getAnalyticsContext(), "Inviting participants to Meeting", "From", "Copy URL");
                    Analytics2 eventTracker = meetingHelper.getAnalyticsTracker().eventTracker;
                    Meeting meeting = meetingHelper.meetingManager.getCurrentMeeting();
                    // The invite is tracked as during a meeting only when a current meeting exists
                    // and has not ended.
                    MeetingAnalytics.trackInvite(eventTracker, inviteCallerType, 1, meeting != null && !meeting.isEnded(), 0);
                    // The copying happens in CopyToClipboardActivity, which receives the built
                    // text under the extra key "text to copy".
                    Intent intent = new Intent(meetingHelper.context, CopyToClipboardActivity.class);
                    intent.putExtra("text to copy", meetingHelper.buildCopyText(meetingUrl));
                    meetingHelper.context.startActivity(intent);
                    // The flag is set before the button text changes, so taps that follow are
                    // ignored.
                    meetingUrlHandler.urlCopied = true;
                    TextView copyButton = (MaterialButton) meetingUrlHandler.rootView.findViewById(R.id.copy_url_button);
                    copyButton.setText(meetingUrlHandler.getString(R.string.meeting_copy_url_button_clicked));
                    DeferredAction resetAction = new DeferredAction(meetingUrlHandler, copyButton, 7);
                    // After 5000 ms, the DeferredAction runs with the copy button on the Looper of
                    // the thread that handled the click.
                    new Handler().postDelayed(resetAction, 5000L);
                }
                return;
            }
            case 19:
                InCallOverlay inCallOverlay = (InCallOverlay) this.target;
                InCallOverlay.LOG.info("Clicked Show All button");
                // Taps that come while the favourites animation runs or the overlay is collapsing
                // are ignored.
                if (!inCallOverlay.animatingFavourites && !inCallOverlay.collapsing) {
                    inCallOverlay.animateFromFavoritesBar();
                    return;
                }
                return;
            case 20:
                CallingModeAdvancedOptionsActivity callingModeAdvancedOptionsActivity = (CallingModeAdvancedOptionsActivity) this.target;
                CallingModeAdvancedOptionsActivity.LOG.info("Clicked on Callback Numbers");
                callingModeAdvancedOptionsActivity.startActivity(new Intent(callingModeAdvancedOptionsActivity, CallbackNumbersActivity.class));
                // The analytics event is recorded after the callback numbers screen has been
                // started.
                Analytics2.track(callingModeAdvancedOptionsActivity.getAnalyticsContext(), "Setting changed", "Setting changed", "Outgoing my phones");
                return;
            case 21: {
                ReportAProblemActivity reportAProblemActivity = (ReportAProblemActivity) this.target;
                ReportAProblemActivity.LOG.info("Clicked 'Learn more'");
                reportAProblemActivity.getAnalyticsTracker().track(CallerType.EDUCATION_SHARING_PERSONAL_DATA);
                Objects.requireNonNull(reportAProblemActivity.getReportViewModel());
                String infoText = reportAProblemActivity.getString(R.string.report_a_problem_info_dialog_text);
                androidx.appcompat.app.AlertDialog.Builder infoDialog = new androidx.appcompat.app.AlertDialog.Builder(reportAProblemActivity);
                infoDialog.setMessage(infoText);
                infoDialog.setTitle(reportAProblemActivity.getString(R.string.report_a_problem_info_dialog_title));
                infoDialog.setPositiveButton(reportAProblemActivity.getString(R.string.global_OK), new DialogClickListener(reportAProblemActivity, 1));
                infoDialog.show();
                return;
            }
            case 22:
                OffNetSimDialog offNetSimDialog = (OffNetSimDialog) this.target;
                TextInputLayout textInputLayout = offNetSimDialog.offNetSimNumberEntryBox;
                // offNetSimNumberEntryBox is lateinit; if it is unset, the branch skips to the
                // throw at the end instead of reading input.
                if (textInputLayout != null) {
                    EditText editText = textInputLayout.getEditText();
                    // With no EditText, String.valueOf on a null Editable gives the text "null",
                    // which then goes through normalization like any other input.
                    String valueOf = String.valueOf(editText == null ? null : editText.getText());
                    Logger2 offNetLog = OffNetSimDialog.LOG;
                    ChatAddressFormatter chatAddressFormatter = ChatAddressFormatter.INSTANCE;
                    LogFormat.logQuoted("Entered SIM number '", chatAddressFormatter.format(valueOf), "'", offNetLog, 4);
                    // Dependencies come from the dialog's own scope when it is a ScopeComponent,
                    // otherwise from the Koin global root scope; the same choice is made again for
                    // PpsDataHolder below.
                    boolean isScopeComponent = (Object) offNetSimDialog instanceof ScopeComponent;
                    String normalized = NumberFormatter.normalize((NumberFormatter) (isScopeComponent ? ((ScopeComponent) (Object) offNetSimDialog).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                            .get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null), valueOf);
                    // A number is rejected when normalization gives null or empty, when it lacks a
                    // leading "+", when it is shorter than 8 characters, or when it ends with the
                    // source number. For example, "+1234567" passes the length test and "+123456"
                    // fails it.
                    if ((normalized == null || normalized.length() == 0) || !StringMatcher.startsWith(normalized, "+", false) || normalized.length() < 8
                            || StringIndexKt.endsWith(normalized,
                            ((PpsDataHolder) (isScopeComponent ? ((ScopeComponent) (Object) offNetSimDialog).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                                    .get(Reflection.getOrCreateKotlinClass(PpsDataHolder.class), null, null)).getSourceNumber(), false)) {
                        offNetLog.info("Clicked OK with invalid SIM number '" + chatAddressFormatter.format(normalized) + '\'');
                        // An invalid entry also clears any stored off-net SIM number. The input
                        // dialog stays open, with an explanation dialog on top of it.
                        AppPrefs.INSTANCE.remove("off net sim number", false);
                        androidx.appcompat.app.AlertDialog.Builder invalidInputDialog = new androidx.appcompat.app.AlertDialog.Builder(offNetSimDialog.requireActivity());
                        invalidInputDialog.setTitle(R.string.set_off_net_sim_number_dialog_invalid_input_title);
                        invalidInputDialog.setMessage(R.string.set_off_net_sim_number_dialog_invalid_input_explanation);
                        invalidInputDialog.setPositiveButton(R.string.global_OK, DialogListeners.NO_OP).show();
                        return;
                    }
                    offNetLog.info("Clicked OK to set off-net SIM number to '" + chatAddressFormatter.format(normalized) + '\'');
                    // Only a valid normalized number is stored, and the dialog is dismissed before
                    // onSaved runs.
                    AppPrefs.INSTANCE.putString("off net sim number", normalized, false);
                    offNetSimDialog.dismiss();
                    offNetSimDialog.onSaved.invoke();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("offNetSimNumberEntryBox");
                throw null;
            case 23:
                CallManagerSettingsFragment callManagerSettingsFragment = (CallManagerSettingsFragment) this.target;
                CallManagerSettingsFragment.LOG.info("Clicked 'Call Manager'");
                CallManagerState dncState = callManagerSettingsFragment.getViewModel().dncState;
                // The current call manager state picks the settings fragment. Cm and CmAlt both
                // open CallManagerFragmentC, and any other state throws
                // NoWhenBranchMatchedException.
                if (dncState instanceof CallManagerState.Bcm) {
                    CallManagerFragment bcmFragment = new BcmFragment();
                    FragmentManager supportFragmentManager2 = callManagerSettingsFragment.requireActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction bcmTransaction = supportFragmentManager2.beginTransaction();
                    // 16908290 is android.R.id.content, so the fragment replaces the whole
                    // activity content and Back pops it from the back stack.
                    bcmTransaction.replace(16908290, bcmFragment, null);
                    bcmTransaction.addToBackStack("");
                    bcmTransaction.commit();
                    return;
                } else if (dncState instanceof CallManagerState.Ecm) {
                    CallManagerFragment ecmSettingsFragment = new EcmSettingsFragment();
                    FragmentManager supportFragmentManager22 = callManagerSettingsFragment.requireActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction ecmTransaction = supportFragmentManager22.beginTransaction();
                    ecmTransaction.replace(16908290, ecmSettingsFragment, null);
                    ecmTransaction.addToBackStack("");
                    ecmTransaction.commit();
                    return;
                } else if (dncState instanceof CallManagerState.Cm) {
                    CallManagerFragment callManagerFragmentC = new CallManagerFragmentC();
                    FragmentManager supportFragmentManager23 = callManagerSettingsFragment.requireActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction cmTransaction = supportFragmentManager23.beginTransaction();
                    cmTransaction.replace(16908290, callManagerFragmentC, null);
                    cmTransaction.addToBackStack("");
                    cmTransaction.commit();
                    return;
                } else if (dncState instanceof CallManagerState.CmAlt) {
                    CallManagerFragment callManagerFragmentC2 = new CallManagerFragmentC();
                    FragmentManager supportFragmentManager24 = callManagerSettingsFragment.requireActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction cmAltTransaction = supportFragmentManager24.beginTransaction();
                    cmAltTransaction.replace(16908290, callManagerFragmentC2, null);
                    cmAltTransaction.addToBackStack("");
                    cmAltTransaction.commit();
                    return;
                } else if (dncState instanceof CallManagerState.MobileIcm) {
                    CallManagerFragment mobileIcmSettingsFragment = new MobileIcmSettingsFragment();
                    FragmentManager supportFragmentManager25 = callManagerSettingsFragment.requireActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction mobileIcmTransaction = supportFragmentManager25.beginTransaction();
                    mobileIcmTransaction.replace(16908290, mobileIcmSettingsFragment, null);
                    mobileIcmTransaction.addToBackStack("");
                    mobileIcmTransaction.commit();
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 24:
                RingtoneHandler ringtoneHandler = (RingtoneHandler) this.target;
                RingtoneHandler.LOG.info("Clicked on meetings ringtone view");
                RingtoneViewModel ringtoneViewModel = ringtoneHandler.getViewModel();
                // The picker starts from the saved meetings ringtone, with the system default
                // ringtone URI as the default. Its result returns to onActivityResult with request
                // code 36.
                ringtoneHandler.startActivityForResult(ringtoneViewModel.intentFactory.createPickerIntent(ringtoneViewModel.settings.getMeetingsRingtone(), 1, Settings.System.DEFAULT_RINGTONE_URI, false, R.string.setting_meetings_sound_title), 36);
                return;
            case 25:
                TutorialActivity tutorialActivity = (TutorialActivity) this.target;
                // On the last page, the button quits the tutorials instead of moving on.
                if (tutorialActivity.onLastPage) {
                    tutorialActivity.quitTutorials();
                    return;
                }
                TutorialActivity.LOG.info("Clicked to go to next tutorial");
                // Moves forward one page with smooth scrolling, for example from page 2 to page 3.
                int currentItem = ((ViewPager) tutorialActivity.findViewCached(R.id.tutorialPager)).getCurrentItem() + 1;
                ((ViewPager) tutorialActivity.findViewCached(R.id.tutorialPager)).setCurrentItem(currentItem, true);
                return;
            case 26: {
                WhatsNewActivity whatsNewActivity = (WhatsNewActivity) this.target;
                WhatsNewActivity.LOG.info("Clicked 'Continue to app'");
                whatsNewActivity.continueToApp();
                return;
            }
            default:
                // Any kind not matched above, including negative values, reaches this branch.
                us.zoom.proguard.pw.l((us.zoom.proguard.pw) this.target, view);
                return;
        }
    }

    /**
     * Arguments come target first, then kind; the pairing is not checked here, only when onClick
     * casts the target.
     */
    public ClickHandler3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
