/*
 * One listener class serves many screens: each instance pairs a target object with an integer
 * action type. onClick switches on that type, casts the target to the class that branch expects
 * and calls its handler. The constructor takes the target first and the type second. A mismatched
 * pair fails with ClassCastException only when the view is clicked, not at construction. Types 0
 * through 25 have their own branches, and every other value, negatives included, goes to the
 * default branch.
 */
package max;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cysadex.call.frontend.BaseCallActivity;
import com.cysadex.call.frontend.CallQualityActivity;
import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.im.frontend.conversation.IMFragment;
import com.cysadex.login.frontend.FindLoginDetailsActivity;
import com.cysadex.login.frontend.LoginActivityBase;
import com.cysadex.rating.frontend.RatingActivity;
import com.cysadex.settings.frontend.AboutActivity;
import com.cysadex.settings.frontend.CallingModeActivity;
import com.cysadex.settings.frontend.ReportAProblemActivity;
import com.cysadex.settings.frontend.SwitchSettingsView;
import com.cysadex.vm.frontend.ForwardVoicemailAsVoicemailActivity;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import java.util.Collections;
import kotlin.jvm.internal.Reflection;

// Dispatches view clicks to the handler selected by the action type.
public final class ClickActionDispatcher implements android.view.View.OnClickListener {

/**
 * Final, so a given instance performs the same branch on every click.
 */
public final int actionType;
/**
 * Its runtime class must match the cast in the branch chosen by actionType.
 */
public final Object target;

@Override
public final void onClick(View view) {
   switch (this.actionType) {
      case 0:
         ((InCallButtonController) this.target).activity.onBackPressed();
         return;
      case 1: {
         CallQualityActivity activity = (CallQualityActivity) this.target;
         activity.onCallBackButtonPressed(view);
         return;
      }
      case 2: {
         // The listener, if any, is notified before the banner view is hidden; with no listener
         // the banner is still hidden.
         DismissibleBanner banner = (DismissibleBanner) this.target;
         DismissibleBanner.Listener listener = banner.listener;
         if (listener != null) {
            listener.onDismissed();
         }
         banner.bannerView.setVisibility(View.GONE);
         return;
      }
      case 3: {
         BaseCallActivity activity = (BaseCallActivity) this.target;
         activity.onHangupClicked(view);
         return;
      }
      case 4: {
         CallHistoryAdapter adapter = (CallHistoryAdapter) this.target;
         // The clicked row's tag must be its CallHistoryAdapter.ViewHolder. The holder's position
         // picks the history item whose number is then dialled through the navigator with caller
         // type CALL_HISTORY.
         Object tag = view.getTag();
         CallHistoryAdapter.ViewHolder holder =
                 tag instanceof CallHistoryAdapter.ViewHolder ? (CallHistoryAdapter.ViewHolder) tag : null;
         CallHistoryItem item = adapter.getItem(holder.position);
         ((ContactsNavigator) adapter.callInitiator.getValue()).callNumber(adapter.fragment.getActivity(),
                 item.number, 0, null, CallerType.CALL_HISTORY);
         return;
      }
      case 5: {
         // requireActivity throws IllegalStateException if the fragment is no longer attached, so
         // a late click cannot silently reach a missing activity.
         Fragment fragment = (BackNavigationFragment) this.target;
         fragment.requireActivity().onBackPressed();
         return;
      }
      case 6: {
         SignInScreen screen = (SignInScreen) this.target;
         screen.startSignIn("Clicked Sign In");
         return;
      }
      case 7: {
         Fragment fragment = (IMFragment) this.target;
         fragment.requireActivity().onBackPressed();
         return;
      }
      case 8: {
         CellularCallingEducationFragment screen = (CellularCallingEducationFragment) this.target;
         CellularCallingEducationFragment.LOG.info("Clicked 'Skip'");
         screen.listener.onSkipped();
         return;
      }
      case 9: {
         PromptFragment fragment = (PromptFragment) this.target;
         fragment.onPrimaryAction();
         return;
      }
      case 10: {
         FindLoginDetailsActivity activity = (FindLoginDetailsActivity) this.target;
         FindLoginDetailsActivity.LOG.info("Clicked 'Log in Manually' button");
         activity.startManualLogin();
         return;
      }
      case 11: {
         RetryLoginFragment fragment = (RetryLoginFragment) this.target;
         RetryLoginFragment.LOG.info("Clicked 'Try Again' button");
         fragment.retry();
         return;
      }
      case 12: {
         IncomingCallOverlay overlay = (IncomingCallOverlay) this.target;
         IncomingCallOverlay.log.info("Clicked to dismiss the incoming call overlay");
         overlay.hide();
         return;
      }
      case 13: {
         Activity activity = (RatingActivity) this.target;
         activity.finish();
         return;
      }
      case 14: {
         AboutActivity activity = (AboutActivity) this.target;
         AboutActivity.LOG.info("Send feedback");
         Intent intent = new Intent(activity, ReportAProblemActivity.class);
         intent.putExtra("LaunchedFromSettings", activity.launchedFromSettings);
         activity.startActivity(intent);
         return;
      }
      case 15: {
         CallingModeActivity activity = (CallingModeActivity) this.target;
         // The switch's checked state is taken as the user's new choice and drives both the log
         // text and the outcome below.
         boolean checked = ((SwitchSettingsView) activity.findCachedViewById(R.id.overrideCellNumber)).isChecked();
         CallingModeActivity.LOG.info("Chose to " + (checked ? "enable" : "disable") + " 'Override cell number' setting");
         // FeatureFlags comes from the activity's own Koin scope when it is a KoinScopeComponent,
         // otherwise from the global root scope; isConnected decides whether the change may be
         // applied.
         if (((FeatureFlags) ((Object) activity instanceof KoinScopeComponent
                 ? ((KoinScopeComponent) (Object) activity).getScope()
                 : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                 .get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null)).isConnected()) {
            // When online, the change is applied by a coroutine tied to the activity's lifecycle
            // scope, so it is cancelled along with the activity.
            Coroutines.launch(LifecycleScopes.of(activity), null, 0,
                    new ToggleOverrideCellNumberCoroutine(activity, checked), 3);
         } else {
            // When offline, the switch is set back to the opposite of checked, a generic network
            // error is shown, and Analytics2, found through the view model's scope in the same
            // way, records "Enable failed" or "Disable failed".
            CallingModeActivity.LOG.log("Ignore override cell number state change as user has no internet connection", 4);
            ((SwitchSettingsView) activity.findCachedViewById(R.id.overrideCellNumber)).setChecked(!checked);
            ((MessageDisplayer) activity.toaster.getValue()).show(R.string.network_error_generic);
            CallingModeViewModel viewModel = activity.getViewModel();
            ((Analytics2) ((Object) viewModel instanceof KoinScopeComponent
                    ? ((KoinScopeComponent) (Object) viewModel).getScope()
                    : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null))
                    .track("Setting changed", Collections.singletonMap("Override cell number", checked ? "Enable failed" : "Disable failed"));
         }
         return;
      }
      case 16: {
         Activity activity = (Activity) this.target;
         activity.onBackPressed();
         return;
      }
      case 17: {
         WifiCallingFragment fragment = (WifiCallingFragment) this.target;
         // The switch value is written to option 1 only if callingSettings exists, but
         // refreshState runs either way so the screen reflects the stored state.
         boolean enabled = ((SwitchSettingsView) fragment.findCachedViewById(R.id.isCallsOverWiFiEnabled)).isChecked();
         WifiCallingFragment.LOG.info("Toggled 'Enable calls over WiFi' switch to " + enabled);
         WifiCallingViewModel viewModel = fragment.getViewModel();
         CallingSettings callingSettings = viewModel.callingSettings;
         if (callingSettings != null) {
            callingSettings.setOption(1, enabled);
         }
         viewModel.refreshState();
         return;
      }
      case 18: {
         Fragment fragment = (EmptyDeletedItemsFragment) this.target;
         EmptyDeletedItemsFragment.LOG.info("Clicked 'Empty Deleted Items'");
         // Without a FragmentManager there is no transaction, so the dialog is created and
         // targeted but never shown.
         FragmentManager fragmentManager = fragment.getFragmentManager();
         FragmentTransaction transaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
         if (transaction != null) {
            // Adding the transaction to the back stack lets Back pop the dialog instead of leaving
            // the screen.
            transaction.addToBackStack(null);
         }

         ConfirmEmptyDialogFragment dialog = new ConfirmEmptyDialogFragment();
         // Targeting this fragment with request code 0 lets the confirmation dialog report its
         // result back to it.
         dialog.setTargetFragment(fragment, 0);

         if (transaction != null) {
            dialog.show(transaction, "ConfirmEmptyDialog");
         }
         return;
      }
      case 19: {
         ForwardVoicemailAsVoicemailActivity activity = (ForwardVoicemailAsVoicemailActivity) this.target;
         // The log describes the value after the toggle: a current value that is not TRUE,
         // including null, is logged as becoming checked. The actual flip happens in
         // togglePrivate.
         if (!Boolean.TRUE.equals(activity.getUiState().isPrivate().getValue())) {
            ForwardVoicemailAsVoicemailActivity.LOG.info("Clicked 'Private' checkbox - set to checked");
         } else {
            ForwardVoicemailAsVoicemailActivity.LOG.info("Clicked 'Private' checkbox - set to unchecked");
         }
         ForwardViewModel viewModel = activity.viewModel;
         // An unset viewModel is reported through KotlinChecks.throwUninitialized; the throw after
         // it ends the branch in case that call returns.
         if (viewModel == null) {
            KotlinChecks.throwUninitialized("viewModel");
            throw null;
         }
         viewModel.togglePrivate();
         return;
      }
      case 20: {
         MessageListFragment fragment = (MessageListFragment) this.target;
         MessageListFragment.LOG.info("Clicked 'initialize mailbox' button");
         String accessNumber = AppPrefs.INSTANCE.getString("access number", false);
         // With no stored access number nothing happens: no analytics event and no call.
         if (accessNumber != null) {
            fragment.getAnalytics().tracker.trackEvent("User - Messages - Call to initialize", null);
            fragment.getLogHelper().track("VM call to initialize");
            NumberHelper callHelper = fragment.callHelper;
            if (callHelper == null) {
               KotlinChecks.throwUninitialized("callHelper");
               throw null;
            }
            // The stored access number is passed through ContactResolver before dialling, and the
            // call is placed with the label "Voicemail" and the tag "INITVM".
            String number = ContactResolver.resolveNumber((ContactResolver) fragment.receiverLazy.getValue(), accessNumber);
            CallerType callerType = fragment.getCallerType();
            callHelper.initiateUserAccessibleCall(number, "Voicemail", callerType, "INITVM", fragment, 1, true);
         }
         return;
      }
      case 21:
         // Cases 21 to 25 and the default branch pass the target and the clicked view to static
         // handlers on the target's own class.
         com.belrozo.videobox.fragment.h.o((com.belrozo.videobox.fragment.h) this.target, view);
         return;
      case 22:
         com.belrozo.videobox.view.mm.e.a((com.belrozo.videobox.view.mm.e) this.target, view);
         return;
      case 23:
         us.zoom.proguard.a00.m((us.zoom.proguard.a00) this.target, view);
         return;
      case 24:
         us.zoom.proguard.b80.m((us.zoom.proguard.b80) this.target, view);
         return;
      case 25:
         us.zoom.proguard.bq.k((us.zoom.proguard.bq) this.target, view);
         return;
      default:
         us.zoom.proguard.k60.k((us.zoom.proguard.k60) this.target, view);
         return;
   }
}

public ClickActionDispatcher(final Object target, final int actionType) {
   this.actionType = actionType;
   this.target = target;
}
}
