/*
 * Shows an inline preview card for a chat deep link and opens the link when the card is tapped.
 * loadDeepLink asks the deep-link manager to decode the URL and waits for the matching decode
 * callback. The callback passes the group and message ids to loadThreadPreview, which picks a card
 * style from the target: a direct chat, a non-room group, a public room, a private room, or an
 * unknown target. When a message id is present, fetchMessage reads the message from the thread
 * data provider, or requests the thread and waits for the matching reply, and then calls one of
 * the bind methods and renderMessage. onGroupUpdated keeps a static per-group marker map shared by
 * every instance and reloads the card when its own group or message changes.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.ThreadDataProvider;
import com.belrozo.videobox.ptapp.ThreadDataUI;
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import us.zoom.proguard.StringUtil;
import us.zoom.proguard.ImageDisplayHelper;
import us.zoom.proguard.FileUtil;
import us.zoom.proguard.ZmDisplayUtil;
import us.zoom.proguard.PreviewImageLoader;
import us.zoom.proguard.ListUtil;
import us.zoom.uicommon.widget.view.ZMImageButton;
import us.zoom.videomeetings.R;

public class PreviewDeepLinkView extends LinearLayout {
    /**
     * Shared by all instances. The key is a group id and only its presence counts: a present key
     * makes the card show the "unknown" state and makes fetchMessage report null. The value is an
     * empty string because ConcurrentHashMap rejects null values.
     */
    private static final ConcurrentHashMap<String, String> groupStates = new ConcurrentHashMap<>();
    private ConstraintLayout layout;
    private ImageView previewTypeIcon;
    private TextView previewTypeText;
    private TextView previewTitle;
    private TextView previewSender;
    private TextView description;
    private ZMGifView imagePreview;
    private TextView fileName;
    private ZMImageButton collapseButton;
    private ConstraintLayout collapseLayout;
    /**
     * Set by loadDeepLink. While it is empty, onGroupUpdated does nothing and a tap on the card
     * does nothing.
     */
    private String deepLinkUrl;
    /**
     * Both ids are filled in by the decode callback. onGroupUpdated compares them with the ids in
     * a group event to decide whether this card needs a reload.
     */
    private String groupId = null;
    private String messageId = null;

    /**
     * Receives the fetched message, or null when the group is marked in groupStates or the thread
     * reply still has no message. In this class the callbacks are bound method references to the
     * show or bind methods.
     */
    public interface MessageCallback {
        void onMessageFetched(ZoomMessage message);
    }

    /**
     * Only this factory calls bindViews. The layout's root element must therefore be this class,
     * or the cast fails. Because the root is null, nothing is attached to a parent.
     */
    public static PreviewDeepLinkView inflate(Context context) {
        PreviewDeepLinkView previewDeepLinkView =
                (PreviewDeepLinkView) View.inflate(context, R.layout.zm_mm_message_preview_deeplink_item, null);
        previewDeepLinkView.bindViews();
        return previewDeepLinkView;
    }

    /**
     * The constructors do not bind child views. A view created directly or from XML keeps null
     * fields, so areViewsReady fails and every guarded method does nothing.
     */
    public PreviewDeepLinkView(Context context) {
        super(context);
    }

    public PreviewDeepLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewDeepLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void bindViews() {
        layout = findViewById(R.id.layout);
        previewTypeIcon = findViewById(R.id.preview_type);
        previewTypeText = findViewById(R.id.preview_type_text);
        previewTitle = findViewById(R.id.preview_title);
        previewSender = findViewById(R.id.preview_sender);
        description = findViewById(R.id.description);
        imagePreview = findViewById(R.id.image_preview);
        fileName = findViewById(R.id.file_name);
        collapseLayout = findViewById(R.id.collapse_layout);
        collapseButton = findViewById(R.id.collapse_button);

        // If the layout lacks any of the ten ids, the method stops before hiding the children or
        // setting listeners, and the whole view stays inert.
        if (!areViewsReady()) {
            return;
        }

        // Every part starts hidden. The load paths make visible only the parts that apply to the
        // link.
        layout.setVisibility(GONE);
        previewTypeIcon.setVisibility(GONE);
        previewTypeText.setVisibility(GONE);
        previewTitle.setVisibility(GONE);
        previewSender.setVisibility(GONE);
        description.setVisibility(GONE);
        imagePreview.setVisibility(GONE);
        fileName.setVisibility(GONE);

        // Clicking the card body opens the link. The separate button toggles the collapsible
        // section.
        layout.setOnClickListener(this::onLayoutClick);
        collapseButton.setOnClickListener(this::onCollapseClick);
    }

    /**
     * Every public entry point and most helpers check this first, so a partly bound view never
     * dereferences a null child.
     */
    private boolean areViewsReady() {
        return (layout != null
                && previewTypeIcon != null
                && previewTypeText != null
                && previewTitle != null
                && previewSender != null
                && description != null
                && imagePreview != null
                && fileName != null
                && collapseButton != null
                && collapseLayout != null);
    }

    /**
     * Fallback card for a group marked in groupStates or a target of unknown kind. With an empty
     * or null messageId it shows the channel-type label and a "no channel" title. Otherwise it
     * shows the message-type label and a "no message" description.
     */
    private void setUnknownPreview(String messageId) {
        if (!areViewsReady()) {
            return;
        }

        previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_chat));
        previewTypeText.setText(
                getResources().getString(
                        StringUtil.isEmptyOrNull(messageId)
                                ? R.string.zm_deeplink_preview_channel_type_chat_380105
                                : R.string.zm_deeplink_preview_message_type_chat_380105));

        // Only one of the title and the description is shown, and the accessibility text is built
        // from whichever one is visible.
        if (StringUtil.isEmptyOrNull(messageId)) {
            previewTitle.setText(getResources().getString(R.string.zm_deeplink_preview_no_channel_380105));
            previewTitle.setVisibility(VISIBLE);
            description.setVisibility(GONE);
            setAccessibility(previewTypeText.getText().toString(),
                    previewTitle.getText().toString());
        } else {
            description.setText(getResources().getString(R.string.zm_deeplink_preview_no_message_380105));
            description.setVisibility(VISIBLE);
            previewTitle.setVisibility(GONE);
            setAccessibility(previewTypeText.getText().toString(),
                    description.getText().toString());
        }

        previewTypeIcon.setVisibility(VISIBLE);
        previewTypeText.setVisibility(VISIBLE);
        layout.setVisibility(VISIBLE);

        // Clears the sender, image and file parts that an earlier load may have made visible.
        previewSender.setVisibility(GONE);
        imagePreview.setVisibility(GONE);
        fileName.setVisibility(GONE);
    }

    /**
     * Does nothing until loadDeepLink has stored a URL and while the view is unavailable. A
     * non-null action updates the shared marker: type 4 adds the group, and any other type removes
     * it. After that, a refresh, a local delete and a reload are each decided separately.
     */
    public void onGroupUpdated(String groupId, String operatedId, boolean needDelete, boolean needRefresh, GroupAction action) {
        if (!StringUtil.isEmptyOrNull(deepLinkUrl) &&
                !ZmDisplayUtil.isViewUnavailable(this)) {
            if (action != null) {
                if (action.getActionType() == 4) {
                    // This marker is static, so an event received by any card also changes how
                    // other cards for the same group render later.
                    groupStates.put(groupId, "");
                } else {
                    groupStates.remove(groupId);
                }
            }

            if (needRefresh) {
                // Group info is refreshed only when the event concerns this card's group, and the
                // refresh uses the id carried by the action rather than the groupId argument.
                if (action != null && StringUtil.isSameString(this.groupId, groupId)) {
                    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                    if (zoomMessenger != null) {
                        zoomMessenger.refreshGroupInfo(action.getGroupId());
                    }
                }
            }
            // Removes the local copy only when both the group and the message match this card, so
            // other messages in the group are left alone.
            if (needDelete) {
                if (StringUtil.isSameString(this.groupId, groupId) &&
                        StringUtil.isSameString(this.messageId, operatedId)) {
                    ZoomChatSession chatSession = null;
                    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                    if (zoomMessenger != null) {
                        chatSession = zoomMessenger.getSessionById(groupId);
                    }
                    if (chatSession != null) {
                        chatSession.deleteLocalMessage(operatedId);
                    }
                }
            }

            // Reloads when the event targets this exact message, or when it targets this group
            // with no operated id. For example, with groupId "g" and messageId "m", an event ("g",
            // "") reloads the card, an event ("g", "x") does not, and an event ("h", "m") does
            // not.
            if ((StringUtil.isSameString(this.groupId, groupId) && StringUtil.isSameString(this.messageId, operatedId))
                    || (StringUtil.isSameString(this.groupId, groupId) && StringUtil.isEmptyOrNull(operatedId))) {
                loadDeepLink(deepLinkUrl);
            }
        }
    }

    public void loadDeepLink(String deepLinkUrl) {
        if (!areViewsReady()) {
            return;
        }
        // The URL is stored before the manager lookup, so onGroupUpdated and a tap can use it even
        // if the messenger is not available yet and nothing gets decoded.
        this.deepLinkUrl = deepLinkUrl;
        final WeakReference<PreviewDeepLinkView> reference = new WeakReference<>(this);
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        DeepLinkV2Manager deepLinkV2Manager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
        if (deepLinkV2Manager == null) {
            return;
        }
        // The return value is used only as a key to recognise this request among the decode
        // callbacks broadcast to every listener.
        final String decodedLink = deepLinkV2Manager.decodeLink(deepLinkUrl);
        DeepLinkV2ManagerUI.getInstance().addDecodeListener(new DeepLinkV2ManagerUI.IDeepLinkV2ManagerUIDecodeListener() {
            @Override
            public void onDecodeCallback(String inputUrl,
                                         String resvCode,
                                         String groupId,
                                         String messageId,
                                         long messageTime,
                                         int result) {
                // Callbacks for other cards' links are ignored, and the listener stays registered
                // until its own URL arrives.
                if (!StringUtil.isSameString(inputUrl, decodedLink)) {
                    return;
                }
                PreviewDeepLinkView.this.groupId = groupId;
                PreviewDeepLinkView.this.messageId = messageId;
                // Unregistering on the first match means each loadDeepLink call yields at most one
                // preview load.
                DeepLinkV2ManagerUI.getInstance().removeDecodeListener(this);
                PreviewDeepLinkView self = reference.get();
                if (self == null) {
                    return;
                }
                self.loadThreadPreview(groupId, messageId, messageTime);
            }
        });
    }

    /**
     * The text is the header string followed by each part on its own line. For example, the parts
     * ("Chat", "Team") give header + "\nChat\nTeam\n". The text is placed on the type icon only.
     */
    private void setAccessibility(String... params) {
        if (!areViewsReady()) {
            return;
        }

        StringBuilder accessibilityBuilder = new StringBuilder(getResources().getString(R.string.zm_deeplink_preview_accessibility_head_380105));
        accessibilityBuilder.append("\n");
        if (params != null) {
            for (String param : params) {
                accessibilityBuilder.append(param);
                accessibilityBuilder.append("\n");
            }
        }
        String result = accessibilityBuilder.toString();
        previewTypeIcon.setContentDescription(result);
    }

    /**
     * Gives up silently when the messenger, the current user's jid or the thread data provider is
     * missing. In that case the card stays hidden.
     */
    private void loadThreadPreview(String groupId, String messageId, long messageTime) {
        if (!areViewsReady()) {
            return;
        }

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        ZoomGroup group = zoomMessenger != null ? zoomMessenger.getGroupById(groupId) : null;
        ZoomBuddy zoomBuddy = zoomMessenger != null ? zoomMessenger.getMyself() : null;
        ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;
        String myselfJid = zoomBuddy != null ? zoomBuddy.getJid() : null;

        if (StringUtil.isEmptyOrNull(myselfJid) || threadDataProvider == null) {
            return;
        }

        // A group marked in groupStates always gets the fallback card, whatever kind of target it
        // is.
        if (groupId != null && groupStates.containsKey(groupId)) {
            setUnknownPreview(messageId);
        } else {
            // The target counts as a direct chat when the id is the user's own jid, a friend or
            // someone in the same organisation. Because fetchMessage returns without a callback
            // when messageId is null, a direct-chat link with no message id leaves the card
            // hidden.
            if (StringUtil.isSameString(myselfJid, groupId) || zoomMessenger.isMyFriend(groupId) || zoomMessenger.isRealSameOrg(groupId)) {
                fetchMessage(groupId, messageId, messageTime, this::showChatMessagePreview);
            } else if (group != null && !group.isRoom()) {
                // Non-room group: the group name goes in the sender line, not the title, which the
                // public and private room branches use instead.
                previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_muc));
                previewTypeText.setText(
                        getResources().getString(
                                StringUtil.isEmptyOrNull(messageId)
                                        ? R.string.zm_deeplink_preview_channel_type_chat_380105
                                        : R.string.zm_deeplink_preview_message_type_chat_380105));
                previewSender.setText(group.getGroupName());
                previewSender.setVisibility(VISIBLE);
                // With a message id, the type label and group name are already set, and
                // bindChatMessage fills in the rest once the message arrives.
                if (!StringUtil.isEmptyOrNull(messageId)) {
                    final PreviewDeepLinkView self = this;
                    fetchMessage(groupId, messageId, messageTime, self::bindChatMessage);
                } else {
                    // Channel-only link: the description is shown only when the group has one, but
                    // the accessibility text always gets a third part, possibly empty.
                    String groupDescription = "";

                    String descriptionFromGroup = group.getGroupDesc();
                    if (!StringUtil.isEmptyOrNull(descriptionFromGroup)) {
                        description.setText(descriptionFromGroup);
                        description.setVisibility(VISIBLE);
                        groupDescription = descriptionFromGroup;
                    }

                    previewTypeIcon.setVisibility(VISIBLE);
                    previewTypeText.setVisibility(VISIBLE);
                    layout.setVisibility(VISIBLE);

                    setAccessibility(previewTypeText.getText().toString(),
                            previewSender.getText().toString(),
                            groupDescription);
                }
            } else if (group != null && group.isRoom() && group.isPublicRoom()) {
                // Public room: the same flow as the group branch, but the name goes in the title
                // and the labels are the public variants.
                previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_public));
                previewTypeText.setText(
                        getResources().getString(
                                StringUtil.isEmptyOrNull(messageId)
                                        ? R.string.zm_deeplink_preview_channel_type_public_380105
                                        : R.string.zm_deeplink_preview_message_type_public_380105));
                previewTitle.setText(group.getGroupName());
                previewTitle.setVisibility(VISIBLE);
                if (!StringUtil.isEmptyOrNull(messageId)) {
                    final PreviewDeepLinkView self = this;
                    fetchMessage(groupId, messageId, messageTime, self::bindPublicMessage);
                } else {
                    String groupDescription = "";

                    String descriptionFromGroup = group.getGroupDesc();
                    if (!StringUtil.isEmptyOrNull(descriptionFromGroup)) {
                        description.setText(descriptionFromGroup);
                        description.setVisibility(VISIBLE);
                        groupDescription = descriptionFromGroup;
                    }

                    previewTypeIcon.setVisibility(VISIBLE);
                    previewTypeText.setVisibility(VISIBLE);
                    layout.setVisibility(VISIBLE);

                    setAccessibility(previewTypeText.getText().toString(),
                            previewTitle.getText().toString(),
                            groupDescription);
                }
            } else if (group != null && group.isRoom() && !group.isPublicRoom()) {
                // Private room: the same as the public branch, with the private icon and labels.
                previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_private));
                previewTypeText.setText(
                        getResources().getString(
                                StringUtil.isEmptyOrNull(messageId)
                                        ? R.string.zm_deeplink_preview_channel_type_private_380105
                                        : R.string.zm_deeplink_preview_message_type_private_380105));
                previewTitle.setText(group.getGroupName());
                previewTitle.setVisibility(VISIBLE);
                if (!StringUtil.isEmptyOrNull(messageId)) {
                    final PreviewDeepLinkView self = this;
                    fetchMessage(groupId, messageId, messageTime, self::bindPrivateMessage);
                } else {
                    String groupDescription = "";

                    String descriptionFromGroup = group.getGroupDesc();
                    if (!StringUtil.isEmptyOrNull(descriptionFromGroup)) {
                        description.setText(descriptionFromGroup);
                        description.setVisibility(VISIBLE);
                        groupDescription = descriptionFromGroup;
                    }

                    previewTypeIcon.setVisibility(VISIBLE);
                    previewTypeText.setVisibility(VISIBLE);
                    layout.setVisibility(VISIBLE);

                    setAccessibility(previewTypeText.getText().toString(),
                            previewTitle.getText().toString(),
                            groupDescription);
                }
            } else {
                // The id resolved to no group, and the target is not a direct chat, so the
                // fallback card is shown.
                setUnknownPreview(messageId);
            }
        }
    }

    /**
     * Callback for direct chats. It sets the icon and labels itself, because loadThreadPreview
     * sets nothing before fetching. A null or deleted-thread message turns the sender line into
     * the "no message" text and hides the description.
     */
    private void showChatMessagePreview(ZoomMessage message) {
        previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_chat));
        description.setVisibility(VISIBLE);
        previewSender.setVisibility(VISIBLE);
        if (message == null || message.IsDeletedThread()) {
            previewTypeText.setText(R.string.zm_deeplink_preview_message_type_chat_380105);
            previewSender.setText(R.string.zm_deeplink_preview_no_message_380105);
            description.setVisibility(GONE);
            imagePreview.setVisibility(GONE);
            fileName.setVisibility(GONE);
            setAccessibility(previewTypeText.getText().toString(),
                    previewSender.getText().toString());
        } else {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(message.getServerSideTime());
            previewTypeText.setText(getResources().getString(R.string.zm_deeplink_preview_message_type_chat_380105));
            // The sender line is "name (time)". The time is the message's server-side time in
            // milliseconds, shown in Date's default text form in the device time zone.
            previewSender.setText(String.format("%s (%s)", message.getSenderName(), date.getTime()));
            description.setText(message.getBody());
            setAccessibility(previewTypeText.getText().toString(),
                    previewSender.getText().toString(),
                    description.getText().toString());
        }
        previewTypeIcon.setVisibility(VISIBLE);
        previewTypeText.setVisibility(VISIBLE);
        layout.setVisibility(VISIBLE);
    }

    /**
     * Callback for non-room groups. In the null or deleted case the sender line keeps the group
     * name set earlier, and the description carries the "no message" text. Otherwise the sender
     * line is replaced by the message author and time.
     */
    private void bindChatMessage(ZoomMessage message) {
        if (message == null || message.IsDeletedThread()) {
            previewTypeText.setText(R.string.zm_deeplink_preview_message_type_chat_380105);
            description.setText(R.string.zm_deeplink_preview_no_message_380105);
            imagePreview.setVisibility(GONE);
            fileName.setVisibility(GONE);
            setAccessibility(previewTypeText.getText().toString(),
                    previewSender.getText().toString(),
                    description.getText().toString());
        } else {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(message.getServerSideTime());
            previewTypeText.setText(getResources().getString(R.string.zm_deeplink_preview_message_type_chat_380105));
            previewSender.setText(String.format("%s (%s)", message.getSenderName(), date.getTime()));
            description.setText(message.getBody());
            setAccessibility(previewTypeText.getText().toString(),
                    previewSender.getText().toString(),
                    description.getText().toString());
        }
        previewTypeIcon.setVisibility(VISIBLE);
        previewTypeText.setVisibility(VISIBLE);
        description.setVisibility(VISIBLE);
        layout.setVisibility(VISIBLE);
    }

    /**
     * Callback for public rooms. Only the description changes, because the title and labels were
     * set before the fetch.
     */
    private void bindPublicMessage(ZoomMessage message) {
        if (message == null || message.IsDeletedThread()) {
            description.setText(R.string.zm_deeplink_preview_no_message_380105);
            imagePreview.setVisibility(GONE);
            fileName.setVisibility(GONE);
        } else {
            description.setText(message.getBody());
        }
        previewTypeIcon.setVisibility(VISIBLE);
        previewTypeText.setVisibility(VISIBLE);
        description.setVisibility(VISIBLE);
        layout.setVisibility(VISIBLE);

        setAccessibility(previewTypeText.getText().toString(),
                previewTitle.getText().toString(),
                description.getText().toString());
    }

    /**
     * Callback for private rooms. It matches bindPublicMessage, and the two are kept as separate
     * callbacks.
     */
    private void bindPrivateMessage(ZoomMessage message) {
        if (message == null || message.IsDeletedThread()) {
            description.setText(R.string.zm_deeplink_preview_no_message_380105);
            imagePreview.setVisibility(GONE);
            fileName.setVisibility(GONE);
        } else {
            description.setText(message.getBody());
        }

        previewTypeIcon.setVisibility(VISIBLE);
        previewTypeText.setVisibility(VISIBLE);
        description.setVisibility(VISIBLE);
        layout.setVisibility(VISIBLE);

        setAccessibility(previewTypeText.getText().toString(),
                previewTitle.getText().toString(),
                description.getText().toString());
    }

    /**
     * Delivers the message to the callback in one of three ways: null right away for a marked
     * group, the cached message right away, or the result of an asynchronous thread request. A
     * null id, a missing provider or a null request result ends the call without invoking the
     * callback.
     */
    private void fetchMessage(String groupId,
                              String messageId,
                              long messageTime,
                              MessageCallback callback) {
        if (groupId == null || messageId == null) {
            return;
        }

        if (groupStates.containsKey(groupId)) {
            callback.onMessageFetched(null);
            return;
        }

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;

        if (threadDataProvider == null) {
            return;
        }

        // When the message is cached, the callback runs before renderMessage. renderMessage can
        // then hide the description and add an image or file name on top of what the callback set.
        ZoomMessage message = threadDataProvider.getMessagePtr(groupId, messageId);
        if (message != null) {
            callback.onMessageFetched(message);
            renderMessage(message, groupId);
            return;
        }

        // The returned result carries the request id that the reply listener matches against.
        IMProtos.ThreadDataResult result = threadDataProvider.getThreadData(groupId, 1, messageId, messageTime, 1);
        if (result == null) {
            return;
        }

        ThreadDataUI.getInstance().addListener(new ThreadDataUI.SimpleThreadDataUIListener() {
            @Override
            public void OnGetThreadData(IMProtos.ThreadDataResult threadDataResult) {
                super.OnGetThreadData(threadDataResult);
                // Every thread-data reply reaches every listener, so replies for other requests
                // are skipped by comparing request ids.
                if (!StringUtil.isSameString(result.getXmsReqId(), threadDataResult.getXmsReqId())) {
                    return;
                }
                // Removed on the first matching reply, so each fetch delivers at most once.
                ThreadDataUI.getInstance().removeListener(this);
                ZoomMessage message = threadDataProvider.getMessagePtr(groupId, messageId);
                // The callback runs even when the message is still missing, so the card shows its
                // "no message" state. Rendering happens only for a real message.
                callback.onMessageFetched(message);
                if (message != null) {
                    renderMessage(message, groupId);
                }
            }
        });
    }

    /**
     * Adds media to the card after a callback has set the text. Types 10 and 12, and an empty
     * body, hide the description. Type 12 is shown through the giphy info, and other types through
     * the message's file list.
     */
    private void renderMessage(ZoomMessage message, String groupId) {
        if (!areViewsReady()) {
            return;
        }

        imagePreview.setVisibility(GONE);
        fileName.setVisibility(GONE);

        CharSequence body = message.getBody();
        if (message.getMessageType() == 10 || StringUtil.isEmptyText(body)) {
            description.setVisibility(GONE);
        }

        if (message.getMessageType() == 12) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            IMProtos.GiphyMsgInfo giphyInfo = zoomMessenger != null ? zoomMessenger.getGiphyInfo(message.getGiphyID()) : null;

            if (giphyInfo == null) {
                return;
            }

            String bigPicPath = giphyInfo.getBigPicPath();
            String localPath = giphyInfo.getLocalPath();

            // The big picture file is preferred. If neither file exists yet, an automatic download
            // is requested, and the image stays hidden for this pass.
            if (FileUtil.isFileExist(bigPicPath)) {
                imagePreview.loadGif(bigPicPath, null, null);
                imagePreview.setVisibility(VISIBLE);
            } else if (FileUtil.isFileExist(localPath)) {
                imagePreview.loadGif(localPath, null, null);
                imagePreview.setVisibility(VISIBLE);
            } else {
                zoomMessenger.checkGiphyAutoDownload(getContext(), groupId, message.getGiphyID(), false);
            }
            description.setVisibility(GONE);
        } else {
            // With no attachments, the method stops here, and any description the callback showed
            // stays visible unless an earlier check hid it.
            List<MMZoomFile> files = message.getAllMMZoomFiles();
            if (files == null || ListUtil.isEmpty(files)) {
                return;
            }
            if (message.getMessageType() == 1) {
                description.setVisibility(GONE);
            }
            // File types 5, 1 and 4 are handled as image previews, and only the first of them
            // loads. Any other file adds to the file-name line.
            int fileIndex = 0, gifIndex = 0;
            for (MMZoomFile file : files) {
                int fileType = file.getFileType();
                if (fileType == 5 ||
                        fileType == 1 ||
                        fileType == 4) {
                    // only the first previewable file is shown
                    if (gifIndex++ == 0) {
                        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                        ZoomChatSession session = zoomMessenger != null ? zoomMessenger.getSessionById(groupId) : null;

                        if (session != null) {
                            session.checkAutoDownloadForMessage(message.getMessageID());
                        }
                        if (imagePreview != null) {
                            loadGifPreview(imagePreview, message);
                        }
                    }
                } else if (fileName != null) {
                    fileName.setVisibility(VISIBLE);
                    // Trace for three other-type files a, b and c: after a the line reads "a",
                    // after b it reads "(2 Files)", and after c it reads "(3 Files)". Image-type
                    // files do not add to this count.
                    if (++fileIndex == 1) {
                        fileName.setText(file.getFileName());
                    } else {
                        fileName.setText(String.format("(%d Files)", fileIndex));
                    }
                }
            }
        }
    }

    /**
     * Returns without loading when the image view is unavailable or the message has no id. The
     * group and message ids are captured so a later retry can fetch the message again.
     */
    private void loadGifPreview(ZMGifView imageView, ZoomMessage message) {
        String groupId = message.getGroupID();
        String messageId = message.getMessageID();
        if (ZmDisplayUtil.isViewUnavailable(imageView) || StringUtil.isEmptyOrNull(messageId)) {
            return;
        }

        final WeakReference<ZMGifView> imageViewWeakReference = new WeakReference<>(imageView);
        // The message's own preview path is tried first. If it is empty, the preview path of the
        // first attachment is used.
        String imageUrl = message.getPicturePreviewPath(0L);
        if (StringUtil.isEmptyOrNull(imageUrl)) {
            List<MMZoomFile> zoomFiles = message.getAllMMZoomFiles();
            if (zoomFiles != null && zoomFiles.size() > 0) {
                imageUrl = zoomFiles.get(0).getAttachmentPreviewPath();
            }
        }

        if (StringUtil.isEmptyOrNull(imageUrl)) {
            return;
        }

        // The target size is 200 dp converted to pixels for this display. The placeholder is shown
        // while loading, and the result goes to showPreviewImage.
        PreviewImageLoader.load(getContext(), imageView, imageUrl, ZmDisplayUtil.dip2px(getContext(), 200.0F),
                R.drawable.zm_image_placeholder,
                (loadedView, loadedPath) -> showPreviewImage(groupId, messageId, imageViewWeakReference, loadedView, loadedPath));
    }

    /**
     * An empty loaded path means the preview is not on disk yet. A non-empty path is displayed and
     * makes the view visible, which also stops any later retry.
     */
    private void showPreviewImage(String groupId, String messageId, WeakReference<ZMGifView> reference, ImageView imageView,
            String imageUrl) {
        if (StringUtil.isEmptyOrNull(imageUrl)) {
            // the preview is not ready yet, retry later
            final WeakReference<PreviewDeepLinkView> selfReference = new WeakReference<>(this);
            // Each empty result schedules another attempt one second later on the main thread.
            // Retries continue while the loader keeps returning an empty path and the image view
            // stays hidden.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                PreviewDeepLinkView self = selfReference.get();
                if (self != null) {
                    self.retryImageLoad(groupId, messageId, reference);
                }
            }, 1000L);
        } else {
            ImageDisplayHelper.getInstance().display(imageView, imageUrl);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /** The image-loaded step of loadGifPreview, under the name max.PreviewClickHandler calls it by. */
    public static void f(PreviewDeepLinkView view, String groupId, String messageId, WeakReference<ZMGifView> reference,
                         ImageView imageView, String imageUrl) {
        // Forwards every argument unchanged, so it behaves exactly like showPreviewImage,
        // including the delayed retry on an empty path.
        view.showPreviewImage(groupId, messageId, reference, imageView, imageUrl);
    }

    /**
     * Looks the message up again by its ids instead of holding the old object, and reloads only
     * while the message and the image view both still exist.
     */
    private void retryImageLoad(String groupId, String messageId, WeakReference<ZMGifView> reference) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;

        ZoomMessage message = threadDataProvider != null ? threadDataProvider.getMessagePtr(groupId, messageId) : null;
        ZMGifView image = reference.get();

        // A visible image view means an earlier attempt succeeded, so a retry arriving after that
        // does nothing.
        if (message != null &&
                image != null &&
                image.getVisibility() != VISIBLE) {
            loadGifPreview(image, message);
        }
    }

    /**
     * Opens the original, undecoded URL that was passed to loadDeepLink.
     */
    private void onLayoutClick(View view) {
        if (StringUtil.isEmptyOrNull(deepLinkUrl)) {
            return;
        }
        PTApp.getInstance().joinMeetingByURL(deepLinkUrl, true);
    }

    /**
     * Toggles the collapsible section and rotates the button over 200 ms: to 270 degrees when
     * hiding it and back to 0 when showing it.
     */
    private void onCollapseClick(View view) {
        if (collapseLayout.getVisibility() == VISIBLE) {
            collapseLayout.setVisibility(GONE);
            collapseButton.animate().setDuration(200).rotation(270);
        } else {
            collapseLayout.setVisibility(VISIBLE);
            collapseButton.animate().setDuration(200).rotation(0);
        }
    }
}
