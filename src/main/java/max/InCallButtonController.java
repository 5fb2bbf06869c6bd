/*
 * Decides which in-call buttons are shown, how they are split over two rows, and whether each one
 * looks and acts enabled. It bases this on the stored call state and modes, the features
 * FeatureService reports, and the calls held by the owning activity. findViews, reached through
 * initialise or setUpButtons, looks up the views, attaches click listeners and runs the first
 * layout pass. After that, every setter stores its value and calls updateButtonStates, which
 * rebuilds the whole screen from the stored fields. The other services are resolved from Koin
 * through lazy providers, each on first use.
 */
package max;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysadex.call.frontend.BaseCallActivity;
import com.cysadex.call.frontend.InVideoCallActivity;
import com.cysadex.call.frontend.TwoStateButton;
import com.cysadex.cp.SonicNet_724.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;

/**
 * Manages the buttons shown on the in-call screen.
 */
public final class InCallButtonController implements KoinComponent {
    /**
     * The owning call screen; its call ids, call objects, conference state and audio and CRM
     * controllers feed every refresh.
     */
    public final BaseCallActivity activity;
    /**
     * Each lazy resolves its service through a provider on the first getValue and returns the same
     * instance afterwards; this one backs getCallSettings.
     */
    public final Lazy callSettingsLazy = LazyFactory.lazy(1, new CdapStoreProvider(this));
    /**
     * NativeTelephony, read only to check for the device telephony feature when deciding whether
     * the switch button appears.
     */
    public final Lazy networkStateLazy = LazyFactory.lazy(1, new NativeTelephonyProvider(this));
    /**
     * FeatureService as used by findViews; updateButtonStates does not use this lazy and looks the
     * service up again on every pass.
     */
    public final Lazy callFeaturesLazy = LazyFactory.lazy(1, new FeatureServiceProvider(this));
    /**
     * ImHelper, asked whether the user is signed in for IM when enabling the meeting and IM
     * buttons.
     */
    public final Lazy meetingLazy = LazyFactory.lazy(1, new ImHelperLookup(this));

    /**
     * Both rows are emptied and refilled by updateButtonStates, so a button can sit in either row
     * depending on how many are shown.
     */
    public LinearLayout topRow;
    public LinearLayout bottomRow;
    public View contactInfoContainer;
    public View contactAvatarsContainer;

    public TwoStateButton muteButton;
    public Button audioRouteButton;
    public TwoStateButton speakerButton;
    public Button switchButton;
    public TwoStateButton holdButton;
    public Button keypadButton;
    public TwoStateButton favouritesButton;
    public Button videoButton;
    public Button imButton;
    public Button meetingButton;
    public Button crmButton;
    public Button addTransferButton;
    public Button moreButton;

    /**
     * Shown in place of the bottom row while a merge is active or a second call is held.
     */
    public View mergeTransferCallsContainer;
    public TextView completeTransferButton;
    public TextView mergeCallsButton;
    public LinearLayout swapCallButton;
    public View placeholderView;

    /**
     * isActiveCall is true only at 4, and isNotEnded is false only at 5; the constructor starts it
     * at 1.
     */
    public int callState;
    /**
     * A value of 2 leaves the switch button visually disabled; any other value lets the remaining
     * conditions decide.
     */
    public int switchMode;
    /**
     * A value of 2 leaves the video button visually disabled.
     */
    public int videoMode;
    /**
     * Only the value 1 changes the layout: it hides the bottom row while keeping its space and
     * hides favourites, unless the placeholder or merge branch applies first.
     */
    public int bottomRowMode;

    /**
     * When true, both rows are hidden and the placeholder is shown; this takes priority over every
     * other layout branch.
     */
    public boolean showPlaceholder;
    public boolean imEnabled;
    /**
     * Fixed at construction from the activity type; when true, the hold, favourites, add/transfer
     * and video buttons are hidden.
     */
    public boolean inVideoCall;

    // Properties used purely to update button states
    public boolean canManageCalls;
    /**
     * These flags are overwritten at the start of each updateButtonStates pass, so they only hold
     * meaning after one has run.
     */
    public boolean canTransfer;
    public boolean canHold;
    public boolean canSwitch;
    public boolean canSwitchOrHold;
    public boolean canVideo;
    public boolean canMeet;
    public boolean crmEnabled;

    public static final Logger2 log = new Logger2(InCallButtonController.class);

