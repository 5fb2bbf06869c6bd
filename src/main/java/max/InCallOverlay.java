/*
 * Builds and runs a floating in-call overlay in its own window through the WindowManager. A handle
 * expands into a bar of action rows and a favourites list. The constructor resolves collaborators
 * through lazy providers, finds every view, and builds one ActionRow per action. It then registers
 * forever-observers on the call view model's live values and launches a coroutine job; onDestroy
 * undoes each of these registrations and removes the window view. expand, collapse and the
 * favourites fade count running animations in animationCount and set the expanded, collapsing and
 * favourites flags, so overlapping requests are dropped or deferred. handleStatusChange turns
 * meeting status changes either into messages posted to messageLiveData or into hiding the handle,
 * and parks a status in pendingStatus while an animation or a collapse is in progress.
 */
package max;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.provider.Settings;
import android.util.Property;
import android.view.Display;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cysadex.overlay.ui.OverlayCallStateLayout;
import com.cysadex.overlay.ui.OverlayHandle;
import com.cysadex.overlay.ui.OverlayLayout;
import com.cysadex.util.tinted.TintedImageView;
import us.zoom.sdk.MeetingService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Overlay state lives in plain mutable fields, read and written by this class and by the listener,
 * observer and callback objects it builds with a reference to itself.
 */
public final class InCallOverlay extends BaseOverlay {

    public static final Logger2 LOG = new Logger2(InCallOverlay.class);

    public int countValue;

    public String meetingStatusText;

    public String callStatusText;

    public String subtitle;

    public List<FavouriteItem> favourites;

    /**
     * Set as soon as expand() starts and cleared as soon as collapse() starts, before either
     * animation finishes, so it tracks the requested state rather than what is on screen.
     */
    public boolean expanded;

    /**
     * Set by hideMinimizedOverlay when animations are still counted, recording that the handle
     * should be hidden later instead of now.
     */
    public boolean hideWhenAnimationDone;

    /**
     * A status handleStatusChange could not apply yet; while it is non-null, each new status
     * overwrites it instead of being handled.
     */
    public PendingAction pendingStatus;

    /**
     * Set when the favourites fade-out starts; while it is true, collapse() returns without doing
     * anything.
     */
    public boolean animatingFavourites;

    public boolean collapsing;

    /**
     * Chooses which of the two collapse paths runs; the favourites fade-out and the favourites
     * collapse path both clear it.
     */
    public boolean favouritesExpanded;

    /**
     * The last status handleStatusChange finished with; its enabled flag selects the branch for
     * the next status, and null counts as not enabled.
     */
    public PendingAction lastStatus;

    public String headerText;

    public final CallSettings callSettings;

    public final CallController callController;

    /**
     * Each lazy value here is built from one of the provider classes at the end of this class,
     * with this overlay as the component whose scope it resolves from.
     */
    public final LazyValue meetingServiceLazy;

    public final LazyValue callViewModelLazy;

    /**
     * Yields an OverlayPermissionManager, which supplies the window type for both window layouts.
     */
    public final LazyValue themeColorLazy;

    public final LazyValue messageSinkLazy;

    public final LazyValue displayPrefsLazy;

    public final LazyValue favouritesLazy;

    /**
     * Coroutine scope for the job launched at the end of the constructor; onDestroy cancels it.
     */
    public final CoroutineScopeImpl dispatcher;

    /**
     * Shared with messageViewModel through its construction parameters; showMeetingStatusMessage
     * and hideMessage post message states into it.
     */
    public final MutableLiveValue<MessageState> messageLiveData;

    public final MessageViewModel messageViewModel;

    /**
     * The expanded end point of animateBarToHandle's X and Y animations; only its left and top are
     * read in this class.
     */
    public Rect barRect;

    /**
     * expand() sets this to 1; collapseIfExpanded refuses to collapse while it is anywhere from 1
     * to 4 inclusive.
     */
    public final AtomicInteger expandState;

    /**
     * Counts overlay animations that have started: expand, both collapse paths and the favourites
     * fade-out each increment it, and handleStatusChange and hideMinimizedOverlay defer their work
     * while it is non-zero.
     */
    public final AtomicInteger animationCount;

    /**
     * Observers of the same class are told apart by their integer argument; which live value each
     * one watches is set by the pairing in the constructor, not by its field name.
     */
    public final StatefulObserver favoritesObserver;

    public final FavouritesObserver meetingStatusObserver;

    public final LiveDataObserver callStatusObserver;

    public final LiveDataObserver2 connectionObserver;

    public final LiveDataObserver3 callStateObserver;

    public final StatefulObserver signedInObserver;

    public final FavouritesObserver favouritesUiObserver;

    public final CallStateLiveData callStateLive;

    /**
     * These are the view model's own live value objects, not copies, so values it posts reach the
     * observers registered here, and onDestroy removes the observers from the same instances.
     */
    public final MutableLiveValue<String> titleLiveData;

    public final MutableLiveValue<Integer> countLiveData;

    public final LiveData meetingStatusLive;

    public final LiveData callStatusLive;

    public final MutableLiveValue<String> subtitleLiveData;

    public final MutableLiveValue<List<FavouriteItem>> favouritesLiveData;

    /**
     * Found in the constructor, which also gives it a back reference to this overlay and the
     * display size.
     */
    public OverlayHandle overlayHandle;

    public ScrollView barContents;

    public LinearLayout bar;

    public View barTouchBlocker;

    public View overlayContent;

    public RecyclerView overlayFavoritesList;

    public TextView overlayFavoritesScreenReaderHint;

    public TextView overlayFavoritesPlaceholder;

    public View overlayFavouritesDividerBelow;

    public ActionRow rowFavorites;

    public ActionRow rowMeeting;

    public ActionRow rowTransfer;

    public ActionRow rowSwitchDevice;

    public ActionRow rowCrm;

    public ActionRow rowChat;

    public ActionRow rowOpenApp;

    public TintedImageView overlayFavoritesViewAllContactsButton;

    public ActionRow rowViewAllContacts;

    public ImageView buttonShowAll;

    public ImageView overlayCloseHandle;

    public OverlayCallStateLayout overlayCallStateLayout;

