/*
 * Cursor adapter for a message list whose rows come in five kinds, set by the TYPE column: 0 and 4
 * use the voicemail layout, 1 is a delivery report, 2 a fax and 3 a reminder. newView inflates the
 * layout for the kind and tags the row with a ViewHolder. bindView then reads the cursor row and
 * its augment, and wires texts, icons and click listeners onto that holder. One expanded row and
 * one voicemail player are tracked across rebinds in shared fields; interruptPlayback saves and
 * releases them, and resumePlayback restores them. Services come lazily from Koin, while three
 * helpers are resolved at construction with the activity as parameter.
 */
package max;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.vm.frontend.DeliveryReportActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.Pair;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolderKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Reflection;

/**
 * Acts as a KoinComponent against the global context, so each lazy field resolves from there on
 * first use. It is also a ScrollAware whose setScrolling only records pauseRequested. Bound views
 * are reused for other rows, so each bind sets or resets every view attribute it relies on.
 */
public final class MessageListAdapter extends BaseCursorAdapter implements ScrollAware, KoinComponent {
    public static final Logger2 logger = new Logger2(MessageListAdapter.class);
    public final androidx.fragment.app.FragmentActivity activity;
    public final ContactsNavigator contactsNavigator;
    public final MeetingHelper meetingHelper;
    public final boolean isTrash;
    public VoicemailPlayer player;
    public final MessageListFragment messageRepository;
    public final MessageStore faxRepository;
    /**
     * Cursor position of the row drawn expanded, or null when no row is. bindView compares each
     * row's listCursor position to it, and collapseExpanded sets it back to null.
     */
    public Integer expandedPosition;
    /**
     * Holder of the expanded row as last bound. The voicemail and fax binds record it, and the
     * reminder branch leaves it alone. collapseExpanded animates its containers and then clears
     * it.
     */
    public ViewHolder expandedHolder;
    /**
     * Gate for collapseExpanded: while it is 0 that method does nothing. Otherwise the value is
     * passed to MessageTypes.toAnalyticsName for the collapse event and then reset to 0.
     */
    public int expandedIndex;
    /**
     * Receives the duration argument of the last bindPlaybackView call that saw an active player,
     * and resumePlayback passes it back in that same duration slot.
     */
    public int playingPosition;
    /**
     * playingMessage, playingMessageId, playingMailbox and playingHolder are written together by
     * bindPlaybackView when the player is active, and resumePlayback reads them back.
     * interruptPlayback and updatePlayButtons use playingHolder without a null check.
     */
    public DownloadRequest playingMessage;
    public long playingMessageId;
    public PlaybackSource playingMailbox;
    public ViewHolder playingHolder;
    /**
     * Position saved by interruptPlayback. resumePlayback hands it to the player and clears it,
     * but keeps it while player is null.
     */
    public PlaybackSnapshot pendingPlayer;
    /**
     * True between the start and stop callbacks of scrollListener. While it is set, bindView
     * leaves each row's expandable container and setExpanded state as they are.
     */
    public boolean scrolling;
    /**
     * Set through setScrolling. While it is true, interruptPlayback does not interrupt anything and
     * only sets resumeRequested.
     */
    public boolean pauseRequested;
    /**
     * releaseAudio releases it and sets it to null, and calls speakerController.release only when
     * a lock was held.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Set by interruptPlayback in place of an interruption while pauseRequested is true. The next
     * resumePlayback clears it and returns without resuming.
     */
    public boolean resumeRequested;
    /**
     * These lazies are built in the constructor in SYNCHRONIZED mode, so each Koin lookup runs
     * once, on the first getValue, and concurrent first calls share one result.
     */
    public final Lazy analytics;
    public final Lazy tracker;
    public final Lazy settings;
    public final Lazy networkState;
    // True while the user drags the seek bar
    public boolean speakerEnabled;
    public final Lazy contactResolver;
    public final Lazy fileStore;
    public final Lazy callHistoryLookup;
    public final Lazy notifier;
    public final Lazy powerManager;
    public final Lazy audioManager;
    public final Lazy hwService;
    public final Lazy feService;
    /**
     * Resolved eagerly in the constructor with the activity as Koin parameter, like smsHelper and
     * forwardHelper.
     */
    public final NumberHelper scope;
    public final SmsHelper smsHelper;
    public final ForwardHelper forwardHelper;
    public final TimeFormatter timeFormatter;
    public final OpenMessageClickListener messageClickListener;
    public final SpeakerController speakerController;
    /**
     * Title of the playing message, used in the play and pause content descriptions. It starts
     * empty and is replaced by bindPlaybackView when a player is active.
     */
    public String playingText;
    public final Resources resources;
    public final ScrollStateListener scrollListener;
    /**
     * Handed to AudioManager.abandonAudioFocus in releaseAudio.
     */
    public final AudioFocusListener audioFocusListener;
    public AudioSession audioSession;

