/*
 * Abstract base of the in-call screens. It tracks up to three calls by ID (current, held and
 * merged), resolves them through CallLookup, and drives the timer, buttons, DTMF keypad, proximity
 * lock, audio route and call actions for them. onCreate wires these in a fixed order: window
 * flags, orientation, keypad, subclass views, IDs from the intent or a previous instance, the
 * state coroutine, receivers, then a RESOLVE_CALLS request. IDs arrive through onNewIntent, which
 * is reused for UPDATE_IN_CALL_UI broadcasts. State codes reach handleCallState, which finishes
 * the screen once a call ends with no held call. Services are mostly lazy Koin lookups.
 */
package com.cysadex.call.frontend;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.engine.AppService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import max.AccountCallsInfo;
import max.AccountException;
import max.ActionBroadcastReceiver;
import max.ActivityHelpers;
import max.AnalyticsTracker;
import max.AppDispatchers;
import max.AppPrefs;
import max.AudioRoute;
import max.AudioRouteListener;
import max.AudioRouteManager;
import max.BaseActivity;
import max.BooleanFormatter;
import max.CallAnalytics;
import max.CallEvent;
import max.CallJumpService;
import max.CallJumpTargetProvider;
import max.CallLookup;
import max.CallStateObserver;
import max.CallTimer;
import max.CallToJump;
import max.CallerType;
import max.ChatAddressFormatter;
import max.ChatSender;
import max.ClickActionDispatcher;
import max.CollectionUtils;
import max.ContactDetails;
import max.ContactLookupJob;
import max.ContactNumberInfo;
import max.ContactViewBinder;
import max.ContactViews;
import max.ConversationInfo;
import max.ConversationRepository;
import max.CoroutineBuilders;
import max.DelayedRunnable;
import max.DelayedTask;
import max.TimeoutRunnable;
import max.DialogFactory;
import max.DialogItemType;
import max.EventLogHelper;
import max.FeatureService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import max.ImAddressLookupJob;
import max.ImHelper;
import max.InCallButtonController;
import max.IntLogHelper;
import max.IntentFilterReceiver;
import max.JumpPolicy;
import max.JumpStates;
import max.ConferenceState;
import max.CrmSettings;
import max.OrientationSettings;
import max.MeetingInjector;
import max.DependencyComponent;
import org.koin.core.component.KoinComponent;
import max.KotlinHelpers;
import max.LambdaBase;
import kotlin.Lazy;
import max.LazyFactory;
import max.LocalBroadcaster;
import max.Logger2;
import max.MapUtils;
import max.MaterialDialogItem;
import max.MeetingCallback;
import max.MeetingInfo;
import max.MergedCallAvatarUpdater;
import max.MergedCallAvatarJob;
import max.MessageDisplayer;
import com.cysadex.pjsip.PJSUA;
import max.CallError;
import max.Analytics2;
import max.CallStatus;
import max.ClientConfig;
import max.EventLogger;
import max.NativeTelephony;
import max.NumberFormatter;
import max.NumberLogHelper;
import max.ObserveCallStateJobKt;
import max.OrientationHandler;
import max.OrientationWatcher;
import kotlin.Pair;
import max.PermissionChecker;
import max.PpsDataHolder;
import max.ProximityHelper;
import max.ProximityListener;
import kotlin.jvm.internal.Reflection;
import max.ResetMuteTask;
import max.RunContactLookupJob;
import org.koin.core.component.KoinScopeComponent;
import max.StatusSubject;
import max.StoreContactJob;
import max.StringHelpers;
import max.SwitchDialogListener;
import max.TextLogHelper;
import max.TextWatchers;
import max.UiRunnable;
import max.UnattendedTransferEvent;
import max.UnitValue;
import max.UpliftDialogHelper;

/**
 * Base call activity.
 */
public abstract class BaseCallActivity extends BaseActivity implements Observer, ProximityListener {

    /**
     * One logger shared by this class and its inner receivers and helper classes.
     */
    public static final Logger2 LOG = new Logger2(BaseCallActivity.class);

    /**
     * The subclass hook for building the layout. Whatever runs here must set storedContentView,
     * because onCreate reads the callTime view from it on the very next line through
     * getStoredContentView, which fails when the field is null.
     */
    public void setUpViews() { initViews(); }
    /**
     * Subclasses must set proximityHelper here, for example through setScreenWake. onDestroy,
     * onStop, dispatchTouchEvent, updateProximityLock and handleCallState all read it through
     * getProximityHelper, which fails on null.
     */
    public abstract void initScreenWake();

    /**
     * Receives every NotifyPersistentCallEvent except ordinals 12 and 13, with the broadcast's
     * call ID, or -2 when the broadcast carries none.
     */
    public void onCallEvent(CallEvent callEvent, int callId) {}
    /**
     * The button controller refresh runs first, then the refreshCallControls hook. onCreate calls
     * this only after it has set the merge and transfer buttons' visibility from the feature
     * flags.
     */
    public void updateControls() { buttonController.updateButtonStates(); refreshCallControls(); }

    /**
     * Set when handleCallState has posted finishTask after the last call ended. onNewIntent clears
     * it when a call ID arrives, and CallsEndedReceiver skips its own state dispatch while it is
     * set.
     */
    public boolean finishPending;

    /**
     * Set in onCreate when the app orientation is fixed to portrait. updateProximityLock acquires
     * the lock only while this is true and the route is not the speaker.
     */
    public boolean isInPortrait;
    public ProximityHelper proximityHelper;

    /**
     * Stays null when the orientation is fixed to portrait, which is why onDestroy disables it
     * only when it was created.
     */
    public OrientationWatcher orientationWatcher;

    /**
     * Each Lazy here resolves its service on the first getValue through a provider that prefers
     * this activity's Koin scope. This one yields FeatureService, whose flags gate merge,
     * transfer, account-call monitoring and call switching.
     */
    public final Lazy featureConfig = LazyFactory.lazy(1, new CallSettingsProvider(this));
    /**
     * Yields PpsDataHolder; doCallJump takes the destination phone number from it.
     */
    public final Lazy ppsDataHolder = LazyFactory.lazy(1, new AccountServiceProvider(this));
    /**
     * Yields PlatformSettings.
     */
    public final Lazy platformSettings = LazyFactory.lazy(1, new ContactProvider(this));
    /**
     * Yields ImHelper; onImClicked checks chat sign-in through it.
     */
    public final Lazy imHelper = LazyFactory.lazy(1, new ChatServiceProvider(this));
    /**
     * Yields ContactDetailsViewModel.
     */
    public final Lazy contactDetailsViewModel = LazyFactory.lazy(1, new CallJumpSettingsProvider(this));
    /**
     * Yields AppDispatchers. Contact lookups receive it, and its io dispatcher runs the
     * merged-call avatar job.
     */
    private final Lazy dispatchers = LazyFactory.lazy(1, new CallMonitorProvider(this));
    /**
     * Created in onCreate. The same instance must be the one added to and later removed from the
     * route manager's listener list, or onDestroy would leave it registered.
     */
    public AudioRouteListener audioRouteListener;
    private final Lazy audioRouteManager = LazyFactory.lazy(1, new AudioRouteProvider(this));
    /**
     * Yields the LocalBroadcaster that notifyVideoEnabled sends its video_enabled intent through.
     */
    private final Lazy localBroadcaster = LazyFactory.lazy(1, new LocalBroadcastProvider(this));
    /**
     * Yields the MessageDisplayer behind every toast this class shows.
     */
    private final Lazy messageDisplayer = LazyFactory.lazy(1, new ToastProvider(this));
    /**
     * Yields CallLookup, which refreshCallInfo uses to turn the three call IDs into call objects.
     */
    public final Lazy callLookup = LazyFactory.lazy(1, new CallManagerProvider(this));
    /**
     * Yields CallJumpTargetProvider, which supplies the target URI of a call jump.
     */
    public final Lazy callJumpTargetProvider = LazyFactory.lazy(1, new CallJumpProvider(this));
    /**
     * Yields KeyguardManager. It decides the lock-screen window flags in onCreate, the forced
     * orientation and the uplift dialog path.
     */
    public final Lazy keyguardManager = LazyFactory.lazy(1, new KeyguardManagerProvider(this));
    /**
     * Yields PowerManager; onStop checks whether the screen is on before releasing the proximity
     * lock.
     */
    public final Lazy powerManager = LazyFactory.lazy(1, new PowerManagerProvider(this));
    public final Lazy accountService = LazyFactory.lazy(1, new AccountProvider(this));
    /**
     * Yields the ChatSender that onImClicked opens the chat with.
     */
    public final Lazy chatSender = LazyFactory.lazy(1, new ChatSenderProvider(this));

    /**
     * Resolved eagerly in the constructor, not lazily, and given this activity as both injection
     * parameters.
     */
    public final PermissionChecker permissionChecker;

    public final InCallButtonController buttonController;

    /**
     * The last state passed to handleCallState, and -1 before the first one. A recreated instance
     * gets it back through the CALL_STATE extra that onCreate copies from the previous instance.
     */
    public int callState;
    /**
     * Created in the constructor on the constructing thread's looper. onDestroy removes everything
     * posted to it, which cancels finishTask, the DTMF mute reset and the call switch timeout
     * together.
     */
    public Handler handler;

    /**
     * Backs getCachedView. A lookup that finds nothing is not stored, so a view added later is
     * still found on a later call.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * Keyed by call ID. An entry holding null means a lookup is in flight, and a ContactDetails
     * means it has finished. Reads must treat the two cases differently.
     */
    public SparseArray<ContactDetails> contactLookupResults;

    /**
     * Copied from the previous instance when the activity is recreated; otherwise set to false in
     * onCreate.
     */
    public boolean restoredFromConfigChange;

    /**
     * Rebuilt from the active call's contact number in updateContactDetails. onImClicked needs it
     * non-null with hasValidNumber set.
     */
    public ContactNumberInfo contactNumberInfo;

    /**
     * Looked up in the stored content view and made visible each time the keypad is shown, then
     * hidden through this same reference when the keypad closes.
     */
    public View hideKeypadButton;
    public EditText dialedNumberView;
    /**
     * Every digit pressed during this screen's life, appended in order and shown in the keypad. It
     * starts as an empty string so the first concat has something to append to.
     */
    public String dialedNumber;
    /**
     * Posted 500 ms after each key press to undo the keypad's mute. Each press removes the pending
     * copy and posts it again, so the reset happens 500 ms after the last key.
     */
    public final ResetMuteTask dtmfMuteResetTask;
    /**
     * True while the keypad has muted the call. It lets later presses keep re-arming the reset
     * even though the call now reports itself as muted.
     */
    public boolean dtmfMuteActive;

    /**
     * The swap-calls container. updateContactDetails sets its content description to the held
     * contact's name.
     */
    public FrameLayout switchCallWrapper;

    /**
     * The three call objects are re-resolved from their IDs by refreshCallInfo whenever the IDs
     * change.
     */
    public CallLookup.Call currentCall;
    public CallLookup.Call heldCall;
    public CallLookup.Call mergedCall;

    public TextView callTimeView;
    public CallTimer callTimer;

    /**
     * Together with heldCallId and mergedCallId, -1 means there is no such call. Most actions
     * check for -1 before sending an intent to AppService.
     */
    public int callId;
    public int heldCallId;
    public int mergedCallId;

