/*
 * Tracks one SIP call from creation to teardown on top of the PJSUA wrapper. It holds the call's
 * state flags, its hold and merge links, its contact details and its post-dial digits. The central
 * method is p, which is called with each state change. On the first move into state 5 it stamps
 * the connect times and starts stats polling and connect analytics. Once the state leaves 1..5 it
 * classifies the call, plays an end tone, picks a quality or rating screen, writes the call log
 * through x and sends the failure, end and emergency events. Contact data arrives through u, often
 * from the lookup coroutine the constructor launches, and a and g read it back under the shared
 * lock; hold, merge and cell-call interruption go through q, t, m and o.
 */
package max;

import android.app.KeyguardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;

import com.cysadex.call.frontend.CallQualityActivity;
import com.cysadex.call.frontend.CallRatingActivity;
import com.cysadex.call.frontend.PostDialDialogActivity;
import com.cysadex.common.ForegroundTracker;
import com.cysadex.pjsip.CallMediaStats;
import com.cysadex.pjsip.PJSUA;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

/**
 * Implements only KoinComponent, so every Koin lookup in this class resolves from the root scope
 * of the global Koin instance: the KoinScopeComponent branch can never match, because a final
 * class that does not implement that interface is never an instance of it.
 */
public final class TrackedCall implements KoinComponent {
    /**
     * When true, p plays no end tone, and the rating path gives way to the "Another call or
     * meeting in progress" branch.
     */
    public boolean isOnHold;
    /**
     * Audio route saved by m when a cellular call interrupts this one. o restores it and resets it
     * to null, and q checks for null to decide whether it still has to record one.
     */
    public AudioRoute lastAudioRoute;
    /**
     * State from the latest p call. i treats 1 through 5 as live, j treats 5 as connected, and k
     * treats 0 through 3 as the states in which an incoming call can be waiting.
     */
    public int callState;
    /**
     * Set by w only at teardown: 1 for an incoming call that connected or completed elsewhere, 2
     * for outgoing, 3 for an incoming call that did neither. Value 3 selects the missed-call
     * branch in p and suppresses the end tone.
     */
    public int callType;
    public String contactName;
    public ContactInfo contactInfo;
    /**
     * Set under the lock when p records a missed call, so that a later contact update in u records
     * it again with the new name.
     */
    public boolean notificationPending;
    public boolean isEnded;
    /**
     * Created on connect in p and removed from the handler at teardown; it is null before connect
     * and after the call ends.
     */
    public CallStatsPoller statsPoller;
    /**
     * Post-dial string and cursor consumed by l; while it is null, l returns at once.
     */
    public DialStringParser dialParser;
    /**
     * Other leg of a merge. t clears the link on both sides, and p unmerges it before tearing this
     * call down.
     */
    public TrackedCall mergedCall;
    /**
     * Set on the first move into state 5 and never cleared in this class. After the call ends it
     * still marks that the call had connected, and d keeps measuring from connectedRealtime.
     */
    public boolean isConnected;
    /**
     * Set only on exactly 180, so that a later 408 is treated as a normal end rather than a failed
     * call.
     */
    public boolean hasRinged;
    public long lastUpdateTime;
    /**
     * Media status from the latest p call; a value of 1 starts the video RTP logger while the call
     * is live.
     */
    public int mediaStatus;
    public boolean isAudioReady;
    /**
     * Set by r. While it is true, p plays no end tone at teardown.
     */
    public boolean isWaiting;
    public boolean isRinging;
    public boolean isMediaReady;
    /**
     * Set by n before rejecting, so that p records no missed call for a local reject.
     */
    public boolean localReject;
    public boolean isMarked;
    /**
     * Last result of v; a change from true to a false result resets connectTime.
     */
    public boolean wasHeld;
    /**
     * Wall-clock time of connect, reset by v when the call returns from hold. connectedRealtime is
     * the monotonic counterpart that d uses.
     */
    public long connectTime;
    public final Context context;
    public final CallManager callManager;
    public final PJSUA pjsua;
    public final MeetingInfo cellState;
    public final Handler handler;
    public final ToneGenerator toneGenerator;
    /**
     * PJSUA call id passed to every pjsua call and posted to the dialog intent.
     */
    public final int callId;
    public final boolean isIncoming;
    public final String sipCallId;
    public String sipTag;
    public final boolean isEmergency;
    public final boolean locationSent;
    public final Logger2 logger;

    public final Lazy callAnalytics;
    public final Lazy eventTracker;
    public final Lazy analyticsTracker;
    public final Lazy audioRouteManager;
    public final Lazy callRoutingHelper;
    public final Lazy callRatingHelper;
    public final Lazy networkMonitor;
    public final Lazy callLogStore;
    public final Lazy callRatingSettings;
    public final Lazy networkStatus;
    public final Lazy emergencyInfo;
    public final Lazy clock;
    public final Lazy bitmapCache;
    public final Lazy foregroundTracker;
    public final Lazy ratingHelper;
    public final Lazy random;
    public final Lazy statsConfig;
    public final Lazy appScope;