    public MessageListAdapter(androidx.fragment.app.FragmentActivity activity, ContactsNavigator contactsNavigator, MeetingHelper meetingHelper, boolean isTrash, MessageListFragment messageListFragment, MessageStore messageStore) {
        // Starts without a cursor; bindView, newView and isContextUnread read the cursor that the
        // adapter receives later.
        super(activity, null, 0);
        this.activity = activity;
        this.contactsNavigator = contactsNavigator;
        this.meetingHelper = meetingHelper;
        this.isTrash = isTrash;
        this.messageRepository = messageListFragment;
        this.faxRepository = messageStore;
        // Each Lazy holds a resolver object that keeps this adapter as its KoinComponent; nothing
        // is looked up until the matching getter or getValue runs.
        this.analytics = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AnalyticsLazy(this));
        this.tracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TrackerLazy(this));
        this.settings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsLazy(this));
        this.networkState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NetworkLazy(this));
        this.contactResolver = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ContactLazy(this));
        this.fileStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FileStoreLazy(this));
        this.callHistoryLookup = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CallHistoryLazy(this));
        this.notifier = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NotifierLazy(this));
        this.powerManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PowerManagerLazy(this));
        this.audioManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AudioManagerLazy(this));
        this.hwService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new HwLazy(this));
        this.feService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FeLazy(this));
        // Supplies parametersOf(activity) to the NumberHelper definition, and Koin calls it only
        // when it builds the instance.
        final class NumberHelperParameters extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return ParametersHolderKt.parametersOf(MessageListAdapter.this.activity);
            }

            public NumberHelperParameters() {
                super(0);
            }
        }
        NumberHelperParameters numberHelperParameters = new NumberHelperParameters();
        // Checked once and reused for all three lookups. A scope component resolves from its own
        // scope; otherwise the root scope of GlobalContext is used.
        boolean isScopeComponent = (Object) this instanceof KoinScopeComponent;
        this.scope = (NumberHelper) (isScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(NumberHelper.class), null, numberHelperParameters);
        final class SmsHelperParameters extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return ParametersHolderKt.parametersOf(MessageListAdapter.this.activity);
            }

            public SmsHelperParameters() {
                super(0);
            }
        }
        SmsHelperParameters smsHelperParameters = new SmsHelperParameters();
        this.smsHelper = (SmsHelper) (isScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SmsHelper.class), null, smsHelperParameters);
        final class ForwardHelperParameters extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return ParametersHolderKt.parametersOf(MessageListAdapter.this.activity);
            }

            public ForwardHelperParameters() {
                super(0);
            }
        }
        ForwardHelperParameters forwardHelperParameters = new ForwardHelperParameters();
        this.forwardHelper = (ForwardHelper) (isScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ForwardHelper.class), null, forwardHelperParameters);
        // Plain objects built here. speakerController receives this adapter, and
        // messageClickListener carries the trash flag into delivery report clicks.
        this.timeFormatter = new TimeFormatter(activity);
        this.messageClickListener = new OpenMessageClickListener(isTrash);
        this.speakerController = new SpeakerController(activity, this, true);
        this.playingText = "";
        this.resources = activity.getResources();
        // Passed to ViewAnimations.collapse in collapseExpanded. Its callbacks toggle scrolling,
        // so binds during the animation do not reset the expandable containers.
        this.scrollListener = new ScrollStateListener() {
            @Override
            public final void onScrollStarted() {
                MessageListAdapter.this.scrolling = true;
            }

            @Override
            public final void onScrollStopped() {
                MessageListAdapter.this.scrolling = false;
            }
        };
        this.audioFocusListener = new AudioFocusListener(this);
    }

    /**
     * Click handler for delivery report rows. It opens DeliveryReportActivity for the row's
     * message id with the trash flag, after marking the message read through
     * messageRepository.markRead(id, false).
     */
    public final class OpenMessageClickListener implements View.OnClickListener {
        public final boolean isTrash;

        public OpenMessageClickListener(boolean isTrash) {
            this.isTrash = isTrash;
        }

        @Override
        public final void onClick(View view) {
            // The row view must carry a Long under tag_message_id, which bindView sets before
            // dispatching on type; a missing tag fails on unboxing.
            long longValue = (Long) view.getTag(R.id.tag_message_id);
            MessageListAdapter.logger.info("Open message from list (ID=" + longValue + ")");
            Intent intent = new Intent(MessageListAdapter.this.activity, DeliveryReportActivity.class);
            intent.putExtra("MessageId", longValue);
            intent.putExtra("IsTrash", this.isTrash);
            MessageListAdapter.this.messageRepository.markRead(longValue, false);
            // PlayPressed is false unless the clicked view has a Boolean under
            // tag_play_pressed_id. bindView puts TRUE only on play buttons, so a click on a report
            // row sends false.
            Object tag = view.getTag(R.id.tag_play_pressed_id);
            Boolean playPressed = tag instanceof Boolean ? (Boolean) tag : null;
            boolean booleanValue = false;
            if (playPressed != null) {
                booleanValue = playPressed;
                MessageListAdapter.logger.info("Clicked play button: " + booleanValue + " (ID=" + longValue + ")");
            }
            intent.putExtra("PlayPressed", booleanValue);
            MessageListAdapter.this.activity.startActivity(intent);
        }
    }

    /**
     * Returns without binding anything while LegalDocs.mustAccept() is true. Otherwise the row
     * gets its message id tag and is bound by TYPE: 0 and 4 as voicemail (4 adds video controls),
     * 1 as a delivery report, 3 as a reminder and 2 as a fax. Any other type keeps only the id
     * tag. Each branch casts the tag that newView stored to ViewHolder.
     */
    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        if (LegalDocs.mustAccept()) {
            return;
        }
        int type = cursor.getInt(CursorColumns.TYPE);
        view.setTag(R.id.tag_message_id, Long.valueOf(cursor.getLong(CursorColumns.MESSAGE_ID)));
        if (type == 0 || type == 4) {
            ViewHolder holder = (ViewHolder) view.getTag();
            AugmentData augmentData = getAugmentData(cursor);
            // The cursor must be an AugmentedCursor whose augment is a (ContactInfo,
            // DownloadRequest) pair; otherwise getAugmentData throws ClassCastException.
            ContactInfo contactInfo = augmentData.contactInfo;
            DownloadRequest downloadRequest = augmentData.messageBody;
            String contactKey = contactInfo.contactKey;
            long timestamp = cursor.getLong(CursorColumns.TIMESTAMP);
            // The short form goes to the collapsed row's typeLabel and the long form to
            // expandedTimeLabel.
            String shortTime = this.timeFormatter.formatTime(timestamp, false, false);
            String longTime = this.timeFormatter.formatTime(timestamp, true, true);
            long messageId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            int duration = cursor.getInt(CursorColumns.DURATION);
            int transcriptStatus = cursor.getInt(CursorColumns.TRANSCRIPT_STATUS);
            // Status 1 yields the stored transcript and 0 yields null. Status 2, 3 and 4 yield the
            // failed, too-short and pending strings, and any other value yields null. For example,
            // status 3 gives the too-short text, which is later shown in italics because only
            // status 1 gets the normal typeface.
            String transcript = (transcriptStatus == 1 ? cursor.getString(CursorColumns.TRANSCRIPT) : (transcriptStatus == 0 || transcriptStatus == 1) ? null : transcriptStatus != 2 ? transcriptStatus != 3 ? transcriptStatus != 4 ? null : this.activity.getString(R.string.details_transcript_pending) : this.activity.getString(R.string.details_transcript_too_short) : this.activity.getString(R.string.details_transcript_failed));
            boolean read = cursor.getInt(CursorColumns.READ) == 1;
            boolean urgent = cursor.getInt(CursorColumns.URGENT) == 1;
            boolean isPrivate = cursor.getInt(CursorColumns.PRIVATE) == 1;
            boolean video = cursor.getInt(CursorColumns.TYPE) == 4;
            // Looked up from Koin on every bind rather than held in a field. Its properties for
            // this row go to the more-menu listener.
            MessageAnalytics messageAnalytics = (MessageAnalytics) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(MessageAnalytics.class), null, null);
            EventTracker eventProperties = messageAnalytics.buildProperties(cursor);
            // When the number is not hidden, the label is shown. It carries the number, with the
            // type added by Format.concat when known, only if the contact has a name; with an
            // empty name its text is set to null. A hidden number removes the label with GONE.
            if (!contactInfo.numberHidden) {
                TextView textView = holder.typeOrNumberLabel;
                String numberText;
                if (contactInfo.name.length() > 0) {
                    numberText = contactInfo.number;
                    String numberType = contactInfo.numberType;
                    if (numberType != null) {
                        numberText = Format.concat(numberText, " (", numberType, ")");
                    }
                } else {
                    numberText = null;
                }
                textView.setText(numberText);
                holder.typeOrNumberLabel.setVisibility(0);
            } else {
                holder.typeOrNumberLabel.setVisibility(8);
            }
            // Read rows show the plain name with no icon. Unread rows get the unread icon, the
            // brand colour and the name wrapped in <b>, parsed by HtmlText.fromHtml. Both branches
            // set every attribute they touch, because the view may come from a row in the other
            // state.
            if (read) {
                holder.nameLabel.setText(contactInfo.name);
                holder.nameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                TextView textView2 = holder.nameLabel;
                textView2.setTextColor(ContextCompat.getColor(this.activity, R.color.TEXT_COLOR_PRIMARY));
                holder.nameLabel.setContentDescription(this.activity.getString(R.string.phone_voicemail_tab_message_from_contdesc, contactInfo.name));
            } else {
                holder.nameLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unread_message_icon, 0, 0, 0);
                TextView textView3 = holder.nameLabel;
                textView3.setTextColor(ContextCompat.getColor(this.activity, R.color.BRAND_ICON_TINT));
                TextView textView4 = holder.nameLabel;
                StringBuilder sb = new StringBuilder("<b>");
                sb.append(contactInfo.name);
                sb.append("</b>");
                textView4.setText(HtmlText.fromHtml(sb.toString()));
                holder.nameLabel.setContentDescription(this.activity.getString(R.string.phone_voicemail_tab_unheard_message_from_contdesc, contactInfo.name));
            }
            boolean meetingCapable = contactInfo.meetingCapable;
            // Voicemail rows never show viewButton. The more button is tagged with this holder and
            // gets a listener holding this row's data, including the transcript text chosen above.
            holder.viewButton.setVisibility(8);
            holder.moreButton.setVisibility(0);
            holder.moreButton.setOnClickListener(new VoicemailMoreMenuListener(this, holder, contactInfo, isPrivate, video, meetingCapable, messageId, downloadRequest, transcript, shortTime, eventProperties));
            holder.moreButton.setTag(holder);
            holder.moreButton.setContentDescription(this.activity.getString(R.string.phone_expanded_more_btn_contdesc, contactInfo.name));
            // Without presence the icon becomes INVISIBLE (4), not GONE, so the layout keeps its
            // space.
            Presence presence = contactInfo.presence;
            if (presence != null) {
                holder.statusIcon.setVisibility(0);
                holder.statusIcon.setImageLevel(presence.level);
            } else {
                holder.statusIcon.setVisibility(4);
            }
            // The chat button is chosen in this order. Chat is used when chat is not restricted
            // and the contact is chat capable. SMS is used when unified messaging is off and
            // smsHelper can send to the number. With unified messaging on, the button gives chat
            // if the contact is capable and SMS if not. Otherwise the button loses its listener
            // and is hidden. For example, restricted chat with unified messaging on and a contact
            // that is not capable lands on SMS.
            boolean chatCapable = presence != null ? presence.isChatCapable() : false;
            holder.chatButton.setVisibility(0);
            if (!getSettings().isChatRestricted() && chatCapable) {
                holder.setBindDropDown(contactInfo, true);
            } else if (!getSettings().isUnifiedMessaging() && this.smsHelper.canSendSms(contactInfo.number)) {
                holder.setBindDropDown(contactInfo, false);
            } else if (!getSettings().isUnifiedMessaging() || !chatCapable) {
                if (!getSettings().isUnifiedMessaging() || chatCapable) {
                    holder.chatButton.setOnClickListener(null);
                    holder.chatButton.setVisibility(8);
                } else {
                    holder.setBindDropDown(contactInfo, false);
                }
            } else {
                holder.setBindDropDown(contactInfo, true);
            }
            // When eq3.L returns TRUE for SenderCanChat with this contact key, the chat button is
            // rebound to chat and its listener replaced, overriding the choice above. Its
            // visibility is not changed here.
            if ((Boolean) eq3.L(new SenderCanChat(this, contactKey, null))) {
                TextView textView5 = holder.chatText;
                if (textView5 != null) {
                    textView5.setText(R.string.call_history_item_chat);
                }
                holder.chatButton.setContentDescription(this.activity.getString(R.string.phone_expanded_chat_btn_contdesc, contactInfo.name));
                ImageView imageView = holder.chatImage;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.message_chat);
                }
                holder.chatButton.setOnClickListener(createCallListener(contactInfo));
            }
            // meetingButton is tagged with the holder whether it is shown or hidden.
            if (this.meetingHelper.isAvailable() && meetingCapable) {
                holder.meetingButton.setOnClickListener(new ContactButtonListener(contactInfo, this, 1));
                holder.meetingButton.setVisibility(0);
                holder.meetingButton.setTag(holder);
                holder.meetingButton.setContentDescription(this.activity.getString(R.string.phone_expanded_meeting_btn_contdesc, contactInfo.name));
            } else {
                holder.meetingButton.setVisibility(8);
                holder.meetingButton.setTag(holder);
            }
            // The call listener is set even without a number. The block below disables call and
            // chat and dims them to alpha 0.4 when contactInfo.number is null, and restores 1.0
            // otherwise.
            holder.callButton.setOnClickListener(new CallButtonListener(contactInfo, this, 5));
            holder.callButton.setContentDescription(this.activity.getString(R.string.phone_expanded_call_btn_contdesc, contactInfo.name));
            boolean hasNumber = contactInfo.number != null;
            float alpha = hasNumber ? 1.0f : 0.4f;
            View view2 = holder.chatButton;
            if (view2 != null) {
                view2.setEnabled(hasNumber);
            }
            View view3 = holder.chatButton;
            if (view3 != null) {
                view3.setAlpha(alpha);
            }
            View view4 = holder.callButton;
            if (view4 != null) {
                view4.setEnabled(hasNumber);
            }
            View view5 = holder.callButton;
            if (view5 != null) {
                view5.setAlpha(alpha);
            }
            holder.contentLabel.setText(ContactAddressMapper.INSTANCE.getInitials(contactInfo.name));
            holder.typeLabel.setText(shortTime);
            holder.expandedTimeLabel.setText(longTime);
            ImageView imageView2 = holder.contactPicture;
            if (imageView2 != null) {
                // A photo is loaded only for layouts that contain the contact picture, and the
                // callback receives the holder.
                ViewBinder.loadContactPhoto(imageView2, contactInfo.photoUri, contactKey, new ContactPhotoCallback(holder));
            }
            // The transcript line is hidden for null text or status 0. Otherwise typeface 0
            // (normal) is used for a real transcript and 2 (italic) for the status strings.
            if (transcript == null || transcriptStatus == 0) {
                holder.messageLabel.setVisibility(8);
            } else {
                holder.messageLabel.setVisibility(0);
                holder.messageLabel.setTypeface(null, transcriptStatus == 1 ? 0 : 2);
                holder.messageLabel.setText(transcript);
                DimensionUtils.INSTANCE.applyStyle(holder.messageLabel, this.activity);
            }
            // Private and urgent together use the single combined icon and hide both separate
            // ones; otherwise each separate icon follows its own flag.
            if (isPrivate && urgent) {
                holder.privateUrgentIcon.setVisibility(0);
                holder.privateIcon.setVisibility(8);
                holder.urgentIcon.setVisibility(8);
            } else {
                holder.privateUrgentIcon.setVisibility(8);
                holder.privateIcon.setVisibility(isPrivate ? 0 : 8);
                holder.urgentIcon.setVisibility(urgent ? 0 : 8);
            }
            holder.videoIcon.setVisibility(video ? 0 : 8);
            // The play button copies the row's message id and a TRUE play-pressed flag, the same
            // tags that OpenMessageClickListener reads from the view it receives.
            holder.playButton.setTag(R.id.tag_message_id, view.getTag(R.id.tag_message_id));
            holder.playButton.setTag(R.id.tag_play_pressed_id, Boolean.TRUE);
            // listCursor sits on this row during the bind, so its position identifies the row. It
            // is kept on the holder as playbackPosition and compared to expandedPosition.
            int position = this.listCursor.getPosition();
            holder.playbackPosition = position;
            boolean expanded = this.expandedPosition != null && position == this.expandedPosition.intValue();
            // While scrolling is set the expand state is left as it is, so a rebind in the middle
            // of a collapse animation does not undo it.
            if (!this.scrolling) {
                LinearLayout linearLayout = holder.expandableContainer;
                if (linearLayout != null) {
                    linearLayout.setVisibility(expanded ? 0 : 8);
                }
                holder.setExpanded(expanded);
            }
            // Refreshed on every bind of the expanded row, because reused views can move the row
            // to a different holder.
            if (expanded) {
                this.expandedHolder = holder;
            }
            View.OnClickListener openListener = createOpenListener(Long.valueOf(messageId));
            view.setOnClickListener(openListener);
            // The max of 10000 matches bindPlaybackView, which multiplies progress values by 100:
            // a progress of 42.5 becomes 4250.
            holder.seekBar.setMax(10000);
            // One listener object serves the pause/play button and also the play button, through
            // PlayButtonListener together with the open listener and the row.
            PlaybackClickListener playbackClickListener = new PlaybackClickListener(downloadRequest, messageId, this, holder, contactInfo.name, duration);
            View view6 = holder.pausePlayButton;
            if (view6 != null) {
                view6.setOnClickListener(playbackClickListener);
            }
            holder.playButton.setOnClickListener(new PlayButtonListener(openListener, view, playbackClickListener, 1));
            View view7 = holder.speakerButton;
            if (view7 != null) {
                view7.setOnClickListener(new SpeakerButtonListener(this, holder, messageId, video));
            }
            // The speaker icon follows the stored preference, not the current audio route.
            MeetingAnalytics.setSpeakerState(holder.speakerButton, isSpeakerPreferred());
            // Only video messages show the start-videomail button, and both branches end the bind
            // here.
            if (video) {
                holder.startVideomailButton.setVisibility(0);
                holder.startVideomailButton.setOnClickListener(new VideomailStartButtonListener(this, messageId, read));
                return;
            } else {
                holder.startVideomailButton.setVisibility(8);
                return;
            }
        }
        if (type == 1) {
            // Delivery report row. The report store is queried by this row's id, and the cursor is
            // closed in finally even when binding throws.
            ViewHolder reportHolder = (ViewHolder) view.getTag();
            boolean reportRead = cursor.getInt(CursorColumns.READ) == 1;
            long reportId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            Cursor reportCursor = ((DeliveryReportStore) this.callHistoryLookup.getValue()).query(reportId);
            try {
                reportCursor.moveToFirst();
                // The text depends on the count: exactly 1 shows the single recipient and status,
                // and any other count, including 0, shows the multiple-recipients text.
                int count = reportCursor.getCount();
                String reportTime = this.timeFormatter.formatTime(cursor.getLong(CursorColumns.TIMESTAMP), false, false);
                Spanned reportText;
                if (count == 1) {
                    String recipient = (String) eq3.L(new DeliveryReportRecipient(this, reportCursor, null));
                    int status = reportCursor.getInt(reportCursor.getColumnIndexOrThrow("status"));
                    String statusText;
                    int statusColor;
                    // Status maps to text and colour. 0 (delayed) and 5 (relayed) use the numbers
                    // colour, 1 (deleted) and 3 (nondelivered) the failure colour, and 2
                    // (delivered) and 4 (read) the success colour. Anything else shows unknown in
                    // the numbers colour.
                    if (status == 0) {
                        statusText = getString(R.string.list_report_delayed);
                        statusColor = ContextCompat.getColor(this.activity, R.color.report_text_numbers);
                    } else if (status == 1) {
                        statusText = getString(R.string.list_report_deleted);
                        statusColor = ContextCompat.getColor(this.activity, R.color.report_text_failure);
                    } else if (status == 2) {
                        statusText = getString(R.string.list_report_delivered);
                        statusColor = ContextCompat.getColor(this.activity, R.color.report_text_success);
                    } else if (status == 3) {
                        statusText = getString(R.string.list_report_nondelivered);
                        statusColor = ContextCompat.getColor(this.activity, R.color.report_text_failure);
                    } else if (status == 4) {
                        statusText = getString(R.string.list_report_read);
                        statusColor = ContextCompat.getColor(this.activity, R.color.report_text_success);
                    } else if (status != 5) {
                        statusText = getString(R.string.list_report_unknown);
                        statusColor = ContextCompat.getColor(this.activity, R.color.report_text_numbers);
                    } else {
                        statusText = getString(R.string.list_report_relayed);
                        statusColor = ContextCompat.getColor(this.activity, R.color.report_text_numbers);
                    }
                    // The arguments are {0} the neutral colour, {1} the recipient and {2} the
                    // status colour. The colours are concatenated into quoted strings, so
                    // MessageFormat inserts them as they are instead of formatting them as
                    // numbers. Three spaces are appended to the pattern.
                    String formatted = MessageFormat.format(statusText + "   ",
                            "'" + ContextCompat.getColor(this.activity, R.color.report_text_neutral) + "'",
                            recipient, "'" + statusColor + "'");
                    reportText = HtmlText.fromHtml(formatted);
                } else {
                    String multiple = getString(R.string.list_report_multiple);
                    Object[] args = new Object[1];
                    args[0] = ContextCompat.getColor(this.activity, R.color.report_text_numbers);
                    reportText = HtmlText.fromHtml(MessageFormat.format(multiple, args));
                }
                // Because of how newView builds the holder, typeLabel is the time_label view and
                // timeLabel is the report text view. Unread rows add the unread icon, the brand
                // colour and bold markup around the text.
                reportHolder.typeLabel.setText(reportTime);
                if (reportRead) {
                    reportHolder.timeLabel.setText(reportText);
                    reportHolder.timeLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.TEXT_COLOR_PRIMARY));
                    reportHolder.timeLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    reportHolder.timeLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unread_message_icon, 0, 0, 0);
                    reportHolder.timeLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.BRAND_ICON_TINT));
                    reportHolder.timeLabel.setText(HtmlText.fromHtml("<b>" + reportText + "</b>"));
                }
                // The whole row opens the report through messageClickListener.
                view.setOnClickListener(this.messageClickListener);
            } finally {
                reportCursor.close();
            }
            return;
        }
        if (type != 2) {
            if (type != 3) {
                return;
            }
            // Reminder row. It shows a date instead of a time and the reminder label instead of a
            // contact name. It has the voicemail play, seek and speaker wiring, but no more, call,
            // chat or meeting buttons, and it does not record expandedHolder.
            ViewHolder reminderHolder = (ViewHolder) view.getTag();
            String date = this.timeFormatter.formatDate(cursor.getLong(CursorColumns.TIMESTAMP));
            boolean reminderRead = cursor.getInt(CursorColumns.READ) == 1;
            long reminderId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            AugmentData reminderData = getAugmentData(cursor);
            ContactInfo reminderContact = reminderData.contactInfo;
            DownloadRequest reminderRequest = reminderData.messageBody;
            int reminderDuration = cursor.getInt(CursorColumns.DURATION);
            if (reminderRead) {
                reminderHolder.reminderLabel.setText(getString(R.string.reminder_label));
                TextView textView10 = reminderHolder.reminderLabel;
                textView10.setTextColor(ContextCompat.getColor(this.activity, R.color.TEXT_COLOR_PRIMARY));
                reminderHolder.reminderLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                reminderHolder.reminderLabel.setText(HtmlText.fromHtml("<i><b>" + getString(R.string.reminder_label) + "</b></i>"));
                TextView textView11 = reminderHolder.reminderLabel;
                textView11.setTextColor(ContextCompat.getColor(this.activity, R.color.BRAND_ICON_TINT));
                reminderHolder.reminderLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unread_message_icon, 0, 0, 0);
            }
            reminderHolder.dateLabel.setText(date);
            // The initials come from the label text set just above, so this line must stay after
            // the read/unread branch.
            reminderHolder.contentLabel.setText(ContactAddressMapper.INSTANCE.getInitials(reminderHolder.reminderLabel.getText().toString()));
            reminderHolder.playButton.setTag(R.id.tag_message_id, view.getTag(R.id.tag_message_id));
            reminderHolder.playButton.setTag(R.id.tag_play_pressed_id, Boolean.TRUE);
            int reminderPosition = this.listCursor.getPosition();
            reminderHolder.playbackPosition = reminderPosition;
            boolean reminderExpanded = this.expandedPosition != null && reminderPosition == this.expandedPosition.intValue();
            if (!this.scrolling) {
                LinearLayout linearLayout2 = reminderHolder.expandableContainer;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(reminderExpanded ? 0 : 8);
                }
                reminderHolder.setExpanded(reminderExpanded);
            }
            View.OnClickListener reminderOpenListener = createOpenListener(Long.valueOf(reminderId));
            view.setOnClickListener(reminderOpenListener);
            reminderHolder.seekBar.setMax(10000);
            // The augment contact's name is used as the playback title.
            PlaybackClickListener reminderPlayListener = new PlaybackClickListener(reminderRequest, reminderId, this, reminderHolder, reminderContact.name, reminderDuration);
            View pausePlayButton = reminderHolder.pausePlayButton;
            if (pausePlayButton != null) {
                pausePlayButton.setOnClickListener(reminderPlayListener);
            }
            reminderHolder.playButton.setOnClickListener(new ReminderPlayButtonListener(reminderOpenListener, view, reminderPlayListener));
            View speakerButton = reminderHolder.speakerButton;
            if (speakerButton != null) {
                speakerButton.setOnClickListener(new ReminderSpeakerButtonListener(this, reminderHolder, reminderId));
            }
            MeetingAnalytics.setSpeakerState(reminderHolder.speakerButton, isSpeakerPreferred());
            reminderHolder.startVideomailButton.setVisibility(8);
            return;
        }
        // Fax row, reached when type is 2.
        ViewHolder faxHolder = (ViewHolder) view.getTag();
        ContactInfo faxContact = getAugmentData(cursor).contactInfo;
        Presence faxPresence = faxContact.presence;
        long faxTimestamp = cursor.getLong(CursorColumns.TIMESTAMP);
        String faxShortTime = this.timeFormatter.formatTime(faxTimestamp, false, false);
        String faxLongTime = this.timeFormatter.formatTime(faxTimestamp, true, true);
        int pages = cursor.getInt(CursorColumns.PAGES);
        boolean faxRead = cursor.getInt(CursorColumns.READ) == 1;
        boolean faxUrgent = cursor.getInt(CursorColumns.URGENT) == 1;
        boolean faxPrivate = cursor.getInt(CursorColumns.PRIVATE) == 1;
        long faxId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        if (faxRead) {
            faxHolder.nameLabel.setText(faxContact.name);
            faxHolder.nameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            TextView textView12 = faxHolder.nameLabel;
            textView12.setTextColor(ContextCompat.getColor(this.activity, R.color.TEXT_COLOR_PRIMARY));
        } else {
            faxHolder.nameLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unread_message_icon, 0, 0, 0);
            TextView textView13 = faxHolder.nameLabel;
            textView13.setTextColor(ContextCompat.getColor(this.activity, R.color.BRAND_ICON_TINT));
            TextView textView14 = faxHolder.nameLabel;
            StringBuilder sb3 = new StringBuilder("<b>");
            sb3.append(faxContact.name);
            sb3.append("</b>");
            textView14.setText(HtmlText.fromHtml(sb3.toString()));
        }
        // A hidden number shows an empty string rather than hiding the label.
        faxHolder.numberLabel.setText(faxContact.numberHidden ? "" : faxContact.number);
        faxHolder.typeLabel.setText(faxShortTime);
        faxHolder.expandedTimeLabel.setText(faxLongTime);
        faxHolder.contentLabel.setText(ContactAddressMapper.INSTANCE.getInitials(faxContact.name));
        // The status icon only gets a level when presence exists; it is not hidden here.
        if (faxPresence != null) {
            ImageView statusIcon = faxHolder.statusIcon;
            if (statusIcon != null) {
                statusIcon.setImageLevel(faxPresence.level);
            }
        }
        // Plural resource chosen by page count, with the count also as the format argument: 3
        // pages pick the quantity form for 3 and insert 3.
        String quantityString = this.resources.getQuantityString(R.plurals.fax_message_length, pages, Integer.valueOf(pages));
        faxHolder.pagesLabel.setText(quantityString);
        if (faxPrivate && faxUrgent) {
            faxHolder.privateUrgentIcon.setVisibility(0);
            faxHolder.privateIcon.setVisibility(8);
            faxHolder.urgentIcon.setVisibility(8);
        } else {
            faxHolder.privateUrgentIcon.setVisibility(8);
            faxHolder.privateIcon.setVisibility(faxPrivate ? 0 : 8);
            faxHolder.urgentIcon.setVisibility(faxUrgent ? 0 : 8);
        }
        faxHolder.playButton.setTag(R.id.tag_message_id, view.getTag(R.id.tag_message_id));
        faxHolder.playButton.setTag(R.id.tag_play_pressed_id, Boolean.TRUE);
        // One listener opens the fax from both the play button and faxOpenButton.
        FaxOpenButtonListener openFaxListener = new FaxOpenButtonListener(this, faxId, faxHolder, faxRead);
        faxHolder.playButton.setOnClickListener(openFaxListener);
        View view8 = faxHolder.callButton;
        if (view8 != null) {
            view8.setOnClickListener(new CallButtonListener(faxContact, this, 5));
        }
        boolean faxChatCapable = faxPresence != null && faxPresence.isChatCapable();
        faxHolder.chatButton.setVisibility(0);
        // Same four-way chat/SMS choice as on voicemail rows, written inline and without the eq3.L
        // override. Each chosen case tags the chat button with the holder.
        if (!getSettings().isChatRestricted() && faxChatCapable) {
            TextView textView15 = faxHolder.chatText;
            if (textView15 != null) {
                textView15.setText(R.string.call_history_item_chat);
            }
            ImageView imageView2 = faxHolder.chatImage;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.message_chat);
            }
            faxHolder.chatButton.setOnClickListener(createCallListener(faxContact));
            faxHolder.chatButton.setTag(faxHolder);
        } else if (!getSettings().isUnifiedMessaging() && this.smsHelper.canSendSms(faxContact.number)) {
            TextView textView16 = faxHolder.chatText;
            if (textView16 != null) {
                textView16.setText(R.string.call_history_item_sms);
            }
            ImageView imageView3 = faxHolder.chatImage;
            if (imageView3 != null) {
                imageView3.setImageResource(R.drawable.message_sms);
            }
            faxHolder.chatButton.setOnClickListener(createSmsListener(faxContact));
            faxHolder.chatButton.setTag(faxHolder);
        } else if (getSettings().isUnifiedMessaging() && faxChatCapable) {
            TextView textView17 = faxHolder.chatText;
            if (textView17 != null) {
                textView17.setText(R.string.call_history_item_chat);
            }
            ImageView imageView4 = faxHolder.chatImage;
            if (imageView4 != null) {
                imageView4.setImageResource(R.drawable.message_chat);
            }
            faxHolder.chatButton.setOnClickListener(createCallListener(faxContact));
            faxHolder.chatButton.setTag(faxHolder);
        } else if (getSettings().isUnifiedMessaging() && !faxChatCapable) {
            TextView textView18 = faxHolder.chatText;
            if (textView18 != null) {
                textView18.setText(R.string.call_history_item_sms);
            }
            ImageView imageView5 = faxHolder.chatImage;
            if (imageView5 != null) {
                imageView5.setImageResource(R.drawable.message_sms);
            }
            faxHolder.chatButton.setOnClickListener(createSmsListener(faxContact));
            faxHolder.chatButton.setTag(faxHolder);
        } else {
            faxHolder.chatButton.setOnClickListener(null);
            faxHolder.chatButton.setVisibility(8);
        }
        if (this.meetingHelper.isAvailable() && faxContact.meetingCapable) {
            faxHolder.meetingButton.setOnClickListener(new ContactButtonListener(faxContact, this, 1));
            faxHolder.meetingButton.setVisibility(0);
            faxHolder.meetingButton.setTag(faxHolder);
        } else {
            faxHolder.meetingButton.setVisibility(8);
            faxHolder.meetingButton.setTag(faxHolder);
        }
        View view9 = faxHolder.viewButton;
        if (view9 != null) {
            view9.setOnClickListener(new FaxContactButtonListener(faxId, faxHolder, this, faxContact));
        }
        View view10 = faxHolder.faxOpenButton;
        if (view10 != null) {
            view10.setOnClickListener(openFaxListener);
        }
        int faxPosition = this.listCursor.getPosition();
        faxHolder.playbackPosition = faxPosition;
        boolean faxExpanded = this.expandedPosition != null && faxPosition == this.expandedPosition.intValue();
        // Fax rows toggle faxExpandableContainer instead of expandableContainer.
        if (!this.scrolling) {
            View faxContainer = faxHolder.faxExpandableContainer;
            if (faxContainer != null) {
                faxContainer.setVisibility(faxExpanded ? 0 : 8);
            }
            faxHolder.setExpanded(faxExpanded);
        }
        if (faxExpanded) {
            this.expandedHolder = faxHolder;
        }
        view.setOnClickListener(createOpenListener(Long.valueOf(faxId)));
    }

    /**
     * Each call creates a new listener, so every bind replaces the listener left from the view's
     * previous row.
     */
    public final View.OnClickListener createCallListener(final ContactInfo contactInfo) {
        return new ContactButtonListener(contactInfo, this, 0);
    }

    public final View.OnClickListener createOpenListener(final Long messageId) {
        return new RowClickListener(this, messageId, 9);
    }

    public final View.OnClickListener createSmsListener(final ContactInfo contactInfo) {
        return new SmsButtonListener(contactInfo, this, 8);
    }

    /**
     * Returns true when there is no cursor, when the cursor cannot move to the menu's position, or
     * when LINKED_ID is null there; a row with a linked id gives false. It leaves listCursor moved
     * to that position.
     */
    public final boolean isContextUnread(AdapterView.AdapterContextMenuInfo adapterContextMenuInfo) {
        Cursor cursor = this.listCursor;
        return !(cursor != null && cursor.moveToPosition(adapterContextMenuInfo.position)) || this.listCursor.isNull(CursorColumns.LINKED_ID);
    }

    /**
     * Logs a "VM view fax" event with Type fixed to Voicemail, DeletedStatus from isTrash,
     * ReadStatus from read and Cached as the inverse of downloaded. It then tracks the fax details
     * screen.
     */
    public final void trackFaxView(boolean downloaded, boolean read) {
        EventTracker eventTracker = new EventTracker();
        String deletedStatus = this.isTrash ? "Deleted" : "Normal";
        String readStatus = read ? "Read" : "Unread";
        eventTracker.put("Type", "Voicemail");
        eventTracker.put("DeletedStatus", deletedStatus);
        eventTracker.put("ReadStatus", readStatus);
        eventTracker.put("Cached", !downloaded);
        Analytics2.logEvent(getAnalytics(), "VM view fax", eventTracker);
        getTracker().trackScreen(CallerType.FAX_DETAILS);
    }

    /**
     * Flips the stored "use speaker for messages" preference rather than the current route, then
     * updates the icon. It switches the speakerphone only while the media player is playing;
     * otherwise only the preference changes. index is forwarded to AppUtils.reportSpeakerToggle.
     */
    public final void toggleSpeaker(ImageView imageView, Long messageId, int index) {
        boolean speakerPreferred = isSpeakerPreferred();
        boolean turnOn = !speakerPreferred;
        logger.info("Clicked on speaker button for VM - turn " + (turnOn ? "on" : "off") + " (ID=" + messageId + ")");
        AppPrefs.INSTANCE.putBoolean("use speaker for messages", turnOn);
        MeetingAnalytics.setSpeakerState(imageView, turnOn);
        VoicemailPlayer player = this.player;
        if (player != null) {
            MediaPlayer mediaPlayer = player.mediaPlayer;
            boolean isPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
            if (isPlaying) {
                getAudioManager().setSpeakerphoneOn(turnOn);
            }
        }
        AppUtils.reportSpeakerToggle(getTracker().events, index, turnOn);
        Analytics2.logProperty(getAnalytics(), "VM toggle speaker", "SpeakerStatus", turnOn ? "On" : "Off");
    }

    /** Stops the playing voicemail when its list is left: interrupts it, keeping its position. */
    public final void stopPlayback() {
        interruptPlayback();
    }

    /** Takes up the interrupted voicemail again when its list is shown again. */
    public final void rebindPlayback() {
        resumePlayback();
    }

    /**
     * Counterpart of interruptPlayback. A resume requested during a skipped interruption is consumed
     * here, and nothing else happens.
     */
    public final void resumePlayback() {
        if (this.resumeRequested) {
            this.resumeRequested = false;
            return;
        }
        // The snapshot is applied only when a player exists: it is marked not playing, handed to
        // resume and then dropped. Without a player it stays pending.
        PlaybackSnapshot pendingPlayer = this.pendingPlayer;
        if (pendingPlayer != null) {
            VoicemailPlayer player = this.player;
            if (player != null) {
                pendingPlayer.playing = false;
                player.resume(pendingPlayer, this.playingMailbox);
                this.pendingPlayer = null;
            }
        }
        // Always rebinds the stored holder; bindPlaybackView returns at once when playingMessage
        // or player is null. The message is then released with setInUse(false).
        bindPlaybackView(this.playingHolder, this.playingText, this.player, this.playingPosition, this.playingMessage, this.playingMessageId, this.playingMailbox);
        this.faxRepository.setInUse(this.playingMessageId, false);
    }

    /**
     * Does nothing unless a player exists and is active. Otherwise it pauses the player and sets
     * both buttons of playingHolder to the play image.
     */
    public final void updatePlayButtons() {
        VoicemailPlayer player = this.player;
        if (player == null || !player.active) {
            return;
        }
        if (player != null) {
            player.pause();
        }
        ViewHolder viewHolder = this.playingHolder;
        ImageView imageView = viewHolder.pausePlayButton;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.play_button);
        }
        ViewHolder viewHolder2 = this.playingHolder;
        ImageView imageView2 = viewHolder2.playButton;
        if (imageView2 != null) {
            imageView2.setImageResource(R.drawable.play_button);
        }
    }

    /**
     * Opens the contact through contactsNavigator for the current list type, and returns without
     * action when the contact has no key.
     */
    public final void dialContact(ContactInfo contactInfo) {
        String contactKey = contactInfo.contactKey;
        if (contactKey == null) {
            return;
        }
        this.contactsNavigator.openContact(this.activity, contactKey, getListType());
    }

    /**
     * duration is in the unit formatDuration takes and caps the elapsed time; the method returns
     * at once without a message or player. For an inactive player the label reads downloading N%
     * while the download is strictly between 0 and 100, else the full duration if playback
     * progress is 0, else the elapsed time. For an active player it reads buffering N% while the
     * size is unknown (-1), a stream is unprepared or the download is incomplete, else the elapsed
     * time.
     */
    public final void bindPlaybackView(ViewHolder viewHolder, String title, VoicemailPlayer player, int duration, DownloadRequest downloadRequest, long messageId, PlaybackSource playbackSource) {
        if (downloadRequest == null || player == null) {
            return;
        }
        SeekBar seekBar = viewHolder.seekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBarDragListener(this, player));
        }
        // Secondary progress shows the download: 37.8 becomes 3780 of the 10000 max.
        viewHolder.seekBar.setSecondaryProgress((int) (downloadRequest.getProgress() * 100));
        String string;
        if (!player.active) {
            float downloadProgress = downloadRequest.getProgress();
            // The percentage is truncated, so 37.8 shows as 37.
            string = downloadProgress > 0.0f && downloadProgress < 100.0f ? this.activity.getString(R.string.details_downloading, Integer.valueOf((int) downloadProgress)) : player.getProgress() == 0.0f ? this.timeFormatter.formatDuration(duration) : formatPlaybackTime(player, viewHolder.seekBar, duration);
        } else {
            boolean sizeUnknown = player.download.totalSize == -1L;
            boolean notPrepared = player.streaming && !player.prepared;
            boolean incomplete = player.active && !player.download.complete;
            string = player.active && (sizeUnknown || notPrepared || incomplete) ? this.activity.getString(R.string.details_buffering, Integer.valueOf((int) player.download.getProgress())) : formatPlaybackTime(player, viewHolder.seekBar, duration);
        }
        // An active player becomes the adapter's playing message, which resumePlayback and
        // interruptPlayback use, and both buttons show the pause image. An inactive player shows
        // the play image.
        if (player.active) {
            this.player = player;
            this.playingMailbox = playbackSource;
            this.playingText = title;
            this.playingHolder = viewHolder;
            this.playingPosition = duration;
            this.playingMessage = downloadRequest;
            this.playingMessageId = messageId;
            viewHolder.pausePlayButton.setImageResource(R.drawable.pause_button);
            viewHolder.pausePlayButton.setContentDescription(this.activity.getString(R.string.voicemail_pause_button_contdesc, title));
            viewHolder.playButton.setImageResource(R.drawable.pause_button);
            viewHolder.playButton.setContentDescription(this.activity.getString(R.string.voicemail_pause_button_contdesc, title));
        } else {
            viewHolder.pausePlayButton.setImageResource(R.drawable.play_button);
            viewHolder.pausePlayButton.setContentDescription(this.activity.getString(R.string.voicemail_play_button_contdesc, title));
            viewHolder.playButton.setImageResource(R.drawable.play_button);
            viewHolder.playButton.setContentDescription(this.activity.getString(R.string.voicemail_play_button_contdesc, title));
        }
        // While speakerEnabled is set the bar's progress is not overwritten, and
        // formatPlaybackTime reads the bar instead of the player.
        if (!this.speakerEnabled) {
            viewHolder.seekBar.setProgress((int) (player.getProgress() * 100));
        }
        // Whole seconds only, because the position is cast to int.
        viewHolder.seekBar.setContentDescription(this.timeFormatter.describeProgress(this.activity, (int) player.getPositionSeconds(), duration));
        viewHolder.elapsedLabel.setText(string);
    }

    /**
     * With speakerEnabled set the time comes from the seek bar: 5000 of 10000 gives 50.0, and a
     * 60000 ms media duration gives 50 * 60000 / 1000 / 100 = 30 seconds. An unprepared player
     * gives 0. Otherwise the player position is used. The result is truncated and capped at
     * duration, so 61.7 with duration 60 shows 60.
     */
    public final String formatPlaybackTime(VoicemailPlayer player, SeekBar seekBar, int duration) {
        float seconds;
        if (this.speakerEnabled) {
            float progress = seekBar.getProgress() / 100.0f;
            seconds = player.prepared ? progress * player.mediaPlayer.getDuration() / 1000 / 100 : 0.0f;
        } else {
            seconds = player.getPositionSeconds();
        }
        int elapsed = (int) seconds;
        if (elapsed > duration) {
            elapsed = duration;
        }
        return this.timeFormatter.formatDuration(elapsed);
    }

    /**
     * Turns the speakerphone off and hands volume keys back to the default stream
     * (Integer.MIN_VALUE is AudioManager.USE_DEFAULT_STREAM_TYPE), then abandons audio focus. The
     * wake lock and speakerController are released only if a wake lock is held, so a repeat call
     * skips that part.
     */
    public final void releaseAudio() {
        getAudioManager().setSpeakerphoneOn(false);
        this.activity.setVolumeControlStream(Integer.MIN_VALUE);
        getAudioManager().abandonAudioFocus(this.audioFocusListener);
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null) {
            wakeLock.release();
            this.wakeLock = null;
            this.speakerController.release(true, true);
        }
    }

    /** The list's name for releaseAudio: stops playback and lets the audio go. */
    public final void releasePlayer() {
        releaseAudio();
    }

    /** The list's name for collapseExpanded. */
    public final void collapseExpandedItem() {
        collapseExpanded();
    }

    /**
     * Skipped while pauseRequested is set, which records resumeRequested instead. Otherwise the
     * position is saved into pendingPlayer before the pause, so resumePlayback can continue there.
     * Audio is then released, the player is marked STATE_INTERRUPTED and both buttons of
     * playingHolder get the pause image. playingHolder must be non-null whenever player is.
     */
    public final void interruptPlayback() {
        if (this.pauseRequested) {
            this.resumeRequested = true;
            return;
        }
        VoicemailPlayer player = this.player;
        if (player != null) {
            this.pendingPlayer = player.savePosition();
            player.pause();
            releaseAudio();
            player.state = VoicemailPlayer.STATE_INTERRUPTED;
            this.playingHolder.playButton.setImageResource(R.drawable.pause_button);
            this.playingHolder.playButton.setContentDescription(this.activity.getString(R.string.voicemail_pause_button_contdesc, this.playingText));
            this.playingHolder.pausePlayButton.setImageResource(R.drawable.pause_button);
            this.playingHolder.pausePlayButton.setContentDescription(this.activity.getString(R.string.voicemail_pause_button_contdesc, this.playingText));
        }
    }

    /**
     * Refreshes the fax file. If it is still incomplete, a progress listener is attached, and when
     * download permission is not granted the spinner is swapped back for the icon. The message is
     * marked in use either way and the file is returned.
     */
    public final FaxFile downloadFax(long messageId, ProgressBar progressBar, ImageView imageView, boolean read) {
        FaxFile faxFile = this.faxRepository.getFaxFile(messageId);
        faxFile.refresh();
        if (!faxFile.complete) {
            // read is passed as the listener's isAutoPlay.
            faxFile.addListener(new DownloadProgressListener(progressBar, imageView, messageId, read));
            if (!PermissionChecker2.ensurePermission(1, R.string.error_toast_preamble_download)) {
                progressBar.setVisibility(8);
                imageView.setVisibility(0);
            }
        }
        this.faxRepository.setInUse(messageId, true);
        return faxFile;
    }

    /**
     * A complete file opens in a PDF viewer through a VIEW intent on the FileStore URI, with flag
     * 1 (FLAG_GRANT_READ_URI_PERMISSION). An incomplete file starts downloadFax when permission is
     * granted.
     */
    public final void openFax(FaxFile faxFile, ProgressBar progressBar, ImageView imageView, long messageId, boolean downloaded, boolean read) {
        try {
            Uri uri = getFileStore().getUri(faxFile.file);
            if (faxFile.complete) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setDataAndType(uri, "application/pdf");
                intent.addFlags(1);
                // markOpened is skipped in read-only mode. markOpened and trackFaxView run before
                // startActivity, so they happen even when no viewer is found.
                if (!((FeatureService) this.networkState.getValue()).isReadOnlyMode()) {
                    this.faxRepository.markOpened(faxFile.id);
                }
                trackFaxView(downloaded, read);
                progressBar.setVisibility(8);
                imageView.setVisibility(0);
                this.activity.startActivity(intent);
            } else if (PermissionChecker2.ensurePermission(1, R.string.error_toast_preamble_download)) {
                downloadFax(messageId, progressBar, imageView, read);
            }
        } catch (ActivityNotFoundException e) {
            // With no PDF viewer the spinner is replaced by the icon, the event is reported to
            // both trackers and a dialog explains it.
            progressBar.setVisibility(8);
            imageView.setVisibility(0);
            getTracker().events.report("User - Messages - No fax viewer", null);
            getAnalytics().track("VM no fax viewer");
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
            builder.setTitle(getString(R.string.fax_details_no_pdf_title));
            String message = getString(R.string.fax_details_no_pdf_text);
            builder.setMessage(message);
            builder.setPositiveButton(getString(R.string.global_OK), null);
            builder.create().show();
        }
    }

    /**
     * Works only while expandedIndex is nonzero. Both container kinds are collapsed with animation
     * if present, a collapse event is reported with the type name, and the holder is set
     * collapsed. The expanded fields are cleared even when no holder was recorded.
     */
    public final void collapseExpanded() {
        int expandedIndex = this.expandedIndex;
        if (expandedIndex != 0) {
            ViewHolder expandedHolder = this.expandedHolder;
            if (expandedHolder != null) {
                LinearLayout container = expandedHolder.expandableContainer;
                if (container != null) {
                    ViewAnimations.collapse(container, this.scrollListener);
                }
                View faxContainer = expandedHolder.faxExpandableContainer;
                if (faxContainer != null) {
                    ViewAnimations.collapse(faxContainer, this.scrollListener);
                }
                getTracker().events.report("User - Messages - Collapse", Collections.singletonMap("Type", MessageTypes.toAnalyticsName(expandedIndex)));
                expandedHolder.setExpanded(false);
            }
            this.expandedHolder = null;
            this.expandedPosition = null;
            this.expandedIndex = 0;
        }
    }

    /**
     * Needs a fully downloaded message; otherwise it logs, shows the wait-for-download notice and
     * stops. An extra uri, when given, is attached before the message file and makes kind 4, the
     * videomail subject; without it kind is 0, the voicemail subject.
     */
    public final void forwardMessage(DownloadRequest downloadRequest, Uri uri, String text, String reminderName, String contactName, EventTracker eventTracker) {
        Uri messageUri;
        if (downloadRequest != null && downloadRequest.complete) {
            messageUri = getFileStore().getUri(downloadRequest.file);
        } else {
            logger.log("Message is not available complete=" + (downloadRequest != null ? Boolean.valueOf(downloadRequest.complete) : null), 4);
            getNotifier().show(R.string.wait_for_message_to_download);
            messageUri = null;
        }
        if (messageUri != null) {
            Uri[] uriArr;
            if (uri != null) {
                uriArr = new Uri[]{uri, messageUri};
            } else {
                uriArr = new Uri[]{messageUri};
            }
            ForwardHelper helper = this.forwardHelper;
            int kind = uri != null ? 4 : 0;
            String string = helper.context.getString(R.string.details_popup_menu_forward_via);
            Intent smsIntent = helper.getSmsResolver().createSmsIntent("");
            List smsTargets = Collections.emptyList();
            // SMS apps are queried only when there is text and an SMS intent; otherwise the SMS
            // list stays empty.
            if (text != null && smsIntent != null) {
                smsIntent.putExtra("sms_body", text);
                smsTargets = helper.getSmsResolver().queryActivities(smsIntent);
            }
            List<ResolveInfo> emailTargets = EmailAppFinder.INSTANCE.find(helper.context.getPackageManager());
            // With neither email nor SMS apps a dialog is shown and nothing is shared.
            if (((ArrayList) emailTargets).isEmpty() && smsTargets.isEmpty()) {
                Dialogs.INSTANCE.show(helper.context, helper.context.getString(R.string.details_forward_no_app_title), helper.context.getString(R.string.details_forward_no_app_message));
                return;
            }
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("*/*");
            String subject = null;
            if (kind != 0) {
                if (kind == 2) {
                    subject = MessageFormat.format(helper.context.getString(R.string.fax_forward_email_subject), contactName);
                } else if (kind != 3) {
                    if (kind == 4) {
                        subject = MessageFormat.format(helper.context.getString(R.string.videomail_forward_email_subject), contactName);
                    }
                } else {
                    subject = MessageFormat.format(helper.context.getString(R.string.missed_reminder_forward_email_subject), reminderName);
                }
            } else {
                subject = MessageFormat.format(helper.context.getString(R.string.voicemail_forward_email_subject), contactName);
            }
            // The subject, formatted with a contact or reminder name, is registered with Redactor
            // before it is put on the intent.
            Redactor.INSTANCE.add(subject);
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            // The attachments go into EXTRA_STREAM as an ArrayList of URIs for
            // ACTION_SEND_MULTIPLE.
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList<>(AppUtils.listOf(Arrays.copyOf(uriArr, uriArr.length))));
            if (text != null) {
                intent.putExtra("android.intent.extra.TEXT", text);
            }
            // The chooser gets the email group, plus the SMS group when an SMS intent exists;
            // otherwise it gets null for SMS.
            ShareTargets.EmailTargets emailGroup = new ShareTargets.EmailTargets(intent, emailTargets, new ArrayList<>());
            ShareTargets.SmsTargets smsGroup = smsIntent != null ? new ShareTargets.SmsTargets(smsIntent, smsTargets, new HashMap<>()) : null;
            new ShareChooser(helper.context, string, emailGroup, smsGroup, "VM forward", eventTracker, kind != 0 ? 5 : 6, null, 128).show();
        }
    }

    /**
     * Trash lists report VOICEMAIL_DELETED_ITEMS, and other lists report VOICEMAIL_LIST.
     */
    public final CallerType getListType() {
        return this.isTrash ? CallerType.VOICEMAIL_DELETED_ITEMS : CallerType.VOICEMAIL_LIST;
    }

    /**
     * The cursor must be an AugmentedCursor. Its augment's first is cast to ContactInfo and second to
     * DownloadRequest.
     */
    public final AugmentData getAugmentData(Cursor cursor) {
        Pair pair = (Pair) ((AugmentedCursor) cursor).getAugment();
        return new AugmentData((ContactInfo) pair.getFirst(), (DownloadRequest) pair.getSecond());
    }

    /**
     * Value pair of a row's contact and its message download. messageBody may be null, and equals
     * and hashCode handle that (null counts as 0); hashCode expects contactInfo to be non-null.
     */
    public static final class AugmentData {
        public final ContactInfo contactInfo;
        public final DownloadRequest messageBody;

        public AugmentData(ContactInfo contactInfo, DownloadRequest messageBody) {
            this.contactInfo = contactInfo;
            this.messageBody = messageBody;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof AugmentData) && Intrinsics.areEqual(this.contactInfo, ((AugmentData) obj).contactInfo) && Intrinsics.areEqual(this.messageBody, ((AugmentData) obj).messageBody);
        }

        @Override
        public final int hashCode() {
            int hashCode = this.contactInfo.hashCode() * 31;
            DownloadRequest messageBody = this.messageBody;
            return hashCode + (messageBody == null ? 0 : messageBody.hashCode());
        }

        @Override
        public final String toString() {
            return "AugmentData(contactInfo=" + this.contactInfo + ", messageBody=" + this.messageBody + ")";
        }
    }

    /**
     * Download callbacks may arrive on another thread, so each one is posted to the UI thread with
     * runOnUiThread. The posted runnables use this listener's progress bar, icon, id and flag.
     */
    public final class DownloadProgressListener implements DownloadListener {
        public final ProgressBar progressBar;
        public final ImageView imageView;
        public final long faxId;
        public final boolean isAutoPlay;

        public DownloadProgressListener(ProgressBar progressBar, ImageView imageView, long faxId, boolean isAutoPlay) {
            this.progressBar = progressBar;
            this.imageView = imageView;
            this.faxId = faxId;
            this.isAutoPlay = isAutoPlay;
        }

        @Override
        public final void onProgress(long current, long total) {
            MessageListAdapter.this.activity.runOnUiThread(new FaxDownloadProgress(this, 20));
        }

        @Override
        public final void onError() {
            MessageListAdapter messageListAdapter = MessageListAdapter.this;
            messageListAdapter.activity.runOnUiThread(new FaxDownloadFailure(this, messageListAdapter, 14));
        }

        @Override
        public final void onComplete() {
            MessageListAdapter messageListAdapter = MessageListAdapter.this;
            messageListAdapter.activity.runOnUiThread(new FaxDownloadFinished(messageListAdapter, this, 6));
        }
    }

    /**
     * Value object for one chat button setup: label, icon resource, content description and click
     * listener. setBindDropDown builds one and copies its parts to the holder.
     */
    public static final class DropDownChat {
        public final String text;
        public final int imageResource;
        public final String contentDescription;
        public final View.OnClickListener clickListener;

        public DropDownChat(String text, int imageResource, String contentDescription, View.OnClickListener clickListener) {
            this.text = text;
            this.imageResource = imageResource;
            this.contentDescription = contentDescription;
            this.clickListener = clickListener;
        }

        @Override
        public final int hashCode() {
            return this.clickListener.hashCode() + Format.combineHash(this.contentDescription, ((this.text.hashCode() * 31) + this.imageResource) * 31, 31);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DropDownChat)) {
                return false;
            }
            DropDownChat dropDownChat = (DropDownChat) obj;
            return Intrinsics.areEqual(this.text, dropDownChat.text) && this.imageResource == dropDownChat.imageResource && Intrinsics.areEqual(this.contentDescription, dropDownChat.contentDescription) && Intrinsics.areEqual(this.clickListener, dropDownChat.clickListener);
        }

        @Override
        public final String toString() {
            return "DropDownChat(text=" + this.text + ", imageResource=" + this.imageResource + ", contentDescription=" + this.contentDescription + ", clickListener=" + this.clickListener + ")";
        }
    }

    /**
     * pauseRequested is the only state this touches.
     */
    @Override
    public final void setScrolling(boolean pauseRequested) {
        this.pauseRequested = pauseRequested;
    }

    /**
     * Always the global Koin context, which is the fallback the lazy resolvers use.
     */
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Must cover every value getItemViewType returns; TYPE values 0 to 4 fit this count.
     */
    @Override
    public final int getViewTypeCount() {
        return 5;
    }

    /**
     * The raw TYPE column is the view type, so newView and bindView see the same value for a
     * position.
     */
    @Override
    public final int getItemViewType(int position) {
        Cursor cursor = (Cursor) getItem(position);
        return cursor.getInt(CursorColumns.TYPE);
    }

    /**
     * Inflates by TYPE: 0 and 4 get the voicemail layout, 1 the report, 2 the fax and 3 the
     * reminder. Any other type keeps a blank View, for which every lookup below yields null.
     * Type-specific text views are looked up only in their own layout and stay null otherwise.
     * Inflating with a null root drops the layout root's parent parameters.
     */
    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
        View view = new View(context);
        int type = cursor.getInt(CursorColumns.TYPE);
        TextView dateLabel;
        TextView reminderLabel;
        TextView reportText;
        TextView pagesLabel;
        TextView numberLabel;
        if (type != 0) {
            if (type == 1) {
                view = layoutInflaterFrom.inflate(R.layout.report, (ViewGroup) null);
                reportText = (TextView) view.findViewById(R.id.delivery_report_text);
                pagesLabel = null;
                numberLabel = null;
                dateLabel = null;
                reminderLabel = null;
            } else if (type == 2) {
                view = layoutInflaterFrom.inflate(R.layout.fax, (ViewGroup) null);
                pagesLabel = (TextView) view.findViewById(R.id.pages_label);
                numberLabel = (TextView) view.findViewById(R.id.number_label);
                reportText = null;
                dateLabel = null;
                reminderLabel = null;
            } else if (type == 3) {
                view = layoutInflaterFrom.inflate(R.layout.reminder, (ViewGroup) null);
                dateLabel = (TextView) view.findViewById(R.id.date_label);
                reminderLabel = (TextView) view.findViewById(R.id.reminder_label);
                reportText = null;
                pagesLabel = null;
                numberLabel = null;
            } else {
                if (type == 4) {
                    view = layoutInflaterFrom.inflate(R.layout.voicemail, (ViewGroup) null);
                }
                reportText = null;
                pagesLabel = null;
                numberLabel = null;
                dateLabel = null;
                reminderLabel = null;
            }
        } else {
            view = layoutInflaterFrom.inflate(R.layout.voicemail, (ViewGroup) null);
            reportText = null;
            pagesLabel = null;
            numberLabel = null;
            dateLabel = null;
            reminderLabel = null;
        }
        // The holder is built by id, so a field is null whenever the inflated layout lacks that
        // id. typeLabel receives the time_label view, and timeLabel receives the report text view.
        view.setTag(new ViewHolder((ImageView) view.findViewById(R.id.playbutton), (ImageView) view.findViewById(R.id.voicemailPlaybackSpeakerButton), (TextView) view.findViewById(R.id.voicemailPlaybackProgressCounter), (TextView) view.findViewById(R.id.name_label), reportText, (TextView) view.findViewById(R.id.time_label), (TextView) view.findViewById(R.id.expanded_time_label), (TextView) view.findViewById(R.id.type_or_number_label), (TextView) view.findViewById(R.id.message_label), (ImageView) view.findViewById(R.id.private_urgent_icon_img), (ImageView) view.findViewById(R.id.private_icon_img), (ImageView) view.findViewById(R.id.urgent_icon_img), (ImageView) view.findViewById(R.id.video_icon_img), (FrameLayout) view.findViewById(R.id.faxes_contact_picture_container), (ImageView) view.findViewById(R.id.faxes_contact_picture), (TextView) view.findViewById(R.id.faxes_item_initials), (ImageView) view.findViewById(R.id.faxes_presence_indicator), (ProgressBar) view.findViewById(R.id.downloading_progress), pagesLabel, numberLabel, dateLabel, reminderLabel, (LinearLayout) view.findViewById(R.id.voicemail_expandable_container), (Button) view.findViewById(R.id.start_videomail), (SeekBar) view.findViewById(R.id.voicemailPlaybackSeekbar), (ImageView) view.findViewById(R.id.voicemailPlaybackPausePlayButton), view.findViewById(R.id.call_log_dropdown_call_button), view.findViewById(R.id.call_log_dropdown_meeting_button), view.findViewById(R.id.call_log_dropdown_chat_button), (TextView) view.findViewById(R.id.call_log_dropdown_chat_text), (ImageView) view.findViewById(R.id.call_log_dropdown_chat_image), view.findViewById(R.id.voicemail_dropdown_more_button), view.findViewById(R.id.call_log_dropdown_view_button), view.findViewById(R.id.fax_expandable_container), (Button) view.findViewById(R.id.fax_open_button)));
        return view;
    }

    /**
     * Per-row view cache stored as the row's tag. bindView reads its fields by row type and
     * null-checks those a layout may lack.
     */
    public final class ViewHolder {
        public final ImageView playButton;
        public final ImageView speakerButton;
        public final TextView elapsedLabel;
        public final TextView nameLabel;
        public final TextView timeLabel;
        public final TextView typeLabel;
        public final TextView expandedTimeLabel;
        public final TextView typeOrNumberLabel;
        public final TextView messageLabel;
        public final ImageView privateUrgentIcon;
        public final ImageView privateIcon;
        public final ImageView urgentIcon;
        public final ImageView videoIcon;
        public final FrameLayout contactPictureContainer;
        public final ImageView contactPicture;
        public final TextView contentLabel;
        public final ImageView statusIcon;
        public final ProgressBar downloadProgress;
        public final TextView pagesLabel;
        public final TextView numberLabel;
        public final TextView dateLabel;
        public final TextView reminderLabel;
        public final LinearLayout expandableContainer;
        public final Button startVideomailButton;
        public final SeekBar seekBar;
        public final ImageView pausePlayButton;
        public final View callButton;
        public final View meetingButton;
        public final View chatButton;
        public final TextView chatText;
        public final ImageView chatImage;
        public final View moreButton;
        public final View viewButton;
        public final View faxExpandableContainer;
        public final Button faxOpenButton;
        /**
         * Cursor position of the row last bound into this holder.
         */
        public int playbackPosition;

        public ViewHolder(ImageView playButton, ImageView speakerButton, TextView elapsedLabel, TextView nameLabel, TextView timeLabel, TextView typeLabel, TextView expandedTimeLabel, TextView typeOrNumberLabel, TextView messageLabel, ImageView privateUrgentIcon, ImageView privateIcon, ImageView urgentIcon, ImageView videoIcon, FrameLayout contactPictureContainer, ImageView contactPicture, TextView contentLabel, ImageView statusIcon, ProgressBar downloadProgress, TextView pagesLabel, TextView numberLabel, TextView dateLabel, TextView reminderLabel, LinearLayout expandableContainer, Button startVideomailButton, SeekBar seekBar, ImageView pausePlayButton, View callButton, View meetingButton, View chatButton, TextView chatText, ImageView chatImage, View moreButton, View viewButton, View faxExpandableContainer, Button faxOpenButton) {
            this.playButton = playButton;
            this.speakerButton = speakerButton;
            this.elapsedLabel = elapsedLabel;
            this.nameLabel = nameLabel;
            this.timeLabel = timeLabel;
            this.typeLabel = typeLabel;
            this.expandedTimeLabel = expandedTimeLabel;
            this.typeOrNumberLabel = typeOrNumberLabel;
            this.messageLabel = messageLabel;
            this.privateUrgentIcon = privateUrgentIcon;
            this.privateIcon = privateIcon;
            this.urgentIcon = urgentIcon;
            this.videoIcon = videoIcon;
            this.contactPictureContainer = contactPictureContainer;
            this.contactPicture = contactPicture;
            this.contentLabel = contentLabel;
            this.statusIcon = statusIcon;
            this.downloadProgress = downloadProgress;
            this.pagesLabel = pagesLabel;
            this.numberLabel = numberLabel;
            this.dateLabel = dateLabel;
            this.reminderLabel = reminderLabel;
            this.expandableContainer = expandableContainer;
            this.startVideomailButton = startVideomailButton;
            this.seekBar = seekBar;
            this.pausePlayButton = pausePlayButton;
            this.callButton = callButton;
            this.meetingButton = meetingButton;
            this.chatButton = chatButton;
            this.chatText = chatText;
            this.chatImage = chatImage;
            this.moreButton = moreButton;
            this.viewButton = viewButton;
            this.faxExpandableContainer = faxExpandableContainer;
            this.faxOpenButton = faxOpenButton;
            this.playbackPosition = 0;
        }

        /**
         * Expanded rows let the name, number, message and reminder labels wrap, hide the play
         * button and short time, and show the long time. Collapsed rows do the reverse. Views the
         * layout lacks are skipped.
         */
        public final void setExpanded(boolean expanded) {
            TextView textView = this.contentLabel;
            if (textView != null) {
                textView.setContentDescription(expanded ? MessageListAdapter.this.getString(R.string.phone_expanded_cell_contdesc) : MessageListAdapter.this.getString(R.string.phone_collapsed_cell_contdesc));
            }
            TextView textView2 = this.messageLabel;
            if (textView2 != null) {
                textView2.setSingleLine(!expanded);
            }
            TextView textView3 = this.nameLabel;
            if (textView3 != null) {
                textView3.setSingleLine(!expanded);
            }
            TextView textView4 = this.typeOrNumberLabel;
            if (textView4 != null) {
                textView4.setSingleLine(!expanded);
            }
            TextView textView5 = this.numberLabel;
            if (textView5 != null) {
                textView5.setSingleLine(!expanded);
            }
            TextView textView6 = this.reminderLabel;
            if (textView6 != null) {
                textView6.setSingleLine(!expanded);
            }
            ImageView imageView = this.playButton;
            if (imageView != null) {
                imageView.setVisibility(expanded ? 8 : 0);
            }
            TextView textView7 = this.typeLabel;
            if (textView7 != null) {
                textView7.setVisibility(expanded ? 8 : 0);
            }
            TextView textView8 = this.expandedTimeLabel;
            if (textView8 == null) {
                return;
            }
            textView8.setVisibility(expanded ? 0 : 8);
        }

        /**
         * chat=true builds the chat text, icon and description with createCallListener; false
         * builds the SMS ones with createSmsListener. The chat button is then tagged with this
         * holder.
         */
        public final void setBindDropDown(ContactInfo contactInfo, boolean chat) {
            DropDownChat dropDownChat = chat ? new DropDownChat(MessageListAdapter.this.getString(R.string.call_history_item_chat), R.drawable.message_chat, MessageListAdapter.this.activity.getString(R.string.phone_expanded_chat_btn_contdesc, contactInfo.name), MessageListAdapter.this.createCallListener(contactInfo)) : new DropDownChat(MessageListAdapter.this.getString(R.string.call_history_item_sms), R.drawable.message_sms, MessageListAdapter.this.activity.getString(R.string.phone_expanded_sms_btn_contdesc, contactInfo.name), MessageListAdapter.this.createSmsListener(contactInfo));
            TextView textView = this.chatText;
            if (textView != null) {
                textView.setText(dropDownChat.text);
            }
            ImageView imageView = this.chatImage;
            if (imageView != null) {
                imageView.setImageResource(dropDownChat.imageResource);
            }
            View view = this.chatButton;
            if (view != null) {
                view.setContentDescription(dropDownChat.contentDescription);
            }
            View view2 = this.chatButton;
            if (view2 != null) {
                view2.setOnClickListener(dropDownChat.clickListener);
            }
            View view3 = this.chatButton;
            if (view3 != null) {
                view3.setTag(this);
            }
        }
    }

    /**
     * Defaults to false; toggleSpeaker writes the same key.
     */
    public final boolean isSpeakerPreferred() {
        return AppPrefs.INSTANCE.getBoolean("use speaker for messages", false);
    }

    public final Analytics2 getAnalytics() {
        return (Analytics2) this.analytics.getValue();
    }

    public final ClientConfig getTracker() {
        return (ClientConfig) this.tracker.getValue();
    }

    public final ImHelper getSettings() {
        return (ImHelper) this.settings.getValue();
    }

    public final FileStore getFileStore() {
        return (FileStore) this.fileStore.getValue();
    }

    public final String getString(int resId) {
        return this.activity.getString(resId);
    }

    public final MessageDisplayer getNotifier() {
        return (MessageDisplayer) this.notifier.getValue();
    }

    /**
     * Static accessor that resolves the lazy on its first call.
     */
    public static final HardwareService getHwService(MessageListAdapter messageListAdapter) {
        return (HardwareService) messageListAdapter.hwService.getValue();
    }

    public final AudioManager getAudioManager() {
        return (AudioManager) this.audioManager.getValue();
    }
}
