/*
 * Routes the click handlers of many screens through one View.OnClickListener. The constructor
 * stores a target object and a kind number. onClick switches on the kind, casts the target to the
 * type that branch expects and runs that screen's click logic, so kind and target must be paired
 * correctly when the listener is built. Several branches look up services from Koin: the object's
 * own scope when it is a ScopeComponent, otherwise the root scope of GlobalContext. Fields that
 * must be set before use are checked through KotlinChecks, which throws an uninitialized-property
 * error naming the field.
 */
package max;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Editable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.cysadex.call.frontend.BaseCallActivity;
import com.cysadex.call.frontend.CallQualityActivity;
import com.cysadex.call.frontend.InVideoCallActivity;
import com.cysadex.calljump.frontend.CallPullActivity;
import com.cysadex.common.frontend.MaxToolbar;
import com.cysadex.contacts.frontend.ChooseContactNumberActivity;
import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.im.frontend.ContactsBarFragment;
import com.cysadex.login.frontend.FindLoginDetailsActivity;
import com.cysadex.main.frontend.MainActivity;
import com.cysadex.meeting.frontend.InviteMeetingParticipantsActivity;
import com.cysadex.rating.frontend.RatingActivity;
import com.cysadex.rating.frontend.RatingCommentEditText;
import com.cysadex.settings.frontend.AboutActivity;
import com.cysadex.settings.frontend.CallingModeActivity;
import com.cysadex.settings.frontend.CallingModeAdvancedOptionsActivity;
import com.cysadex.settings.frontend.LearnMoreCellularActivity;
import com.cysadex.settings.frontend.ReportAProblemActivity;
import com.cysadex.settings.frontend.SwitchSettingsView;
import com.cysadex.tutorial.frontend.MobileNumberEntryActivity;
import com.cysadex.util.LoginPasswordTextInputLayout;