    /**
     * Wall-clock creation time. The call log uses it as the datetime and the missed-call record
     * uses it as the call time.
     */
    public final long startTime;
    /**
     * elapsedRealtime at connect, -1 until then. Because that clock is monotonic, d is not
     * affected by wall-clock changes.
     */
    public long connectedRealtime;
    /**
     * Starts at -1 so that the first p call always counts as a change.
     */
    public int lastSipStatus;
    /**
     * Remote number parsed from the URI; it may be null or empty, and several steps check for
     * that.
     */
    public final String dialedNumber;
    /**
     * Guards contactName, contactInfo and notificationPending, which u, a, g and the missed-call
     * branch of p all read or write.
     */
    public final Object lock;
    public final String localNumber;
    /**
     * Quality issues seen during the call. p consults them only when hadAudio is false.
     */
    public final HashSet<CallQualityIssue> qualityProblems;
    /**
     * Starts true, which keeps the quality screen off unless something sets it to false.
     */
    public boolean hadAudio;
    public HoldState holdState;
    public final CallEventParams callEventParams;
    /**
     * Posted by l after each DTMF or pause step and removed from the handler at teardown.
     */
    public final TimeoutRunnable timeoutRunnable;

    /**
     * Convenience form for an incoming call with no SIP tag, not an emergency call, and with no
     * location sent.
     */
    public TrackedCall(Context context, CallManager callManager, PJSUA pjsua, MeetingInfo cellState, Handler handler, ToneGenerator toneGenerator,
                       int callId, String remoteUri, String sipCallId) {
        this(context, callManager, pjsua, cellState, handler, toneGenerator, callId, remoteUri, true, sipCallId, null, false, false);
    }