    public enum OverflowAction implements DialogItemType {
        VIDEO,
        SWITCH,
        IM,
        CRM
    }

    /**
     * Views are not looked up here: initialise must run before any setter, because every setter
     * calls updateButtonStates, which dereferences the view fields.
     */
    public InCallButtonController(final BaseCallActivity activity) {
        this.activity = activity;

        // Set the default values
        callState = 1;
        switchMode = 1;
        videoMode = 1;
        bottomRowMode = 3;

        inVideoCall = activity instanceof InVideoCallActivity;
    }

    // Sets the visibility of a button and keeps track of the buttons that are shown.
    public final void addVisibleButton(List<TextView> buttons, final TextView button, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button takes no room in its row.
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // Insertion order is display order: the first buttons added fill the top row, and the
            // overflow trimming removes buttons from the end.
            buttons.add(button);
        }
    }

    public final void findViews() {
        topRow = (LinearLayout) activity.findViewById(R.id.topButtonRow);
        bottomRow = (LinearLayout) activity.findViewById(R.id.bottomButtonRow);
        contactAvatarsContainer = activity.findViewById(R.id.contact_picture_container);

        switchButton = (Button) activity.findViewById(R.id.switchButton);
        videoButton = (Button) activity.findViewById(R.id.videoButton);
        keypadButton = (Button) activity.findViewById(R.id.keypadButton);
        muteButton = (TwoStateButton) activity.findViewById(R.id.muteButton);
        audioRouteButton = (Button) activity.findViewById(R.id.audioRouteButton);
        speakerButton = (TwoStateButton) activity.findViewById(R.id.speakerButton);
        holdButton = (TwoStateButton) activity.findViewById(R.id.holdButton);
        addTransferButton = (Button) activity.findViewById(R.id.addTransferButton);

        meetingButton = (Button) activity.findViewById(R.id.meetingButton);
        crmButton = (Button) activity.findViewById(R.id.crmButton);
        moreButton = (Button) activity.findViewById(R.id.moreButton);
        favouritesButton = (TwoStateButton) activity.findViewById(R.id.favoritesButton);

        swapCallButton = (LinearLayout) activity.findViewById(R.id.swap_calls_button);
        imButton = (Button) activity.findViewById(R.id.imButton);
        mergeTransferCallsContainer = activity.findViewById(R.id.merge_transfer_buttons_container);
        placeholderView = activity.findViewById(R.id.in_call_placeholder_view);

        completeTransferButton = (TextView) activity.findViewById(R.id.completeTransferButton);
        mergeCallsButton = (TextView) activity.findViewById(R.id.mergeCallsButton);
        contactInfoContainer = activity.findViewById(R.id.contact_info_container);

        audioRouteButton.setOnClickListener(new ViewClickDispatcher(this, 0));
        meetingButton.setOnClickListener(new MeetingButtonListener(this, 0));
        muteButton.setOnClickListener(new ClickDispatcher(this, 1));
        speakerButton.setOnClickListener(new ClickHandler2(this, 1));
        imButton.setOnClickListener(new ImButtonListener(this, 0));

        // Resolves FeatureService through the lazy; when it reports that calls can neither be
        // managed nor held, transfer is treated as unavailable.
        boolean transferRestricted = !((FeatureService) callFeaturesLazy.getValue()).canManageCalls() &&
            !((FeatureService) callFeaturesLazy.getValue()).canHoldCalls();
        Objects.requireNonNull(getCallSettings());

        if (transferRestricted) {
            log.write("This is a Rhino instance, remove transfer features", 4);
            // Offer "add a call" on the transfer button and hide the complete transfer button.
            addTransferButton.setText(R.string.add_call_vowifi_btn);
            completeTransferButton.setVisibility(View.GONE);
        }

        // First layout pass, run only after every view field is assigned, since updateButtonStates
        // reads them all.
        updateButtonStates();
    }

    public final boolean hasSecondCall() {
        // A held call id of -1 means there is no held call.
        return activity.heldCallId != -1;
    }

    public final boolean hasActiveCall() {
        // Tests the merged call id rather than the current call; -1 means there is none.
        return activity.mergedCallId != -1;
    }

    /**
     * True when the call that Merge and Transfer act on (the merged call, else the held one)
     * reports state 5 (connected). Without such a call, false.
     */
    public final boolean isConferenceCall() {
        if (hasActiveCall() || hasSecondCall()) {
            CallLookup.Call activeCall = hasActiveCall() ? activity.mergedCall : activity.heldCall;
            Integer callStateInt = activeCall != null ? activeCall.getState() : null;
            return callStateInt != null && callStateInt == 5;
        } else {
            return false;
        }
    }

    public final void setShowPlaceholder(final boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
        updateButtonStates();
    }

    /**
     * Sets the visual and touch states of a button.
     */
    public final void setButtonState(final TextView button,
        final boolean visiblyEnabled,
        final boolean touchEnabled) {
        // Hidden buttons are left as they are, keeping whatever alpha and enabled state the last
        // visible pass set.
        if (button.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only the compound drawables are faded; 150 out of 255 is about 59% opacity.
        int alpha = visiblyEnabled ? 255 : 150;
        boolean changed = false;

        List<Drawable> allDrawables = ArrayUtils.asArrayList(button.getCompoundDrawables());
        for (Drawable d : allDrawables) {
            // The OR keeps any earlier difference, yet setAlpha still runs on every drawable.
            changed = changed || (d.getAlpha() != alpha);
            d.setAlpha(alpha);
        }

        changed = changed || (button.isEnabled() != touchEnabled);
        button.setEnabled(touchEnabled);

        // Logs only when something actually changed, so repeated refreshes in the same state add
        // no log lines.
        if (changed) {
            String resourceEntryName = activity.getResources().getResourceEntryName(button.getId());
            String touchState = !touchEnabled ? "disabled" : "enabled";
            log.write(StringUtil.builder("Set ",
                resourceEntryName,
                " button visually:",
                visiblyEnabled ? "enabled" : "disabled",
                " touch:").append(touchState).toString(), 4);
        }
    }

    /**
     * Each setter stores one field and then reruns the full updateButtonStates pass.
     */
    public final void setCallState(final int callState) {
        this.callState = callState;
        updateButtonStates();
    }

    public final void setSwitchMode(final int switchMode) {
        this.switchMode = switchMode;
        updateButtonStates();
    }

    public final void setBottomRowMode(final int bottomRowMode) {
        this.bottomRowMode = bottomRowMode;
        updateButtonStates();
    }

    /** Names the call screens use: refresh all buttons; set the video, push (switch) and call status. */
    public final TwoStateButton favouritesButton() {
        return favouritesButton;
    }

    /** The keypad button shows whether the keypad is open. */
    public final void setKeypadOpen(final boolean open) {
        // Sets only the activated state; updateButtonStates changes the keypad's enabled state and
        // alpha but never this.
        keypadButton.setActivated(open);
    }

    /**
     * initialise, setUpButtons and findViews run the same code. Likewise, refresh and
     * updateButtons redraw; setMode and setVideoButtonState set the video mode; setPushButtonState
     * sets the switch mode; and setCallStatus sets the call state.
     */
    public final void setUpButtons() {
        findViews();
    }

    public final void initialise() {
        setUpButtons();
    }

    public final void refresh() {
        updateButtonStates();
    }

    public final void setMode(final int videoMode) {
        setVideoMode(videoMode);
    }

    public final void updateButtons() {
        updateButtonStates();
    }

    public final void setVideoButtonState(final int videoMode) {
        setVideoMode(videoMode);
    }

    public final void setPushButtonState(final int switchMode) {
        setSwitchMode(switchMode);
    }

    public final void setCallStatus(final int callState) {
        setCallState(callState);
    }

    /** Outcome of an unattended transfer: 0 none, 1 failed, 2 refused, 3 completed. */
    public int transferState;

    public final void setTransferState(final int transferState) {
        this.transferState = transferState;
        updateButtonStates();
    }

    public final void setVideoMode(final int videoMode) {
        this.videoMode = videoMode;
        updateButtonStates();
    }

    /**
     * Update the enabled/disabled states of the buttons. This is based on the call state and
     * the available features. Some buttons will also swap between visible and hidden here.
     */
    public final void updateButtonStates() {
        log.write(StringBuilders.start("Update button states, call state: ")
            .append(StringUtil.callStateName(callState)).toString(), 4);

        // Looked up directly on each pass rather than through callFeaturesLazy; the class is final
        // and is not a KoinScopeComponent, so this always uses the root scope of the global Koin
        // context.
        FeatureService featureService = (FeatureService) (((Object) this) instanceof KoinScopeComponent
            ? ((KoinScopeComponent) (Object) this).getScope()
            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
            .get(Reflection.getOrCreateKotlinClass(FeatureService.class), null, null);
        canManageCalls = featureService.canManageCalls();
        canTransfer = featureService.canTransferCalls();
        canHold = featureService.getSettings().callHold.enabled;
        // Switch-or-hold needs both the device telephony feature and support from FeatureService.
        canSwitchOrHold = ((NativeTelephony) networkStateLazy.getValue()).hasTelephonyFeature() &&
            featureService.supportsSwitchOrHold();
        canMeet = featureService.supportsMeetings() && featureService.isImEnabled();
        canSwitch = featureService.canSwitch();
        canVideo = featureService.canVideo();
        imEnabled = featureService.isImEnabled();
        crmEnabled = activity.getCrmController().isCrmEnabled();

        // Buttons that end up visible, in the order they will be laid out.
        List<TextView> shownButtons = new ArrayList<>();

        // Bluetooth decides which of speaker and audio route appears; exactly one of them is
        // shown, so mute, keypad and that one always give at least three buttons.
        boolean isBluetoothActive = activity.getAudioController().getRouteState().isBluetoothActive();

        addVisibleButton(shownButtons, muteButton, true);
        addVisibleButton(shownButtons, keypadButton, true);
        // Speaker or Audio Route pickup button - shown depending on whether bluetooth is active
        addVisibleButton(shownButtons, speakerButton, !isBluetoothActive);
        addVisibleButton(shownButtons, audioRouteButton, isBluetoothActive);
        addVisibleButton(shownButtons,
            holdButton,
            canHold && !hasSecondCall() && !inVideoCall);
        // Favourites is shown on any call that is not a video call.
        boolean showFavourites;
        if (!inVideoCall) {
            Objects.requireNonNull(getCallSettings());
            showFavourites = true;
        } else {
            showFavourites = false;
        }
        addVisibleButton(shownButtons,
            getFavouritesButton(),
            showFavourites);
        // Add/transfer needs no merged call, no held call and no video call, plus any one of
        // transfer, manage or hold.
        addVisibleButton(shownButtons,
            addTransferButton,
            (!hasActiveCall() &&
                (canTransfer || canManageCalls || canHold) &&
                !hasSecondCall()) &&
                !inVideoCall);
        addVisibleButton(shownButtons, meetingButton, canMeet && !hasSecondCall());
        addVisibleButton(shownButtons, videoButton, canVideo && !inVideoCall);
        addVisibleButton(shownButtons, imButton, imEnabled);
        addVisibleButton(shownButtons, switchButton, canSwitch || canSwitchOrHold);
        addVisibleButton(shownButtons, crmButton, crmEnabled);

        /* If there are more than eight buttons, the buttons after the seventh are hidden and
           removed from shownButtons, and the overflow button is shown in their place.
           Otherwise the overflow button is hidden. */
        if (shownButtons.size() > 8) {
            // For example, ten visible buttons lose the last three to reach seven, then the more
            // button makes eight, laid out 4 + 4; with exactly eight, all stay and the more button
            // is hidden.
            while (shownButtons.size() > 7) {
                shownButtons.get(shownButtons.size() - 1).setVisibility(View.GONE);
                shownButtons.remove(shownButtons.size() - 1);
            }
            addVisibleButton(shownButtons, moreButton, true);
        } else {
            addVisibleButton(shownButtons, moreButton, false);
        }

        // Gathers the buttons now in the visible rows, top row first, for comparison; a hidden row
        // contributes nothing, so after a row has been hidden the lists differ and the rows are
        // rebuilt.
        List<TextView> oldButtons = new ArrayList<>();
        if (topRow.getVisibility() == View.VISIBLE) {
            CollectionUtilsKt.addAllSequence(oldButtons,
                SequencesKt.filter(
                    SequencesKt.filter(
                        new ViewGroupChildren(topRow),
                        VisibleViewPredicate.INSTANCE),
                    TopRowTextViewPredicate.INSTANCE));
        }
        if (bottomRow.getVisibility() == View.VISIBLE) {
            CollectionUtilsKt.addAllSequence(oldButtons,
                SequencesKt.filter(
                    SequencesKt.filter(
                        new ViewGroupChildren(bottomRow),
                        BottomRowVisibleViewPredicate.INSTANCE),
                    BottomRowTextViewPredicate.INSTANCE));
        }

        List<String> oldButtonTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(oldButtons, 10));
        for (TextView button : oldButtons) {
            oldButtonTexts.add(button.getText().toString());
        }

        List<String> buttonTexts = new ArrayList<>( CollectionsKt.collectionSizeOrDefault(shownButtons, 10));
        for (TextView button : shownButtons) {
            buttonTexts.add(button.getText().toString());
        }

        // Compared by label and position: the same labels in the same order skip the rebuild and
        // keep the current rows and their visibility.
        if (oldButtonTexts.equals(buttonTexts)){
            log.write("The buttons to display are the same as before so don't need to re-arrange them", 4);
        } else {

            int numberOfOverflowingButtons = shownButtons.size();
            // Five or six buttons put 3 on top and the rest below, while any other count puts up
            // to 4 on top. For example, 5 gives 3 + 2, 7 gives 4 + 3, and 3 gives 3 + 0.
            int numberOfTopRowButtons = numberOfOverflowingButtons > 4 && numberOfOverflowingButtons <= 6
                ? 3
                : 4;

            // Both rows are emptied before buttons are added again, because Android will not add a
            // view that still has a parent to another group.
            topRow.removeAllViews();
            bottomRow.removeAllViews();
            int i = 0;
            for (TextView button : shownButtons) {
                if (i++ < numberOfTopRowButtons) {
                    topRow.addView(button);
                } else {
                    bottomRow.addView(button);
                }
            }

            topRow.setVisibility(View.VISIBLE);
            // With four or fewer buttons everything fits in the top row, and the bottom row is
            // removed from the layout.
            bottomRow.setVisibility(numberOfOverflowingButtons > 4 ? View.VISIBLE : View.GONE);
        }

        // Set to hidden for now, will be made visible later depending on the state
        mergeTransferCallsContainer.setVisibility(View.GONE);
        swapCallButton.setVisibility(View.GONE);
        placeholderView.setVisibility(View.GONE);
        // Reset on every pass, so a branch below that hides them holds only while its condition is
        // true.
        contactInfoContainer.setVisibility(View.VISIBLE);
        contactAvatarsContainer.setVisibility(View.VISIBLE);

        // The branches exclude each other and are checked in priority order: placeholder, then
        // merge or held call, then bottom row mode 1.
        if (showPlaceholder) {
            bottomRow.setVisibility(View.GONE);
            topRow.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the contact info's space, while GONE releases the avatars' space.
            contactInfoContainer.setVisibility(View.INVISIBLE);
            contactAvatarsContainer.setVisibility(View.GONE);
        } else if (activity.mergeActive || hasSecondCall()) {
            // The merge / transfer / swap group
            Objects.requireNonNull(getCallSettings());
            // The bottom row gives way to the merge/transfer group, while the top row stays as
            // laid out.
            bottomRow.setVisibility(View.GONE);
            mergeTransferCallsContainer.setVisibility(View.VISIBLE);
            swapCallButton.setVisibility(View.VISIBLE);
        } else if (bottomRowMode == 1) {
            // INVISIBLE rather than GONE, so the layout keeps the row's height.
            bottomRow.setVisibility(View.INVISIBLE);
            getFavouritesButton().setVisibility(View.GONE);
        }

        // For most buttons, the look and touch state match; switch, video, meeting, CRM and IM can
        // look disabled yet still accept taps.
        setButtonState(muteButton, isNotEnded(), isNotEnded());
        setButtonState(speakerButton, isNotEnded(), isNotEnded());
        setButtonState(audioRouteButton, isNotEnded(), isNotEnded());
        // The keypad is also disabled while the current call is on hold.
        setButtonState(keypadButton, isNotEnded() && !(activity.currentCall != null && activity.currentCall.isOnHold()), isNotEnded() && !(activity.currentCall != null && activity.currentCall.isOnHold()));

        // From here on, buttons need callState 4; in any other state, hold, more, favourites and
        // add/transfer are disabled.
        setButtonState(holdButton, isActiveCall() && !hasSecondCall(), isActiveCall() && !hasSecondCall());
        setButtonState(moreButton, isActiveCall(), isActiveCall());
        setButtonState(getFavouritesButton(), isActiveCall(), isActiveCall());
        setButtonState(addTransferButton, isActiveCall() && !hasActiveCall() && !hasSecondCall(), isActiveCall() && !hasActiveCall() && !hasSecondCall());
        // Merge and complete transfer need callState 4 and a connected target call, as reported by
        // isConferenceCall.
        setButtonState(completeTransferButton, isActiveCall() && isConferenceCall(), isActiveCall() && isConferenceCall());
        setButtonState(mergeCallsButton, isActiveCall() && isConferenceCall(), isActiveCall() && isConferenceCall());

        // Switch looks enabled only with switchMode not 2, no merged or held call, callState 4,
        // and conference participants known to the activity.
        boolean switchAvailable = switchMode != 2 &&
            !hasActiveCall() &&
            !hasSecondCall() &&
            isActiveCall() &&
            ((activity.conferenceState != null &&
                    activity.conferenceState.participants != null) ||
                activity.hasConferenceParticipants());
        boolean serverSupportsConference = activity.conferenceState != null &&
            activity.conferenceState.participantCount > 1;
        // For example, with a merged call switchAvailable is false but touch stays enabled, so the
        // button looks dimmed yet still responds.
        setButtonState(switchButton, switchAvailable,
            switchAvailable || serverSupportsConference || hasActiveCall());

        // Video needs callState 4, videoMode not 2, videoBlocked false and no held or merged call;
        // it stays tappable while a merged or held call exists.
        boolean videoAvailable = videoMode != 2 &&
            !hasSecondCall() &&
            !activity.videoBlocked &&
            !hasActiveCall() &&
            isActiveCall();
        boolean videoVisible = videoAvailable || hasActiveCall() || hasSecondCall();
        setButtonState(videoButton, videoAvailable, videoVisible);

        // Meeting also needs an IM address for the contact, an IM sign-in and no merged call;
        // touch depends only on being in a video call or callState 4.
        boolean canSwitchToMeeting = (inVideoCall || isActiveCall()) &&
            activity.contactImAddress != null &&
            ((ImHelper) meetingLazy.getValue()).isSignedInForIm(true) && !hasActiveCall();
        setButtonState(meetingButton, canSwitchToMeeting, inVideoCall || isActiveCall());

        // CRM looks enabled only with callState 4 and no merged or held call, but stays tappable
        // whenever either of those calls exists.
        boolean canUseCrm = !hasSecondCall() && !hasActiveCall() && isActiveCall();
        setButtonState(crmButton, canUseCrm, canUseCrm || hasActiveCall() || hasSecondCall());

        // IM also needs an enabled branding request and an IM address for the contact, while touch
        // follows callState 4 alone.
        boolean canUseIm = isActiveCall() &&
            ((ImHelper) meetingLazy.getValue()).isSignedInForIm(true) &&
            !hasSecondCall() &&
            activity.brandingRequest != null &&
            activity.brandingRequest.enabled &&
            activity.contactImAddress != null;
        setButtonState(imButton, canUseIm, isActiveCall());

        // Checked states come from the current call and the audio manager; with no current call,
        // mute and hold show as unchecked.
        muteButton.setChecked(activity.currentCall != null && activity.currentCall.isMuted());
        speakerButton.setChecked(activity.getAudioController().audioManager.isSpeakerphoneOn());
        holdButton.setChecked(activity.currentCall != null && activity.currentCall.isOnHold());

        // Reads the checked field after setChecked above, so each description follows the state
        // just set.
        muteButton.setContentDescription(activity.getString(muteButton.checked ?
            R.string.in_call_unmute_button_contdesc :
            R.string.in_call_mute_button_contdesc));
        speakerButton.setContentDescription(activity.getString(speakerButton.checked ?
            R.string.in_call_speaker_off_button_contdesc :
            R.string.in_call_speaker_on_button_contdesc));
        holdButton.setContentDescription(activity.getString(holdButton.checked ?
            R.string.in_call_unhold_button_contdesc :
            R.string.in_call_hold_button_contdesc));
        imButton.setContentDescription(activity.getString(R.string.in_call_im_button_contdesc));
    }

    public final CdapStore getCallSettings() {
        return (CdapStore) callSettingsLazy.getValue();
    }

    public final boolean isNotEnded() {
        // Any callState other than 5 counts as not ended, including the starting value 1.
        return callState != 5;
    }

    public final TwoStateButton getFavouritesButton() {
        return favouritesButton;
    }

    public final boolean isActiveCall() {
        // Only state 4 counts; hold, more, favourites, add/transfer, merge and the others that
        // depend on it are disabled otherwise.
        return callState == 4;
    }

    @Override
    public final Koin getKoin() {
        // Always the global context, which is also what the lazy providers reach through getKoin.
        return GlobalContext.INSTANCE.get();
    }
}