import org.koin.core.context.GlobalContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Values 0 to 27 each expect a specific target type, and any
     * other value falls to the default branch.
     */
    public final int kind;
    /**
     * Cast inside onClick to the type required by kind, so a mismatched kind and target throws
     * ClassCastException only when the view is clicked.
     */
    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Holds the switch-map position of the current audio route, or -1 when no route is set.
        int index;
        switch (kind) {
            case 0:
                InCallButtonController inCallButtonController = (InCallButtonController) target;
                BaseCallActivity.LOG.logEvent("Audio Route clicked");
                final BaseCallActivity baseCallActivity = inCallButtonController.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(baseCallActivity, R.style.dialogRadioButtons));
                AudioRoute audioRoute = baseCallActivity.getAudioRouteManager().currentRoute;
                if (audioRoute == null) {
                    index = -1;
                } else {
                    index = BaseCallActivity.SwitchMappings.$SwitchMap$max$AudioRoute[audioRoute.ordinal()];
                }
                int checkedItem;
                // Maps the route position to the preselected dialog row: -1 or 2 gives row 0, 3
                // gives row 1 and 1 gives row 2. For example, a route mapped to 3 opens with the
                // second row checked. Any other position throws NoWhenBranchMatchedException, so a
                // new route needs a case here.
                if (index == -1 || index == 2) {
                    checkedItem = 0;
                } else if (index == 1) {
                    checkedItem = 2;
                } else if (index == 3) {
                    checkedItem = 1;
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                builder.setTitle(R.string.audio_route);
                // The chosen row is handled by DialogItemListener with the activity and kind 1,
                // and Cancel uses the shared CancelButtonListener instance.
                builder.setSingleChoiceItems(R.array.audio_routes, checkedItem, new DialogItemListener(baseCallActivity, 1));
                builder.setNegativeButton(R.string.global_Cancel, CancelButtonListener.INSTANCE).create().show();
                return;
            case 1:
                CallQualityActivity callQualityActivity = (CallQualityActivity) target;
                CallQualityActivity.Companion companion = CallQualityActivity.Companion;
                callQualityActivity.onCloseButtonPressed(view);
                return;
            case 2:
                InVideoCallActivity navigation = (InVideoCallActivity) target;
                navigation.logSendVideo(!navigation.localVideoEnabled);
                navigation.setLocalVideoEnabled(!navigation.localVideoEnabled);
                return;
            case 3:
                CallPullActivity callPullActivity = (CallPullActivity) target;
                Logger2 logger = CallPullActivity.LOG;
                callPullActivity.finish();
                return;
            case 4:
                CallLogAdapter callLogAdapter = (CallLogAdapter) target;
                Logger2 logger2 = CallLogAdapter.LOG;
                Object tag = view.getTag();
                // The row's tag must be a CallLogAdapter.ViewHolder. Any other tag leaves holder
                // null, and reading holder.position on the next line then throws
                // NullPointerException.
                CallLogAdapter.ViewHolder holder = tag instanceof CallLogAdapter.ViewHolder ? (CallLogAdapter.ViewHolder) tag : null;
                CallLogEntry logEntry = (CallLogEntry) callLogAdapter.getItem(holder.position);
                Logger2 logger22 = CallLogAdapter.LOG;
                PhoneNumberFormatter.Companion phoneNumberFormatter = PhoneNumberFormatter.Companion;
                TextUtil.logConcat("Making call from call log to ", phoneNumberFormatter.format(logEntry.number), logger22, 4);
                // True unless the entry's callType is 2 and it is not flagged. For example,
                // callType 2 with flagged false passes false to callOrTransfer, while callType 3
                // passes true.
                boolean callDirectly = logEntry.callType != 2 || logEntry.flagged;
                EventTracker tracker = new EventTracker();
                CallAnalytics callAnalytics = (CallAnalytics) ((Object) callLogAdapter instanceof ScopeComponent
                        ? ((ScopeComponent) (Object) callLogAdapter).getScope()
                        : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                        .get(ClassRefs.kotlinClassOf(CallAnalytics.class), null, null);
                int callType = logEntry.callType;
                // Labels the call type: 1 is Received, 2 is Made, 3 is Missed, 4 is Rejected and
                // any other value is "Unknown type". For example, callType 3 records "Missed".
                tracker.put("Type of call",
                        callType != 1 ? callType != 2 ? callType != 3 ? callType != 4 ? "Unknown type" : "Rejected" : "Missed" : "Made"
                        : "Received");
                AnalyticsEvent analyticsCallback = new AnalyticsEvent("CL call back", tracker);
                CallLogFragment callLogFragment = callLogAdapter.viewModel;
                String number = logEntry.number;
                // A null number is replaced by an empty string, so formatting and callOrTransfer
                // always receive a non-null number.
                if (number == null) {
                    number = "";
                }
                String name = holder.nameLabel.getText().toString();
                int correlator = logEntry.correlator;
                // The correlator is stored on the fragment before callOrTransfer runs, so it is
                // already set when the call is placed.
                callLogFragment.pendingCallId = correlator;
                CallLogFragment.LOG.log("makeCall to " + phoneNumberFormatter.format(number) + " with correlator " + correlator, 4);
                CallOrTransferHelper callOrTransferHelper = callLogFragment.callLogHelper;
                if (callOrTransferHelper == null) {
                    KotlinChecks.throwUninitializedProperty("callOrTransferHelper");
                    throw null;
                }
                DialerTab dialerTab = DialerTab.CALL_HISTORY;
                callOrTransferHelper.callOrTransfer(number, name, CallerType.CALL_HISTORY, dialerTab.name(), callLogFragment, callDirectly, analyticsCallback);
                View view2 = callLogAdapter.rootView;
                // Re-enables the row disabled by the previous click, then disables the clicked
                // row. This adapter therefore keeps at most one row disabled at a time: the most
                // recently clicked one.
                if (view2 != null) {
                    view2.setEnabled(true);
                }
                callLogAdapter.rootView = view;
                view.setEnabled(false);
                return;
            case 5:
                CallManagerFragment callManagerFragment = (CallManagerFragment) target;
                Logger2 logger3 = CallManagerFragment.LOG;
                callManagerFragment.onButtonClicked();
                return;
            case 6:
                ServiceProviderSelectionActivity serviceProviderSelectionActivity = (ServiceProviderSelectionActivity) target;
                ServiceProviderSelectionActivity.Companion companion2 = ServiceProviderSelectionActivity.Companion;
                LinearLayout contactsSearchToolbar = (LinearLayout) serviceProviderSelectionActivity.findViewCached(R.id.contactsSearchToolbar);
                contactsSearchToolbar.setVisibility(8);
                MaxToolbar toolbar = (MaxToolbar) serviceProviderSelectionActivity.findViewCached(R.id.toolbar);
                toolbar.setVisibility(0);
                KeyboardUtil keyboardUtil = KeyboardUtil.INSTANCE;
                TextInputEditText contactsSearchEditText = (TextInputEditText) serviceProviderSelectionActivity.findViewCached(R.id.contactsSearchEditText);
                // The keyboard is hidden from the search field first. Then only its composing
                // region is cleared; text already entered stays in the field.
                keyboardUtil.hideKeyboard(contactsSearchEditText);
                ((TextInputEditText) serviceProviderSelectionActivity.findViewCached(R.id.contactsSearchEditText)).clearComposingText();
                return;
            case 7:
                ((ChooseContactNumberActivity) target).onBackPressed();
                return;
            case 8:
                ContactsSearchHandler contactsSearchHandler = (ContactsSearchHandler) target;
                Logger2 logger23 = ContactsSearchHandler.LOG;
                // requireActivity throws if the fragment is not attached when the click arrives.
                contactsSearchHandler.requireActivity().onBackPressed();
                return;
            case 9:
                ((kotlin.jvm.functions.Function1<View, ?>) target).invoke(view);
                return;
            case 10:
                CellularCallingEducationFragment cellularCallingEducationFragment = (CellularCallingEducationFragment) target;
                CellularCallingEducationFragment.LOG.logEvent("Clicked 'Continue'");
                cellularCallingEducationFragment.listener.onContinueClicked();
                return;
            case 11:
                final SasActivity sasActivity = (SasActivity) target;
                SasActivity.LOG.logEvent("Send Validation SMS Again button click");
                // The progress dialog is shown before the resend coroutine starts in the
                // activity's lifecycle scope, so it is already visible while the resend runs.
                sasActivity.getProgressDialog().show();
                CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(sasActivity), null, 0, new ResendValidationSmsCoroutine(sasActivity, null), 3);
                return;
            case 12:
                FindLoginDetailsActivity findLoginDetailsActivity = (FindLoginDetailsActivity) target;
                FindLoginDetailsActivity.LOG.logEvent("Clicked 'Open Email' button");
                EmailHelper emailHelper = findLoginDetailsActivity.emailHelper;
                if (emailHelper == null) {
                    KotlinChecks.throwUninitializedProperty("emailHelper");
                    throw null;
                }
                EmailHelper.Companion emailHelperCompanion = EmailHelper.Companion;
                // The email app list is queried once for this empty check and again to build the
                // chooser.
                if (((ArrayList) emailHelperCompanion.getEmailApps(emailHelper.context.getPackageManager())).isEmpty()) {
                    // With no email app installed, a failure analytics event is recorded and an
                    // info dialog is shown instead of a chooser.
                    emailHelper.analytics.backend.trackEvent("User - Onboard - Open email app",
                            Collections.singletonMap("Result", "Failure - No application"));
                    InfoDialog.Companion infoDialogs = InfoDialog.Companion;
                    Context noAppsContext = emailHelper.context;
                    infoDialogs.show(noAppsContext, noAppsContext.getString(R.string.no_client_title),
                            emailHelper.context.getString(R.string.no_email_client_message));
                } else {
                    List<ResolveInfo> emailApps = emailHelperCompanion.getEmailApps(emailHelper.context.getPackageManager());
                    Context chooserContext = emailHelper.context;
                    String chooserTitle = chooserContext.getString(R.string.find_login_details_chose_email);
                    Dialog dialog = new EmailAppChooser(emailApps, emailHelper, chooserContext, chooserTitle).build();
                    // build can return null, in which case no dialog is shown.
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return;
            case 13:
                TryAgainScreen tryAgainScreen = (TryAgainScreen) target;
                TryAgainScreen.LOG.logEvent("Clicked 'Try Again' button");
                tryAgainScreen.tryAgain();
                return;
            case 14:
                EnterAppScreen enterAppScreen = (EnterAppScreen) target;
                EnterAppScreen.LOG.logEvent("Clicked 'Enter App' button");
                // The flag is set before complete runs, so complete already sees that entry was
                // requested.
                enterAppScreen.enterAppRequested = true;
                enterAppScreen.complete();
                return;
            case 15:
                ((MainActivity) target).hideContactsSearch();
                return;
            case 16:
                MeetingUrlHandler meetingUrlHandler = (MeetingUrlHandler) target;
                MeetingUrlHandler.LOG.logEvent("Clicked 'Send Invite via Email'");
                InviteMeetingParticipantsActivity inviteMeetingParticipantsActivity = meetingUrlHandler.parentActivity;
                if (inviteMeetingParticipantsActivity == null) {
                    KotlinChecks.throwUninitializedProperty("parentActivity");
                    throw null;
                }
                CallerType callerType = inviteMeetingParticipantsActivity.getCallerType();
                MeetingHelper meetingHelper = meetingUrlHandler.meetingHelper;
                if (meetingHelper == null) {
                    KotlinChecks.throwUninitializedProperty("meetingHelper");
                    throw null;
                }
                String meetingId = meetingUrlHandler.meetingId;
                Analytics2.trackEvent(meetingHelper.getAnalytics(), "Inviting participants to Meeting", "From", "Email");
                MeetingRoute inviteRoute = meetingHelper.getAnalyticsService().backend;
                Meeting currentMeeting = meetingHelper.meetingManager.getCurrentMeeting();
                // The fourth argument is true only when a current meeting exists and is not
                // active. With no current meeting it is false.
                MeetingAnalytics.trackInvite(inviteRoute, callerType, 2, currentMeeting != null && !currentMeeting.isActive(), 0);
                MeetingHelper.LOG.log("Create email intent for meeting: " + PhoneNumberFormatter.Companion.format(meetingId), 4);
                String meetingTitle = meetingHelper.getMeetingOptions().getMeetingTitle();
                String subject = meetingHelper.activity.getString(R.string.meeting_email_subject, meetingTitle);
                String hostName = meetingHelper.getHostName();
                // The greeting uses the named-host template with the host name and title when a
                // host name is known, otherwise the unnamed-host template with the title alone.
                // The meeting URL line is then appended.
                String body = TextUtil.concat(hostName != null
                        ? String.format(meetingHelper.activity.getString(R.string.meeting_email_body_instant_named_host),
                        Arrays.copyOf(new Object[]{hostName, meetingTitle}, 2))
                        : String.format(meetingHelper.activity.getString(R.string.meeting_email_body_instant_unnamed_host),
                        Arrays.copyOf(new Object[]{meetingTitle}, 1)),
                        meetingHelper.activity.getString(R.string.meeting_email_body_url_without_password, meetingHelper.getMeetingUrl(meetingId)));
                MeetingOptions meetingOptions = meetingHelper.getMeetingOptions();
                // Each dial-in number comes from preferences, with a branded string resource as
                // the default when no preference is stored.
                List dialInList = LifecycleScopes.listOf(new String[]{meetingOptions.prefs.getString("com.cysadex.cp.SonicNet_724.AMeetOptions.DialIn1",
                        meetingOptions.context.getString(R.string.BRAND_AMEET_DIAL_IN_1), false),
                        meetingOptions.prefs.getString("com.cysadex.cp.SonicNet_724.AMeetOptions.DialIn2",
                        meetingOptions.context.getString(R.string.BRAND_AMEET_DIAL_IN_2), false)});
                Logger2 optionsLog = MeetingOptions.LOG;
                Object firstDialIn = dialInList.get(0);
                Object secondDialIn = dialInList.get(1);
                optionsLog.log("Read dial in numbers from preferences: " + firstDialIn + ", " + secondDialIn, 4);
                String dialInNumbers = "";
                // The separator stays empty until the first non-empty number is appended, so the
                // text never starts with a separator, and empty entries are skipped. For example,
                // ["555", ""] gives "555", and ["555", "777"] gives "555" followed by the
                // space-padded separator string and "777".
                String separator = "";
                for (String dialIn : (List<String>) dialInList) {
                    if (dialIn.length() > 0) {
                        dialInNumbers = TextUtil.concat(dialInNumbers, separator, dialIn);
                        separator = TextUtil.concat(" ", meetingHelper.activity.getString(R.string.meeting_email_phones_separator), " ");
                    }
                }
                // The meeting ID is shown split into groups of digits after the dial-in numbers
                String emailText = dialInNumbers.length() > 0
                        ? TextUtil.concat(body,
                        String.format(meetingHelper.activity.getString(R.string.meeting_email_body_phone),
                        Arrays.copyOf(new Object[]{dialInNumbers,
                        TextUtil.concat(meetingId.substring(0, 3), " ", meetingId.substring(3, Math.max(6, meetingId.length() - 4)), " ",
                        meetingId.substring(Math.max(6, meetingId.length() - 4)))}, 2))) : body;
                // A SENDTO intent with a mailto URI and an empty address limits handlers to email
                // apps and leaves the recipients for the user to fill in.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "", null));
                intent.putExtra("android.intent.extra.SUBJECT", subject).putExtra("android.intent.extra.TEXT", emailText);
                intent.addFlags(268468224);
                Activity activity = meetingHelper.activity;
                // The intent is wrapped in a chooser titled with the send_email string, so the
                // user picks the mail app.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_email)));
                return;
            case 17:
                InviteMeetingParticipantsActivity inviteMeetingParticipantsActivity2 = (InviteMeetingParticipantsActivity) target;
                InviteMeetingParticipantsActivity.LOG.logEvent("Clicked 'Invite to meeting'");
                MeetingHelper meetingHelper2 = inviteMeetingParticipantsActivity2.meetingHelper;
                if (meetingHelper2 == null) {
                    KotlinChecks.throwUninitializedProperty("meetingHelper");
                    throw null;
                } else if (!meetingHelper2.isBusy()) {
                    InviteesFragment contactsBarFragment = inviteMeetingParticipantsActivity2.inviteesFragment;
                    // There are four outcomes. With no invitees fragment, the meeting starts with
                    // NoParticipants. With typed text and both meetingId and meetingInterface set,
                    // the invite coroutine is launched. With typed text but either value null, a
                    // please-wait message is shown. Without typed text, the ViewPager returns to
                    // its first page.
                    if (contactsBarFragment != null) {
                        if (contactsBarFragment.hasTypedText()) {
                            if (inviteMeetingParticipantsActivity2.meetingId != null && inviteMeetingParticipantsActivity2.meetingInterface != null) {
                                CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(inviteMeetingParticipantsActivity2), null, 0, new InviteToMeetingCoroutine(inviteMeetingParticipantsActivity2, null), 3);
                                return;
                            } else {
                                ((MessageDisplayer) inviteMeetingParticipantsActivity2.toastPresenterLazy.getValue()).show(R.string.please_wait);
                                return;
                            }
                        } else {
                            ViewPager viewPager = inviteMeetingParticipantsActivity2.viewPager;
                            if (viewPager != null) {
                                viewPager.setCurrentItem(0);
                                return;
                            } else {
                                KotlinChecks.throwUninitializedProperty("viewPager");
                                throw null;
                            }
                        }
                    } else {
                        inviteMeetingParticipantsActivity2.startMeetingAndInvite(NoParticipants.INSTANCE);
                        return;
                    }
                } else {
                    return;
                }
            case 18:
                RatingActivity ratingActivity = (RatingActivity) target;
                // The activity is marked dismissed before the answers are collected and reported.
                ratingActivity.dismissed = true;
                RatingCommentEditText ratingCommentTextBox = (RatingCommentEditText) ratingActivity.findViewCached(R.id.ratingCommentTextBox);
                ratingActivity.questionState.comment = String.valueOf(ratingCommentTextBox.getText());
                RatingQuestionState answers = ratingActivity.questionState;
                boolean containsChat = answers.features.contains(DialerTab.CHAT);
                // One shared zero fills unanswered ratings, but only for features in the answers'
                // feature list, and always for the overall rating. Ratings for features not in the
                // list stay null when reported.
                Float zero = 0.0F;
                if (containsChat && answers.chatRating == null) {
                    answers.chatRating = zero;
                }
                if (answers.features.contains(DialerTab.PHONE) && answers.callRating == null) {
                    answers.callRating = zero;
                }
                if (answers.features.contains(DialerTab.MEETINGS) && answers.meetingRating == null) {
                    answers.meetingRating = zero;
                }
                if (answers.features.contains(DialerTab.CONTACTS) && answers.contactsRating == null) {
                    answers.contactsRating = zero;
                }
                if (answers.overallRating == null) {
                    answers.overallRating = zero;
                }
                EventTracker tracker2 = new EventTracker(6);
                tracker2.put("Overall Rating", answers.overallRating);
                tracker2.put("Chat Rating", answers.chatRating);
                tracker2.put("Call Rating", answers.callRating);
                tracker2.put("Meeting Rating", answers.meetingRating);
                tracker2.put("Contacts Rating", answers.contactsRating);
                tracker2.put("Feedback Comments", answers.comment);
                // The same scope rule resolves both the Analytics2 instance and the MeetingRoute
                // used below.
                boolean isScopeComponent = (Object) answers instanceof ScopeComponent;
                Analytics2.trackProperties((Analytics2) (isScopeComponent ? ((ScopeComponent) (Object) answers).getScope()
                        : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(ClassRefs.kotlinClassOf(Analytics2.class), null, null),
                        "User Feedback", tracker2);
                MeetingRoute meetingRoute = (MeetingRoute) (isScopeComponent ? ((ScopeComponent) (Object) answers).getScope()
                        : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(ClassRefs.kotlinClassOf(MeetingRoute.class), null, null);
                // Levels are computed after the defaults are applied, so an unanswered listed
                // feature is reported at the level for 0.
                RatingLevel overallLevel = answers.levelFor(answers.overallRating);
                RatingLevel chatLevel = answers.levelFor(answers.chatRating);
                RatingLevel callsLevel = answers.levelFor(answers.callRating);
                RatingLevel meetingsLevel = answers.levelFor(answers.meetingRating);
                RatingLevel contactsLevel = answers.levelFor(answers.contactsRating);
                String comment = answers.comment;
                // A null comment is reported as an empty string.
                String commentString = comment != null ? comment : "";
                kotlin.Pair[] pairs = new kotlin.Pair[7];
                pairs[0] = new kotlin.Pair<>("Submitted", "Yes");
                pairs[1] = new kotlin.Pair<>("Overall", overallLevel.label);
                pairs[2] = new kotlin.Pair<>("Chat", chatLevel.label);
                pairs[3] = new kotlin.Pair<>("Calls", callsLevel.label);
                pairs[4] = new kotlin.Pair<>("Meetings", meetingsLevel.label);
                pairs[5] = new kotlin.Pair<>("Contacts", contactsLevel.label);
                pairs[6] = new kotlin.Pair<>("Comment", commentString);
                meetingRoute.trackEvent("User - Rate app", MapUtils.mapOf(pairs));
                RatingHelper ratingHelper = (RatingHelper) ratingActivity.feedbackLazy.getValue();
                RatingHelper.LOG.log("Mark that feedback has been sent", 4);
                // The sent flag is saved before deciding what comes next, so it is set whether or
                // not the store dialog appears.
                ratingHelper.prefs.setBoolean("wasFeedbackSent", true);
                RatingQuestionState answers2 = ratingActivity.questionState;
                RatingQuestionState.LOG.log("Should we kick the user to the play store?", 4);
                Float overallRating = answers2.overallRating;
                // Only a rating strictly above 3.0 asks for store feedback. For example, 4.0 shows
                // the dialog, while 3.0 or a defaulted 0 finishes the activity. The dialog cannot
                // be cancelled, so the user must press OK or Cancel.
                if (overallRating != null && overallRating.floatValue() > 3.0F) {
                    AlertDialog.Builder feedbackBuilder = new AlertDialog.Builder(ratingActivity);
                    feedbackBuilder.setTitle(R.string.play_store_feedback_request_title);
                    feedbackBuilder.setMessage(R.string.play_store_feedback_request);
                    feedbackBuilder.setPositiveButton(R.string.global_OK, new DialogButtonListener(ratingActivity, 6));
                    feedbackBuilder.setNegativeButton(R.string.global_Cancel, new DialogClickListener2(ratingActivity, 3));
                    feedbackBuilder.setCancelable(false);
                    feedbackBuilder.show();
                } else {
                    ratingActivity.finish();
                }
                return;
            case 19:
                AboutActivity aboutActivity = (AboutActivity) target;
                Logger2 logger4 = AboutActivity.LOG;
                aboutActivity.getAnalytics().track("View server status");
                CoroutineHelpers.emitEvent(aboutActivity.getEvents().channel, 2);
                return;
            case 20:
                CallingModeActivity callingModeActivity = (CallingModeActivity) target;
                CallingModeActivity.LOG.logEvent("Clicked 'Learn More'");
                callingModeActivity.startActivity(new Intent(callingModeActivity, LearnMoreCellularActivity.class));
                return;
            case 21:
                CallingModeAdvancedOptionsActivity callingModeAdvancedOptionsActivity = (CallingModeAdvancedOptionsActivity) target;
                Logger2 logger5 = CallingModeAdvancedOptionsActivity.logger;
                // The clicked view is compared with each radio button in turn, and the first match
                // sets the outgoing mode. If none match, the mode stays unchanged, but
                // updateRadioButtons still runs, so the buttons always show the current mode.
                if (KotlinChecks.areEqual(view, (AppCompatRadioButton) callingModeAdvancedOptionsActivity.findViewCached(R.id.callingModeAdvancedOptionsVoip))) {
                    callingModeAdvancedOptionsActivity.setOutgoingMode(OutgoingMode.VOIP);
                } else if (KotlinChecks.areEqual(view, (AppCompatRadioButton) callingModeAdvancedOptionsActivity.findViewCached(R.id.callingModeAdvancedOptionsMobile))) {
                    callingModeAdvancedOptionsActivity.setOutgoingMode(OutgoingMode.MOBILE);
                } else if (KotlinChecks.areEqual(view, (AppCompatRadioButton) callingModeAdvancedOptionsActivity.findViewCached(R.id.callingModeAdvancedOptionsCallback))) {
                    callingModeAdvancedOptionsActivity.setOutgoingMode(OutgoingMode.CALLBACK);
                } else if (KotlinChecks.areEqual(view, (AppCompatRadioButton) callingModeAdvancedOptionsActivity.findViewCached(R.id.callingModeAdvancedOptionsAsk))) {
                    callingModeAdvancedOptionsActivity.setOutgoingMode(OutgoingMode.ASK);
                }
                callingModeAdvancedOptionsActivity.updateRadioButtons();
                return;
            case 22:
                ReportAProblemActivity reportAProblemActivity = (ReportAProblemActivity) target;
                Logger2 logger6 = ReportAProblemActivity.LOG;
                reportAProblemActivity.onBackPressed();
                // The cancellation is recorded in analytics after the back press has been handled.
                Analytics2.trackEvent(reportAProblemActivity.getAnalytics(), "Feedback", "Result", "Cancelled dialog");
                return;
            case 23:
                final CellularDataSettingsFragment cellularDataSettingsFragment = (CellularDataSettingsFragment) target;
                Logger2 logger7 = CellularDataSettingsFragment.LOG;
                // The switch state is read when the click is handled, and that value is both
                // logged and passed to the listener.
                boolean isEnabled = ((SwitchSettingsView) cellularDataSettingsFragment.findViewCached(R.id.isCallsOverCellularEnabled)).isChecked();
                CellularDataSettingsFragment.LOG.logEvent("Toggled 'Enable calls over cellular data' switch to " + isEnabled);
                CellularDataSettingsViewModel settingsViewModel = cellularDataSettingsFragment.getViewModel();
                Logger2 logger8 = CellularDataSettingsViewModel.LOG;
                Objects.toString(settingsViewModel.listener);
                Objects.requireNonNull(logger8);
                SettingsListener settingsListener = settingsViewModel.listener;
                // The listener is optional. refresh runs whether or not a listener was notified.
                if (settingsListener != null) {
                    settingsListener.onSettingChanged(2, isEnabled);
                }
                settingsViewModel.refresh();
                return;
            case 24:
                MobileNumberEntryActivity mobileNumberEntryActivity = (MobileNumberEntryActivity) target;
                Logger2 logger9 = MobileNumberEntryActivity.LOG;
                logger9.logEvent("Clicked to continue to next screen");
                String enteredNumber = mobileNumberEntryActivity.mobileNumber =
                        String.valueOf(((TextInputEditText) mobileNumberEntryActivity.findViewCached(R.id.mobileNumberEditText)).getText());
                TextUtil.logConcat("Store mobile number: ", PhoneNumberFormatter.Companion.format(enteredNumber), logger9, 4);
                // Records "Number" when any text was entered and "Nothing" when the field is
                // empty.
                String str9 = mobileNumberEntryActivity.mobileNumber.length() > 0 ? "Number" : "Nothing";
                Analytics2.trackEvent(mobileNumberEntryActivity.getAnalytics(), "Mobile number entry shown", "Entered", str9);
                AppPrefs appPrefs = AppPrefs.INSTANCE;
                // The number is stored, and the entry screen is marked as displayed, even when the
                // field is empty.
                appPrefs.putString("mobilenumber", mobileNumberEntryActivity.mobileNumber, true);
                appPrefs.putBoolean("com.cysadex.cp.SonicNet_724.CellEntryDisplayed", true);
                // Only during app initialization does the navigator advance past the mobile-number
                // step. The activity finishes in either case.
                if (mobileNumberEntryActivity.isAppInitialization) {
                    ((ActivityNavigator) ((Object) mobileNumberEntryActivity instanceof ScopeComponent
                            ? ((ScopeComponent) (Object) mobileNumberEntryActivity).getScope()
                            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                            .get(ClassRefs.kotlinClassOf(ActivityNavigator.class), null, null)).navigate(mobileNumberEntryActivity, ActivityNavigator.STEP_MOBILE_NUMBER);
                }
                mobileNumberEntryActivity.finish();
                return;
            case 25:
                LoginPasswordTextInputLayout loginPasswordTextInputLayout = (LoginPasswordTextInputLayout) target;
                Logger2 logger10 = LoginPasswordTextInputLayout.LOG;
                EditText editText = loginPasswordTextInputLayout.getEditText();
                // The password text is cleared only when both the edit text and its text exist;
                // otherwise the click does nothing.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                }
                return;
            case 26:
                us.zoom.proguard.a00.l((us.zoom.proguard.a00) target, view);
                return;
            case 27:
                us.zoom.proguard.b80.k((us.zoom.proguard.b80) target, view);
                return;
            // Any kind not matched above, including negative values and values from 28 up, lands
            // here and casts the target to pw.
            default:
                us.zoom.proguard.pw.m((us.zoom.proguard.pw) target, view);
                return;
        }
    }
}
