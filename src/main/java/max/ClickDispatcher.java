/*
 * One View.OnClickListener type serves many screens: each instance pairs a target object with a
 * case index, and onClick switches on that index, casts the target to the type that branch
 * expects, and runs that screen's click action. Actions range from logging the user action and
 * toggling views, to launching activities or dialogs, to persisting settings. The index and the
 * target's runtime type must agree, or the cast in the chosen branch throws ClassCastException.
 * Indices outside 0 to 28 all fall to the default branch.
 */
package max;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysadex.call.frontend.AddCallActivity;
import com.cysadex.call.frontend.InVideoCallActivity;
import com.cysadex.common.frontend.MaxToolbar;
import com.cysadex.contacts.frontend.ChooseContactNumberActivity;
import com.cysadex.contacts.frontend.ContactEditActivity;
import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.ctd.frontend.CTDCallStatusActivity;
import com.cysadex.emergencycalling.frontend.EmergencyCallingActivity;
import com.cysadex.im.frontend.textsender.TextSender;
import com.cysadex.login.frontend.LoginActivity;
import com.cysadex.login.frontend.OtpLoginActivity;
import com.cysadex.meeting.frontend.DialOutActivity;
import com.cysadex.settings.frontend.CallingModeActivity;
import com.cysadex.settings.frontend.CallingModeAdvancedOptionsActivity;
import com.cysadex.tutorial.frontend.TutorialActivity;
import com.cysadex.util.LoginPasswordTextInputLayout;
import com.cysadex.vm.frontend.ForwardVoicemailAsVoicemailActivity;
import com.belrozo.videobox.view.mm.MMRemindersFragment;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Click listener that forwards the click to one of several targets, chosen by {@link #caseIndex}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. It is fixed at construction, so one instance always
     * performs the same action.
     */
    public final int caseIndex;
    /**
     * Object the chosen branch casts and acts on; its runtime type must be the one that branch
     * casts to.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int index = this.caseIndex;
        // Constant 1, used as the "true" result of the ternaries in cases 19 and 25, which compare
        // against 0.
        int i = 1;
        switch (index) {
            case 0:
                {
                    // Opens the in-place contact search: shows the search bar, hides the icon and
                    // toolbar, focuses the field, raises the keyboard and flags the current tab as
                    // searching.
                    AddCallActivity activity = (AddCallActivity) this.target;
                    Logger2 log = AddCallActivity.LOG;
                    TabContentFrameBinding binding = activity.getBinding();
                    AddCallActivity.LOG.userAction("Clicked 'Search contacts' button");
                    TabContentFrameBinding searchBinding = activity.getBinding();
                    ((LinearLayout) searchBinding.getSearchToolbar().getContainer()).setVisibility(0);
                    searchBinding.getSearchIcon().setVisibility(8);
                    binding.getToolbar().setVisibility(8);
                    ((TextInputEditText) binding.getSearchToolbar().getSearchText()).requestFocus();
                    KeyboardUtils.INSTANCE.showKeyboard((TextInputEditText) binding.getSearchToolbar().getSearchText());
                    // If no tab fragment is current, the search-active flag is simply not set.
                    TabFragment contactsFragment = activity.getCurrentFragment();
                    if (contactsFragment != null) {
                        contactsFragment.setSearchActive(true);
                    }
                    return;
                }
            case 1:
                ((InCallButtonController) this.target).activity.onMuteClicked(view);
                return;
            case 2:
                {
                    CancelOverlay overlay = (CancelOverlay) this.target;
                    CancelOverlay.LOG.userAction("Clicked 'Cancel'");
                    // Logs the cancel, then closes the overlay.
                    overlay.dismiss();
                    return;
                }
            case 3:
                {
                    DialerFragment fragment = (DialerFragment) this.target;
                    DialerFragment.LOG.userAction("Clicked Add button with number");
                    // Dials only when the number field holds at least one character; an empty
                    // field makes the click do nothing.
                    if (((EditText) fragment.findCachedView(R.id.dialedNumberView)).length() != 0) {
                        fragment.findCachedView(R.id.addButton).performHapticFeedback(1);
                        // Resolve the call launcher from the fragment's scope, or the global root scope
                        ((ContactsNavigator) ((Object) fragment instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) fragment).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                                .get(Reflection.getOrCreateKotlinClass(ContactsNavigator.class), null, null))
                                .callNumber(fragment.requireBaseActivity(), ((EditText) fragment.findCachedView(R.id.dialedNumberView)).getText().toString(), -1, null,
                                CallSource.KEYPAD_DIALER);
                    }
                    return;
                }
            case 4:
                {
                    InVideoCallActivity activity = (InVideoCallActivity) this.target;
                    InVideoCallActivity.LOG.log("Stop video call clicked", 4);
                    activity.endVideo(false, false);
                    return;
                }
            case 5:
                {
                    // Toggles one call history row's details so that at most one row is expanded
                    // at a time.
                    CallHistoryAdapter adapter = (CallHistoryAdapter) this.target;
                    Logger2 log = CallHistoryAdapter.LOG;
                    // The row holder is read from the tag of the clicked view's parent, so that
                    // parent must carry the ItemHolder as its tag.
                    CallHistoryAdapter.ItemHolder item = (CallHistoryAdapter.ItemHolder) ((View) view.getParent()).getTag();
                    int position = item.position;
                    Integer expandedPosition = adapter.expandedPosition;
                    // expand is 1 unless this row is the one already expanded. Example:
                    // expandedPosition 3 and a tap on row 3 gives 0, so row 3 only collapses; a
                    // tap on row 5 gives 1, collapsing row 3 and expanding row 5.
                    int expand = expandedPosition == null || position != expandedPosition.intValue() ? 1 : 0;
                    CallHistoryAdapter.ItemHolder expanded = adapter.expandedItem;
                    if (expanded != null) {
                        ViewAnimations.collapse(expanded.detailsView, null);
                        CallHistoryAdapter.access$getAnalytics(expanded.this$0).tracker.trackEvent("User - Call history - Collapse", null);
                        expanded.setExpanded(false);
                    }
                    // Both fields are cleared before any re-expansion, so a tap on the open row
                    // leaves none expanded.
                    adapter.expandedItem = null;
                    adapter.expandedPosition = null;
                    if (expand != 0) {
                        ViewAnimations.expand(item.detailsView, null);
                        CallHistoryAdapter.access$getAnalytics(item.this$0).tracker.trackEvent("User - Call history - Expand", null);
                        item.setExpanded(true);
                        adapter.expandedItem = item;
                        adapter.expandedPosition = item.position;
                    }
                    return;
                }
            case 6:
                {
                    BcmFragment fragment = (BcmFragment) this.target;
                    BcmFragment.LOG.userAction("Show priority list");
                    // Logs the action, then shows a fresh PriorityCallerFragment through the
                    // fragment's own showFragment.
                    fragment.showFragment(new PriorityCallerFragment());
                    return;
                }
            case 7:
                {
                    Fragment fragment = (ContactChooserFragment) this.target;
                    ContactChooserFragment.LOG.userAction("Clicked contact button");
                    // Request code 0 ties the chosen number back to this fragment's activity
                    // result.
                    fragment.startActivityForResult(new Intent(fragment.getActivity(), ChooseContactNumberActivity.class), 0);
                    return;
                }
            case 8:
                {
                    ComponentActivity activity = (androidx.appcompat.app.AppCompatActivity) this.target;
                    int flags = MaxToolbar.DEFAULT_NAVIGATION;
                    // Delegates to the activity's normal back handling; the flags value read above
                    // is not used.
                    activity.onBackPressed();
                    return;
                }
            case 9:
                {
                    SearchFragmentBase fragment = (ContactSearchFragment) this.target;
                    Logger2 log = ContactSearchFragment.LOG;
                    SearchBinding binding = fragment.binding;
                    ((LinearLayout) binding.searchBar.searchContainer).setVisibility(8);
                    binding.searchButton.setVisibility(0);
                    fragment.setSearchActive(false);
                    KeyboardUtils.INSTANCE.hideKeyboard(fragment.searchField);
                    SearchEditText searchField = fragment.searchField;
                    // The field and its Editable are both checked for null before the query text
                    // is cleared.
                    if (searchField != null) {
                        Editable text = searchField.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                    return;
                }
            case 10:
                {
                    ContactEditActivity activity = (ContactEditActivity) this.target;
                    ContactEditActivity.LOG.userAction("Clicked to select chat address");
                    // Gathers the distinct chat address candidates, lowercased with the default
                    // locale, so addresses differing only in case count once.
                    HashSet set = new HashSet<>();
                    String savedChatAddress = activity.savedChatAddress;
                    // The inverted ternary is 0 only for a non-null, non-empty value, so only real
                    // addresses are added; the same test is used for the default address and for
                    // each email.
                    if ((savedChatAddress != null && savedChatAddress.length() != 0 ? 0 : 1) == 0) {
                        set.add(activity.savedChatAddress.toLowerCase(Locale.getDefault()));
                    }
                    String defaultChatAddress = activity.defaultChatAddress;
                    if ((defaultChatAddress != null && defaultChatAddress.length() != 0 ? 0 : 1) == 0) {
                        set.add(activity.defaultChatAddress.toLowerCase(Locale.getDefault()));
                    }
                    // The typed address is added whenever the field text has at least one
                    // character.
                    if ((((EditText) activity.findCachedView(R.id.chatAddress)).getText().toString().length() > 0 ? 1 : 0) != 0) {
                        set.add(((EditText) activity.findCachedView(R.id.chatAddress)).getText().toString()
                                .toLowerCase(Locale.getDefault()));
                    }
                    // Only the first value of each email row is considered.
                    for (ContactDataRow row : activity.emailFields) {
                        String s = row.values[0];
                        if ((s != null && s.length() != 0 ? 0 : 1) == 0) {
                            set.add(s.toLowerCase(Locale.getDefault()));
                        }
                    }
                    SelectChatAddressDialog.Companion companion = SelectChatAddressDialog.Companion;
                    // The HashSet gives no defined order, so the dialog lists the addresses in
                    // arbitrary order.
                    String[] addresses = (String[]) set.toArray(new String[0]);
                    SelectChatAddressDialog dialog = new SelectChatAddressDialog();
                    Bundle bundle = new Bundle(1);
                    bundle.putStringArray("chat_addresses", addresses);
                    dialog.setArguments(bundle);
                    // The dialog receives the addresses only through its arguments bundle under
                    // "chat_addresses".
                    dialog.show(activity.getSupportFragmentManager(), "SelectChatAddressDialog");
                    return;
                }
            case 11:
                {
                    ContactsSettingsFragment fragment = (ContactsSettingsFragment) this.target;
                    ContactsSettingsFragment.Companion companion = ContactsSettingsFragment.Companion;
                    // The checkbox is toggled first and its new state read after, so the setting
                    // follows the box's post-toggle value.
                    CompoundButton button = (CheckBox) view.findViewById(us.zoom.videomeetings.R.id.checkbox);
                    button.toggle();
                    int checked = button.isChecked() ? 1 : 0;
                    ContactsSettingsFragment.LOG.userAction("Changed only show contacts with numbers (via checkbox) to " + button.isChecked());
                    // The content provider stores the flag as integer 1 or 0, while the settings
                    // preference below stores it as a boolean.
                    ContentValues values = new ContentValues(1);
                    values.put("only_show_contacts_with_numbers", Integer.valueOf(checked));
                    fragment.getContactsDisplay().update(values);
                    // The broadcast announces the changed display option after the provider
                    // update, so receivers that re-read it see the new value.
                    Intent intent = new Intent("com.cysadex.cp.SonicNet_724.CONTACTS_DISPLAY_OPTIONS_CHANGED");
                    ((TaskScheduler) fragment.broadcastSender.getValue()).sendBroadcast(intent);
                    Analytics2.trackEvent(fragment.getAnalytics(), "Setting changed", "Setting changed", "Contacts display with numbers");
                    fragment.getSettingsPrefs().putBoolean("only_show_contacts_with_numbers", checked != 0);
                    return;
                }
            case 12:
                {
                    Activity activity = (CTDCallStatusActivity) this.target;
                    CTDCallStatusActivity.LOG.userAction("Hide CTD call");
                    activity.finish();
                    return;
                }
            case 13:
                {
                    EmergencyCallingActivity activity = (EmergencyCallingActivity) this.target;
                    EmergencyCallingActivity.LOG.userAction("Clicked 'Request Permission'");
                    LocationPermissionsHelper helper = activity.locationPermissionsHelper;
                    // Reading the lateinit helper before it is assigned throws
                    // UninitializedPropertyAccessException rather than continuing.
                    if (helper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationPermissionsHelper");
                        throw null;
                    }
                    // The permission result is delivered to a LocationPermissionCallback bound to
                    // this activity.
                    helper.requestPermissions(new LocationPermissionCallback(activity));
                    return;
                }
            case 14:
                {
                    LoginFragment fragment = (LoginFragment) this.target;
                    // Saves the remember-password choice; unchecking it also wipes a saved
                    // password from the store and the field.
                    CompoundButton button = fragment.rememberPassword;
                    if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rememberPassword");
                        throw null;
                    }
                    boolean checked = button.isChecked();
                    LoginFragment.LOG.userAction("Remember password checkbox " + (checked ? "" : "not ") + "checked");
                    // Throws NullPointerException if the login store is null, before the
                    // preference is written.
                    Objects.requireNonNull(fragment.getLoginStore());
                    AppPreferences.INSTANCE.putBoolean("remember IM password", checked);
                    if (!checked) {
                        LoginPasswordTextInputLayout layout = fragment.passwordLayout;
                        if (layout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("passwordLayout");
                            throw null;
                        }
                        // The stored password and field text are cleared only when the layout
                        // reports a saved password; a typed but unsaved password stays.
                        if (layout.getHasSavedPassword()) {
                            fragment.getLoginStore().clearPassword();
                            TextInputLayout passwordLayout = fragment.passwordLayout;
                            if (passwordLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("passwordLayout");
                                throw null;
                            }
                            passwordLayout.getEditText().getText().clear();
                        }
                    }
                    return;
                }
            case 15:
                {
                    TextSender sender = (TextSender) this.target;
                    Logger2 log = TextSender.LOG;
                    // Sends through the text sender, passing true.
                    sender.send(true);
                    return;
                }
            case 16:
                {
                    Fragment fragment = (BackNavigationFragment) this.target;
                    BackNavigationFragment.LOG.userAction("Pressed Back");
                    FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    // Pops only when the back stack has entries. With a null name and flag 1
                    // (POP_BACK_STACK_INCLUSIVE), popBackStack pops every entry.
                    if ((supportFragmentManager.getBackStackEntryCount() > 0 ? 1 : 0) != 0) {
                        supportFragmentManager.popBackStack(null, 1);
                    }
                    return;
                }
            case 17:
                {
                    ConfigureBusinessSimFragment fragment = (ConfigureBusinessSimFragment) this.target;
                    ConfigureBusinessSimFragment.Companion companion = ConfigureBusinessSimFragment.Companion;
                    // Treats the click as a "yes" to using a business SIM.
                    fragment.onYesUsingBusinessSimClicked();
                    return;
                }
            case 18:
                {
                    LoginActivity activity = (LoginActivity) this.target;
                    LoginActivity.Companion companion = LoginActivity.Companion;
                    // Starts login, passing true.
                    activity.startLogin(true);
                    return;
                }
            case 19:
                {
                    OtpLoginActivity activity = (OtpLoginActivity) this.target;
                    OtpLoginActivity.LOG.userAction("Send validation SMS click");
                    activity.clearError();
                    // Does nothing unless a phone number was entered. With every permission
                    // granted the SMS goes out at once; otherwise input is disabled and the
                    // pre-login and optional permission groups are requested.
                    if ((activity.getPhoneNumber().length() <= 0 ? 0 : i) != 0) {
                        if (activity.permissionsHelper.hasAllPermissions()) {
                            activity.sendValidationSms();
                        } else {
                            PermissionChecker helper = activity.permissionsHelper;
                            // Input stays disabled while the permission request is pending.
                            activity.setInputEnabled(false);
                            PermissionChecker.LOG.log("Request all Rhino permissions groups to be asked pre login", 4);
                            PermissionGroup.Companion groups = PermissionGroup.Companion;
                            PermissionChecker.requestPermissions$default(helper, activity, groups.getPreLoginGroups(), groups.getOptionalGroups(), false, 8);
                        }
                    }
                    return;
                }
            case 20:
                {
                    MeetingFragment fragment = (MeetingFragment) this.target;
                    MeetingFragment.LOG.userAction("Clicked 'Dial-out'");
                    Intent intent = new Intent(fragment.getContext(), DialOutActivity.class);
                    // The meeting id travels as the "meeting id" extra, and request code 0 returns
                    // the dial-out result to this fragment.
                    intent.putExtra("meeting id", fragment.meetingId);
                    fragment.startActivityForResult(intent, 0);
                    return;
                }
            case 21:
                {
                    InCallOverlay overlay = (InCallOverlay) this.target;
                    InCallOverlay.LOG.userAction("Clicked the close button in the overlay");
                    // Logs the close, then dismisses the in-call overlay.
                    overlay.dismiss();
                    return;
                }
            case 22:
                {
                    MessageOverlay overlay = (MessageOverlay) this.target;
                    // Logs the message text before dismissing, since dismissing closes the overlay
                    // that shows it.
                    MessageOverlay.LOG.userAction("Clicked to dismiss message overlay with message: " + overlay.getMessageView().getText());
                    overlay.dismiss();
                    return;
                }
            case 23:
                {
                    CallingModeAdvancedOptionsActivity activity = (CallingModeAdvancedOptionsActivity) this.target;
                    CallingModeAdvancedOptionsActivity.LOG.userAction("Clicked on CTD call from view");
                    ChooseCallbackNumberDialog.Companion companion = ChooseCallbackNumberDialog.Companion;
                    int selectedIndex = activity.selectedCallbackIndex;
                    Collection collection = activity.callbackNumbers;
                    ChooseCallbackNumberDialog dialog = new ChooseCallbackNumberDialog();
                    // The selected index and the callback numbers are passed as arguments. The
                    // listener is assigned directly on the dialog instance rather than through the
                    // bundle.
                    Bundle bundle = new Bundle(2);
                    bundle.putInt("selectedIndex", selectedIndex);
                    bundle.putStringArray("items", (String[]) collection.toArray(new String[0]));
                    dialog.setArguments(bundle);
                    dialog.listener = activity.callbackListener;
                    dialog.show(activity.getSupportFragmentManager(), "ChooseCallbackNumberDialog");
                    return;
                }
            case 24:
                {
                    ChangeSecurityEmailDialog dialog = (ChangeSecurityEmailDialog) this.target;
                    ChangeSecurityEmailDialog.LOG.userAction("Clicked on OK button on the change security email dialog");
                    // The analytics event is recorded before the email is saved, so it is logged
                    // even if saving then fails.
                    Analytics2.trackEvent(dialog.getSession(), "Setting changed", "Setting changed", "Security email");
                    dialog.saveSecurityEmail();
                    return;
                }
            case 25:
                {
                    SettingsFragment fragment = (SettingsFragment) this.target;
                    SettingsFragment.LOG.userAction("Clicked on Calling Mode");
                    // The calling-mode config below is resolved from the view model's Koin scope
                    // if it has one, otherwise from the global root scope.
                    SettingsViewModel viewModel = fragment.getViewModel();
                    // CallingModeActivity opens unless call-through and callback are both
                    // unsupported and Intrinsics.areEqual holds for the service mode and ServiceMode.BASIC. Only
                    // that combination opens the advanced options screen.
                    if ((!viewModel.features.supportsCallThrough() && !viewModel.features.supportsCallback() && Intrinsics.areEqual(((CallingModeConfig) ((Object) viewModel instanceof KoinScopeComponent
                            ? ((KoinScopeComponent) (Object) viewModel).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CallingModeConfig.class), null, null)).getServiceMode(),
                            ServiceMode.BASIC) ? 0 : i) != 0) {
                        fragment.startActivity(new Intent(fragment.getActivity(), CallingModeActivity.class));
                    } else {
                        fragment.startActivity(new Intent(fragment.getActivity(), CallingModeAdvancedOptionsActivity.class));
                    }
                    return;
                }
            case 26:
                {
                    TutorialActivity activity = (TutorialActivity) this.target;
                    TutorialActivity.LOG.userAction("Clicked to go to previous tutorial");
                    // On the first page this asks for item -1; ViewPager clamps a negative index
                    // to 0, so the pager stays put.
                    int previousItem = ((ViewPager) activity.findCachedView(R.id.tutorialPager)).getCurrentItem() - 1;
                    ((ViewPager) activity.findCachedView(R.id.tutorialPager)).setCurrentItem(previousItem, true);
                    return;
                }
            case 27:
                {
                    ForwardVoicemailAsVoicemailActivity activity = (ForwardVoicemailAsVoicemailActivity) this.target;
                    Logger2 log = ForwardVoicemailAsVoicemailActivity.LOG;
                    // A null recording state fails Boolean.TRUE.equals, so it counts as not
                    // recording and the click starts a recording.
                    if (!Boolean.TRUE.equals(activity.getViewModel().getUiState().getRecording().getValue())) {
                        Logger2 logger = ForwardVoicemailAsVoicemailActivity.LOG;
                        logger.userAction("Clicked 'Start recording' Button");
                        PermissionChecker helper = activity.getScope();
                        Permission microphone = Permission.RECORD_AUDIO;
                        if (helper.hasPermission(microphone)) {
                            activity.startRecording();
                        } else {
                            logger.log("User has not granted microphone permission yet - ask them for it", 4);
                            // Without microphone permission the request is made with a null
                            // callback, so recording does not start from this click.
                            activity.getScope().requestPermission(activity, microphone, null);
                        }
                    } else {
                        ForwardVoicemailAsVoicemailActivity.LOG.userAction("Clicked 'Stop recording' Button");
                        activity.stopRecording();
                    }
                    return;
                }
            case 28:
                // Passes the target and the clicked view on unchanged.
                com.belrozo.videobox.fragment.h.m((com.belrozo.videobox.fragment.h) this.target, view);
                return;
            default:
                // Any index other than 0 to 28 lands here, so the target must be an
                // MMRemindersFragment or the cast throws ClassCastException.
                MMRemindersFragment.n((MMRemindersFragment) this.target, view);
                return;
        }
    }

    /**
     * Arguments come target first, then index, the reverse of the field declaration order.
     */
    public ClickDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