    public LinearLayout overlaySlideToAddLayout;

    public TextView overlaySlideToAddHelpText;

    public FavouritesAdapter favouritesAdapter;

    /** The overlay's button bar (the overlay handle restyles it). */
    public final LinearLayout getOverlayBar() {
        return bar;
    }

    /** The favourites list's adapter, under the overlay handle's spelling. */
    public final FavouritesAdapter getFavoritesAdapter() {
        return favouritesAdapter;
    }

    /**
     * Kept in a field so that onDestroy removes its observer from the same instance the
     * constructor registered it on.
     */
    public LiveData favouriteUiModels;

    /**
     * Views are found and rows built before any observer is registered. A callback delivered as
     * soon as an observer is added therefore finds every view field already set.
     */
    public InCallOverlay(Context context, CallSettings callSettings, CallController callController) {
        super(context, com.cysadex.cp.SonicNet_724.R.layout.overlay_layout, 8388659);
        this.callSettings = callSettings;
        this.callController = callController;
        this.meetingServiceLazy = LazyFactory.create(1, new MeetingServiceProvider(this));
        this.callViewModelLazy = LazyFactory.create(1, new CallViewModelProvider(this));
        this.themeColorLazy = LazyFactory.create(1, new ThemeColorProvider(this));
        this.messageSinkLazy = LazyFactory.create(1, new MessageSinkProvider(this));
        this.displayPrefsLazy = LazyFactory.create(1, new DisplayPrefsProvider(this));
        this.favouritesLazy = LazyFactory.create(1, new FavouritesProvider(this));
        // The scope's context comes from callSettings.scopeContext; the job started at the end of
        // the constructor runs in this scope.
        this.dispatcher = (CoroutineScopeImpl) StdlibHelpers.coroutineScope(this.callSettings.scopeContext);
        this.messageLiveData = new MutableLiveValue<>();

        // Hands the message live data to the injected view model
        final class MessageViewModelParameters extends FunctionBase implements NoArgFunction {
            @Override
            public final Object invoke() {
                return KotlinRuntime.parametersOf(InCallOverlay.this.messageLiveData);
            }

            public MessageViewModelParameters() {
                super(0);
            }
        }
        MessageViewModelParameters parameters = new MessageViewModelParameters();
        // Uses this overlay's own scope when it is a ScopedComponent, otherwise the global root
        // scope, and passes the parameters so the resolved view model is bound to messageLiveData.
        this.messageViewModel = (MessageViewModel) ((Object) this instanceof ScopedComponent
                ? ((ScopedComponent) (Object) this).getScope()
                : DependencyComponent.Global.get().getScopeRegistry().getRootScope())
                .get(ClassReferences.of(MessageViewModel.class), null, parameters);
        // Bookkeeping starts idle: both counters at zero and an empty rectangle.
        this.barRect = new Rect();
        this.expandState = new AtomicInteger(0);
        this.animationCount = new AtomicInteger(0);
        this.favoritesObserver = new StatefulObserver(this, 0);
        this.meetingStatusObserver = new FavouritesObserver(this, 0);
        this.callStatusObserver = new LiveDataObserver(this, 5);
        this.connectionObserver = new LiveDataObserver2(this, 2);
        this.callStateObserver = new LiveDataObserver3(this, 4);
        this.signedInObserver = new StatefulObserver(this, 1);
        this.favouritesUiObserver = new FavouritesObserver(this, 1);

        CallStateSource callState = getCallViewModel().callState;
        this.callStateLive = new CallStateLiveData<>(callState);
        this.titleLiveData = getCallViewModel().title;
        this.countLiveData = getCallViewModel().count;
        this.meetingStatusLive = getCallViewModel().meetingStatus;
        this.callStatusLive = getCallViewModel().callStatus;
        this.subtitleLiveData = getCallViewModel().subtitle;
        this.favouritesLiveData = getCallViewModel().favourites;

        // The root must be an OverlayLayout; for any other root the conditional yields null and
        // the call on it throws.
        View root = this.view;
        (root instanceof OverlayLayout ? (OverlayLayout) root : null).setOverlayMaster(this);

        this.overlayHandle = (OverlayHandle) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_handle);
        this.overlayHandle.setOverlay(this);
        // The display size is read once, here, from the window manager's default display.
        this.overlayHandle.setDisplaySize(getDisplaySize());
        // The handle's description is its description string formatted with the brand name string.
        this.overlayHandle.setContentDescription(context.getResources()
                .getString(com.cysadex.cp.SonicNet_724.R.string.overlay_handle_contdesc,
                        context.getResources().getString(com.cysadex.cp.SonicNet_724.R.string.BRAND_NAME)));