    public TrackedCall(Context context, CallManager callManager, PJSUA pjsua, MeetingInfo cellState, Handler handler, ToneGenerator toneGenerator,
                       int callId, String remoteUri, boolean isIncoming, String sipCallId, String sipTag, boolean isEmergency, boolean locationSent) {
        this.context = context;
        this.callManager = callManager;
        this.pjsua = pjsua;
        this.cellState = cellState;
        this.handler = handler;
        this.toneGenerator = toneGenerator;
        this.callId = callId;
        this.isIncoming = isIncoming;
        this.sipCallId = sipCallId;
        this.sipTag = sipTag;
        this.isEmergency = isEmergency;
        this.locationSent = locationSent;
        this.logger = new Logger2(TrackedCall.class.getSimpleName(), String.valueOf(callId));

        // Each dependency is resolved from Koin on its first getValue. SYNCHRONIZED makes first
        // access from different threads resolve only once.
        this.callAnalytics = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(CallAnalytics.class), null, null));
        this.eventTracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null));
        this.analyticsTracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null));
        this.audioRouteManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(AudioRouteManager.class), null, null));
        this.callRoutingHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(CallerNameRepository.class), null, null));
        this.callRatingHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(CdapStore.class), null, null));
        this.networkMonitor = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(PlatformSettings.class), null, null));
        this.callLogStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(CallLogStore.class), null, null));
        this.callRatingSettings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(CallRatingSettings.class), null, null));
        this.networkStatus = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(NetworkStatus.class), null, null));
        this.emergencyInfo = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(EmergencyPrefs.class), null, null));
        this.clock = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(CdapUpdateStore.class), null, null));
        this.bitmapCache = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(BitmapCache.class), null, null));
        this.foregroundTracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ForegroundTracker.class), null, null));
        this.ratingHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(RatingHelper.class), null, null));
        this.random = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(SecureRandom.class), null, null));
        this.statsConfig = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(CallStateListener.class), null, null));
        this.appScope = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));

        this.startTime = System.currentTimeMillis();
        this.connectedRealtime = -1L;
        this.lastSipStatus = -1;
        // Parses the URI once to get both the number and the display name.
        RemoteParty remoteParty = new RemoteParty(context, remoteUri);
        this.dialedNumber = remoteParty.number;
        this.lock = new Object();
        // Resolved eagerly here, unlike the Lazy fields, so PpsDataHolder must already be
        // registered in Koin whenever a call object is created.
        this.localNumber = ((PpsDataHolder) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(PpsDataHolder.class), null, null)).localNumber();
        this.qualityProblems = new HashSet<>();
        this.hadAudio = true;
        this.holdState = HoldState.ACTIVE;
        // Shared by the connect and end tracking calls in p.
        this.callEventParams = new CallEventParams(0L, 1, null);
        this.timeoutRunnable = new TimeoutRunnable(this, 7);

        // Seeds the display name from the URI before any lookup. u also posts a
        // ContactUpdatedAction, so listeners receive a first update at once.
        this.u(null, remoteParty.displayName);

        // The lookup coroutine is launched only for a non-empty number; a call without one keeps
        // the URI display name.
        if (this.dialedNumber == null || this.dialedNumber.isEmpty()) {
            PhoneNumberFormatter.safelyRedactPhoneNumber(this.dialedNumber);
        } else {
            BuildersKt.launch(LifecycleScopes.scopeOf(((AppDispatchers) appScope.getValue()).dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemotePartyLookup(this, null));
        }
    }

    public final ClientConfig f() {
        return (ClientConfig) this.analyticsTracker.getValue();
    }

    public final Analytics2 b() {
        return (Analytics2) this.eventTracker.getValue();
    }

    public final EmergencyPrefs e() {
        return (EmergencyPrefs) this.emergencyInfo.getValue();
    }

    /**
     * Always the global Koin instance, which is the source the Lazy fields and the inline lookups
     * resolve from.
     */
    @Override
    public final org.koin.core.Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Picks the caller label in order: the contact name set by u, then the resolver's name for the
     * dialed number, then the unknown-contact string, so the result is never null. p and u call it
     * while already holding the lock, which works because Java monitors are reentrant.
     */
    public final String a() {
        String ret;
        synchronized (lock) {
            logger.getClass();
            ret = contactName;
            if (ret == null && dialedNumber != null) {
                ret = ((DisplayNameResolver) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(DisplayNameResolver.class), null, null)).resolve(dialedNumber);
            }
            if (ret == null) {
                ret = context.getString(com.cysadex.cp.SonicNet_724.R.string.unknown_contact);
            }
        }
        return ret;
    }

    /**
     * Decodes the contact photo through the bitmap cache on each call; it returns null when no
     * contact or no photo has been set.
     */
    public final Bitmap g() {
        Bitmap contactAvatarBitmap = null;
        synchronized (lock) {
            logger.getClass();
            if (contactInfo != null) {
                logger.getClass();
                byte[] photoPng = contactInfo.photo;
                if (photoPng != null) {
                    logger.getClass();
                    contactAvatarBitmap = ((BitmapCache) bitmapCache.getValue()).decode(photoPng);
                }
            }
        }
        return contactAvatarBitmap;
    }

    public final boolean h(HoldState state) {
        return holdState == state;
    }

    /**
     * True only for states 1 through 5. p treats every other value, 0 included, as an end and runs
     * the teardown.
     */
    public final boolean i() {
        return callState > 0 && callState < 6;
    }

    public final boolean j() {
        return callState == 5;
    }

    /**
     * True only for an incoming call in state 0, 1, 2 or 3; r uses it to decide whether the call
     * is waiting.
     */
    public final boolean k() {
        return isIncoming && (callState == 0 || callState == 2 || callState == 1 || callState == 3);
    }

    /**
     * Advances the post-dial string one step per call. It gathers a run of dialable digits and
     * stops in front of the next post-dial character, which is then handled on the following call.
     * Example with "12;3" at position 0: '1' and '2' are gathered, ';' moves the cursor back onto
     * itself, "12" is sent as DTMF and the timeout runnable is posted after 400 ms. The next call
     * reads ';' with no digits gathered and shows the dialog with the remaining "3".
     */
    public final void l() {
        DialStringParser parser = dialParser;
        if (parser == null) {
            return;
        }

        // Next step: 1 = ask the user before continuing, 2 = pause, 3 = send the collected digits, 5 = dial string exhausted
        int nextState = 3;
        StringBuffer tempDigits = null;
        try {
            while (true) {
                // The cursor advances even when charAt throws. Running off the end raises
                // IndexOutOfBoundsException, and the catch below uses that to detect the end of
                // the string.
                char c = parser.dialString.charAt(parser.position++);
                // 1 = wait character, 2 = other post-dial character, 3 = dialable digit, 4 = anything else
                int charType;
                if (PhoneNumberUtils.isReallyDialable(c)) {
                    charType = 3;
                } else if (PhoneNumberUtils.isStartsPostDial(c)) {
                    charType = c != 'w' && c != 'W' && c != ';' ? 2 : 1;
                } else {
                    charType = 4;
                }

                if (charType == 3) {
                    if (tempDigits == null) {
                        tempDigits = new StringBuffer();
                    }
                    tempDigits.append(c);
                    continue;
                }
                // Characters that are neither dialable nor post-dial markers are skipped without
                // effect.
                if (charType == 4) {
                    continue;
                }
                // A post-dial character follows gathered digits: step back so it is read again
                // next time, and send the digits first.
                if (tempDigits != null) {
                    parser.position--;
                    parser.pendingDigits = tempDigits.toString();
                    break;
                }
                // Reached only with no digits gathered, so the wait or pause applies now.
                nextState = charType == 1 ? 1 : 2;
                break;
            }
        } catch (IndexOutOfBoundsException indt) {
            // Digits gathered up to the end are still sent. With none gathered, state 5 means the
            // string is done and only the default branch runs.
            if (tempDigits != null) {
                parser.pendingDigits = tempDigits.toString();
            } else {
                nextState = 5;
            }
        }

        switch (nextState) {
            case 1: {
                logger.getClass();
                Intent intent = new Intent(context, PostDialDialogActivity.class);
                // The dialog receives the rest of the string after the wait character, because the
                // cursor already points past it.
                intent.putExtra("dial string", dialParser.dialString.substring(dialParser.position));
                intent.putExtra("CALL_ID", callId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case 2:
                logger.getClass();
                // A pause resumes after a fixed 3 seconds.
                handler.postDelayed(timeoutRunnable, 3000L);
                break;
            case 3: {
                String dialDigits = dialParser.pendingDigits;
                dialParser.pendingDigits = null;
                PhoneNumberFormatter.safelyRedactPhoneNumber(dialDigits);
                logger.getClass();
                pjsua.sendDTMF(callId, dialDigits);
                // The delay grows by 200 ms per digit, so 5 digits wait 1000 ms before the next
                // step.
                handler.postDelayed(timeoutRunnable, dialDigits.length() * 200L);
                break;
            }
            default:
                logger.getClass();
                break;
        }
    }

    /**
     * Milliseconds since connect on the monotonic clock, or 0 if the call never connected. Because
     * isConnected is not cleared, a call made after the end measures up to that moment, which is
     * how the call log and end analytics get the duration.
     */
    public final long d() {
        long result;
        if (isConnected) {
            long now = SystemClock.elapsedRealtime();
            result = now - connectedRealtime;
        } else {
            result = 0L;
        }

        logger.getClass();

        return result;
    }

    public final CallAnalytics c() {
        return (CallAnalytics) callAnalytics.getValue();
    }

    /**
     * Saves the current route from the audio route manager so that o can restore it after the
     * cellular call.
     */
    public final void m() {
        AudioRoute route = lastAudioRoute = ((AudioRouteManager) audioRouteManager.getValue()).currentRoute;

        logger.log("Call interrupted by cell call, record last audio route as " + route, 4);
    }

    /**
     * The flag is set before rejecting, so the end handling in p sees a local reject and records
     * no missed call.
     */
    public final void n() {
        localReject = true;

        pjsua.rejectCallNotBusy(callId);
    }

    /**
     * Restores the saved route one second later through DelayedAction and clears it first. A
     * second call does nothing until m or q records a route again.
     */
    public final void o() {
        if (lastAudioRoute != null) {
            logger.log("Restore audio route " + lastAudioRoute + " after interruption by cell call", 4);
            final AudioRoute route = lastAudioRoute;
            lastAudioRoute = null;
            handler.postDelayed(new DelayedAction(this, route, 6), 1000L);
        }
    }

    /**
     * Applies one state update and returns true if the media status, call state or SIP status
     * differ from the stored values. The change flag is computed before any field is written, and
     * the connect block compares against the old callState, so it runs only once per call. Every
     * state outside 1..5 runs the teardown, which is repeated if p is called again with an ended
     * state.
     */
    public final boolean p(int newCallState, int sipStatus, int status, Bundle extra, boolean lastCall) {
        boolean hasCallStateChanged = (mediaStatus != status) || (callState != newCallState) || (lastSipStatus != sipStatus);
        mediaStatus = status;

        // First move into state 5: record both clocks, create the stats poller, and send connect
        // events with network and codec info. When lastCall is true, the audio RTP logger is
        // started as well.
        if (newCallState == 5 && callState != 5) {
            logger.getClass();
            connectedRealtime = SystemClock.elapsedRealtime();
            isConnected = true;
            Objects.requireNonNull((CdapUpdateStore) clock.getValue());
            connectTime = System.currentTimeMillis();
            ((RatingHelper) ratingHelper.getValue()).record(2);

            statsPoller = new CallStatsPoller((CallStateListener) statsConfig.getValue(), pjsua, handler, this);
            EventAttributes analytics = c().newAttributes();
            CallMediaStats stats = statsPoller.mediaStats;
            c().addMediaStats(analytics, stats);

            // The calling and called fields swap with the direction. The local number fills our
            // side, and the remote number is added only when it is known.
            if (isIncoming) {
                if (dialedNumber != null) {
                    analytics.put("Calling DN", dialedNumber);
                }
                analytics.put("Called DN", localNumber);
            } else {
                if (dialedNumber != null) {
                    analytics.put("Called DN", dialedNumber);
                }
                analytics.put("Calling DN", localNumber);
            }

            analytics.put("cid", sipCallId);

            b().track("Call connected", analytics, callEventParams, false);

            MeetingRoute meetingAnalytics = f().analyticsClient;

            NetworkInfo networkInfo = c().networkInfo();
            CodecInfo codecInfo = c().codec(stats);
            Map connectedParams = MapsKt.mapOf(new Pair[]{new Pair<>("nwi", networkInfo.toString()), new Pair<>("cdc", codecInfo.toString())});

            meetingAnalytics.logEvent("Call - Connected", connectedParams);

            callManager.callConnected();

            if (lastCall) {
                pjsua.startAudioRtpLogger();
            }
        }

        // State and SIP status are stored before i is checked, so the branch below sees the new
        // state.
        callState = newCallState;
        lastSipStatus = sipStatus;
        logger.log("LastStatus " + sipStatus, 4);
        // Only outgoing calls count as ringing, on any status from 180 to 189, whereas hasRinged
        // needs exactly 180.
        isRinging = sipStatus >= 180 && sipStatus < 190 && !isIncoming;

        if (sipStatus == 180) {
            hasRinged = true;
        }

        if (i()) {
            if (status == 1) {
                pjsua.startVideoRtpLogger();
            }
        } else {
            logger.log("Call state disconnected - last status: " + sipStatus + " is only call " + lastCall + " for tracked call " + this, 4);

            EventAttributes callEndedParams = new EventAttributes();
            // The partner is unmerged and both legs are set active before this leg's teardown
            // continues.
            if (mergedCall != null) {
                mergedCall.t();
            }
            mergedCall = null;
            // callEnded is signalled only for calls that connected, pairing with callConnected
            // above.
            if (isConnected) {
                callManager.callEnded();
            }
            boolean incomingRejectedRemotely = extra != null && extra.getBoolean("EXTRA_CALL_COMPLETED_ELSEWHERE", false);
            // w sets callType here. The tone, missed-call and call-log steps below read it, so
            // this call has to stay ahead of them.
            w(incomingRejectedRemotely);

            if (!isWaiting) {
                if (toneGenerator != null && !isOnHold && callType != 3) {
                    if (!incomingRejectedRemotely) {
                        // sipStatus / 200 is 1 for statuses 200 through 399, which selects tone
                        // 95; any other status, such as 486 (486 / 200 = 2), gives tone 94.
                        toneGenerator.startTone(sipStatus / 200 == 1 ? 95 : 94);
                    }
                }
            }

            if (statsPoller != null) {
                handler.removeCallbacks(statsPoller);
                statsPoller = null;
            }

            handler.removeCallbacks(timeoutRunnable);

            // A cellular call still in progress sends the rating path to its other-call branch.
            boolean morePhoneCalls = cellState != null && cellState.isInProgress();

            // Missed incoming call: unless it was rejected locally, record it under the lock and
            // mark it pending so that u can record it again once contact details arrive.
            if (callType == 3) {
                logger.log("Missed call - send notification localReject=" + localReject, 4);

                if (!localReject) {
                    synchronized (lock) {
                        notificationPending = true;

                        ((MissedCallRecorder) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                                .get(Reflection.getOrCreateKotlinClass(MissedCallRecorder.class), null, null)).record(sipCallId, a(), startTime, false);
                    }
                }
            } else if (!pjsua.isTransferringCall(callId) && lastCall && !isOnHold && !morePhoneCalls) {
                // Reached only when this was the last call, it is not being transferred, it is not
                // on hold and no cellular call is in progress.
                Objects.requireNonNull((CdapStore) callRatingHelper.getValue());
                Pair result;
                // With audio, no quality screen is chosen. Without audio, the first QualityProblem
                // in declaration order whose issue was seen wins; for example, if the issues of
                // the second and fourth constants were seen, the second is chosen.
                if (!hadAudio) {
                    QualityProblem[] types = QualityProblem.values();
                    QualityProblem problem = null;
                    if (!qualityProblems.isEmpty()) {
                        // The first type, in declaration order, that was seen during the call wins
                        for (int index = 0; problem == null && index < types.length; index++) {
                            QualityProblem candidate = types[index];
                            if (qualityProblems.contains(candidate.issue)) {
                                problem = candidate;
                            }
                        }
                    }
                    if (problem == null) {
                        CallQualityActivity.logger.log("No quality problems detected during call", 4);
                    } else {
                        CallQualityActivity.logger.log("Highest importance quality problem detected was " + problem, 4);
                    }
                    result = new Pair<>(problem != null, problem);
                } else {
                    result = new Pair<>(Boolean.FALSE, null);
                }

                boolean showCallQuality = (Boolean) result.getFirst();
                QualityProblem qualityProblemType = (QualityProblem) result.getSecond();

                boolean isKeyguardOn = ((KeyguardManager) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(KeyguardManager.class), null, null)).isKeyguardLocked();

                Pair ratingDecision;

                // Reasons are checked in order and the first match wins. A null pair means nothing
                // blocks the rating screen.
                if (!((CallRatingSettings) callRatingSettings.getValue()).isEnabled()) {
                    ratingDecision = new Pair<>("Call rating disabled", RatingReason.CALL_RATING_DISABLED);
                } else if (showCallQuality) {
                    ratingDecision = new Pair<>("Call quality screen displayed", RatingReason.QUALITY_PROBLEM);
                } else if (d() / 1000 <= 0L) {
                    ratingDecision = new Pair<>("Call too short", RatingReason.CALL_TOO_SHORT);
                } else if (((SecureRandom) random.getValue()).nextDouble() > 1.0) {
                    ratingDecision = new Pair<>("Probability too low", RatingReason.RANDOM_CHANCE);
                } else if (isKeyguardOn) {
                    ratingDecision = new Pair<>("Screen locked", RatingReason.SCREEN_LOCKED);
                } else if (!((ForegroundTracker) foregroundTracker.getValue()).getInForeground()) {
                    ratingDecision = new Pair<>("App in background", RatingReason.APP_IN_BACKGROUND);
                } else {
                    ratingDecision = new Pair<>(null, null);
                }

                String reasonCallRatingDisabled = (String) ratingDecision.getFirst();
                EventAttributes attribute = null;
                if (reasonCallRatingDisabled != null) {
                    attribute = new EventAttributes();
                    attribute.add("No call rating displayed reason", reasonCallRatingDisabled);
                }
                // The rating screen is allowed only when no reason was found. Any reason text is
                // also merged into callEndedParams for the "Call ended" event.
                boolean showRatingScreen = attribute == null;
                RatingReason ratingReason = (RatingReason) ratingDecision.getSecond();

                if (attribute != null) {
                    callEndedParams.putAll(attribute);
                }

                // The quality screen takes priority over the rating screen and receives the chosen
                // problem, the audio flag and the remote number.
                if (showCallQuality) {
                    logger.log("Call being ended reported bad quality", 4);

                    int qualityProblemImportance = 0;
                    if (qualityProblemType != null) {
                        qualityProblemImportance = qualityProblemType.importance;
                    }

                    // Logs the blocking reason together with the problem's importance, which is 0
                    // when no problem was chosen.
                    LifecycleScopes.logNoRatingReason(f().analyticsClient, ratingReason, qualityProblemImportance);

                    Intent intent = new Intent(context, CallQualityActivity.class);
                    intent.putExtra("QualityProblem", qualityProblemType);
                    intent.putExtra("HadAudio", hadAudio);
                    intent.putExtra("RemoteNumber", dialedNumber);
                    logger.log("Start end of call activity with intent " + intent, 4);
                    context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (showRatingScreen) {
                    logger.log("Call ratings screen will launch", 4);
                    Intent intent = new Intent(context, CallRatingActivity.class);
                    // Call stats are forwarded only when the caller passed them in extra.
                    if (extra != null) {
                        Parcelable callStats = extra.getParcelable("CALL_STATS");
                        intent.putExtra("CALL_STATS", callStats);
                    }
                    intent.putExtra("CallType", callType);
                    // Duration in milliseconds from d, narrowed to int.
                    intent.putExtra("CALL_DURATION", (int) d());
                    logger.log("Start Call rating activity with intent " + intent, 4);
                    context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    LifecycleScopes.logNoRatingReason(f().analyticsClient, ratingReason, 0);
                }
            } else {
                callEndedParams.add("No call rating displayed reason", "Another call or meeting in progress");
                LifecycleScopes.logNoRatingReason(f().analyticsClient, RatingReason.ANOTHER_CALL_OR_MEETING, 0);
            }
            // Runs on every teardown, whichever rating branch was taken. The call log row is
            // written after w has set callType.
            pjsua.clearTransferringState(callId);
            x();

            // A status of 300 or more is a failure, except 408 after ringing. For example, 486
            // fails, 408 after a 180 does not, and 408 without a 180 does; calls without a SIP
            // call id never count as failures.
            boolean callFailed = (sipStatus >= 300 && !(sipStatus == 408 && hasRinged));
            boolean trueFailedCall = callFailed && sipCallId != null;

            if (trueFailedCall) {
                // Failures are reported only for outgoing calls, and an incoming failure sends no
                // event here.
                if (!isIncoming) {
                    logger.log("Make call failed analytic", 4);

                    AnalyticsEvents.FAILED_CALLS.record(AnalyticsEvents.Companion.describe(this.sipCallId) + " " + sipStatus);

                    EventAttributes failedAttributes = c().newAttributes();
                    failedAttributes.put("cid", sipCallId);
                    failedAttributes.put("err", "SIP");
                    failedAttributes.put("sip", sipStatus);
                    failedAttributes.put("dir", "out");

                    Analytics2.trackDefault(b(), "Call failed", failedAttributes);

                    MeetingRoute clientAnalytics4 = f().analyticsClient;
                    NetworkInfo netInfo = c().networkInfo();
                    String callResult = "Failure - SIP " + sipStatus;
                    clientAnalytics4.logEvent("Call - Outgoing call failed", MapsKt.mapOf(new Pair[]{new Pair<>("nwi", netInfo.toString()), new Pair<>("Result", callResult)}));
                }
            } else {
                // End analytics are sent only when extra was given, the call connected and the
                // measured duration is non-zero.
                if (extra != null && d() != 0L && isConnected) {
                    CallMediaStats stats = (CallMediaStats) extra.getParcelable("CALL_STATS");
                    int callDurationMillis = (int) d();
                    EventAttributes endedAttributes = c().endedAttributes(callType, callDurationMillis, stats, hadAudio);
                    if (!callEndedParams.isEmpty()) {
                        endedAttributes.putAll(callEndedParams);
                    }
                    b().track("Call ended", endedAttributes, callEventParams, false);
                    MeetingRoute clientAnalytics4 = f().analyticsClient;
                    CallAnalytics svc = c();

                    int type = this.callType;
                    boolean hadAudio = this.hadAudio;
                    // The summary is built only when stats are present. callType 1 maps to
                    // direction 1, 2 maps to 2, and any other value maps to 3. The tx RTT is used
                    // only after a tx RTCP update, otherwise it is 0.
                    CallStatsSummary callMediaSummary = stats != null ? new CallStatsSummary(svc.codec(stats), callDurationMillis,
                            new RxStats(svc.rtcpReport(stats.getRx(), 0), svc.xrReport(stats.getRx())),
                            new TxStats(svc.rtcpReport(stats.getTx(), 1), svc.xrReport(stats.getTx()),
                                    stats.getTx().getUpdateRtcp() != 0L ? stats.getRtt_calculated_via_RR_lastseqno() : 0),
                            type != 1 ? (type != 2 ? 3 : 2) : 1, hadAudio) : null;

                    String netInfo = svc.networkInfo().toString();
                    Map params = MapsKt.mutableMapOf(new Pair[]{new Pair<>("nwi", netInfo)});

                    if (callMediaSummary != null) {
                        Map summaryParams = MapsKt.mutableMapOf(new Pair[]{
                                new Pair<>("cdc", callMediaSummary.codec != null ? callMediaSummary.codec.toString() : ""),
                                new Pair<>("len", String.valueOf(callMediaSummary.length)),
                                new Pair<>("nwr_rr", callMediaSummary.rx.rr != null ? callMediaSummary.rx.rr.toString() : ""),
                                new Pair<>("nwr_xr", callMediaSummary.rx.xr != null ? callMediaSummary.rx.xr.toString() : ""),
                                new Pair<>("nwt_rr", callMediaSummary.tx.rr != null ? callMediaSummary.tx.rr.toString() : ""),
                                new Pair<>("nwt_xr", callMediaSummary.tx.xr != null ? callMediaSummary.tx.xr.toString() : ""),
                                new Pair<>("nwt_rtprtt", String.valueOf(callMediaSummary.tx.rtt)),
                                new Pair<>("dir", CallDirection.label(callMediaSummary.direction))});

                        // ml is added only for calls that had no audio.
                        if (!callMediaSummary.hadAudio) {
                            summaryParams.put("ml", "1");
                        }

                        params.putAll(summaryParams);
                    }

                    clientAnalytics4.logEvent("Call - Ended", params);
                } else {
                    logger.log("Not logging any end of call analytics", 4);
                }
            }

            // Emergency calls log the result, whether location was sent and the caller source,
            // which falls back to NOT_SPECIFIED when none is set.
            if (isEmergency) {
                MeetingRoute clientAnalytics4 = f().analyticsClient;
                CallerType callSource = e().callSource;
                boolean wasLocationSent = locationSent;
                clientAnalytics4.logEvent("Emergency call - Handled by client", MapsKt.mapOf(new Pair[]{
                        new Pair<>("Result", String.valueOf(sipStatus)),
                        new Pair<>("Location sent", LocationFormatter.format(wasLocationSent)),
                        new Pair<>("From", (callSource != null ? callSource : CallerType.NOT_SPECIFIED).label)}));

                boolean hasScope = (Object) this instanceof KoinScopeComponent;
                Analytics2 preferenceAnalytics = (Analytics2) (hasScope ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null);
                EventAttributes emergencyAttributes = new EventAttributes();
                emergencyAttributes.add("Result", sipStatus);
                emergencyAttributes.add("App location", e().appLocation);
                emergencyAttributes.add("Location sent", locationSent);

                Analytics2.trackDefault(preferenceAnalytics, "Feature - Emergency call handled by app", emergencyAttributes);
                // A stored first-attempt result marks this call as a retry, so a further pair of
                // events carries both results.
                Integer previous = e().firstAttemptResult;
                if (previous != null) {
                    int firstResult = previous;
                    clientAnalytics4 = f().analyticsClient;
                    clientAnalytics4.logEvent("Emergency call - Retry", MapsKt.mapOf(new Pair[]{
                            new Pair<>("First attempt result", String.valueOf(firstResult)),
                            new Pair<>("Result", String.valueOf(sipStatus))
                    }));

                    Analytics2 simEvent = (Analytics2) (hasScope ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                            .get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null);
                    EventAttributes retryPrefs = new EventAttributes();
                    retryPrefs.add("First attempt result", previous);
                    retryPrefs.add("Result", sipStatus);
                    Analytics2.trackDefault(simEvent, "Event - Emergency call retry", retryPrefs);
                }
            }

            // RTP loggers are destroyed only when this was the last call, matching the audio
            // logger start on connect.
            if (lastCall) {
                pjsua.destroyRtpLoggers();
            }
        }
        return hasCallStateChanged;
    }

    /**
     * Returns false only when PJSUA reports the call as not held and holdState is active;
     * otherwise it returns true. The result is stored in wasHeld, so a change from held to active
     * resets connectTime to the current time.
     */
    public final boolean v() {
        boolean isHeld = pjsua.isHeld(callId);
        boolean result = true;

        if (!isHeld && holdState.active && wasHeld) {
            Objects.requireNonNull((CdapUpdateStore) clock.getValue());
            connectTime = System.currentTimeMillis();
        }

        if (!isHeld && holdState.active) {
            result = false;
        }
        wasHeld = result;
        return result;
    }

    /**
     * An incoming call that connected or completed elsewhere becomes 1, any other incoming call
     * becomes 3, and every outgoing call becomes 2.
     */
    public final void w(boolean wasAnsweredElsewhere) {
        if (isIncoming) {
            callType = isConnected || wasAnsweredElsewhere ? 1 : 3;
        } else {
            callType = 2;
        }

        logger.getClass();
    }

    /**
     * Applies a hold state. For a cellular interruption it first saves the audio route if none is
     * saved yet. PJSUA is asked to hold whenever the state is not active, and only on success are
     * holdState and wasHeld updated, while the call manager refresh runs either way.
     */
    public final void q(HoldState state) {
        if (state == HoldState.HELD_CELL && lastAudioRoute == null) {
            logger.log("Call held due to cell call but we have not recorded audio route, so record now", 4);
            m();
        }

        if (pjsua.setHold(callId, !state.active)) {
            holdState = state;
            v();
        }
        CallManager.Defaults.refresh(callManager, false, false, false, 0, 0, 0, null, 127, null);
    }

    public final void r(boolean incoming) {
        // True only when the argument is true, this call is incoming, and k reports state 0 to 3.
        isWaiting = incoming && isIncoming && k();
    }

    /**
     * The merged partner is printed without full detail, and in that mode only its SIP call id is
     * shown, which stops two merged calls from describing each other without end.
     */
    public final String s(boolean fullDetail) {
        final String mergedStr = mergedCall == null ? null : fullDetail ? mergedCall.s(false) : mergedCall.sipCallId;
        int hashCode = hashCode();
        // The SIP call id is passed through redaction before it is logged.
        String sipCallIdText = PhoneNumberFormatter.safelyRedactPhoneNumber(sipCallId);
        boolean connectedNow = j();
        boolean muted = pjsua.isMuted(callId);
        StringBuilder builder = new StringBuilder();
        builder.append("<TrackedCall@");
        builder.append(hashCode);
        builder.append("[HoldStatus:");
        builder.append(holdState);
        builder.append(",SipCallId:");
        builder.append(sipCallIdText).append(",MergedCall:").append(mergedStr).append(",UpliftedToMeeting:");
        builder.append(isOnHold).append(",Incoming:").append(isIncoming).append(",HasConnected:");
        builder.append(isConnected).append(",IsConnected:").append(connectedNow).append(",ConnectTime:");
        return builder.append(connectedRealtime).append(",Type:").append(callType).append(",LocalReject:").append(localReject)
                .append(",Id:").append(callId).append(",Waiting:").append(isWaiting).append(",IsMuted:").append(muted)
                .append("]>").toString();
    }

    /**
     * Sets both legs active, clears the partner's link back to this call and then this call's own
     * link, and tells PJSUA to unmerge. With no partner, only the unmerge call runs.
     */
    public final void t() {
        logger.log("Unmerge call: " + this, 4);
        if (mergedCall != null) {
            q(HoldState.ACTIVE);
            mergedCall.q(HoldState.ACTIVE);
            mergedCall.mergedCall = null;
        }
        mergedCall = null;
        pjsua.unmergeCall(callId);
    }

    /**
     * Stores the new contact under the lock. If a missed call is already pending, it records it
     * again with the updated name and the flag true. The handler post runs outside the lock, and
     * its flag is true for an incoming call while network status is not active.
     */
    public final void u(ContactInfo contactInfo, String callerName) {
        synchronized (lock) {
            this.contactInfo = contactInfo;
            this.contactName = callerName;

            if (notificationPending) {
                ((MissedCallRecorder) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(MissedCallRecorder.class), null, null)).record(sipCallId, a(), startTime, true);
            }
        }

        final boolean sourcedFromCallerId = isIncoming && !((NetworkStatus) networkStatus.getValue()).isActive();
        handler.post(new ContactUpdatedAction(this, sourcedFromCallerId));
    }

    /**
     * Writes one call-log row: the start time as datetime, the duration from d in milliseconds,
     * and the callType set by w, with mailbox and server fields fixed at 0. p calls it once per
     * teardown.
     */
    public final void x() {
        CallLogStore store = (CallLogStore) callLogStore.getValue();
        ContentValues callValues = new ContentValues(7);
        callValues.put("mailbox_id", 0L);
        callValues.put("dn_dial", dialedNumber);
        callValues.put("cp_name", contactName);
        callValues.put("datetime", startTime);
        callValues.put("duration", d());
        callValues.put("type", callType);
        callValues.put("is_server", 0);

        store.insert(callValues);
    }

    /**
     * Uses full detail, so logging a call also describes its merged partner in short form.
     */
    @Override
    public final String toString() {
        return s(true);
    }
}
