/*
 * Handles clicks for many unrelated screens with one listener class. The kind fixed at
 * construction picks a branch in onClick, and that branch casts target to the type it needs and
 * acts on it. Most branches log the click and may record an analytics event, then start an
 * activity, finish the screen, or call a method or listener on the target. Kinds 0 to 26 have
 * their own branches, and any other value, negatives included, falls to the default branch. A kind
 * paired with a target of the wrong type constructs fine but throws ClassCastException on the
 * first click.
 */
package max;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.cysadex.call.frontend.AddCallActivity;
import com.cysadex.call.frontend.CallRatingActivity;
import com.cysadex.contacts.frontend.ContactsSettingsActivity;
import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.im.frontend.ContactsBarFragment;
import com.cysadex.im.frontend.textsender.TextSender;
import com.cysadex.login.changepassword.ChangeExpiredPasswordActivity;
import com.cysadex.login.frontend.FindLoginDetailsActivity;
import com.cysadex.login.frontend.LoginActivity;
import com.cysadex.login.frontend.PasswordResetActivity;
import com.cysadex.meeting.frontend.DialOutActivity;
import com.cysadex.settings.frontend.CallingModeActivity;
import com.cysadex.settings.frontend.CallingModeAdvancedOptionsActivity;
import com.cysadex.settings.frontend.LearnMoreCallbackActivity;
import com.cysadex.settings.frontend.SwitchSettingsView;
import com.cysadex.settings.mlhg.callgroups.CallGroupsActivity;
import com.cysadex.tutorial.frontend.TutorialActivity;
import com.belrozo.videobox.view.mm.MMRemindersFragment;
import com.belrozo.videobox.view.mm.MMSessionFilesFragment;
import com.belrozo.videobox.view.mm.message.MessageMeetingChatCardView;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.internal.Reflection;