        this.barContents = (ScrollView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_bar_contents);
        this.bar = (LinearLayout) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_bar);
        this.barTouchBlocker = this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_bar_touch_blocker);

        this.overlayContent = this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_content);
        // The content starts GONE (visibility 8); fadeIn sets a view VISIBLE before fading it in.
        this.overlayContent.setVisibility(8);

        this.overlayFavoritesList = (RecyclerView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_favorites_list);
        this.overlayFavoritesScreenReaderHint = (TextView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlayFavoritesScreenReaderHint);
        this.overlayFavoritesPlaceholder = (TextView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_favorites_placeholder);
        this.overlayFavouritesDividerBelow = this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_favorites_divider_below);

        // The favourites row is always visible, and its enabled state follows
        // favouritesButtonState.
        this.rowFavorites = new ActionRow(RowKind.Favorites.INSTANCE,
                (LinearLayout) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_show_favorites_container),
                (ImageView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_show_favorites_button),
                (TextView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_show_favorites_text),
                getCallViewModel().favouritesButtonState, true, new ShowFavouritesAction(this));

        LinearLayout meetingContainer = (LinearLayout) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_start_meeting_container);
        ImageView meetingButton = (ImageView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_start_meeting_button);
        TextView meetingText = (TextView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_start_meeting_text);
        LiveData meetingState = getCallViewModel().meetingButtonState;
        CallViewModel meetingViewModel = getCallViewModel();
        // The meeting row needs both messaging and meeting support; because of the &&,
        // FeatureService is not looked up at all when messaging is unavailable.
        boolean meetingVisible = meetingViewModel.isMessagingAvailable()
                && ((FeatureService) ((Object) meetingViewModel instanceof ScopedComponent
                ? ((ScopedComponent) (Object) meetingViewModel).getScope()
                : DependencyComponent.Global.get().getScopeRegistry().getRootScope())
                .get(ClassReferences.of(FeatureService.class), null, null)).isMeetingSupported();
        this.rowMeeting = new ActionRow(RowKind.Meeting.INSTANCE, meetingContainer, meetingButton, meetingText,
                meetingState, meetingVisible, new StartMeetingAction(this));

        LinearLayout transferContainer = (LinearLayout) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_start_call_transfer_container);
        ImageView transferButton = (ImageView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_transfer_call_button);
        TextView transferText = (TextView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_transfer_call_text);
        LiveData transferState = getCallViewModel().transferButtonState;
        CallViewModel transferViewModel = getCallViewModel();
        // Transfer visibility depends only on FeatureService support, looked up from the view
        // model's scope or, failing that, the root scope.
        boolean transferVisible = ((FeatureService) ((Object) transferViewModel instanceof ScopedComponent
                ? ((ScopedComponent) (Object) transferViewModel).getScope()
                : DependencyComponent.Global.get().getScopeRegistry().getRootScope())
                .get(ClassReferences.of(FeatureService.class), null, null)).isCallTransferSupported();
        this.rowTransfer = new ActionRow(RowKind.Transfer.INSTANCE, transferContainer, transferButton, transferText,
                transferState, transferVisible, new TransferCallAction(this));

        LinearLayout switchDeviceContainer = (LinearLayout) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_switch_device_container);
        ImageView switchDeviceButton = (ImageView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_switch_device_button);
        TextView switchDeviceText = (TextView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_switch_device_text);
        LiveData switchDeviceState = getCallViewModel().switchDeviceButtonState;
        CallViewModel switchDeviceViewModel = getCallViewModel();
        boolean switchDeviceVisible = ((FeatureService) ((Object) switchDeviceViewModel instanceof ScopedComponent
                ? ((ScopedComponent) (Object) switchDeviceViewModel).getScope()
                : DependencyComponent.Global.get().getScopeRegistry().getRootScope())
                .get(ClassReferences.of(FeatureService.class), null, null)).isSwitchDeviceSupported();
        this.rowSwitchDevice = new ActionRow(RowKind.SwitchDevice.INSTANCE, switchDeviceContainer, switchDeviceButton,
                switchDeviceText, switchDeviceState, switchDeviceVisible, new SwitchDeviceAction(this));

        // CRM visibility is read once from crmSettings; visible is final, so a later change to
        // that setting leaves the row as built.
        this.rowCrm = new ActionRow(RowKind.Crm.INSTANCE,
                (LinearLayout) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_search_crm_container),
                (ImageView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_search_crm_button),
                (TextView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_search_crm_text),
                getCallViewModel().crmButtonState, getCallViewModel().crmSettings.isCrmEnabled(), new SearchCrmAction(this));

        // Chat visibility is the view model's messaging availability at construction time.
        this.rowChat = new ActionRow(RowKind.Chat.INSTANCE,
                (LinearLayout) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_send_message_container),
                (ImageView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_send_message_button),
                (TextView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_send_message_text),
                getCallViewModel().chatButtonState, getCallViewModel().isMessagingAvailable(), new SendMessageAction(this));

        // The open-app and contacts rows pass no enabled-state source. They stay in their initial
        // ENABLED state, and unobserve has nothing to remove for them.
        this.rowOpenApp = new ActionRow(RowKind.OpenApp.INSTANCE,
                (LinearLayout) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_open_app_container),
                (ImageView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_open_app_button),
                (TextView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_open_app_text),
                null, true, new OpenAppAction(this));

        // The contacts button is kept in its own field as well as serving as the contacts row's
        // icon.
        this.overlayFavoritesViewAllContactsButton = (TintedImageView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_open_contacts_button);

        this.rowViewAllContacts = new ActionRow(RowKind.Contacts.INSTANCE,
                (LinearLayout) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_open_contacts_container),
                this.overlayFavoritesViewAllContactsButton,
                (TextView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_open_contacts_text),
                null, true, new OpenContactsAction(this));

        this.buttonShowAll = (ImageView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_show_all_button);
        this.overlayCloseHandle = (ImageView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_close);

        // This must come after the two image views above are found, because applyColorFilters
        // dereferences both of them.
        this.applyColorFilters();

        this.overlayCallStateLayout = (OverlayCallStateLayout) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_call_state_layout);
        this.overlaySlideToAddLayout = (LinearLayout) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_single_call_single_party);
        this.overlaySlideToAddHelpText = (TextView) this.view.findViewById(com.cysadex.cp.SonicNet_724.R.id.overlay_slide_to_add_help);

        buttonShowAll.setOnClickListener(new ClickHandler3(this, 19));
        overlayCloseHandle.setOnClickListener(new ClickDispatcher(this, 21));
        this.view.setOnClickListener(new ClickHandler2(this, 16));
        // The blocker's listener does nothing, but attaching a click listener makes the view
        // clickable. Taps on it are consumed there instead of reaching the root view's handler.
        barTouchBlocker.setOnClickListener(NoOpClick.INSTANCE);
        // The favourites area starts hidden. GONE (8) views take no space, while the slide-to-add
        // views are INVISIBLE (4) and keep their space in the layout.
        overlayFavouritesDividerBelow.setVisibility(8);
        buttonShowAll.setVisibility(8);
        overlaySlideToAddLayout.setVisibility(4);
        overlaySlideToAddHelpText.setVisibility(4);
        overlayFavoritesList.setVisibility(8);
        overlayFavoritesPlaceholder.setVisibility(8);

        // Rows whose feature is unavailable are hidden entirely
        List<ActionRow> optionalRows = StdlibHelpers.listOf(new ActionRow[]{this.rowChat, this.rowMeeting, this.rowTransfer, this.rowSwitchDevice, this.rowCrm});
        ArrayList<ActionRow> hiddenRows = new ArrayList<>();
        // Only these five rows are checked; the favourites, open-app and contacts rows are always
        // shown.
        for (ActionRow row : optionalRows) {
            if (!row.visible) {
                hiddenRows.add(row);
            }
        }
        for (ActionRow row : hiddenRows) {
            row.container.setVisibility(8);
        }

        // The open-app label is built from a format string and the brand name. The row's
        // constructor had already set the container description from the old label text, so the
        // description is copied again below.
        String brandName = this.context.getResources().getString(com.cysadex.cp.SonicNet_724.R.string.BRAND_NAME);
        this.rowOpenApp.label.setText(this.context.getResources().getString(com.cysadex.cp.SonicNet_724.R.string.overlay_open_app, brandName));
        this.rowOpenApp.container.setContentDescription(this.rowOpenApp.label.getText());

        View adapterRoot = this.view;
        // The adapter receives the OverlayLayout root (or null for any other root) together with
        // this overlay.
        FavouritesAdapter adapter = this.favouritesAdapter = new FavouritesAdapter(this.context,
                adapterRoot instanceof OverlayLayout ? (OverlayLayout) adapterRoot : null, this);
        this.overlayFavoritesList.setAdapter(adapter);

        // The OverlayLayout is given the list itself, again with the same cast-or-null on the
        // root.
        View listRoot = this.view;
        (listRoot instanceof OverlayLayout ? (OverlayLayout) listRoot : null).setRecyclerView(this.overlayFavoritesList);
        // Over-scroll mode 2 is View.OVER_SCROLL_NEVER, so the list shows no over-scroll glow.
        this.overlayFavoritesList.setOverScrollMode(2);
        this.overlayFavoritesList.setVerticalFadingEdgeEnabled(true);
        // The fading edge is 24 dp converted to pixels and rounded: at density 2.0 that is 48 px,
        // and at 1.5 it is 36 px.
        this.overlayFavoritesList.setFadingEdgeLength(MathUtils.roundToInt(24 * this.context.getResources().getDisplayMetrics().density));

        // Each observeForever here has a matching removeObserver in onDestroy; a forever-observer
        // is never removed automatically, so a registration without its removal keeps the overlay
        // referenced after it is destroyed.
        this.titleLiveData.observeForever(this.favoritesObserver);
        this.callStatusLive.observeForever(this.meetingStatusObserver);
        this.meetingStatusLive.observeForever(this.callStatusObserver);
        this.subtitleLiveData.observeForever(this.connectionObserver);
        this.favouritesLiveData.observeForever(this.callStateObserver);
        this.countLiveData.observeForever(this.signedInObserver);
        // Reading favouritesLazy resolves FavouritesViewModel, whose UI model list is then
        // observed like the others.
        this.favouriteUiModels = ((FavouritesViewModel) this.favouritesLazy.getValue()).favouriteUiModels;
        this.favouriteUiModels.observeForever(this.favouritesUiObserver);
        // Starts OverlayJob in the overlay's scope with callSettings.launchContext; cancelling
        // dispatcher in onDestroy also cancels this child job.
        CoroutineBuilders.launch(this.dispatcher, this.callSettings.launchContext, 0, new OverlayJob(this, null), 2);
        // Posts the empty message state so the overlay starts with no message shown.
        this.hideMessage();
        // InitOverlayCallback runs later from the handler queue, after the constructor has
        // returned.
        this.postOnMainThread(new InitOverlayCallback(this));
    }

    /**
     * A static entry point that takes the overlay explicitly. Only the branch for a previously
     * non-enabled status can postpone work; every other branch acts at once and records the status
     * in lastStatus.
     */
    public static final void handleStatusChange(InCallOverlay overlay, PendingAction status) {
        Logger2 log = LOG;
        // While a status is waiting for an animation, only the newest one is kept
        if (overlay.pendingStatus != null) {
            overlay.pendingStatus = status;
        } else {
            PendingAction previous = overlay.lastStatus;
            // A null previous status counts as not enabled.
            boolean wasEnabled = previous != null ? previous.enabled : false;

            // FAILED and ENDED both clear the message and post HideMinimizedCallback; FAILED also
            // drops the callback pending on any held minimized call.
            if (status == PendingAction.FAILED) {
                overlay.hideMessage();
                log.log("showMinimizedInCallOverlay", 4);
                overlay.postOnMainThread(new HideMinimizedCallback(overlay));
                MinimizedCall minimizedCall = MinimizedCallHolder.minimizedCall;
                if (minimizedCall != null) {
                    minimizedCall.pendingCallback = null;
                }
            } else if (status == PendingAction.SUCCESS) {
                overlay.hideMessage();
                MinimizedCallHolder.minimizedCall = null;
            } else if (status == PendingAction.ENDED) {
                overlay.hideMessage();
                log.log("showMinimizedInCallOverlay", 4);
                overlay.postOnMainThread(new HideMinimizedCallback(overlay));
            } else if (status == PendingAction.FAILED_DEVICE_LOCKED) {
                overlay.showMeetingStatusMessage(status);
            } else if (wasEnabled) {
                overlay.showMeetingStatusMessage(status);
            } else if (previous != null ? !previous.enabled : true) {
                if (overlay.animationCount.get() != 0) {
                    overlay.pendingStatus = status;
                    return;
                }
                // Example: the bar is expanded and nothing is animating. The status is parked and
                // collapse starts; collapse bumps animationCount itself, so a status arriving
                // meanwhile only replaces the parked one.
                if (overlay.expanded) {
                    overlay.pendingStatus = status;
                    overlay.collapse(CollapseCallback.INSTANCE);
                    return;
                }
                // With nothing animating and the bar collapsed, the handle is hidden and the
                // message is shown straight away.
                overlay.hideMinimizedOverlay();
                overlay.showMeetingStatusMessage(status);
            } else {
                overlay.showMeetingStatusMessage(status);
            }

            overlay.lastStatus = status;
        }
    }

    /**
     * Maps the status by its enum ordinal, so reordering PendingAction's constants changes which
     * text appears. Ordinals 0 and 1 give progress texts, and 4 gives the locked-device failure
     * text with the flag set. Any other ordinal is logged and posts the same empty state that
     * hideMessage posts.
     */
    public final void showMeetingStatusMessage(PendingAction status) {
        LOG.log("showMeetingStatusMessage", 4);

        MessageState message;
        switch (status.ordinal()) {
            case 0:
                message = new MessageState(
                        context.getString(com.cysadex.cp.SonicNet_724.R.string.overlay_starting_meeting),
                        false,
                        13
                );
                break;
            case 1:
                message = new MessageState(
                        context.getString(com.cysadex.cp.SonicNet_724.R.string.overlay_meeting_connecting_audio),
                        false,
                        13
                );
                break;
            case 4:
                message = new MessageState(
                        context.getString(com.cysadex.cp.SonicNet_724.R.string.call_uplift_failed_locked),
                        true,
                        1
                );
                break;
            default:
                LOG.log("Unexpected meeting status: " + status, 5);
                message = new MessageState(null, false, 14);
                break;
        }

        messageLiveData.postValue(message);
    }

    /**
     * Switches the overlay window between full-screen and handle-sized layout parameters. A view
     * already added to the WindowManager cannot be added a second time, so it is removed first and
     * then added back with the new parameters; the view must currently be attached, or removeView
     * fails.
     */
    public final void reattachOverlay(boolean fullscreen) {
        WindowManager.LayoutParams layoutParamas;
        if (fullscreen) {
            // -1 by -1 is MATCH_PARENT in both directions, placed at 0,0 with the same window type
            // as the handle window but with different flags.
            layoutParamas = new WindowManager.LayoutParams(
                    -1, -1, 0, 0,
                    ((OverlayPermissionManager) themeColorLazy.getValue()).getOverlayWindowType(),
                    524832, -3);
            layoutParamas.gravity = gravity;
        } else {
            layoutParamas = createHandleLayoutParams();
        }

        getWindowManager().removeView(view);
        getWindowManager().addView(view, layoutParamas);
    }

    @Override
    public final void onShow() {
        // The visible flag changes at once, while the view and handle become VISIBLE only when the
        // posted action runs.
        visible = true;
        final class ShowOverlayAction extends FunctionBase implements NoArgFunction {
            @Override
            public final Object invoke() {
                InCallOverlay.this.view.setVisibility(0);
                InCallOverlay.this.overlayHandle.setVisibility(0);
                return UnitValue.INSTANCE;
            }

            public ShowOverlayAction() {
                super(0);
            }
        }
        postOnMainThread(new ShowOverlayAction());
    }

    @Override
    public final void collapseIfExpanded() {
        // Example: right after expand() sets expandState to 1, a call here does nothing. With
        // expanded true and expandState 0 or 5, the bar collapses.
        if (expanded) {
            int state = expandState.get();
            if (!(1 <= state && state < 5)) {
                LOG.log("Collapse overlay", 4);
                collapse(CollapseCallback.INSTANCE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Rows with an enabled-state source release it; the open-app and contacts rows are skipped
        // because they never observed anything.
        rowMeeting.unobserve();
        rowTransfer.unobserve();
        rowCrm.unobserve();
        rowChat.unobserve();
        rowSwitchDevice.unobserve();
        rowFavorites.unobserve();
        // This mirrors the constructor's observer pairing one for one, including favouriteUiModels
        // below.
        titleLiveData.removeObserver(favoritesObserver);
        callStatusLive.removeObserver(meetingStatusObserver);
        meetingStatusLive.removeObserver(callStatusObserver);
        subtitleLiveData.removeObserver(connectionObserver);
        favouritesLiveData.removeObserver(callStateObserver);
        countLiveData.removeObserver(signedInObserver);
        LiveData uiModels = favouriteUiModels;
        uiModels.removeObserver(favouritesUiObserver);
        // visible drops at once, but the window view itself is removed from the handler queue
        // after this method returns.
        visible = false;

        final class RemoveOverlayViewAction extends FunctionBase implements NoArgFunction {
            @Override
            public final Object invoke() {
                InCallOverlay.this.getWindowManager().removeView(InCallOverlay.this.view);
                return UnitValue.INSTANCE;
            }

            public RemoveOverlayViewAction() {
                super(0);
            }
        }
        postOnMainThread(new RemoveOverlayViewAction());
        // Clearing the message view model and cancelling the scope come last, after the view
        // removal has been queued.
        messageViewModel.clear();
        StdlibHelpers.cancel(dispatcher);
    }

    public final void animateFromFavoritesBar() {
        LOG.log("animateFromFavoritesBar", 4);
        // animatingFavourites blocks collapse during the fade. FavouritesAnimationEnd, attached to
        // the last view, is the only listener; all seven fades share the 400 ms duration, so it
        // fires alongside the others.
        animatingFavourites = true;
        animationCount.incrementAndGet();
        favouritesExpanded = false;
        // The null listeners also clear any listener left on these views' animators by an earlier
        // fade, because a ViewPropertyAnimator keeps its listener between animations.
        fadeOut(overlayFavoritesList, 400L, 1.0F, null);
        fadeOut(overlayFavoritesPlaceholder, 400L, 1.0F, null);
        fadeOut(overlayFavouritesDividerBelow, 400L, 1.0F, null);
        fadeOut(buttonShowAll, 400L, 1.0F, null);
        fadeOut(getViewAllContactsRow().container, 400L, 1.0F, null);
        fadeOut(overlaySlideToAddHelpText, 400L, 1.0F, null);
        fadeOut(overlaySlideToAddLayout, 400L, 1.0F, new FavouritesAnimationEnd(this));
    }

    /**
     * With expand true, the bar contents move and grow from the handle's centre to barRect while
     * the content fades in; with false, the same animators run in reverse. The listener receives
     * onAnimationEnd whether the animation runs or is skipped, so callers can put their completion
     * work there.
     */
    public final void animateBarToHandle(boolean expand, AnimatorListenerAdapter listener) {
        List settings = StdlibHelpers.listOf(new String[]{"animator_duration_scale", "transition_animation_scale",
                "window_animation_scale"});
        // Skip the animation when any system animation scale is turned off
        boolean animationsDisabled = false;
        for (Object setting : settings) {
            // A missing setting reads as 1.0, so only a scale explicitly set to 0 skips the
            // animation.
            if (Settings.Global.getFloat(context.getContentResolver(), (String) setting, 1.0F) == 0.0F) {
                animationsDisabled = true;
                break;
            }
        }

        if (animationsDisabled) {
            // Completes synchronously with an empty AnimatorSet, before this method returns.
            listener.onAnimationEnd(new AnimatorSet());
            return;
        }

        View contents = barContents;
        // The pivot is the top-left corner, so scaling from 0 keeps the bar's corner on the
        // animated X and Y point.
        contents.setPivotX(0.0F);
        contents.setPivotY(0.0F);
        // The start point is the handle's centre. With handleX 100 and a 48 px wide handle, X
        // starts at 100 + 24 = 124; for odd sizes, integer division drops the half pixel.
        int handleOffsetX = overlayHandle.getWidth() / 2;
        int handleOffsetY = overlayHandle.getHeight() / 2;

        ObjectAnimator animX = createAnimator(expand, barContents, View.X,
                (float) overlayHandle.getHandleX() + handleOffsetX, barRect.left);
        ObjectAnimator animY = createAnimator(expand, barContents, View.Y,
                (float) overlayHandle.getHandleY() + handleOffsetY, barRect.top);
        ObjectAnimator animScaleX = createAnimator(expand, barContents, View.SCALE_X, 0.0F, 1.0F);
        ObjectAnimator animScaleY = createAnimator(expand, barContents, View.SCALE_Y, 0.0F, 1.0F);
        ObjectAnimator animAlpha = createAnimator(expand, overlayContent, View.ALPHA, 0.0F, 1.0F);

        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = set.play(animX);
        builder.with(animY);
        builder.with(animScaleX);
        builder.with(animScaleY);
        builder.with(animAlpha);
        // All five animators run together for 350 ms with one easing curve.
        set.setDuration(350L);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addListener(listener);
        set.start();
    }

    /**
     * Sets the start alpha first so the fade always begins from a known value, then animates alpha
     * to 0. Visibility is left unchanged, so a view faded to alpha 0 still takes layout space and
     * still receives touches.
     */
    public final void fadeOut(View view, long duration, float startAlpha, AnimatorListenerAdapter listener) {
        view.setAlpha(startAlpha);

        ViewPropertyAnimator animator = view.animate();
        animator.alpha(0.0f);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setListener(listener);
    }

    /**
     * Makes the view VISIBLE at alpha 0 before animating it to 1, so a view left GONE or faded out
     * reappears gradually; delay postpones the start.
     */
    public final void fadeIn(View view, long duration, long delay, AnimatorListenerAdapter listener) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0f);

        ViewPropertyAnimator animator = view.animate();
        animator.alpha(1.0f);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setListener(listener);
    }

    /**
     * Does nothing while the favourites fade is running or when the bar is not expanded; callback
     * is then passed to nothing. Otherwise it fades the call state layout for 100 ms and passes
     * callback to the end listener of whichever path runs.
     */
    public final void collapse(NoArgFunction<UnitValue> callback) {
        if (animatingFavourites) {
            LOG.log("Animating to/from favourites overlay, don't collapse", 4);
            return;
        }
        if (expanded) {
            // Collapsing from the favourites view also clears the favourites flag.
            if (favouritesExpanded) {
                LOG.log("Collapse overlay from favourites overlay view", 4);
                LOG.log("animatedCollapseFromFavoritesBar", 4);
                collapsing = true;
                favouritesExpanded = false;
                animationCount.getAndIncrement();
                fadeOut(overlayCallStateLayout, 100L, 1.0F, new CollapseFromFavouritesCallback(this, callback));
            } else {
                LOG.log("Collapse overlay from main overlay view", 4);
                collapsing = true;
                animationCount.incrementAndGet();
                fadeOut(overlayCallStateLayout, 100L, 1.0F, new CollapseFromMainCallback(this, callback));
            }

            // Cleared before the fade ends, so a second collapse during the fade is a no-op.
            expanded = false;
        }
    }

    /**
     * Acts as a toggle: when the bar is already expanded, it hands over to collapseIfExpanded.
     */
    public final void expand() {
        if (!expanded) {
            LOG.info("Expand overlay");
            CallViewModel viewModel = getCallViewModel();
            CallViewModel.LOG.log("Refresh isSignedInToIm value with latest value", 4);
            // Refreshes signedInToIm from isSignedInToIm each time the bar expands.
            viewModel.signedInToIm.postValue(viewModel.isSignedInToIm());
            animationCount.incrementAndGet();
            expandState.set(1);
            // A 1 ms fade starting from alpha 0 hides the handle at once; ExpandCallback is
            // attached as its end listener.
            fadeOut(overlayHandle, 1L, 0.0F, new ExpandCallback(this));
            expanded = true;
        } else {
            collapseIfExpanded();
        }
    }

    /**
     * fromValue is the collapsed end and toValue the expanded end. Example: (false, v, ALPHA, 0.3,
     * 1.0) animates from 1.0 down to 0.3, and with true it goes from 0.3 up to 1.0.
     */
    public final ObjectAnimator createAnimator(boolean expand, View view, Property<View, Float> property, float fromValue, float toValue) {
        ValuePair values;
        if (expand) {
            values = new ValuePair<>(fromValue, toValue);
        } else {
            values = new ValuePair<>(toValue, fromValue);
        }
        return ObjectAnimator.ofFloat(view, property,
                new float[]{((Number) values.first).floatValue(), ((Number) values.second).floatValue()});
    }

    /**
     * A WRAP_CONTENT (-2) window at the handle's current X and Y, using OverlayPermissionManager's
     * window type and the overlay's gravity.
     */
    public final WindowManager.LayoutParams createHandleLayoutParams() {
        int handleX = overlayHandle.getHandleX();
        int handleY = overlayHandle.getHandleY();
        int windowType = ((OverlayPermissionManager) themeColorLazy.getValue()).getOverlayWindowType();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, handleX, handleY, windowType, 524840, -3);
        params.gravity = gravity;
        return params;
    }

    public final Point getDisplaySize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    /**
     * Labels and containers both come from getVisibleRows in the same order, so index i in both
     * lists refers to the same row; the contacts row is never included.
     */
    public final List<TextView> getRowLabels() {
        List<ActionRow> rows = getVisibleRows();
        ArrayList<TextView> labels = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(rows, 10));
        for (ActionRow row : rows) {
            labels.add(row.label);
        }
        return labels;
    }

    public final List<LinearLayout> getRowContainers() {
        List<ActionRow> rows = getVisibleRows();
        ArrayList<LinearLayout> containers = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(rows, 10));
        for (ActionRow row : rows) {
            containers.add(row.container);
        }
        return containers;
    }

    /**
     * The order is favourites, open app, chat, meeting, transfer, switch device, CRM. Each row's
     * visible flag was fixed when the row was built.
     */
    public final List<ActionRow> getVisibleRows() {
        List<ActionRow> rows = StdlibHelpers.listOf(new ActionRow[]{this.rowFavorites, this.rowOpenApp, this.rowChat,
                this.rowMeeting, this.rowTransfer, this.rowSwitchDevice, this.rowCrm});
        ArrayList<ActionRow> visibleRows = new ArrayList<>();
        for (ActionRow row : rows) {
            if (row.visible) {
                visibleRows.add(row);
            }
        }
        return visibleRows;
    }

    /**
     * Posts the empty message state, the same one showMeetingStatusMessage uses for unexpected
     * statuses.
     */
    public final void hideMessage() {
        LOG.log("hideMessageOverlay", 4);
        messageLiveData.postValue(new MessageState(null, false, 14));
    }

    /**
     * While any animation is counted, only hideWhenAnimationDone is set and the handle stays.
     * Otherwise hiding the handle (GONE) is posted to the handler.
     */
    public final void hideMinimizedOverlay() {
        if (animationCount.get() != 0) {
            LOG.log("hideMinimizedInCallOverlay wait until animation completes", 4);
            hideWhenAnimationDone = true;
        } else {
            LOG.log("hideMinimizedInCallOverlay hide OverlayHandle", 4);
            final class HideHandleAction extends FunctionBase implements NoArgFunction {
                @Override
                public final Object invoke() {
                    InCallOverlay.this.overlayHandle.setVisibility(8);
                    return UnitValue.INSTANCE;
                }

                public HideHandleAction() {
                    super(0);
                }
            }
            postOnMainThread(new HideHandleAction());
        }
    }

    /**
     * Returns Handler.post's result, which is false when the message could not be queued, for
     * example because the looper is quitting; the callers in this class ignore it.
     */
    public final boolean postOnMainThread(NoArgFunction<UnitValue> callback) {
        return handler.post(new ForwardRunnable(callback, 17));
    }

    /**
     * Only holders that are currently laid out are touched: findViewHolderForAdapterPosition
     * returns null for positions without a bound view, and those are skipped. Alpha is reset to 1
     * so a star left faded becomes fully opaque again, and visible false makes it GONE.
     */
    public final void setFavouriteItemsVisible(boolean visible) {
        int itemCount = overlayFavoritesList.getAdapter().getItemCount();
        for (int i = 0; i < itemCount; i++) {
            RecyclerView.ViewHolder holder = overlayFavoritesList.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                FavouritesAdapter.ViewHolder favouriteHolder;
                if (holder instanceof FavouritesAdapter.ViewHolder) {
                    favouriteHolder = (FavouritesAdapter.ViewHolder) holder;
                } else {
                    favouriteHolder = null;
                }

                favouriteHolder.favouriteStar.setVisibility(visible ? 0 : 8);
                favouriteHolder.favouriteStar.setAlpha(1.0F);
                overlayFavoritesList.invalidate();
                overlayFavoritesList.getParent().requestLayout();
            }
        }
    }

    /**
     * SRC_IN keeps each icon's shape and alpha and replaces its colours with the label text
     * colour.
     */
    public final void applyColorFilters() {
        buttonShowAll.setColorFilter(ThemeColors.Compat.getColor(context, com.cysadex.cp.SonicNet_724.R.color.overlay_label_text_color),
                PorterDuff.Mode.SRC_IN);
        overlayCloseHandle.setColorFilter(ThemeColors.Compat.getColor(this.context, com.cysadex.cp.SonicNet_724.R.color.overlay_label_text_color),
                PorterDuff.Mode.SRC_IN);
    }

    /**
     * Static access for code that holds only the overlay; resolves MessageDisplayer through
     * messageSinkLazy.
     */
    public static final MessageDisplayer getSnackbarSink(InCallOverlay overlay) {
        return (MessageDisplayer) overlay.messageSinkLazy.getValue();
    }

    public final CallViewModel getCallViewModel() {
        return (CallViewModel) this.callViewModelLazy.getValue();
    }

    public final ClientConfig getDisplayPrefs() {
        return (ClientConfig) this.displayPrefsLazy.getValue();
    }

    public final ActionRow getViewAllContactsRow() {
        return rowViewAllContacts;
    }

    /**
     * One tappable row. Its container, icon and label share a single click handler, and its
     * enabled state follows enabledLive when one is given.
     */
    public final class ActionRow {
        public final RowKind action;
        public final LinearLayout container;
        public final ImageView icon;
        public final TextView label;
        public final LiveData<EnabledState> enabledLive;
        public final boolean visible;
        /**
         * Starts as ENABLED; refreshStyle, announceState and updateContentDescription all read it.
         */
        public EnabledState enabledState;
        public final LiveDataObserver enabledObserver;

        public ActionRow(RowKind action, LinearLayout container, ImageView icon, TextView label, LiveData<EnabledState> enabledLive, boolean visible, NoArgFunction<UnitValue> onClick) {
            this.action = action;
            this.container = container;
            this.icon = icon;
            this.label = label;
            this.enabledLive = enabledLive;
            this.visible = visible;

            this.enabledState = EnabledState.ENABLED;
            this.enabledObserver = new LiveDataObserver(this, 6);

            // Rows built with a null source, such as open app and contacts, keep the ENABLED
            // state.
            if (enabledLive != null) {
                enabledLive.observeForever(enabledObserver);
            }

            AccessibilityUtils.setRole(container, com.cysadex.cp.SonicNet_724.R.string.accessibility_role_button);
            // One handler for all three views, so a tap on the icon or the label acts like a tap
            // on the container.
            ClickHandler clickHandler = new ClickHandler(this, onClick, 4);
            container.setOnClickListener(clickHandler);
            icon.setOnClickListener(clickHandler);
            label.setOnClickListener(clickHandler);
            // Sets the description from the label text as it is now; a label changed afterwards
            // needs another call.
            updateContentDescription();
        }

        /**
         * Shows, through the message sink, the number that the current state's messageFor function
         * gives for this row's kind.
         */
        public final void announceState() {
            MessageDisplayer sink = InCallOverlay.getSnackbarSink(InCallOverlay.this);
            EnabledState state = enabledState;
            RowKind kind = action;
            sink.show(((Number) state.messageFor.invoke(kind)).intValue());
        }

        /**
         * Enabled rows use the normal label colour and fade the icon from 0.3 to full alpha;
         * disabled rows use the disabled colour and fade it from 1 to 0.3. The fade always starts
         * from the fixed end value, not from the icon's current alpha.
         */
        public final void refreshStyle() {
            int labelColour;
            if (enabledState.enabled) {
                labelColour = ThemeColors.Compat.getColor(InCallOverlay.this.context, com.cysadex.cp.SonicNet_724.R.color.overlay_label_text_color);
            } else {
                labelColour = ThemeColors.Compat.getColor(InCallOverlay.this.context, com.cysadex.cp.SonicNet_724.R.color.overlay_label_disabled_text);
            }
            // Background and tint are set again on every refresh.
            label.setBackgroundResource(com.cysadex.cp.SonicNet_724.R.drawable.overlay_label_background);
            label.setBackgroundTintList(InCallOverlay.this.context.getColorStateList(com.cysadex.cp.SonicNet_724.R.color.overlay_bar_background));
            label.setTextColor(labelColour);
            AnimatorSet set = new AnimatorSet();
            set.play(InCallOverlay.this.createAnimator(enabledState.enabled, icon, View.ALPHA, 0.3F, 1.0F));
            set.setDuration(100L);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.start();
            updateContentDescription();
        }

        public final void updateContentDescription() {
            // Disabled rows read as the label text wrapped in the disabled-description format
            // string.
            container.setContentDescription(enabledState.enabled ? label.getText()
                    : InCallOverlay.this.context.getResources()
                    .getString(com.cysadex.cp.SonicNet_724.R.string.overlay_button_disabled_contdesc, label.getText()));
        }

        /**
         * Does nothing for rows built without a source, matching the null check in the
         * constructor.
         */
        public final void unobserve() {
            LiveData live = enabledLive;
            if (live != null) {
                live.removeObserver(enabledObserver);
            }
        }

        /** The overlay this row belongs to. */
        public final InCallOverlay overlay = InCallOverlay.this;
    }

    /**
     * Each provider below resolves one type when invoked: from the component's own scope when it
     * is a ScopedComponent, otherwise from the root scope of its registry. The overlay passes
     * itself as the component.
     */
    public static final class MeetingServiceProvider extends FunctionBase implements NoArgFunction {
        public final DependencyComponent component;

        @Override
        public final Object invoke() {
            DependencyComponent owner = component;
            return (owner instanceof ScopedComponent ? ((ScopedComponent) owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope())
                    .get(ClassReferences.of(MeetingService.class), null, null);
        }

        public MeetingServiceProvider(DependencyComponent component) {
            super(0);
            this.component = component;
        }
    }

    /**
     * Resolves CallViewModel, the source of most live values and button states wired up in the
     * constructor.
     */
    public static final class CallViewModelProvider extends FunctionBase implements NoArgFunction {
        public final DependencyComponent component;

        @Override
        public final Object invoke() {
            DependencyComponent owner = component;
            return (owner instanceof ScopedComponent ? ((ScopedComponent) owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope())
                    .get(ClassReferences.of(CallViewModel.class), null, null);
        }

        public CallViewModelProvider(DependencyComponent component) {
            super(0);
            this.component = component;
        }
    }

    /**
     * Resolves OverlayPermissionManager, which supplies the window type for both window layouts.
     */
    public static final class ThemeColorProvider extends FunctionBase implements NoArgFunction {
        public final DependencyComponent component;

        @Override
        public final Object invoke() {
            DependencyComponent owner = component;
            return (owner instanceof ScopedComponent ? ((ScopedComponent) owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope())
                    .get(ClassReferences.of(OverlayPermissionManager.class), null, null);
        }

        public ThemeColorProvider(DependencyComponent component) {
            super(0);
            this.component = component;
        }
    }

    public static final class MessageSinkProvider extends FunctionBase implements NoArgFunction {
        public final DependencyComponent component;

        @Override
        public final Object invoke() {
            DependencyComponent owner = component;
            return (owner instanceof ScopedComponent ? ((ScopedComponent) owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope())
                    .get(ClassReferences.of(MessageDisplayer.class), null, null);
        }

        public MessageSinkProvider(DependencyComponent component) {
            super(0);
            this.component = component;
        }
    }

    public static final class DisplayPrefsProvider extends FunctionBase implements NoArgFunction {
        public final DependencyComponent component;

        @Override
        public final Object invoke() {
            DependencyComponent owner = component;
            return (owner instanceof ScopedComponent ? ((ScopedComponent) owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope())
                    .get(ClassReferences.of(ClientConfig.class), null, null);
        }

        public DisplayPrefsProvider(DependencyComponent component) {
            super(0);
            this.component = component;
        }
    }

    /**
     * Resolves FavouritesViewModel, whose favouriteUiModels the constructor observes.
     */
    public static final class FavouritesProvider extends FunctionBase implements NoArgFunction {
        public final DependencyComponent component;

        @Override
        public final Object invoke() {
            DependencyComponent owner = component;
            return (owner instanceof ScopedComponent ? ((ScopedComponent) owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope())
                    .get(ClassReferences.of(FavouritesViewModel.class), null, null);
        }

        public FavouritesProvider(DependencyComponent component) {
            super(0);
            this.component = component;
        }
    }

    /** The connection status text last shown under the caller (from subtitleLiveData). */
    public String lastStatusText;
}