    public boolean pendingFlag;
    public long pendingTime;
    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy. The getters used
     * there fail when either field is still null.
     */
    public CallEventReceiver callEventReceiver;
    public CallsEndedReceiver callsEndedReceiver;

    /**
     * The screen's inflated layout, set by the subclass through setRootView or setInflatedLayout
     * before onCreate reads it.
     */
    public View storedContentView;
    public View hangupButton;
    /**
     * Created on the first keypad press and released in onDestroy. If creation throws it stays
     * null, and presses then play no tone and leave mute alone.
     */
    public ToneGenerator toneGenerator;

    /**
     * The first IM address found for the active call's number, or null when there is none. Null
     * makes both the IM button and the meeting uplift show an error toast.
     */
    public String contactImAddress;
    public String contactName;

    /**
     * The elapsed-realtime start of the last uplift, or 0 if none. onUpliftClicked ignores new
     * requests for 300000 ms (five minutes) after it.
     */
    public long upliftStartTime;
    /**
     * The pending meeting uplift request; showCallEnded cancels it when the call ends.
     */
    public MeetingInfo.Request meetingRequest;

    public boolean callStateChanged;

    /**
     * Exists only when account-call monitoring is enabled. This activity observes it through
     * update(). It is paused and resumed with the activity and destroyed in onDestroy, and its
     * absence also trims the switch dialog's list.
     */
    public StatusSubject statusSubject;

    /**
     * When set, this is removed from the handler as soon as a call ends, before the screen decides
     * whether to finish.
     */
    public Runnable finishRunnable;

    /**
     * The keypad popup, created once in onCreate: content width on tablets, full width otherwise.
     */
    public PopupWindow dtmfWindow;
    /**
     * The custom layout that showNativeCallEventToast fills and puts in a Toast.
     */
    public View callEventToastView;

    /**
     * doCallJump reads the jumpable call and the call count from this, and fails with a toast
     * while it is null.
     */
    public AccountCallsInfo accountCallsInfo;

    /**
     * onImClicked opens the chat only when this has been set from the active call's contact.
     */
    public String contactKey;

    /**
     * Taken from MeetingInjector in the constructor. When it is null, onUpliftClicked stops with a
     * "no SDK" toast and StartUplift skips the request.
     */
    public final MeetingInfo meetingInfo;

    /**
     * Posted 3500 ms after the last call ends while a current call is still known. onNewIntent
     * cancels it when a call ID arrives.
     */
    public final TimeoutRunnable finishTask;

    /**
     * Runs for call states 0, 1 and 4.
     */
    public void onResumeUi() {}

    public void onCallPending() {}
    /**
     * Refreshes only the button states; the route listener created in onCreate is what triggers
     * it.
     */
    public void onAudioRouteChanged() { buttonController.updateButtonStates(); }

    /**
     * Passed to KotlinHelpers.callTypeLabel to build the "Type" value of the analytics events.
     */
    public abstract int getPageId();
    /**
     * Runs for call state 3 and only records that the device was locked.
     */
    public void onCallLocked() { upliftLocked = true; }

    /**
     * A new receiver is built for each call jump request to take that request's result.
     */
    public abstract ResultReceiver createResultReceiver();

    /**
     * Stamps a new uplift start for both the five-minute guard and upliftStart, and clears
     * upliftLockStart so a lock from an earlier attempt is not counted against this one.
     */
    public void startUpliftWindow() { upliftStart = SystemClock.elapsedRealtime(); upliftStartTime = upliftStart; upliftLockStart = 0L; }
    /**
     * Stamped when an uplift meets a locked device, either from the uplift dialog or from the
     * NotifyPersistentCallEvent ordinal 13 broadcast.
     */
    public void startUpliftLockWindow() { upliftLockStart = SystemClock.elapsedRealtime(); }

    public void updateButtonsForCallState() { refreshCallUi(); }

    /**
     * Receives proximity changes to near; onProximityLockDeactivated receives the far ones.
     */
    public abstract void onProximityLockActivated();
    public void onProximityLockDeactivated() {}

    /**
     * Receives CancelPersistentCallEvent broadcasts, with call ID -2 when the intent carries none.
     */
    public void hideCallEventToasts(CallEvent callEvent, int callId) {}

    /**
     * Sent as the "Call type" value of the event log entries for hang-up, mute and IM.
     */
    public abstract String getCallTypeName();