public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Selects the branch; it is final, so one listener always runs the same branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public ClickHandler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((AddCallActivity) target).showTabContent();
                break;
            case 1:
                ((InCallButtonController) target).activity.onSpeakerClicked(view);
                break;
            case 2: {
                CallRatingActivity activity = (CallRatingActivity) target;
                CallRatingActivity.LOG.info("Clicked 'Close'");
                activity.getAnalytics().trackEvent("Call rating canceled");
                activity.finish();
                break;
            }
            case 3: {
                ActivityHolderAdapter adapter = (ActivityHolderAdapter) target;
                // The banner is hidden even when no listener is registered, and the listener is
                // told only afterwards.
                adapter.banner.setVisibility(View.GONE);
                ActivityHolderAdapter.BannerListener listener = adapter.bannerListener;
                if (listener != null) {
                    listener.onBannerClosed();
                }
                break;
            }
            case 4: {
                BcmFragment fragment = (BcmFragment) target;
                BcmFragment.LOG.info("Show phone numbers list");
                fragment.showFragment(new RingPhonesFragment());
                break;
            }
            case 5: {
                Fragment fragment = (Callback) target;
                Callback.LOG.info("Clicked 'Select contacts to display' button.");
                // The fragment's activity serves as the Intent's context for opening
                // ContactsSettingsActivity.
                fragment.startActivity(new Intent(fragment.getActivity(), ContactsSettingsActivity.class));
                break;
            }
            case 6: {
                ContactsSettingsFragment fragment = (ContactsSettingsFragment) target;
                ActivityResultLauncher<String[]> launcher = fragment.permissionLauncher;
                // Without a permission launcher the click does nothing; with one, the contacts
                // permission is requested through the fragment's helper.
                if (launcher != null) {
                    PermissionChecker helper = fragment.permissionsHelper;
                    PermissionsHelper.request(helper, fragment, launcher, Permission.CONTACTS);
                }
                break;
            }
            case 7:
                ((LoginFragment) target).signIn("Clicked Sign In");
                break;
            case 8: {
                ContactsBarFragment fragment = (ContactsBarFragment) target;
                ContactsBarFragment.LOG.info("Clicked 'Add Participants' button");
                // The participant addresses are read at click time, so the launcher receives the
                // current list.
                fragment.addParticipantsLauncher.launch(fragment.getParticipantAddresses());
                break;
            }
            case 9: {
                TextSender sender = (TextSender) target;
                TextSender.LOG.info("Clicked the IM/SMS picker");
                // Phone numbers are added first, in the map's iteration order, and the IM address,
                // when set, is added last. Example: numbers {"Home" -> "123", "Mail" -> "x@y"}
                // with imAddress "z" give two recipients, 123 labelled Home and then z. With no
                // numbers and no address the picker still opens, with an empty list.
                ArrayList<Recipient> recipients = new ArrayList<>();
                Map numbers = sender.phoneNumbers;
                if (numbers != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) numbers.entrySet()) {
                        // Keys are the labels and values are the numbers; both are cast to String.
                        String label = (String) entry.getKey();
                        String number = (String) entry.getValue();
                        // Entries containing '@' are not offered as phone numbers
                        if (!Strings.contains(number, "@", false)) {
                            recipients.add(Recipient.factory.forNumber(null, number, label));
                        }
                    }
                }
                String address = sender.imAddress;
                if (address != null) {
                    recipients.add(Recipient.factory.forAddress(null, address));
                }
                RecipientPickerDialog picker = RecipientPickerDialog.factory.newInstance(recipients, sender);
                // Uses request code 0; the sender is both the picker's target fragment and the
                // argument given to newInstance.
                picker.setTargetFragment(sender, 0);
                // Shown on the sender's parent fragment manager under the tag recipient_picker.
                picker.show(sender.getParentFragmentManager(), "recipient_picker");
                break;
            }
            case 10: {
                ChangeExpiredPasswordActivity activity = (ChangeExpiredPasswordActivity) target;
                ChangeExpiredPasswordActivity.LOG.info("Clicked 'Reset from another device'");
                ResetHandler handler = activity.getPasswordManager().getResetHandler(false);
                // getResetHandler(false) may return null, in which case the click only logs.
                if (handler != null) {
                    handler.start(activity, activity.getPasswordManager());
                }
                break;
            }
            case 11: {
                CellularCallingEducationFragment fragment = (CellularCallingEducationFragment) target;
                CellularCallingEducationFragment.LOG.info("Clicked 'Share contacts'");
                fragment.listener.onShareContacts();
                break;
            }
            case 12: {
                ConfigureBusinessSimFragment fragment = (ConfigureBusinessSimFragment) target;
                ConfigureBusinessSimFragment.LOG.info("Clicked 'No I'm using a different SIM'");
                // Throws NullPointerException when there is no view model, before the listener is
                // reached.
                Objects.requireNonNull(fragment.getViewModel());
                ConfigureBusinessSimFragment.Listener listener = fragment.listener;
                if (listener != null) {
                    listener.onNotUsingBusinessSim();
                }
                break;
            }
            case 13:
                ((FindLoginDetailsActivity) target).onBackPressed();
                break;
            case 14: {
                Context context = (LoginActivity) target;
                LoginActivity.LOG.info("Clicked 'Password reset'");
                context.startActivity(new Intent(context.getApplicationContext(), PasswordResetActivity.class));
                break;
            }
            case 15: {
                ComponentActivity activity = (DialOutActivity) target;
                activity.onBackPressed();
                break;
            }
            case 16: {
                InCallOverlay overlay = (InCallOverlay) target;
                InCallOverlay.LOG.info("Clicked outside the overlay");
                overlay.collapseIfExpanded();
                break;
            }
            case 17: {
                CallingModeActivity activity = (CallingModeActivity) target;
                // The switch's checked state is read when the handler runs, and it decides both
                // the stored flag and the log text.
                boolean enabled = ((SwitchSettingsView) activity.findViewById(R.id.inCallFeatures)).isChecked();
                CallingModeActivity.logger.info("Chose to " + (enabled ? "enable" : "disable") + " overlays");
                CallingModeViewModel viewModel = activity.getViewModel();
                Objects.requireNonNull(viewModel);
                // The permission request is raised only when enabling without overlay permission;
                // the flag below is stored either way.
                if (enabled && !Settings.canDrawOverlays(activity)) {
                    viewModel.requestOverlayPermission.setValue(Boolean.TRUE);
                }
                ((SettingsStore) ((Object) viewModel instanceof ScopedComponent ? ((ScopedComponent) (Object) viewModel).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null)).putBoolean("OVERLAY_ENABLED", enabled);
                // State is rebuilt only after the flag is written under OVERLAY_ENABLED. The store
                // comes from the view model's own scope when it is a ScopedComponent, and from the
                // global Koin root scope otherwise.
                viewModel.state.setValue(viewModel.buildState());
                Analytics2.track(activity.getAnalytics(), "Setting changed", "Setting changed", "In-call features");
                // Reports the in-call features setting key with its new value to the session
                // tracker.
                Utils.reportSettingChange(activity.getSession().tracker, 9, SettingProperty.IN_CALL_FEATURES.key, enabled);
                break;
            }
            case 18: {
                Context context = (CallingModeAdvancedOptionsActivity) target;
                CallingModeAdvancedOptionsActivity.LOG.info("Clicked 'Learn More'");
                context.startActivity(new Intent(context, LearnMoreCallbackActivity.class));
                break;
            }
            case 19: {
                ChangePasswordDialog dialog = (ChangePasswordDialog) target;
                ChangePasswordDialog.LOG.info("Clicked on OK button on the change password dialog");
                // The analytics event is recorded before the password change is submitted.
                Analytics2.track(dialog.getAnalytics(), "Setting changed", "Setting changed", "Password");
                dialog.submitPasswordChange();
                break;
            }
            case 20: {
                RingtoneHandler fragment = (RingtoneHandler) target;
                // Tracks the settings page as opened before logging and starting
                // CallGroupsActivity.
                Analytics2.track(fragment.getSettingsAnalytics(), "Settings page opened", "Settings page", "Call groups");
                RingtoneHandler.LOG.info("Clicked on Call Groups");
                fragment.startActivity(new Intent(fragment.getActivity(), CallGroupsActivity.class));
                break;
            }
            case 21:
                ((TutorialActivity) target).finishTutorial();
                break;
            case 22:
                // Kinds 22 to 26 and the default branch pass the target and the clicked view to a
                // static method on the target's own class.
                MMRemindersFragment.w((MMRemindersFragment) target, view);
                break;
            case 23:
                MMSessionFilesFragment.p((MMSessionFilesFragment) target, view);
                break;
            case 24:
                com.belrozo.videobox.view.mm.e.e((com.belrozo.videobox.view.mm.e) target, view);
                break;
            case 25:
                MessageMeetingChatCardView.c((MessageMeetingChatCardView) target, view);
                break;
            case 26:
                us.zoom.proguard.b80.l((us.zoom.proguard.b80) target, view);
                break;
            default:
                us.zoom.proguard.bq.m((us.zoom.proguard.bq) target, view);
                break;
        }
    }
}