    public BaseCallActivity() {
        // Supplies this activity twice as the injection parameters
        final class ScopeParameters extends LambdaBase implements Function0 {
            public ScopeParameters() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Object[] parameters = new Object[2];
                parameters[1] = parameters[0] = BaseCallActivity.this;
                return KotlinHelpers.parametersOf(parameters);
            }
        }
        ScopeParameters scopeParameters = new ScopeParameters();
        // Resolved before onCreate, from this activity's own scope when it is a KoinScopeComponent
        // and from the global root scope otherwise. The parameters are built by ScopeParameters
        // only when Koin asks for them.
        permissionChecker = (PermissionChecker) (this instanceof KoinScopeComponent ? ((KoinScopeComponent) this).getScope()
                : DependencyComponent.Global.get().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, scopeParameters);
        // Field initialisers, including all the Lazy fields, have already run at this point.
        // MeetingInjector takes the app Context from the global root scope, so Koin must be
        // started before any call screen is created.
        meetingInfo = getMeetingProvider().getMeetingApi();
        buttonController = new InCallButtonController(this);
        // The IDs and the state start at -1 (no call, no state); onCreate and onNewIntent
        // overwrite them from the intent.
        callId = -1;
        heldCallId = -1;
        mergedCallId = -1;
        callState = -1;
        handler = new Handler();
        contactLookupResults = new SparseArray<>();
        dialedNumber = "";
        // The 8 and 10 select the behaviour of these shared runnable classes; dtmfMuteResetTask
        // and finishTask are handed to the handler and cancelled by reference later.
        dtmfMuteResetTask = new ResetMuteTask(this, 8);
        finishTask = new TimeoutRunnable(this, 10);
    }

    /**
     * Shows a toast, then, unless the activity is already finishing, posts a DelayedRunnable to
     * fire after 15000 ms (15 s). onDestroy's removeCallbacksAndMessages drops it if the screen
     * goes first.
     */
    public final void startCallSwitchTimeout() {
        Objects.requireNonNull(LOG);
        getMessageDisplayer().showToast(R.string.starting_call_switch);
        if (!isFinishing()) {
            handler.postDelayed(new DelayedRunnable(this, 8), 15000L);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The flags are added only when the device is locked at creation. They turn the screen on,
        // show the call over the lock screen and ignore cheek presses, and they are not removed if
        // the device is unlocked later.
        if (getKeyguardManager().isKeyguardLocked()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES);
        }

        // This must come before anything that reads the proximity helper, so it runs before the
        // views and the state handling below.
        initScreenWake();

        // A fixed portrait orientation skips the watcher entirely. Any other setting creates one
        // in the lifecycle scope, applies its stored orientation once, then enables sensor
        // updates.
        if (getOrientationSettings().getAppOrientation() ==
                OrientationWatcher.Orientation.PORTRAIT) {
            isInPortrait = true;
        } else {
            OrientationWatcher watcher = new OrientationWatcher(this, ActivityHelpers.getLifecycleScope(this),
                    new OrientationHandler(this), 0L, 8, null);
            orientationWatcher = watcher;
            watcher.updateOrientation(watcher.orientation);
            watcher.enable();
        }

        // Makes the hardware volume keys adjust the voice call stream while this screen is in
        // front.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

        // Inflated without a parent because it only ever lives in the popup window created next.
        View view = getLayoutInflater().inflate(R.layout.in_call_dtmf_pad, null);
        if (ActivityHelpers.isTablet(this)) {
            dtmfWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            dtmfWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The subclass views must exist, with storedContentView set, before the call time view is
        // looked up in them.
        setUpViews();
        callTimeView = (TextView) getStoredContentView().findViewById(R.id.callTime);

        callTimer = new CallTimer(getCallTimeView());
        switchCallWrapper = (FrameLayout) findViewById(R.id.swap_calls_wrapper);
        hangupButton = findViewById(R.id.hangupButton);
        // Clicks on the hang-up button go through ClickActionDispatcher rather than straight to
        // onHangupClicked.
        hangupButton.setOnClickListener(new ClickActionDispatcher(this, 3));

        TextView extraIdentityInfo = (TextView) findViewById(R.id.extraIdentityInfo);
        if (extraIdentityInfo != null) {
            // Hidden until updateContactDetails or a NotifyPersistentCallEvent broadcast brings
            // identity text to show.
            extraIdentityInfo.setVisibility(View.GONE);
        }
        // After a configuration change the previous instance is returned here. Its IDs and state
        // are written into this activity's intent so that the onNewIntent call below restores them
        // as if the intent had carried them.
        Object previousInstance = getLastCustomNonConfigurationInstance();
        BaseCallActivity previousActivity = (previousInstance instanceof BaseCallActivity) ? (BaseCallActivity) previousInstance : null;
        if (previousActivity == null) {
            SystemClock.elapsedRealtime();
            // A fresh start resets the held and merged IDs; the current call ID comes from the
            // intent in onNewIntent.
            restoredFromConfigChange = false;
            heldCallId = -1;
            mergedCallId = -1;
        } else {
            restoredFromConfigChange = previousActivity.restoredFromConfigChange;
            Intent intent = getIntent();
            intent.putExtra("HELD_CALL_ID", previousActivity.heldCallId);
            intent.putExtra("MERGED_CALL_ID", previousActivity.mergedCallId);
            intent.putExtra("CALL_ID", previousActivity.callId);
            intent.putExtra("CALL_STATE", previousActivity.callState);
        }
        // Runs the normal intent handling on the launch intent, reading the IDs, resolving the
        // calls and applying CALL_STATE when a current call resolved.
        onNewIntent(getIntent());
        // Starts ObserveCallStateJob in the lifecycle scope, so it stops with the activity. State
        // changes it collects come back through updateCallState.
        CoroutineBuilders.launch(ActivityHelpers.getLifecycleScope(this), null, 0, (Function2<Object, Object, Object>) (scope, continuation) -> ObserveCallStateJobKt.ObserveCallStateJob(this, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 3);

        audioRouteListener = new AudioRouteListener(this);

        // Buttons are refreshed before the route listener is attached, so the route-dependent
        // refresh arrives afterwards.
        updateButtonsForCallState();
        AudioRouteManager audioRouteManager = getAudioRouteManager();
        AudioRouteListener listener = audioRouteListener;
        if (listener == null) {
            KotlinHelpers.throwUninitializedProperty("audioRouteListener");
            throw null;
        }
        // Synchronises on the manager's own listener list, the same lock onDestroy uses for
        // removal.
        synchronized (audioRouteManager.listeners) {
            audioRouteManager.listeners.add(listener);
        }
        // When the manager already has a route, the new listener is told straight away instead of
        // waiting for the next change.
        if (audioRouteManager.hasRoute()) {
            listener.onRouteChanged(audioRouteManager.currentRoute);
        }
        callEventToastView = getLayoutInflater().inflate(R.layout.call_event_toast,
                (ViewGroup) findViewById(R.id.call_event_toast_root));
        // Both receivers are created and registered here, and each is unregistered in onDestroy
        // through its field.
        CallEventReceiver eventReceiver = new CallEventReceiver();
        eventReceiver.register();
        callEventReceiver = eventReceiver;
        CallsEndedReceiver endedReceiver = new CallsEndedReceiver();
        endedReceiver.register();
        callsEndedReceiver = endedReceiver;
        Objects.requireNonNull(LOG);
        // Asks AppService to resolve the calls for these three IDs, any of which may be -1.
        Intent serviceIntent = new Intent(this, AppService.class);
        serviceIntent.setAction("com.cysadex.cp.SonicNet_724.call.RESOLVE_CALLS");
        serviceIntent.putExtra("CALL_ID", callId);
        serviceIntent.putExtra("HELD_CALL_ID", heldCallId);
        serviceIntent.putExtra("MERGED_CALL_ID", mergedCallId);
        startService(serviceIntent);
        refreshCallInfo();
        // The three feature flags are read once per creation; a flag that changes later is
        // reflected only on a new instance.
        boolean isMergeEnabled = getFeatureConfig().isMergeCallsEnabled();
        boolean isAccountCallsMonitored = getFeatureConfig().isAccountCallsMonitoringEnabled();
        boolean showCompleteTransfer = getFeatureConfig().isCompleteTransferEnabled();
        // Only with account-call monitoring enabled does a StatusSubject exist, feeding
        // AccountCallsInfo into update().
        if (isAccountCallsMonitored) {
            StatusSubject subject = new StatusSubject();
            subject.addObserver(this);
            statusSubject = subject;
        }
        View mergeCallsButton = findViewById(R.id.mergeCallsButton);
        // The null checks allow layouts without these buttons. A disabled feature hides its button
        // with GONE, so it takes no space.
        if (mergeCallsButton != null) {
            mergeCallsButton.setVisibility(isMergeEnabled ? View.VISIBLE : View.GONE);
        }
        View completeTransferButton = findViewById(R.id.completeTransferButton);
        if (completeTransferButton != null) {
            completeTransferButton.setVisibility(showCompleteTransfer ? View.VISIBLE : View.GONE);
        }
        updateControls();
        // Re-applies the last state so the subclass hooks run with the views and receivers in
        // place. For -1 nothing happens. A state restored from the intent may already have been
        // handled once in onNewIntent.
        handleCallState(callState);
        // The timer counts from the call's own start time, so time that passed before this screen
        // opened is included.
        if (currentCall != null) {
            getCallTimer().start(currentCall.getStartTime());
        }
    }

    @Override
    public void onDestroy() {
        // Removes the timer's pending message 0 so it stops ticking after the screen is gone.
        getCallTimer().removeMessages(0);
        OrientationEventListener orientationEventListener = orientationWatcher;
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        StatusSubject statusSubject = this.statusSubject;
        if (statusSubject != null) {
            statusSubject.destroy();
        }
        // Shuts down the subclass-provided proximity helper, which must be set by initScreenWake.
        getProximityHelper().shutdown();
        // Clears everything posted to the handler, including finishTask, the DTMF mute reset and
        // the call switch timeout.
        handler.removeCallbacksAndMessages(null);
        // The keypad popup is dismissed so it does not outlive the activity's window.
        if (getDtmfWindow().isShowing()) {
            getDtmfWindow().dismiss();
        }
        IntentFilterReceiver eventReceiver = callEventReceiver;
        if (eventReceiver == null) {
            KotlinHelpers.throwUninitializedProperty("callEventBroadcastReceiver");
            throw null;
        }
        eventReceiver.unregister();
        ActionBroadcastReceiver endedReceiver = callsEndedReceiver;
        if (endedReceiver == null) {
            KotlinHelpers.throwUninitializedProperty("callsEndedBroadcastReceiver");
            throw null;
        }
        endedReceiver.unregister();
        ToneGenerator tone = toneGenerator;
        if (tone != null) {
            // Frees the native tone generator created on the first key press; it is null when no
            // key was pressed.
            tone.release();
        }
        AudioRouteManager routeManager = getAudioRouteManager();
        AudioRouteListener listener = audioRouteListener;
        if (listener == null) {
            KotlinHelpers.throwUninitializedProperty("audioRouteListener");
            throw null;
        }
        // Removes the listener under the same lock used when adding it in onCreate.
        synchronized (routeManager.listeners) {
            routeManager.listeners.remove(listener);
        }
        super.onDestroy();
    }

    /**
     * Returns views by ID from a per-activity cache. For example, the first request for
     * inCallContainer finds and stores it and the second returns the stored view; a miss returns
     * null and is retried next time.
     */
    public View getCachedView(int id) {
        LinkedHashMap viewMap = this.viewCache;
        View view = (View) viewMap.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewMap.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A missing CALL_ID gives -1.
        this.callId = intent.getIntExtra("CALL_ID", -1);

        // Any new call ID cancels a finish that an earlier call end had scheduled, so a new or
        // remaining call keeps the screen open.
        if (callId != -1) {
            LOG.log("Call in progress - ensure activity is not set to finish", 4);
            handler.removeCallbacks(finishTask);
            finishPending = false;
        }

        // Missing held or merged extras reset those IDs to -1, so each intent or broadcast must
        // carry the full set of IDs it wants kept.
        this.heldCallId = intent.getIntExtra("HELD_CALL_ID", -1);
        this.mergedCallId = intent.getIntExtra("MERGED_CALL_ID", -1);
        refreshCallInfo();

        // The state is applied only when the extra exists and the current call resolved. Otherwise
        // callState keeps its previous value.
        if (intent.hasExtra("CALL_STATE")) {
            int state = intent.getIntExtra("CALL_STATE", 6);
            if (currentCall != null) {
                handleCallState(state);
            }
        }
        LOG.log("onNewIntent for call " + currentCall + ":" + callId + " with held call " + heldCall + ":"
                + heldCallId + " with merged call " + mergedCall + ":" + mergedCallId, 4);
    }

    /**
     * The StatusSubject's notifications may arrive off the main thread, so an AccountCallsInfo is
     * handed to a UiRunnable on the UI thread. Any other payload is only logged.
     */
    @Override
    public final void update(Observable observable, Object extra) {
        if (extra instanceof AccountCallsInfo) {
            runOnUiThread(new UiRunnable(this, extra, 3));
        } else {
            LOG.log("Unexpected update received", 5);
        }
    }

    /**
     * Jumps the active call only when the latest AccountCallsInfo names a jumpable call and the
     * jump policy does not report a block. Otherwise it picks a toast that explains which
     * condition failed.
     */
    public final void doCallJump() {
        LOG.userAction("doCallJump");
        getEventLogger().logEvent("Jump pushed call");

        // Analytics records the push attempt before any check, so blocked and failed attempts are
        // counted too.
        getAnalytics().tracker.track("User - Call - Push",
                Collections.singletonMap("Type", KotlinHelpers.callTypeLabel(getPageId())));
        AccountCallsInfo accountInfo = accountCallsInfo;
        if (accountInfo != null) {
            CallToJump maybeCallToJump = accountInfo.jumpableCall;
            if (maybeCallToJump != null) {
                // The JumpPolicy is resolved on every click, and its current state is read once.
                JumpPolicy jumpPolicy = (JumpPolicy) (this instanceof KoinScopeComponent ? ((KoinScopeComponent) this).getScope()
                        : DependencyComponent.Global.get().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(JumpPolicy.class), null, null);
                JumpStates.Result jumpResult = jumpPolicy.state;
                JumpPolicy.Blocked blockedResult;
                // Only a Blocked state whose isBlocked() is true stops the jump; any other state
                // lets it proceed.
                if (jumpResult instanceof JumpPolicy.Blocked) {
                    blockedResult = (JumpPolicy.Blocked) jumpResult;
                } else {
                    blockedResult = null;
                }
                boolean blocked = false;
                if (blockedResult != null && blockedResult.isBlocked()) {
                    blocked = true;
                }
                if (blocked) {
                    getMessageDisplayer().showErrorToast(R.string.error_toast_preamble_jump, R.string.ERROR_SERVER_ERROR);
                } else {
                    // The subclass's receiver gets the result of this jump request.
                    ResultReceiver phoneNumberResultReceiver = createResultReceiver();

                    try {
                        // Lets the compiler accept the catch of the checked account exception
                        if (false) {
                            throw (AccountException) null;
                        }
                        // The target URI and the account's phone number are read inside the try
                        // block, because the catch below turns an AccountException into a "call
                        // jump failed" toast.
                        CallJumpTargetProvider targetProvider = (CallJumpTargetProvider) callJumpTargetProvider.getValue();
                        String targetUri = targetProvider.getTarget();
                        String destinationNumber = ((PpsDataHolder) ppsDataHolder.getValue()).getPhoneNumber();

                        String jumpCallId = maybeCallToJump.id;
                        // Sends the jump for the account call's ID, not this screen's local call
                        // ID.
                        CallJumpService.Jumps.INSTANCE.requestJump(targetUri, destinationNumber, jumpCallId, phoneNumberResultReceiver);
                    } catch (AccountException ex) {
                        LOG.log("Hit account exception while performing call jump " + ex, 5);
                        getMessageDisplayer().showToast(R.string.call_jump_failed);
                    }
                }
            } else {
                // With no jumpable call, the cause is explained in order: a merged call first,
                // then more than one account call. Otherwise (zero or one call) the feature is
                // reported unavailable.
                CallLookup.Call merged = mergedCall;
                if (merged != null) {
                    LOG.log("Cannot jump call, have merged call " + merged, 4);
                    getMessageDisplayer().showToast(R.string.call_jump_merged);
                } else if (accountInfo.callCount > 1) {
                    LOG.log("Cannot jump call, have multiple calls", 4);
                    getMessageDisplayer().showToast(R.string.call_jump_multiple);
                } else {
                    LOG.log("No connected calls - user has probably lost connection to EAS", 4);
                    getMessageDisplayer().showToast(R.string.feature_unavailable);
                }
            }
        } else {
            LOG.log("Tried to jump call with no AccountCallsInfo", 6);
            getMessageDisplayer().showToast(R.string.call_jump_failed);
        }
    }

    /**
     * Three things must all hold: native telephony is supported, call switching is enabled, and
     * the mobilenumber preference is non-empty. For example, a supported device with the feature
     * on but an empty preference gives false.
     */
    public final boolean isSwitchCallAvailable() {
        NativeTelephony nativeTelephony = (NativeTelephony) (this instanceof KoinScopeComponent ? ((KoinScopeComponent) this).getScope()
                : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(NativeTelephony.class), null, null);
        if (nativeTelephony.isSupported() && getFeatureConfig().isCallSwitchEnabled()) {
            String mobileNumber = AppPrefs.INSTANCE.getString("mobilenumber", "", true);
            return mobileNumber.length() > 0;
        }
        return false;
    }

    /**
     * Stops the call timer and cancels any pending meeting uplift request. Subclasses may add to
     * this, and onCallEnded and the ended states both reach it.
     */
    public void showCallEnded() {
        getCallTimer().removeMessages(0);
        MeetingInfo.Request request = meetingRequest;
        if (request != null) {
            request.cancel();
        }
    }

    public void onHangupClicked(View view) {
        LOG.userAction("Call hangup");
        // The hang-up request goes to AppService only when there is a call ID, but the event and
        // analytics entries are recorded either way.
        if (callId != -1) {
            Intent intent = new Intent(this, AppService.class);
            intent.setAction("com.cysadex.cp.SonicNet_724.call.HANGUP_CALL");
            intent.putExtra("CALL_ID", callId);
            startService(intent);
        }
        EventLogHelper.logEvent(getEventLogger(), "Call hung up", "Call type", getCallTypeName());

        getAnalytics().tracker.track("User - Call - End",
                Collections.singletonMap("Type", KotlinHelpers.callTypeLabel(getPageId())));
        // With a held call the screen stays open to show it; otherwise it finishes at once,
        // without waiting for the ended state.
        if (heldCallId == -1) {
            finish();
        }
    }

    /** The in-call screen's main action: ending the call, as the hang-up button does. */
    public void performPrimaryAction() {
        // Passes the hang-up button as the clicked view, the same path the button itself would
        // take.
        onHangupClicked(hangupButton);
    }

    public void onSpeakerClicked(View view) {
        AudioRoute earpiece = AudioRoute.EARPIECE;
        AudioRoute speaker = AudioRoute.SPEAKER;
        TwoStateButton button = (TwoStateButton) view;
        // The button's checked value is already the new state here: true means the speaker was
        // just turned on.
        boolean isSpeakerOn = button.checked;
        LOG.userAction("Clicked 'Speaker', now " + isSpeakerOn);
        // The content description then offers the opposite action; for example, with the speaker
        // now on it reads as "speaker off".
        button.setContentDescription(getString(
                isSpeakerOn ? R.string.in_call_speaker_off_button_contdesc : R.string.in_call_speaker_on_button_contdesc));
        // The analytics old route is always the opposite of the new one, speaker or earpiece;
        // other routes are not reported.
        AudioRoute oldRoute = isSpeakerOn ? earpiece : speaker;
        AudioRoute newRoute = isSpeakerOn ? speaker : earpiece;
        CallAnalytics.trackAudioRouteChanged(getAnalytics().tracker, getPageId(), oldRoute.analyticsName, newRoute.analyticsName);
        getAudioRouteManager().setRoute(newRoute);
    }

    public void onMuteClicked(View view) {
        TwoStateButton button = (TwoStateButton) view;
        boolean isMuting = button.checked;
        LOG.userAction("Clicked 'Mute', now " + isMuting);
        // currentText is the steady description for the new state, for example "unmute" after
        // muting. It is applied later by ButtonDescriptionUpdater, once the button's post-click
        // callback runs, replacing the after-click text set just below.
        String currentText = getString(isMuting ? R.string.in_call_unmute_button_contdesc :
                R.string.in_call_mute_button_contdesc);
        button.setContentDescription(getString(isMuting ? R.string.in_call_mute_button_after_click_contdesc :
                R.string.in_call_unmute_button_after_click_contdesc));
        button.setOnPostButtonClicked(new ButtonDescriptionUpdater(button, currentText));
        // The MUTE intent is sent only with a call ID, carrying the new state; the analytics and
        // event log below are recorded regardless.
        if (callId != -1) {
            Intent intent = new Intent(this, AppService.class);
            intent.setAction("com.cysadex.cp.SonicNet_724.call.MUTE");
            intent.putExtra("CALL_ID", callId);
            intent.putExtra("MUTE", isMuting);
            startService(intent);
        }
        Analytics2 analytics = getAnalytics().tracker;
        int pageId = getPageId();
        // Builds the two analytics properties: the call type label and the mute state formatted by
        // BooleanFormatter.
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("Type", KotlinHelpers.callTypeLabel(pageId));
        pairs[1] = new Pair<>("Mute", BooleanFormatter.format(isMuting));
        analytics.track("User - Call - Mute", MapUtils.mapOf(pairs));

        getEventLogger().logToggle("Call mute", "Button selected", isMuting, "Call type", getCallTypeName());
    }

    /**
     * Checks run in order and the first one that fails shows its toast: chat sign-in, no merged
     * call, a valid contact number, an IM address. With all of them passed but no contactKey, the
     * click does nothing further.
     */
    public void onImClicked() {
        LOG.userAction("Clicked IM button");
        final ImHelper imService = (ImHelper) imHelper.getValue();
        if (!imService.isSignedIn(true)) {
            LOG.log("IM is not available if not signed into chat", 4);
            getMessageDisplayer().showToast(R.string.overlay_error_chat_not_signed_in_to_chat);
        } else if (mergedCall != null) {
            LOG.log("IM is not available if three way call is active", 4);
            getMessageDisplayer().showToast(R.string.overlay_error_chat_not_available_in_two_calls);
        } else if ((contactNumberInfo == null || !contactNumberInfo.hasValidNumber)) {
            LOG.log("IM is not available if contact has no valid phone number", 4);
            getMessageDisplayer().showToast(R.string.overlay_error_chat_not_available_with_no_number);
        } else if (contactImAddress == null) {
            LOG.log("IM is not available if contact has no chat address", 4);
            getMessageDisplayer().showToast(R.string.overlay_error_chat_not_im_contact);
        } else if (contactKey != null) {
            ChatSender chat = (ChatSender) chatSender.getValue();
            chat.openChat(this, contactKey, null);
            EventLogHelper.logEvent(getEventLogger(), "Call IM", "Call type", getCallTypeName());
            getAnalytics().tracker.track("User - Call - Send IM",
                    Collections.singletonMap("Type", KotlinHelpers.callTypeLabel(getPageId())));
        }
    }

    public final void onUpliftClicked() {
        LOG.userAction("Clicked 'Uplift to Meeting'");

        // Without a meeting interface nothing else is checked; the user gets the "no SDK" toast.
        if (meetingInfo == null) {
            LOG.log("Unable to uplift as meeting interface is null", 5);
            getMessageDisplayer().showToast(R.string.call_uplift_failed_no_sdk);
            return;
        }

        long now = SystemClock.elapsedRealtime();
        long upliftTimeout = 300000L;
        // Ignores a new uplift within 300000 ms of the last start. For example, started at
        // 1,000,000 ms elapsed: a click at 1,200,000 is ignored, while one at 1,300,000 or later
        // proceeds. A start of 0 means none is in progress.
        if (now < upliftStartTime + upliftTimeout && upliftStartTime > 0L) {
            NumberLogHelper.logLong("Ignore uplift as uplift already in progress since ",
                    upliftStartTime, LOG, 5);
            return;
        }

        // The scope choice is computed once and reused for both Koin lookups below.
        boolean isScopeOwner = this instanceof KoinScopeComponent;
        ImHelper imHelper = (ImHelper) (isScopeOwner ? ((KoinScopeComponent) this).getScope()
                : DependencyComponent.Global.get().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ImHelper.class), null, null);
        if (!imHelper.isSignedIn(true)) {
            LOG.log("Can't uplift as not signed into IM", 5);
            getMessageDisplayer().showToast(R.string.call_uplift_failed_sign_in);
            return;
        }
        String address = contactImAddress;
        if (address == null) {
            LOG.log("Can't uplift as no IM address", 5);
            getMessageDisplayer().showToast(R.string.call_uplift_failed_im_contact);
        } else {
            ConversationRepository convRepo = (ConversationRepository) (isScopeOwner ? ((KoinScopeComponent) this).getScope()
                    : DependencyComponent.Global.get().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(ConversationRepository.class), null, null);
            // Presence comes from the conversation repository by IM address; no presence blocks
            // the uplift with the same toast as a missing address.
            ConversationInfo contactInfo = convRepo.getPresence(address);
            if (contactInfo == null) {
                LOG.log("Can't uplift as no presence for " + ChatAddressFormatter.INSTANCE.forLog(address), 5);
                getMessageDisplayer().showToast(R.string.call_uplift_failed_im_contact);
            } else {
                boolean canHear = false;
                // The contact must be both available and online before a meeting can be started
                // with them.
                if (contactInfo.isAvailable()) {
                    if (contactInfo.online) {
                        canHear = true;
                    }
                }
                if (!canHear) {
                    StringHelpers.logJoined("Can't uplift as contact (",
                            ChatAddressFormatter.INSTANCE.forLog(address),
                            ") is not online", LOG, 5);
                    String name = contactName;
                    MessageDisplayer display = getMessageDisplayer();
                    int resId = R.string.call_uplift_failed_contact_offline;
                    // A missing contact name becomes an empty string so the formatted toast still
                    // gets an argument.
                    if (name == null) {
                        name = "";
                    }
                    display.showFormattedToast(resId, name);
                } else if (heldCallId != -1) {
                    LOG.log("Can't uplift as there is a held call", 5);
                    getMessageDisplayer().showToast(R.string.call_uplift_failed_held_call);
                } else if (mergedCallId != -1) {
                    LOG.log("Can't uplift as there is a merged call", 5);
                    getMessageDisplayer().showToast(R.string.call_uplift_failed_merged_call);
                } else {
                    // Used when the device is locked
                    final class UpliftWhileLocked extends LambdaBase implements Function0 {
                        @Override
                        public final Object invoke() {
                            BaseCallActivity.this.startUpliftLockWindow();
                            return UnitValue.INSTANCE;
                        }

                        public UpliftWhileLocked() {
                            super(0);
                        }
                    }
                    // Creates the meeting from the current call
                    final class StartUplift extends LambdaBase implements Function0 {
                        @Override
                        public final Object invoke() {
                            // Asks for the caller type from the audio or video subclass, and uses
                            // NOT_SPECIFIED for any other subclass or a null answer.
                            BaseCallActivity activity = BaseCallActivity.this;
                            EventLogHelper.logEvent(activity.getEventLogger(), "User Created new Meeting", "From", "Call");
                            CallerType callerType;
                            if (activity instanceof InAudioCallActivity) {
                                callerType = ((InAudioCallActivity) activity).getCallerType();
                            } else if (activity instanceof InVideoCallActivity) {
                                callerType = ((InVideoCallActivity) activity).getCallerType();
                            } else {
                                callerType = CallerType.NOT_SPECIFIED;
                            }
                            if (callerType == null) callerType = CallerType.NOT_SPECIFIED;
                            String imAddress = activity.contactImAddress;
                            // The uplift window is stamped before the request is made, so repeated
                            // clicks are ignored while it is in flight.
                            activity.startUpliftWindow();
                            MeetingInfo meeting = activity.meetingInfo;
                            if (meeting != null) {
                                // The request is kept so that showCallEnded can cancel it if the
                                // call ends first.
                                activity.meetingRequest = meeting.upliftCall(imAddress, activity.callId,
                                        new MeetingCallback(activity, callerType), callerType);
                            }
                            return UnitValue.INSTANCE;
                        }

                        public StartUplift() {
                            super(0);
                        }
                    }
                    // UpliftDialogHelper gets the keyguard manager, the locked-device callback
                    // that stamps the lock window, and the callback that starts the meeting.
                    UpliftDialogHelper.run(getKeyguardManager(), this, new UpliftWhileLocked(), new StartUplift());
                }
            }
        }
    }

    public final void onSwitchCallClicked() {
        String className = getClass().getSimpleName();
        // A held call means two calls are in progress, so a toast is shown and switching is
        // refused.
        if (heldCallId == -1) {
            LOG.userAction("Clicked 'Switch Call' in " + className);
            boolean isAvailable = isSwitchCallAvailable();
            String phoneNumber = null;

            // The mobile number is read again and formatted for display. An empty number leaves
            // phoneNumber null, and the click goes straight to a call jump.
            if (isAvailable) {
                String mobileNumber = AppPrefs.INSTANCE.getString("mobilenumber", "", true);
                if (mobileNumber.length() > 0) {
                    NumberFormatter numberFormatter = (NumberFormatter) (this instanceof KoinScopeComponent ? ((KoinScopeComponent) this).getScope()
                            : DependencyComponent.Global.get().getScopeRegistry().getRootScope())
                            .get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null);
                    phoneNumber = NumberFormatter.formatNumber(numberFormatter, mobileNumber);
                }
            }

            if (phoneNumber != null) {
                String[] dialogItems = getResources().getStringArray(R.array.switch_dialog_items);
                List<MaterialDialogItem> dialogItemList = new ArrayList<>();

                // Pairs each dialog string with the SwitchTarget whose index matches its position:
                // item 0 goes to THIS_DEVICE and item 1 to ANOTHER_DEVICE. A third string would
                // match nothing and throw NoSuchElementException.
                int itemIndex = 0;
                for (String item : dialogItems) {
                    SwitchTarget target = null;
                    for (SwitchTarget switchTarget : SwitchTarget.values()) {
                        if (switchTarget.index == itemIndex) {
                            target = switchTarget;
                            break;
                        }
                    }
                    if (target == null) {
                        throw new NoSuchElementException("Array contains no element matching the predicate.");
                    }
                    dialogItemList.add(new MaterialDialogItem(item, target));
                    itemIndex++;
                }

                List<MaterialDialogItem> currentList = new ArrayList<>(dialogItemList);
                // Without a StatusSubject, meaning account-call monitoring is off, the list goes
                // through CollectionUtils.trimList before it is shown.
                List<MaterialDialogItem> finalList = statusSubject == null ? CollectionUtils.trimList(currentList) : currentList;
                // The listener gets the formatted mobile number for the option the user picks.
                SwitchDialogListener listener = new SwitchDialogListener(this, phoneNumber, 4);
                DialogFactory.INSTANCE.createListDialog(this, R.string.switch_dialog_title, finalList, false, listener).show();
            } else {
                doCallJump();
            }
        } else {
            LOG.userAction("Clicked 'Switch Call' in " + className + " when call on hold - displaying toast");
            getMessageDisplayer().showToast(R.string.call_jump_multiple);
        }
    }

    private final KeyguardManager getKeyguardManager() {
        return (KeyguardManager) keyguardManager.getValue();
    }

    public final AppDispatchers getDispatchers() {
        return (AppDispatchers) dispatchers.getValue();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // While the proximity lock is engaged, touches are consumed and never reach the views.
        return getProximityHelper().locked ? true : super.dispatchTouchEvent(event);
    }

    /**
     * Handles call state 5: the controller is set to state 4 and the timer restarts from the
     * call's start time. currentCall must be resolved by then.
     */
    public void onPreviewReady() {
        buttonController.setCallState(4);
        getCallTimer().start(currentCall.getStartTime());
    }

    /** The call state changes the screen follows (see ObserveCallStateJob). */
    public CallStateObserver getCallStateObserver() {
        return CallStateObserver.instance;
    }

    /** Applies a call state change that ObserveCallStateJob collected for this screen's call. */
    public static void updateCallState(BaseCallActivity activity, int state) {
        activity.handleCallState(state);
    }

    /**
     * Records the state first, so callState holds even codes that no case handles. For example,
     * state 100 with no held call and a resolved current call releases the proximity lock, posts
     * finishTask for 3500 ms and sets finishPending; with a held call only showCallEnded runs.
     */
    private final void handleCallState(int state) {
        callState = state;
        switch (state) {
            case 3:
                onCallLocked();
                break;
            case 0:
            case 1:
            case 4:
                onResumeUi();
                break;
            case 5:
                onPreviewReady();
                break;
            case 6:
            case 100: {
                showCallEnded();

                NumberLogHelper.logInt("Call ID ", callId, " has ended", LOG, 4);

                Runnable runnable = finishRunnable;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                if (heldCallId == -1) {
                    LOG.log("No other call in progress so finishing", 4);
                    ProximityHelper proximityHelper = getProximityHelper();
                    proximityHelper.release(true, true);
                    // A resolved current call gets a delayed finish, leaving the ended call on
                    // screen briefly. Without one the activity finishes at once unless it is
                    // already finishing.
                    if (this.currentCall != null) {
                        IntLogHelper.log("Finish soon: ", hashCode(), LOG, 4);
                        handler.postDelayed(finishTask, 3500L);
                        finishPending = true;
                        return;
                    }
                    if (!isFinishing()) {
                        LOG.log("Finish immediately: " + hashCode(), 4);
                        finish();
                        return;
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    public void setImAddress(String address) {
        // Only the form ChatAddressFormatter prepares for logs goes to the log, not the raw
        // address.
        TextLogHelper.log("Set IM address to ", ChatAddressFormatter.INSTANCE.forLog(address), LOG, 4);
        contactImAddress = address;
    }

    @Override
    public final OrientationWatcher.Orientation getForcedOrientation() {
        // The preferred orientation is forced only while the keyguard is locked; otherwise the
        // result is null.
        return getKeyguardManager().isKeyguardLocked() ? getOrientationSettings().getPreferredOrientation() : null;
    }

    /**
     * Positions and shows the keypad popup, or dismisses it, and toggles the placeholder and hide
     * button to match. Only toggles from a button are sent to analytics.
     */
    public final void setDtmfPadVisible(boolean show, boolean isFromButtonToggle) {
        int xOffset;
        int yOffset;
        int gravity;
        View anchorView;
        if (isFromButtonToggle) {
            CallAnalytics.trackKeypadToggled(getAnalytics().tracker, getPageId(), show);
        }

        if (show) {
            buttonController.setShowPlaceholder(true);

            // The display height as the app sees it, compared below against 480 pixels to choose
            // the phone layout.
            int screenHeightWithNav = getWindowManager().getDefaultDisplay().getHeight();

            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            int screenHeight = metrics.heightPixels;
            defaultDisplay.getRealMetrics(metrics);
            // The navigation bar height is the real display height minus the app's usable height;
            // for example, 2400 - 2280 = 120 pixels.
            int navigationBarHeight = metrics.heightPixels - screenHeight;

            boolean isTablet = ActivityHelpers.isTablet(this);
            int gravity_pad = 8388691;

            if (isTablet) {
                int screenLayout = getResources().getConfiguration().screenLayout;
                // Masks the screen-size bits of the configuration; 3 and 4 are the large and
                // extra-large size classes.
                int screenSize = screenLayout & 15;
                boolean isLarge = screenSize == 3 || screenSize == 4;

                // 17 is Gravity.CENTER, used for large tablets; smaller tablets use 8388691, which
                // is Gravity.BOTTOM | Gravity.START.
                int centerGravity = isLarge ? 17 : 8388691;
                gravity = centerGravity;

                // The anchor is the video container, then the audio container, then the hang-up
                // row as a last resort, which is logged.
                ConstraintLayout videoCallLayout = (ConstraintLayout) getCachedView(R.id.inVideoCallContainer);
                if (videoCallLayout != null) {
                    anchorView = (ConstraintLayout) getCachedView(R.id.inVideoCallContainer);
                } else {
                    ConstraintLayout audioCallLayout = (ConstraintLayout) getCachedView(R.id.inCallContainer);
                    if (audioCallLayout != null) {
                        anchorView = (ConstraintLayout) getCachedView(R.id.inCallContainer);
                    } else {
                        LOG.log("Not audio nor video call screen shown", 6);
                        anchorView = getCachedView(R.id.hangupButtonRow);
                    }
                }

                // On tablets the popup is shifted right by the width of the downward arrow image,
                // which the layout must contain.
                ImageView arrowView = (ImageView) findViewById(R.id.in_video_arrow_downward);
                int arrowWidth = arrowView.getWidth();
                yOffset = 0;
                xOffset = arrowWidth;
            } else {
                anchorView = getCachedView(R.id.hangupButtonRow);
                xOffset = 0;

                // On displays taller than 480 pixels, the bottom-centred popup (81, Gravity.BOTTOM
                // | Gravity.CENTER_HORIZONTAL) is lifted above the navigation bar, the hang-up row
                // and its bottom margin. For example, 120 + 200 + 16 gives a y offset of 336.
                if (screenHeightWithNav > 480) {
                    yOffset = navigationBarHeight + anchorView.getHeight();

                    ViewGroup.LayoutParams params = anchorView.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginParams = params instanceof ViewGroup.MarginLayoutParams
                            ? (ViewGroup.MarginLayoutParams) params : null;
                    yOffset += marginParams != null ? marginParams.bottomMargin : 0;
                    gravity = 81;
                } else {
                    // Short displays lift the popup only by the navigation bar height and place it
                    // at the bottom start.
                    yOffset = navigationBarHeight;
                    gravity = gravity_pad;
                }
            }

            getDtmfWindow().showAtLocation(anchorView, gravity, xOffset, yOffset);
            View storedContent = getStoredContentView();
            // The hide button is looked up again on each show, and the same reference is hidden
            // when the pad closes.
            hideKeypadButton = storedContent.findViewById(R.id.hide_keypad_button);
            hideKeypadButton.setVisibility(View.VISIBLE);
            getAnalyticsClient().trackScreen(CallerType.CALL_KEYPAD);
        } else {
            getDtmfWindow().dismiss();
            buttonController.setShowPlaceholder(false);
            hideKeypadButton.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the custom toast layout with the event's text and icon and shows it centred for the
     * long duration.
     */
    public final void showNativeCallEventToast(CallEvent callEvent) {
        LOG.log("Show native toast for CallEvent " + callEvent, 4);
        View callEventToastView = this.callEventToastView;
        if (callEventToastView == null) {
            KotlinHelpers.throwUninitializedProperty("nativeCallEventToast");
            throw null;
        }
        TextView callEventToastText = (TextView) callEventToastView.findViewById(R.id.call_event_toast_text);
        callEventToastView = this.callEventToastView;
        if (callEventToastView == null) {
            KotlinHelpers.throwUninitializedProperty("nativeCallEventToast");
            throw null;
        }
        ImageView callEventToastImage = (ImageView) callEventToastView.findViewById(R.id.call_event_toast_icon);
        // The text may be the switch variant of the event's message; getCallEventTextRes makes
        // that choice.
        int callEventTextResId = getCallEventTextRes(callEvent);
        callEventToastText.setText(callEventTextResId);
        callEventToastImage.setImageResource(callEvent.iconRes);
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        callEventToastView = this.callEventToastView;
        if (callEventToastView == null) {
            KotlinHelpers.throwUninitializedProperty("nativeCallEventToast");
            throw null;
        }
        toast.setView(callEventToastView);
        toast.show();
    }

    /**
     * Picks the switch wording only when switching is available, there is neither a held nor a
     * merged call, and the event has switch text. For example, a held call always gives the plain
     * textRes.
     */
    public final int getCallEventTextRes(CallEvent callEvent) {
        boolean hasHeldCall = heldCallId != -1;
        boolean hasMergedCall = mergedCallId != -1;
        boolean isSwitchCallAvailable = isSwitchCallAvailable();
        boolean isTextMultiple = isSwitchCallAvailable && !hasHeldCall && !hasMergedCall && callEvent.hasSwitchText;
        int textRes = isTextMultiple ? callEvent.switchTextRes : callEvent.textRes;
        return textRes;
    }

    /**
     * Re-resolves all three calls from their current IDs, so it must run after any ID change, as
     * onNewIntent and handleCallUpdate do.
     */
    public void refreshCallInfo() {
        CallLookup callLookup = getCallLookup();
        this.currentCall = callLookup.get(callId);
        CallLookup callLookup2 = getCallLookup();
        this.heldCall = callLookup2.get(heldCallId);
        CallLookup callLookup3 = getCallLookup();
        this.mergedCall = callLookup3.get(mergedCallId);
    }

    /**
     * The first call for a call ID stores a null placeholder and starts a contact lookup.
     * CallContactDetails.onLoaded later replaces the placeholder and launches StoreContactJob.
     * Once an entry exists, the stored contact is bound to the views for the call's role: held,
     * active or merged.
     */
    public final void updateContactDetails(CallLookup.Call call) {
        Objects.toString(call);
        Objects.requireNonNull(LOG);
        if (call != null) {
            int contactCallId = call.getCallId();
            int index = contactLookupResults.indexOfKey(contactCallId);
            Object imAddress = null;
            if (index < 0) {
                LOG.log("No stored result for call: " + call, 4);
                ContactLookupJob lookupJob = new ContactLookupJob(new CallContactDetails(call), true, getDispatchers());
                // The placeholder is stored before the lookup is launched, so a second call for
                // the same ID does not start another one.
                contactLookupResults.put(contactCallId, null);
                CallLookup.Details details = call.getDetails();
                CoroutineBuilders.launch(ActivityHelpers.getLifecycleScope(this), null, 0,
                        new RunContactLookupJob(lookupJob, details, null), 3);
            } else {
                ContactDetails contact = contactLookupResults.get(contactCallId);
                Objects.toString(contact);
                call.toString();
                if (contact != null) {
                    // The held call's contact fills the on-hold picture, and its name becomes the
                    // switch button's description.
                    if (heldCallId == contactCallId) {
                        LOG.log("Update contact details for held call", 4);
                        ContactViewBinder.bind(new ContactViews(null, null,
                                (ImageView) findViewById(R.id.contact_on_hold_picture),
                                (TextView) findViewById(R.id.tv_in_call_swap_initials)),
                                contact);
                        View wrapper = switchCallWrapper;
                        if (wrapper == null) {
                            KotlinHelpers.throwUninitializedProperty("switchCallWrapper");
                            throw null;
                        }
                        wrapper.setContentDescription(getString(R.string.in_call_switch_button_contdesc,
                                contact.displayName));
                    } else if (callId == contactCallId) {
                        LOG.log("Update contact details for active call", 4);
                        ContactViews views = new ContactViews((TextView) findViewById(R.id.contactName), null,
                                (ImageView) findViewById(R.id.wholeContactPicture),
                                (TextView) findViewById(R.id.tv_in_call_full_contact_initials));
                        // With a merged call the active contact's views are left alone, because
                        // the merged branch binds both contacts.
                        if (mergedCallId == -1) {
                            ContactViewBinder.bind(views, contact);
                        }
                        contactName = contact.displayName;
                        contactKey = contact.contactKey;
                        String number = contact.phoneNumber;
                        contactNumberInfo = new ContactNumberInfo(number);
                        if (number != null) {
                            // Runs the IM address lookup to completion on the current thread
                            // before continuing. The first address found is used, and none leaves
                            // the IM address null.
                            List addresses = (List) CoroutineBuilders.runBlocking(new ImAddressLookupJob(this, number, null));
                            if (!addresses.isEmpty()) {
                                imAddress = addresses.get(0);
                            }
                        }
                        setImAddress((String) imAddress);
                        TextView extraIdentityInfo = (TextView) findViewById(R.id.extraIdentityInfo);
                        if (extraIdentityInfo != null) {
                            // The identity text comes from this activity's intent, and the view is
                            // hidden when the text is missing or empty.
                            String extraInfo = getIntent().getStringExtra("EXTRA_ID_INFO");
                            if (extraInfo != null && extraInfo.length() > 0) {
                                LOG.log("Have extra originating party identity info to display", 4);
                                extraIdentityInfo.setVisibility(View.VISIBLE);
                                extraIdentityInfo.setText(extraInfo);
                            } else {
                                extraIdentityInfo.setVisibility(View.GONE);
                            }
                        }
                    } else if (mergedCallId == contactCallId) {
                        LOG.log("Update contact details for merged call", 4);
                        ContactViewBinder.bind(new ContactViews((TextView) findViewById(R.id.mergedContactName),
                                null, (ImageView) findViewById(R.id.wholeContactPicture),
                                (TextView) findViewById(R.id.tv_in_call_full_contact_initials)),
                                contact);
                        // The current call's contact is read from the same cache and bound into
                        // the split picture next to the merged one.
                        ContactDetails currentContact = contactLookupResults.get(currentCall.getCallId());
                        ContactViewBinder.bind(new ContactViews((TextView) findViewById(R.id.contactName), null,
                                (ImageView) findViewById(R.id.contactBittenPiePicture),
                                (TextView) findViewById(R.id.tv_in_call_bitten_pie_initials)),
                                currentContact);
                        View pieContainer = findViewById(R.id.in_call_contact_picture_bitten_pie_container);
                        if (pieContainer != null) {
                            pieContainer.setVisibility(View.VISIBLE);
                        }
                        // The merged-call avatar job runs on the io dispatcher within the
                        // lifecycle scope.
                        CoroutineBuilders.launch(ActivityHelpers.getLifecycleScope(this), getDispatchers().io, 0,
                                new MergedCallAvatarJob(currentContact, this, pieContainer, null), 2);
                        String mergedName = contact.displayName;
                        // The "and" label between the two names appears only when the merged
                        // contact has a non-empty name.
                        if (mergedName != null && mergedName.length() != 0) {
                            View andView = findViewById(R.id.mergedContactAnd);
                            if (andView != null) {
                                andView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // The buttons are refreshed whenever an entry exists, even while it is still the
                // null placeholder.
                buttonController.refresh();
            }
        }
    }

    public final void onDtmfClicked(View view) {
        String numberValue = ((DTMFButtonView) view).getNumberValue();
        // The display keeps the whole dialed string, while only the new digit is sent below.
        dialedNumber = StringHelpers.concat(dialedNumber, numberValue);
        Objects.requireNonNull(LOG);
        // Keeps the cursor at the end of the dialed digits
        final class MoveCursorToEnd extends LambdaBase implements Function1 {
            @Override
            public final Object invoke(Object editable) {
                EditText text = BaseCallActivity.this.dialedNumberView;
                text.setSelection(text.getText().length());
                return UnitValue.INSTANCE;
            }

            public MoveCursorToEnd() {
                super(1);
            }
        }
        // The text watcher keeps the cursor after the last digit once the full string is set.
        dialedNumberView = (EditText) getDtmfWindow().getContentView().findViewById(R.id.dialedNumberView);
        dialedNumberView.addTextChangedListener(new TextWatchers.SimpleTextWatcher(new MoveCursorToEnd()));
        dialedNumberView.setText(dialedNumber);
        // The digit goes to the current call and, when there is one, to the merged call too, so
        // both parties of a three-way call receive it.
        currentCall.sendDtmf(numberValue);
        CallLookup.Call merged = this.mergedCall;
        if (merged != null) {
            merged.sendDtmf(numberValue);
        }
        if (this.toneGenerator == null) {
            try {
                // Stream 0 is the voice call stream and 100 is ToneGenerator's maximum volume. A
                // creation failure is only logged; the digit has already been sent.
                this.toneGenerator = new ToneGenerator(0, 100);
            } catch (RuntimeException e) {
                LOG.error("Failed to create DTMF tone generator", e);
            }
        }
        if (this.toneGenerator != null) {
            // The keypad mutes the call only if it was unmuted or the keypad already holds the
            // mute; a mute the user set is left alone. For example, a key at 0 ms and another at
            // 300 ms cancel and re-post the reset, which then fires at 800 ms.
            if (dtmfMuteActive || !currentCall.isMuted()) {
                dtmfMuteActive = true;
                handler.removeCallbacks(dtmfMuteResetTask);
                handler.postDelayed(dtmfMuteResetTask, 500L);
                currentCall.setMuted(true);
                LOG.log("Mute for DTMF", 4);
            }
            // A tone plays only when the system DTMF tone setting is on (1 when the setting is
            // absent); only the first character of the key's value is used.
            if (Settings.System.getInt(getContentResolver(), "dtmf_tone", 1) != 0) {
                ToneGenerator tone = this.toneGenerator;
                char digit = numberValue.charAt(0);
                // Digits map to their own tone, '#' to 11 and anything else to 10
                tone.startTone(('0' <= digit && digit < ':') ? digit - '0' : digit == '#' ? 11 : 10,
                        100);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatusSubject subject = statusSubject;
        if (subject != null) {
            // The subject is paused with the activity and resumed in onResume before
            // super.onResume.
            subject.pause();
        }
    }

    @Override
    public void onResume() {
        StatusSubject subject = statusSubject;
        if (subject != null) {
            subject.resume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // The proximity lock is released only while the screen is on; with the screen off it is
        // kept.
        if (((PowerManager) powerManager.getValue()).isScreenOn()) {
            getProximityHelper().release(true, true);
        }
        super.onStop();
    }

    @Override
    public final void onProximityChanged(boolean isNear) {
        // Near goes to the abstract activation hook, and far to the overridable deactivation hook.
        if (isNear) {
            onProximityLockActivated();
        } else {
            onProximityLockDeactivated();
        }
    }

    public void updateProximityLock() {
        AudioRoute currentRoute = getAudioRouteManager().currentRoute;
        // Locks unless the speaker is in use or the screen isn't fixed in portrait. For example, a
        // headset in portrait acquires the lock, and the speaker releases it.
        boolean shouldLock = currentRoute != AudioRoute.SPEAKER && isInPortrait;
        if (shouldLock) {
            LOG.log("Acquire proximity lock. AudioRoute: " + currentRoute + ", isInPortrait: " + isInPortrait, 4);
            getProximityHelper().acquire();
        } else {
            LOG.log("Release proximity lock. AudioRoute: " + currentRoute + ", isInPortrait: " + isInPortrait, 4);
            ProximityHelper proximityHelper = getProximityHelper();
            proximityHelper.release(true, true);
        }
    }

    public final void notifyVideoEnabled(boolean isVideoEnabled, boolean isVideoMuteButtonOn) {
        CallLookup.Call currentCallTask = this.currentCall;

        if (currentCallTask != null) {
            // The call's own video state is updated first, then other components are told through
            // a local broadcast carrying the flag and this screen's call ID.
            currentCallTask.setVideo(isVideoEnabled, isVideoMuteButtonOn);
        }

        Intent localIntent = new Intent("video_enabled");
        localIntent.putExtra("is_video_enabled", isVideoEnabled);

        localIntent.putExtra("CALL_ID", callId);

        ((LocalBroadcaster) localBroadcaster.getValue()).sendBroadcast(localIntent);
    }

    public static void setDtmfPadVisibleDefault(BaseCallActivity activity, boolean show, boolean isFromButtonToggle,
            int mask, Object marker) {
        // Static form with extra mask and marker arguments, which are ignored. It always passes
        // false as the toggle flag, so no keypad analytics are recorded.
        activity.setDtmfPadVisible(show, false);
    }

    public static void notifyVideoEnabledDefault(BaseCallActivity activity, boolean isVideoEnabled,
            boolean isVideoMuteButtonOn, int mask, Object marker) {
        // Ignores mask and marker, and always passes false for the video mute button.
        activity.notifyVideoEnabled(isVideoEnabled, false);
    }

    /**
     * Static accessor for the lazily resolved dispatchers.
     */
    public static final AppDispatchers dispatchersOf(BaseCallActivity activity) {
        return activity.getDispatchers();
    }

    /**
     * Static entry point to the private handleCallState, used by CallsEndedReceiver.
     */
    public static final void dispatchCallState(BaseCallActivity activity, int state) {
        activity.handleCallState(state);
    }

    /**
     * Called by CallEventReceiver for unattended transfer events with ordinals 0 and 1, before the
     * transfer state is set.
     */
    public void showCallError(UnattendedTransferEvent event) {}

    public final AudioRouteManager getAudioRouteManager() {
        return (AudioRouteManager) audioRouteManager.getValue();
    }

    /**
     * Set in onCreate right after setUpViews, so any earlier read fails.
     */
    public final TextView getCallTimeView() {
        TextView view = callTimeView;
        if (view == null) {
            KotlinHelpers.throwUninitializedProperty("callTimeView");
            throw null;
        }
        return view;
    }

    /**
     * Created in onCreate on the call time view, so any earlier read fails.
     */
    public final CallTimer getCallTimer() {
        CallTimer timer = this.callTimer;
        if (timer == null) {
            KotlinHelpers.throwUninitializedProperty("callTimer");
            throw null;
        }
        return timer;
    }

    public final CallLookup getCallLookup() {
        return (CallLookup) callLookup.getValue();
    }

    public final FeatureService getFeatureConfig() {
        return (FeatureService) featureConfig.getValue();
    }

    /**
     * Created in onCreate before the subclass views, so any earlier read fails.
     */
    public final PopupWindow getDtmfWindow() {
        PopupWindow window = this.dtmfWindow;
        if (window == null) {
            KotlinHelpers.throwUninitializedProperty("dtmfWindow");
            throw null;
        }
        return window;
    }

    /**
     * Set by the subclass in initScreenWake, so any earlier read fails.
     */
    public final ProximityHelper getProximityHelper() {
        ProximityHelper helper = proximityHelper;
        if (helper == null) {
            KotlinHelpers.throwUninitializedProperty("proximityHelper");
            throw null;
        }
        return helper;
    }

    /*
     * The names the audio and video call screens (Kotlin) use for this base's members and hooks.
     */

    /** Builds the screen's views (the audio screen's name for setUpViews). */
    public void initViews() {}

    /** Refreshes the buttons for the call state (see updateButtonsForCallState). */
    public void refreshCallUi() { buttonController.updateButtonStates(); refreshViews(); }

    /*
     * The video call screen's hooks. refreshViews and refreshCallControls run with the button
     * refreshes above; onStartIm is the chat button. The others are the video screen's own
     * (called from it, or not yet from this base: see the report).
     */
    public void refreshViews() {}

    /**
     * Runs after the button controller refresh in updateControls.
     */
    public void refreshCallControls() {}

    /**
     * Reuses the IM button's checks and toasts.
     */
    public void onStartIm() { onImClicked(); }

    public void onCallUpdate(CallStatus status, int state) {}

    public void onCallStatusChanged(CallStatus status, int state) {}

    public void onHoldStateA() {}

    public void onHoldStateB() {}

    public void onHoldStateC() {}

    public void onRouteUnknown() {}

    public void onCallCleanup() {}

    public void onDisconnectRequested() {}

    public void onRemoteVideoChanged(boolean hasRemoteVideo) {}

    public void onMediaReady() {}

    /** Refreshes every control (see updateControls). */
    public void refreshControls() { updateControls(); }

    /** Shows the call's status line (e.g. "Calling", "On hold"). */
    public void onStatusText(String statusText) {
        // The status view may be missing from a layout, in which case the text is dropped.
        TextView status = callStatusText();
        if (status != null) {
            status.setText(statusText);
        }
    }

    public void showCallError(CallError error) {}

    /**
     * Stops the timer and cancels any pending uplift, exactly as showCallEnded does.
     */
    public void onCallEnded() { showCallEnded(); }

    public void onCallActive() {}

    public final InCallButtonController getCallButtons() { return buttonController; }

    /** The audio screen's names for the call event toast and the route check. */
    public final void onCallEventToast(CallEvent callEvent) { showNativeCallEventToast(callEvent); }

    /**
     * Resolves the resource chosen by getCallEventTextRes to a string.
     */
    public final String callEventText(CallEvent callEvent) { return getString(getCallEventTextRes(callEvent)); }

    /** More routes than earpiece and speaker (a headset or Bluetooth) are available. */
    public final boolean hasMultipleAudioRoutes() { return getAudioRouteManager().availableRoutes().size() > 2; }

    /** Names the video call screen uses: the current call's id, the event tracker, the keypad popup. */
    public final int getCurrentCallId() { return callId; }

    public final Analytics2 getTracker() { return getAnalytics().tracker; }

    public final PopupWindow getKeypadDialog() { return getDtmfWindow(); }

    public final void setKeypadVisible(boolean visible, boolean fromButton) { setDtmfPadVisible(visible, fromButton); }

    /** The screen's inflated layout (the audio screen's name for storedContentView). */
    public final View getRootView() { return getStoredContentView(); }

    /**
     * Setting this is what lets getStoredContentView succeed.
     */
    public final void setRootView(View rootView) { storedContentView = rootView; }

    /** Click handlers of the audio screen's buttons. */
    public final void onSwitchAudioClicked() { onSwitchCallClicked(); }

    /**
     * Counts as a button toggle, so closing the keypad this way is recorded in analytics.
     */
    public final void onHideKeypadClicked() { setDtmfPadVisible(false, true); }

    /** Leaves the call screen for the rest of the phone; the call goes on (the overlay shows it). */
    public final void onMinimiseClicked() {
        LOG.userAction("Clicked 'Minimise'");
        // Moves the whole task to the back even when this activity is not its root.
        moveTaskToBack(true);
    }

    /** Puts the current call on hold, or takes it off hold. */
    public final void onHoldClicked() {
        // Does nothing without a PJSUA instance or a call ID. Otherwise it flips the held state
        // the engine reports: a held call is resumed, and an active one is held.
        PJSUA pjsua = PJSUA.getInstance();
        if (pjsua == null || callId == -1) {
            return;
        }
        boolean hold = !pjsua.isHeld(callId);
        LOG.userAction("Clicked 'Hold', now " + hold);
        pjsua.setHold(callId, hold);
        updateButtonsForCallState();
    }

    /** Joins the held call into the current one (a three-way call); the engine tells the screen. */
    public final void onMergeCallsClicked() {
        LOG.userAction("Clicked 'Merge calls'");
        // Needs both a current and a held call. mergeActive is set before the request so the
        // refreshed buttons already show the merge under way.
        if (callId != -1 && heldCallId != -1) {
            mergeActive = true;
            startService(new Intent(this, AppService.class).setAction("com.cysadex.cp.SonicNet_724.call.MERGE_CALLS")
                    .putExtra("CALL_ID", callId).putExtra("HELD_CALL_ID", heldCallId));
            updateButtonsForCallState();
        }
    }

    /** Completes an attended transfer: the held caller is put through to the current call's party. */
    public final void onCompleteTransferClicked() {
        LOG.userAction("Clicked 'Complete transfer'");
        // The held call is transferred to the number displayed for the current call; both calls
        // must be resolved.
        if (currentCall != null && heldCall != null) {
            heldCall.transfer(currentCall.getCallDisplay().getNumber());
        }
    }

    /** Brings the held call to the front (the current one is held); the engine tells the screen. */
    public final void onSwapCallsClicked() {
        LOG.userAction("Clicked 'Swap calls'");
        // Sends SWITCH_CALL with the held call's ID as CALL_ID and DROP_OTHERS false, so the call
        // now in front is kept rather than dropped.
        if (heldCallId != -1) {
            startService(new Intent(this, AppService.class).setAction("com.cysadex.cp.SonicNet_724.call.SWITCH_CALL")
                    .putExtra("CALL_ID", heldCallId).putExtra("DROP_OTHERS", false));
        }
    }

    /** Shows or hides the second row of buttons. */
    public final void onMoreClicked() {
        LOG.userAction("Clicked 'More'");
        // Toggles between rows 0 and 1; any other value goes back to 0.
        buttonController.setBottomRowMode(buttonController.bottomRowMode == 0 ? 1 : 0);
    }

    /** Shows or hides the favourites bar. */
    public final void onFavouritesClicked() {
        View favourites = findViewById(R.id.favouritesFragmentContainer);
        if (favourites != null) {
            // Both GONE and INVISIBLE count as hidden, so a click shows the bar, and the
            // favourites button's checked state follows.
            boolean show = favourites.getVisibility() != View.VISIBLE;
            LOG.userAction("Clicked 'Favourites', now " + show);
            favourites.setVisibility(show ? View.VISIBLE : View.GONE);
            buttonController.getFavouritesButton().setChecked(show);
        }
    }

    public final MessageDisplayer messageOverlay() { return getMessageDisplayer(); }

    public final Handler getMainHandler() { return handler; }

    public final View callView() { return getStoredContentView(); }

    public final PopupWindow keypad() { return getDtmfWindow(); }

    public final void showKeypad(boolean show) { setDtmfPadVisible(show, false); }

    /**
     * Returns null when the layout has no callStatus view.
     */
    public final TextView callStatusText() { return (TextView) findViewById(R.id.callStatus); }

    public final LocalBroadcaster getLocalBroadcaster() { return (LocalBroadcaster) localBroadcaster.getValue(); }

    /** The call was set up to complete an attended transfer (ATTENDED_CALL_TRANSFER). */
    public boolean attendedTransfer;

    /** The contacts looked up for this screen's calls, by call ID (carried across recreation). */
    public final SparseArray<ContactDetails> getCallInfos() { return contactLookupResults; }

    /**
     * Replaces the whole lookup map, including any null placeholders for lookups still in flight.
     */
    public final void setCallInfos(SparseArray<ContactDetails> callInfos) { contactLookupResults = callInfos; }

    /** The calls as the screen shows them: in front, on hold, merged in. */
    public final CallLookup.Call getCurrentCallView() { return currentCall; }

    public final CallLookup.Call getHeldCallView() { return heldCall; }

    public final CallLookup.Call getMergedCallView() { return mergedCall; }

    /** Shows the contact of one of the screen's calls (none: nothing to show). */
    public final void refreshCallView(CallLookup.Call call) { updateContactDetails(call); }

    private CallMessageHandler messageHandler;

    /** The screen's message queue (what 0: refresh the calls shown). */
    public final CallMessageHandler messageHandler() {
        // Created on the first request and reused afterwards.
        if (messageHandler == null) messageHandler = new CallMessageHandler(this);
        return messageHandler;
    }

    /** A request about the call has ended (answered or not): the screen shows the call's state again. */
    public final void onCallStateChanged() { updateButtonsForCallState(); }

    public final void setLocalVideoEnabled(boolean enabled, boolean videoMuteButtonOn) { notifyVideoEnabled(enabled, videoMuteButtonOn); }

    /** Where the screen's analytics events go. */
    public final Analytics2 analyticsContext() { return getAnalytics().tracker; }

    /** The account's class of service (what it may use on a call). */
    public final ClassOfService classOfService() { return new ClassOfService(); }

    /** The user's call screen settings. */
    public final CallPreferences callPreferences() { return new CallPreferences(); }

    /** The video screen's names: its buttons, proximity lock, layout and call. */
    public final InCallButtonController getCallController() { return buttonController; }

    public final ProximityHelper getController() { return getProximityHelper(); }

    public final void setController(ProximityHelper controller) { proximityHelper = controller; }

    public final View getInflatedLayout() { return getStoredContentView(); }

    public final void setInflatedLayout(View layout) { storedContentView = layout; }

    public final CallLookup.Call getCall() { return currentCall; }

    /** Shows the given call as the screen's call. */
    public final void attachCall(CallLookup.Call call) { refreshCallView(call); }

    /** The calls in progress (count). */
    public final CallLookup getCallCounter() { return getCallLookup(); }

    /**
     * One instance per activity, created with the fields.
     */
    public final InCallState inCallState = new InCallState();

    /** A scheduled stop of the video screen, cancelled in onStop. */
    public Runnable pendingStop;

    /** The call's status changed: the calls and controls shown are refreshed. */
    public final void handleCallUpdate(CallStatus status) {
        // The calls are re-resolved before the UI refresh, so the buttons see the current call
        // objects.
        refreshCallInfo();
        refreshCallUi();
    }

    /** The call goes on without video (no re-INVITE unless sendReInvite). */
    public final void switchToAudioCall(boolean sendReInvite) {
        // Does nothing when no current call is resolved.
        if (currentCall != null) currentCall.setVideoEnabled(false, sendReInvite);
    }

    /** The video screen gives up its video; enabled stays true only for a screen handing video on. */
    public final void releaseVideo(boolean enabled, boolean startIm) {
        // Always reports the video mute button as off; the startIm flag only adds a log line.
        notifyVideoEnabled(enabled, false);
        if (startIm) LOG.log("Video released to start chat", 4);
    }

    /** Back from the video to the call screen's other views: as minimising. */
    public final void onBackToInCallView(View view) { onMinimiseClicked(); }

    /** A request about the call was answered: the switch button can be used again. */
    public final void onResultReceived() { buttonController.setPushButtonState(1); }

    /** Meeting uplift progress, elapsed realtime (0 none): when it started, when a lock stopped it. */
    public long upliftStart;
    /**
     * Elapsed realtime of the last lock during an uplift; startUpliftWindow resets it to 0.
     */
    public long upliftLockStart;
    /** The device was locked when an uplift was to start. */
    public boolean upliftLocked;
    /** The user is sending video on the call. */
    public boolean sendVideo;

    public final EventLogger getEventLogger() {
        // Resolved from Koin on every call rather than cached.
        return (EventLogger) (this instanceof KoinScopeComponent ? ((KoinScopeComponent) this).getScope()
                : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(EventLogger.class), null, null);
    }

    /** The proximity lock as the call screens' initScreenWake sets it (screenWake). */
    public final ProximityHelper getScreenWake() {
        // Returns the raw field, which may be null, unlike getProximityHelper, which fails when it
        // is unset.
        return proximityHelper;
    }

    public final void setScreenWake(ProximityHelper screenWake) {
        proximityHelper = screenWake;
    }

    /**
     * Set by the subclass through setRootView or setInflatedLayout; reads before that fail.
     */
    public final View getStoredContentView() {
        View view = storedContentView;
        if (view == null) {
            KotlinHelpers.throwUninitializedProperty("storedContentView");
            throw null;
        }
        return view;
    }

    public final MessageDisplayer getMessageDisplayer() {
        return (MessageDisplayer) messageDisplayer.getValue();
    }

    /**
     * Handles the four call broadcasts the in-call screen listens to while it exists; registration
     * and unregistration follow onCreate and onDestroy.
     */
    public final class CallEventReceiver extends IntentFilterReceiver {
        @Override
        public final IntentFilter createIntentFilter() {
            IntentFilter filter = new IntentFilter("NotifyPersistentCallEvent");
            filter.addAction("CancelPersistentCallEvent");
            filter.addAction("com.cysadex.cp.SonicNet_724.pjsip.UPDATE_IN_CALL_UI");
            filter.addAction("NotifyUnattendedCallTransferEvent");
            return filter;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "NotifyUnattendedCallTransferEvent": {
                        UnattendedTransferEvent transferEvent =
                                (UnattendedTransferEvent) intent.getSerializableExtra("UnattendedCallTransferEvent");
                        // Ordinal 0 shows the error and sets transfer state 1, ordinal 1 shows the
                        // error and sets state 2, ordinal 2 sets state 3 without an error, and any
                        // other ordinal is ignored.
                        int ordinal = transferEvent.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    break;
                                }
                                BaseCallActivity.this.buttonController.setTransferState(3);
                                break;
                            }
                            BaseCallActivity.this.showCallError(transferEvent);
                            BaseCallActivity.this.buttonController.setTransferState(2);
                            break;
                        }
                        BaseCallActivity.this.showCallError(transferEvent);
                        BaseCallActivity.this.buttonController.setTransferState(1);
                        break;
                    }
                    case "CancelPersistentCallEvent": {
                        CallEvent callEvent = (CallEvent) intent.getSerializableExtra("CallEvent");
                        // -2 stands for a missing call ID, distinct from the -1 used for no call.
                        int eventCallId = intent.getIntExtra("CALL_ID", -2);
                        callEvent.toString();
                        Objects.requireNonNull(LOG);
                        BaseCallActivity.this.hideCallEventToasts(callEvent, eventCallId);
                        break;
                    }
                    case "com.cysadex.cp.SonicNet_724.pjsip.UPDATE_IN_CALL_UI": {
                        Objects.requireNonNull(LOG);
                        // The broadcast intent is handled as a new intent, so it must carry every
                        // call ID it wants kept; missing IDs reset to -1.
                        BaseCallActivity.this.onNewIntent(intent);
                        break;
                    }
                    case "NotifyPersistentCallEvent": {
                        CallEvent callEvent = (CallEvent) intent.getSerializableExtra("CallEvent");
                        // Ordinal 12 updates the extra identity text, ordinal 13 stamps the uplift
                        // lock window, and any other event goes to onCallEvent with its call ID.
                        int ordinal = callEvent.ordinal();
                        if (ordinal != 12) {
                            if (ordinal != 13) {
                                int eventCallId = intent.getIntExtra("CALL_ID", -2);
                                callEvent.toString();
                                Objects.requireNonNull(LOG);
                                BaseCallActivity.this.onCallEvent(callEvent, eventCallId);
                                break;
                            }
                            LOG.log("Received notification that remote tried to uplift while this device is locked",
                                    4);
                            BaseCallActivity.this.startUpliftLockWindow();
                            break;
                        }
                        callEvent.toString();
                        Objects.requireNonNull(LOG);
                        String extraInfo = intent.getExtras().getString("EXTRA_ID_INFO");
                        TextView infoView = (TextView) BaseCallActivity.this.findViewById(R.id.extraIdentityInfo);
                        // The text is shown only when both the extra and the view exist; otherwise
                        // an existing view is hidden.
                        if (extraInfo != null && infoView != null) {
                            LOG.log("Have updated info to display", 4);
                            infoView.setVisibility(View.VISIBLE);
                            infoView.setText(extraInfo);
                            break;
                        }
                        if (infoView != null) {
                            infoView.setVisibility(View.GONE);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Listens for the engine's "no calls in progress" broadcast and runs the ended state path
     * unless a finish is already under way.
     */
    public final class CallsEndedReceiver extends ActionBroadcastReceiver {
        public CallsEndedReceiver() {
            super("com.cysadex.cp.SonicNet_724.pjsip.NoCallsInProgress");
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Ignored once the activity is finishing, so the ended handling cannot run twice.
            if (BaseCallActivity.this.isFinishing()) {
                LOG.log("Call ended broadcast after onDestroy", 5);
                return;
            }
            if (KotlinHelpers.areEqual(action, intent.getAction())) {
                LOG.log("No calls requiring UI any more", 4);
                // With a finish already pending the state is not dispatched again. A missing
                // CALL_STATE gives 6, one of the ended states.
                if (!BaseCallActivity.this.finishPending) {
                    int state = intent.getIntExtra("CALL_STATE", 6);
                    BaseCallActivity.dispatchCallState(BaseCallActivity.this, state);
                }
            }
        }
    }

    /**
     * The contact lookup result for one call; onLoaded stores it under that call's ID.
     */
    public final class CallContactDetails extends ContactDetails {
        public final CallLookup.Call call;

        public CallContactDetails(CallLookup.Call call) {
            this.call = call;
        }

        @Override
        public final void onLoaded() {
            BaseCallActivity activity = BaseCallActivity.this;
            CallLookup.Call loadedCall = call;
            // Replaces the null placeholder for this call ID, so updateContactDetails can bind it,
            // then launches StoreContactJob in the lifecycle scope.
            activity.contactLookupResults.put(loadedCall.getCallId(), this);
            CoroutineBuilders.launch(ActivityHelpers.getLifecycleScope(activity), null, 0,
                    new StoreContactJob(this, activity, loadedCall, null), 3);
        }
    }

    /**
     * The index of each target matches the position of its string in the switch dialog's array.
     */
    public enum SwitchTarget implements DialogItemType {
        THIS_DEVICE(0),
        ANOTHER_DEVICE(1);

        public final int index;

        SwitchTarget(int index) {
            this.index = index;
        }
    }

    /**
     * The audio route dialog's switch on the route (ViewClickDispatcher kind 0): 1 Bluetooth,
     * 2 earpiece or wired headset (the dialog's "Phone" item), 3 speaker.
     */
    public static final class SwitchMappings {
        /**
         * Indexed by AudioRoute ordinal; any route not listed here keeps 0, which matches none of
         * the three cases.
         */
        public static final int[] $SwitchMap$max$AudioRoute = new int[AudioRoute.values().length];

        static {
            $SwitchMap$max$AudioRoute[AudioRoute.BLUETOOTH.ordinal()] = 1;
            $SwitchMap$max$AudioRoute[AudioRoute.EARPIECE.ordinal()] = 2;
            $SwitchMap$max$AudioRoute[AudioRoute.HEADSET.ordinal()] = 2;
            $SwitchMap$max$AudioRoute[AudioRoute.SPEAKER.ordinal()] = 3;
        }

        private SwitchMappings() {
        }
    }

    // ---- the button controller's and constructor's names ----

    /** The meeting parts (the meeting controller), from the app's context. */
    public final MeetingInjector getMeetingProvider() {
        // Builds a new injector on each call from the global root scope's Context; the constructor
        // relies on this.
        return new MeetingInjector((Context) DependencyComponent.Global.get().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    /** The user's orientation choice and the orientation the app is in. */
    public final OrientationSettings getOrientationSettings() {
        // A new instance is returned on each call.
        return new OrientationSettings();
    }

    /** Whether the in-call CRM search can be offered. */
    public final CrmSettings getCrmController() {
        // A new instance bound to this activity is returned on each call.
        return new CrmSettings(this);
    }

    /** The audio routes of the call (speaker, earpiece, headset, Bluetooth). */
    public final AudioRouteManager getAudioController() {
        return getAudioRouteManager();
    }

    /** A merge of the held and current calls was asked for and is under way. */
    public boolean mergeActive;

    /** Video can't be added to this call (the far end or the network refused it). */
    public boolean videoBlocked;

    /** The server's conference state for the call, null while none was reported. */
    public ConferenceState conferenceState;

    /** Whether chat from the call is offered by the brand (on unless a brand turns it off). */
    public FeatureService.Feature brandingRequest = new FeatureService.Feature(true);

    /** The conference reported has someone in it besides the user. */
    public final boolean hasConferenceParticipants() {
        // For example, no reported state or 0 participants gives false, and 2 participants gives
        // true.
        return conferenceState != null && conferenceState.participantCount > 0;
    }
}
