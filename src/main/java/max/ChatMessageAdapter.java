/*
 * Binds chat rows from a message cursor into list item views. Each row gets one of six layouts:
 * group event notices, incoming and outgoing file transfer cards, and text bubbles that group into
 * runs when the same incoming number writes again within three minutes. newView inflates the
 * layout that getItemLayoutType chooses and caches its child views in a ViewHolder tag, and
 * bindView fills that holder from the current row. Several helpers peek at the previous row by
 * moving the cursor back and then forward again, so each must leave the cursor on the row being
 * bound. Services are resolved lazily through Koin lookups, and decoded sender avatars are cached
 * by sender number.
 */
package max;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.im.IMProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.Koin;
import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * A custom adapter class for Messaging
 */
public final class ChatMessageAdapter extends BaseCursorAdapter implements View.OnClickListener, View.OnLongClickListener, KoinComponent {
    /**
     * Source of strings, colours and content access for binding, and the activity that viewer
     * intents are started from.
     */
    public final Activity activity;
    /**
     * Each service handle is resolved on first getValue by its lookup class, which asks Koin for
     * the type.
     */
    public final Lazy<NxService> nxService;
    public final Lazy<ImHelper> settingsService;
    public final Lazy<ConversationRepository> mediaService;
    /**
     * Read once in the constructor; when false, updateSwitchToggle hides the IM/SMS switch note on
     * every row.
     */
    public final boolean integratedChat;
    public final Handler uiHandler;
    public final TimestampUpdater timestampUpdater;
    /**
     * Decoded sender avatars keyed by sender number. Only non-null bitmaps are stored, so a sender
     * without an avatar is looked up again on every bind.
     */
    public final HashMap<String, Bitmap> previewCache;
    /**
     * File statuses treated as failed; by their status strings these are cancelled, error,
     * rejected and timeout. They drive the retry label, the progress bar and the content
     * descriptions.
     */
    public final List<Integer> failedStatuses;

    public ChatMessageAdapter(Activity activity) {
        // Passes a null cursor, so the adapter starts with no rows until a cursor is supplied.
        super(activity, null, 0);
        this.activity = activity;
        this.nxService = LazyFactory.lazy(1, new NxServiceLookup(this));
        this.settingsService = LazyFactory.lazy(1, new SettingsServiceLookup(this));
        this.mediaService = LazyFactory.lazy(1, new MediaServiceLookup(this));

        // getSettings resolves the settings service right away, so settingsService must be
        // assigned before this line.
        this.integratedChat = getSettings().isIntegratedSmsEnabled();
        this.uiHandler = new Handler();
        // The updater gets the handler created on the constructing thread.
        this.timestampUpdater = new TimestampUpdater(this, uiHandler);
        this.previewCache = new HashMap<>();
        this.failedStatuses = ListUtils.listOf(new Integer[]{3, 4, 5, 6});
    }

    public final ImHelper getSettings() {
        return settingsService.getValue();
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Column 6 selects the row kind: 3 is a group event, 4 is a file transfer, and anything
        // else is a text message. newView and getItemLayoutType branch on the same column.
        int eventType = cursor.getInt(6);
        if (eventType == 3) {
            // Group event entry
            updateTimestamp(cursor, holder);
            // The group event type in column 10 decides whether a participant and a second
            // participant go into the text.
            int groupEventType = cursor.getInt(10);
            String participant;
            if (GroupEventText.showsParticipant(groupEventType)) {
                participant = cursor.getString(7);
                if (participant != null) {
                    // ResolvedCursor may supply a resolved value for column 7; the raw column
                    // value stays when it returns null.
                    String resolved = (String) ((ResolvedCursor) cursor).getResolved(7);
                    if (resolved != null) {
                        participant = resolved;
                    }
                }
            } else {
                participant = null;
            }
            String otherParticipant = null;
            // Only group event types 10 and 8 carry a second participant, read from column 12.
            if (groupEventType == 10 || groupEventType == 8) {
                otherParticipant = cursor.getString(12);
                if (otherParticipant != null) {
                    String resolved = (String) ((ResolvedCursor) cursor).getResolved(12);
                    if (resolved != null) {
                        otherParticipant = resolved;
                    }
                }
            }
            // Column 11 is passed through as the last argument of describe.
            holder.messageText.setText(GroupEventText.describe(context, groupEventType, participant,
                    otherParticipant, cursor.getString(11)));
        } else if (eventType == 4) {
            // File transfer entry
            long messageId = cursor.getLong(0);
            String remoteNumber = cursor.getString(7);
            int direction = cursor.getInt(2);
            String displayName = getSettings().getDisplayName(remoteNumber);
            // Direction 2 is incoming; any other direction is handled as outgoing in this branch.
            boolean isIncoming = direction == 2;
            boolean isCompleted = false;
            Uri uri = ContentUris.withAppendedId(IMProvider.MESSAGE_FILE_TRANSFER_URI, messageId);
            // This cursor stays open through the binding below and is closed only after the
            // timestamp and toggle updates.
            Cursor fileCursor = context.getContentResolver().query(uri, null, null, null, null);
            if (fileCursor != null && fileCursor.moveToFirst()) {
                long fileId = fileCursor.getLong(fileCursor.getColumnIndexOrThrow("_id"));
                // This content uri is used for the preview and is captured by the click listener.
                Uri fileUri = ContentUris.withAppendedId(IMProvider.FILE_TRANSFER_URI, fileId);
                String fileName = fileCursor.getString(fileCursor.getColumnIndexOrThrow("external_filename"));
                // The extension is the text after the last dot, so "photo.jpg" gives "jpg". An
                // extension with no known MIME type gives an empty type string.
                String extension = fileName.substring(StringIndexKt.lastIndexOf(fileName, '.', 0, 6) + 1);
                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                String mimeType = mimeTypeFromExtension == null ? "" : mimeTypeFromExtension;
                int fileStatus = fileCursor.getInt(fileCursor.getColumnIndexOrThrow("file_status"));
                // Only status 2 counts as completed. It enables previews for incoming files and
                // the open action.
                if (fileStatus == 2) {
                    isCompleted = true;
                }
                FileKind fileKind = FileKind.Companion.fromFileName(fileName);
                boolean isImage = fileKind.isImage;
                boolean isVideo = fileKind.isVideo;
                // The fallback is used for files that are neither image nor video, and for
                // incoming files that are not yet completed. Outgoing images and videos are
                // previewed from their uri at any status.
                if (!isImage && !isVideo || !isCompleted && isIncoming) {
                    showFallbackPreview(holder);
                } else {
                    try {
                        Object previewModel;
                        if (isVideo) {
                            // For a video, one frame is pulled out and that bitmap becomes the
                            // preview model. The finally block releases the retriever even when
                            // extraction throws, and a failing release is ignored so it cannot
                            // hide the result.
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                retriever.setDataSource(activity, fileUri);
                                previewModel = retriever.getFrameAtTime();
                            } finally {
                                try {
                                    retriever.release();
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            previewModel = fileUri;
                        }
                        showPreview(holder, previewModel, isVideo);
                    } catch (RuntimeException e) {
                        LOG.error("Failed setting preview image for file type: " + getFileExtensionLabel(fileName), e);
                        showFallbackPreview(holder);
                    }
                }
                TextView fileNameView = holder.fileNameView;
                if (fileNameView != null) {
                    // Shows the name without its extension, so "report.pdf" becomes "report".
                    // Names without a dot are shown whole.
                    fileNameView.setText(StringIndexKt.contains(fileName, ".", false)
                            ? fileName.substring(0, StringIndexKt.lastIndexOf(fileName, '.', 0, 6))
                            : fileName);
                }
                TextView fileExtensionView = holder.fileExtensionView;
                if (fileExtensionView != null) {
                    fileExtensionView.setText(getFileExtensionLabel(fileName));
                }
                TextView fileStatusView = holder.fileStatusView;
                if (fileStatusView != null) {
                    // Incoming rows keep this requested text for status 0 and any status not
                    // listed. Outgoing rows pick the send-side requested text in their default
                    // case.
                    int statusText = R.string.ft_receive_status_requested;
                    if (isIncoming) {
                        switch (fileStatus) {
                            case 1:
                                statusText = R.string.ft_receive_status_in_progress;
                                break;
                            case 2:
                                statusText = R.string.ft_receive_status_completed;
                                break;
                            case 3:
                                statusText = R.string.ft_receive_status_cancelled;
                                break;
                            case 4:
                                statusText = R.string.ft_receive_status_error;
                                break;
                            case 5:
                                statusText = R.string.ft_receive_status_rejected;
                                break;
                            case 6:
                                statusText = R.string.ft_receive_status_timeout;
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (fileStatus) {
                            case 1:
                                statusText = R.string.ft_send_status_in_progress;
                                break;
                            case 2:
                                statusText = R.string.ft_send_status_completed;
                                break;
                            case 3:
                                statusText = R.string.ft_send_status_cancelled;
                                break;
                            case 4:
                                statusText = R.string.ft_send_status_error;
                                break;
                            case 5:
                                statusText = R.string.ft_send_status_rejected;
                                break;
                            case 6:
                                statusText = R.string.ft_send_status_timeout;
                                break;
                            default:
                                statusText = R.string.ft_send_status_requested;
                                break;
                        }
                    }
                    // displayName is the format argument of the status string.
                    setTextOrHide(fileStatusView, context.getString(statusText, displayName));
                }
                TextView filePressLabel = holder.filePressLabel;
                if (filePressLabel != null) {
                    // This default stays for failed statuses: a retry label for outgoing rows, and
                    // an empty label for incoming rows, which setTextOrHide then hides.
                    String label = isIncoming ? "" : activity.getString(R.string.file_transfer_press_label_retry);
                    String pendingLabel = isIncoming ? activity.getString(R.string.file_transfer_press_label_download)
                            : activity.getString(R.string.file_transfer_press_label_cancel);
                    // Status 0 offers download for incoming and cancel for outgoing, 1 offers
                    // cancel and 2 offers open. Failed statuses keep the default, and any other
                    // status throws, so a new status value needs a case here before it can be
                    // shown.
                    if (fileStatus == 0) {
                        label = pendingLabel;
                    } else if (fileStatus == 1) {
                        label = activity.getString(R.string.file_transfer_press_label_cancel);
                    } else if (fileStatus == 2) {
                        label = activity.getString(R.string.file_transfer_press_label_open);
                    } else if (!failedStatuses.contains(fileStatus)) {
                        throw new IllegalArgumentException("Invalid status");
                    }
                    setTextOrHide(filePressLabel, label);
                }
                View fileProgressBar = holder.fileProgressBar;
                if (fileProgressBar != null) {
                    // Incoming rows show progress only while the status is 1. Outgoing rows show
                    // it for every status except completed and the failed ones, so both 0 and 1
                    // show it.
                    boolean inProgress = isIncoming ? fileStatus == 1
                            : fileStatus != 2 && !failedStatuses.contains(Integer.valueOf(fileStatus));
                    fileProgressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
                }
                View fileTransferCard = holder.fileTransferCard;
                if (fileTransferCard != null) {
                    // The listener captures this row's values, so each bind replaces the listener
                    // left on a recycled card.
                    fileTransferCard.setOnClickListener(new FileTransferClickListener(isCompleted, this, fileUri,
                            mimeType, messageId, remoteNumber, isIncoming, fileStatus));
                }
                // The card description names the available action; the whole row's description
                // leaves the action out.
                holder.fileTransferCard.setContentDescription(
                        buildContentDescription(fileStatus, fileName, isIncoming, true));
                view.setContentDescription(buildContentDescription(fileStatus, fileName, isIncoming, false));
            } else if ((!isIncoming || !FileTransfers.INSTANCE.recoverIncomingTransfer(messageId)) && !isIncoming) {
                FileTransfers.INSTANCE.recoverOutgoingTransfer(messageId);
            }
            // Timestamp and toggle updates run for file rows whether or not a transfer record was
            // found.
            updateTimestamp(cursor, holder);
            updateSwitchToggle(cursor, holder);
            if (fileCursor != null) {
                fileCursor.close();
            }
        } else {
            // Text message entry
            String body = cursor.getString(1);
            holder.messageText.setText(body);
            holder.boxLayout.setVisibility(View.VISIBLE);
            holder.messageText.setVisibility(View.VISIBLE);
            // Runs after setText so that links are found in this row's body.
            ChatLinkifier.Companion.linkify(holder.messageText, activity);
            // The im_log_right layout, recorded in newView, gets the local bubble shape; every
            // other text layout gets the remote shape.
            int background = holder.layoutId == R.layout.im_log_right ? R.drawable.chat_item_background_shape
                    : R.drawable.chat_item_remote_background_shape;
            holder.boxLayout.setBackgroundResource(background);
            updateTimestamp(cursor, holder);
            updateSwitchToggle(cursor, holder);
            // Column 9 holds the conversation's remote numbers. The sender name is shown only for
            // group addresses while group chat is enabled.
            String remoteNumbers = cursor.getString(9);
            if (holder.senderText != null) {
                if (getSettings().isGroupChatEnabled() && GroupChats.Companion.isGroupAddress(remoteNumbers)) {
                    String sender = cursor.getString(7);
                    holder.senderText.setText(getSettings().getDisplayName(sender));
                    holder.senderText.setVisibility(View.VISIBLE);
                } else {
                    holder.senderText.setVisibility(View.GONE);
                }
            }
            String avatarNumbers = cursor.getString(9);
            if (holder.senderAvatar != null) {
                if (getSettings().isGroupChatEnabled() && GroupChats.Companion.isGroupAddress(avatarNumbers)) {
                    holder.senderImageContainer.setVisibility(View.VISIBLE);
                    // Only the first message of a run shows a sender picture. Continuation rows
                    // make the avatar INVISIBLE rather than GONE, so its space is kept and the
                    // bubbles stay aligned.
                    if (!holder.isContinuation) {
                        String sender = cursor.getString(7);
                        // A cache miss asks the repository for avatar bytes and decodes them. A
                        // sender with no bytes ends with a null bitmap and gets initials.
                        Bitmap bitmap = previewCache.get(sender);
                        if (bitmap == null) {
                            ConversationRepository repository = mediaService.getValue();
                            byte[] avatarBytes = repository.getAvatar(sender);
                            if (avatarBytes != null) {
                                bitmap = repository.avatarDecoder.decode(avatarBytes);
                            } else {
                                bitmap = null;
                            }
                            if (bitmap != null) {
                                previewCache.put(sender, bitmap);
                            }
                        }
                        if (bitmap != null) {
                            ImageView senderAvatar = holder.senderAvatar;
                            if (senderAvatar != null) {
                                ViewRequestManagers.of(senderAvatar).clear();
                                AvatarImages.setBitmap(senderAvatar, bitmap, sender, null, null);
                            }
                            holder.senderAvatar.setVisibility(View.VISIBLE);
                            holder.senderInitials.setVisibility(View.GONE);
                            holder.senderInitialsContainer.setVisibility(View.GONE);
                        } else {
                            // Initials are built from the sender's display name when no avatar
                            // bitmap is available.
                            String initials = Initials.Companion.fromName(getSettings().getDisplayName(sender));
                            holder.senderAvatar.setVisibility(View.GONE);
                            holder.senderInitials.setText(initials);
                            holder.senderInitials.setVisibility(View.VISIBLE);
                            holder.senderInitialsContainer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.senderAvatar.setVisibility(View.INVISIBLE);
                        holder.senderInitials.setVisibility(View.GONE);
                        holder.senderInitialsContainer.setVisibility(View.GONE);
                    }
                } else {
                    holder.senderAvatar.setVisibility(View.GONE);
                    holder.senderInitials.setVisibility(View.GONE);
                    holder.senderInitialsContainer.setVisibility(View.GONE);
                    holder.senderImageContainer.setVisibility(View.GONE);
                }
            }
            TextView deliveryView = holder.deliveryView;
            View deliveryWrapper = holder.deliveryWrapper;
            // A nonzero value in column 8 marks the message as failed.
            boolean isFailed = cursor.getInt(8) != 0;
            if (deliveryView != null) {
                String deliveryError = null;
                if (isFailed) {
                    // More than one recipient in column 9 picks the group delivery error. A
                    // message that has not failed gets null text, and its wrapper is hidden below.
                    String[] recipients = getSettings().getRecipients(cursor.getString(9));
                    deliveryError = activity.getString(recipients.length > 1 ? R.string.im_group_delivery_error
                            : R.string.im_delivery_error);
                }
                deliveryView.setText(deliveryError);
            }
            if (deliveryWrapper != null) {
                deliveryWrapper.setVisibility(isFailed ? View.VISIBLE : View.GONE);
            }
            LinearLayout boxLayout = holder.boxLayout;
            // Bodies of up to three characters, such as "ok", are centred in the bubble. Failed
            // messages are always aligned to the start.
            if (!isFailed && body.length() <= 3) {
                boxLayout.setGravity(Gravity.CENTER);
            } else {
                boxLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
            int deliveryStatus = cursor.getInt(4);
            // Text colour is set only for direction 1 rows. A delivery status in column 4 other
            // than 1 switches to the undelivered colour, while other rows keep the layout's
            // colour.
            if (cursor.getInt(2) == 1) {
                int textColor = ContextCompat.getColor(activity, R.color.text_chat_text_right);
                int undeliveredColor = ContextCompat.getColor(activity,
                        R.color.text_chat_text_right_undelivered);
                if (deliveryStatus != 1) {
                    textColor = undeliveredColor;
                }
                TextView messageText = holder.messageText;
                if (messageText != null) {
                    messageText.setTextColor(textColor);
                    messageText.setLinkTextColor(textColor);
                }
            }
            View messageContainer = holder.messageContainer;
            if (messageContainer != null) {
                // Accessibility services read the message body for the whole bubble.
                messageContainer.setContentDescription(body);
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Casts getItem's result to the cursor for this row and maps its layout type to a view
        // type id through ViewTypes.
        return ViewTypes.toViewTypeId(getItemLayoutType((Cursor)this.getItem(position)));
    }

    @Override
    public final int getViewTypeCount() {
        // The count comes from ViewTypes for the six layout types. Android adapters need every
        // getItemViewType result to be below this count, or recycling breaks.
        return ViewTypes.viewTypeIds(6).length;
    }

    @Override
    public final View newView(Context context, Cursor cursor,
                        ViewGroup viewGroup) {
        // Uses the same layout choice as getItemViewType, so recycled views always match the row
        // type.
        int layoutType = getItemLayoutType(cursor);
        View view = View.inflate(context, StringBuilderFactory.layoutFor(layoutType), null);

        ViewHolder holder = new ViewHolder();
        int eventType = cursor.getInt(6);
        // Group event layouts only fill the text and date views. All other rows, file transfers
        // included, look up the full set, and an id missing from the inflated layout leaves its
        // field null, which bindView checks for most fields.
        if (eventType == 3) {
            holder.messageText = view
                    .findViewById(R.id.chat_group_item_table_entry_text);
            holder.dateView = view
                    .findViewById(R.id.chat_item_date);
        } else {
            // Layout type 3 marks a continuation of a run. bindView uses this flag to hide the
            // sender picture.
            holder.isContinuation = layoutType == 3;
            holder.messageText = view
                    .findViewById(R.id.chat_item_text);
            holder.messageContainer = view
                    .findViewById(R.id.chat_item_container);
            holder.deliveryView = view
                    .findViewById(R.id.chat_item_delivery);
            holder.deliveryWrapper = view
                    .findViewById(R.id.chat_item_delivery_wrapper);
            holder.dateView = view
                    .findViewById(R.id.chat_item_date);
            holder.imSmsToggle = view
                    .findViewById(R.id.chat_item_im_sms_toggled);
            holder.layoutId = StringBuilderFactory.layoutFor(layoutType);

            LinearLayout boxLayout = view.findViewById(R.id.chat_item_box);
            holder.boxLayout = boxLayout;

            if (boxLayout !=null){
                // Long presses on the bubble reach onLongClick, which logs and does not consume
                // them.
                boxLayout.setOnLongClickListener(this);
            }

            holder.senderText = view
                    .findViewById(R.id.chat_item_sender_text);
            holder.senderAvatar = view
                    .findViewById(R.id.chat_item_sender_avatar);
            holder.senderInitials = view
                    .findViewById(R.id.im_chat_item_sender_initials);
            holder.senderInitialsContainer = view
                    .findViewById(R.id.im_chat_item_sender_initials_container);
            holder.senderImageContainer = view
                    .findViewById(R.id.im_chat_item_sender_image_container);

            holder.fileTransferCard = view.findViewById(R.id.file_transfer_container);
            holder.filePreview = view.findViewById(R.id.fileTransferPreview);
            holder.fileNameView = view.findViewById(R.id.fileTransferFileName);
            holder.fileExtensionView = view.findViewById(R.id.fileTransferFileExtension);
            holder.fileStatusView = view.findViewById(R.id.fileTransferStatus);
            holder.filePressLabel = view.findViewById(R.id.fileTransferPressLabel);
            holder.fileProgressBar = view.findViewById(R.id.fileTransferProgressBar);
        }

        // The tag is how bindView finds these cached views on recycled rows.
        view.setTag(holder);
        return view;
    }

    public final boolean isCloseToPrevious(Cursor cursor) {
        // Column 3 is the message timestamp in milliseconds.
        long timestamp = cursor.getLong(3);
        // Checking isFirst first keeps the cursor still on the first row; a failed moveToPrevious
        // also counts as having no previous row.
        boolean usePrev = !cursor.isFirst() && cursor.moveToPrevious();
        // Less than 3 minutes after the previous message?
        boolean isCloseToPrevious = false;

        if (usePrev) {
            long prevTimestamp = cursor
                    .getLong(3);
            long gap = timestamp - prevTimestamp;
            // For example, timestamps 1,000,000 and 1,150,000 give a gap of 150,000, which is
            // below 180,000, so the row is close. A gap of exactly 180,000 is not close.
            isCloseToPrevious = gap < 3 * 60 * 1000; // 3 minutes

            // Moves back so the caller keeps reading columns from the row being bound.
            cursor.moveToNext(); //reset the pointer to avoid breaking the list
        }

        return isCloseToPrevious;
    }

    /**
     * Returns the extension label, starting with a dot, shown for a file name.
     */
    @SuppressLint("SetTextI18n")
    public final String getFileExtensionLabel(String externalFilename) {
        // For example, "archive.tar.gz" gives ".gz". For "README" the index is negative, so the
        // result is a dot followed by the unknown-extension string.
        int dotIndex = StringIndexKt.lastIndexOf(externalFilename, '.', 0, 6);
        String splitResult = dotIndex < 0 ? null : externalFilename.substring(dotIndex + 1);
        return PermissionChecker2.prepend(".", splitResult == null
                ? activity.getString(R.string.ft_unknown_file_extension) : splitResult);
    }

    /**
     * Builds a spoken description from a heading, a status phrase, an optional action phrase and
     * the file name. includeProgress adds the action phrase, which the file card uses and the
     * whole row does not.
     */
    public final String buildContentDescription(int fileStatus, String fileName, boolean isIncoming, boolean includeProgress) {
        String b;
        String string = activity.getString(R.string.file_transfer_heading_contdesc);
        String string2;
        // Only status 1, status 2 and the failed statuses get a status phrase; other statuses get
        // none.
        if (fileStatus == 1) {
            b = activity.getString(R.string.file_transfer_status_in_progress_contdesc);
        } else if (fileStatus == 2) {
            b = activity.getString(R.string.file_transfer_status_complete_contdesc);
        } else if (failedStatuses.contains(fileStatus)) {
            b = activity.getString(R.string.file_transfer_status_failed_contdesc);
        } else {
            b = null;
        }

        // Download is offered only for an incoming file at status 0, and retry only for an
        // outgoing file that failed.
        if (includeProgress) {
            if (fileStatus == 1) {
                string2 = activity.getString(R.string.file_transfer_action_cancel_contdesc);
            } else if (fileStatus == 2) {
                string2 = activity.getString(R.string.file_transfer_action_open_contdesc);
            } else if (fileStatus == 0) {
                if (isIncoming) {
                    string2 = activity.getString(R.string.file_transfer_action_download_contdesc);
                } else {
                    string2 = activity.getString(R.string.file_transfer_action_cancel_contdesc);
                }
            } else if (failedStatuses.contains(fileStatus) && !isIncoming) {
                string2 = activity.getString(R.string.file_transfer_action_retry_contdesc);
            } else {
                string2 = null;
            }
        } else {
            string2 = null;
        }
        // Null phrases are dropped, so parts with no phrase leave no empty segment.
        List<String> lst = ArrayUtils.listOfNotNull(
                new String[]{
                        string,
                        b,
                        string2,
                        fileName
                }
        );
        // Joined with ". ". For example, status 2 with includeProgress gives the heading, the
        // complete phrase, the open phrase and then the file name.
        return CollectionUtils.joinToString(lst, ". ", null, null, null, 62);
    }

    /**
     * Maps a row to its layout type: 4 for group events, 6 for outgoing and 5 for incoming file
     * transfers, 1 for outgoing text, and for incoming text 2 at the start of a run or 3 inside
     * one.
     */
    public final int getItemLayoutType(Cursor cursor) {
        int prevDirection;
        int direction = cursor.getInt(2);
        boolean isOut = direction == 1;
        int eventType = cursor.getInt(6);
        int layoutType;
        String toNumber;
        String prevNumber;
        
        if (eventType == 3) {
            return 4;
        }
        
        if (eventType == 4) {
            if (isOut) {
                return 6;
            } else {
                return 5;
            }
        }
        
        // For text rows the direction is the starting value, and it is compared with the previous
        // row's direction.
        layoutType = direction;
        
        toNumber = cursor.getString(7);
        prevDirection = 0;
        
        // Peeks at the previous row's direction and number, then restores the cursor. A first row
        // keeps prevDirection 0, which never matches, so it always starts a run.
        boolean usePrverseToNumber = !cursor.isFirst() && cursor.moveToPrevious();
        
        if (usePrverseToNumber) {
            prevDirection = cursor.getInt(2);
            prevNumber = cursor.getString(7);
            cursor.moveToNext(); //reset the pointer to avoid breaking the list
        } else {
            prevNumber = null;
        }
        
        boolean isStartOfGroup = true;

        // A row continues a run only when the direction matches, StringMatcher accepts the two
        // numbers, and the previous message is within three minutes. isCloseToPrevious moves the
        // cursor again and puts it back.
        if (prevDirection == layoutType &&
            StringMatcher.matches(toNumber, prevNumber) &&
            isCloseToPrevious(cursor)) {
            isStartOfGroup = false;
        }
        
        // Direction 1 rows always get layout 1, whatever the grouping. For example, two incoming
        // messages from one number a minute apart give 2 for the first row and 3 for the second.
        if (layoutType == 1) {
            layoutType = 1;
        } else if (isStartOfGroup) {
            layoutType = 2;
        } else {
            layoutType = 3;
        }
        
        return layoutType;
    }

    @Override
    public final void onClick(View view) {
        LOG.debug("Clicked attachment image to play/view");
        // Expects the clicked view's tag to be a Uri and opens it with an empty MIME type.
        ATTACHMENT_OPENER.openAttachment(
                activity,
                (Uri)view.getTag(),
                R.string.mms_attachment_cannot_be_viewed,
                ""
        );
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed, so other long-press handling can still
        // run.
        LOG.log("user long clicked attachment image", 4);
        return false;
    }

    public final void setTextOrHide(TextView field, String text) {
        field.setText(text);
        // An empty string hides the field entirely, so no blank space is left in the card.
        if (text.length() <= 0) {
            field.setVisibility(View.GONE);
        } else {
            field.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the name and extension display with a loaded preview. The extension stays visible
     * for videos and is hidden for images.
     */
    public final void showPreview(ViewHolder viewHolder, Object model, boolean isVideo) {
        TextView fileNameView = viewHolder.fileNameView;
        if (fileNameView != null) {
            fileNameView.setVisibility(View.GONE);
        }
        TextView fileExtensionView = viewHolder.fileExtensionView;
        if (fileExtensionView != null) {
            fileExtensionView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        }
        ImageView filePreviewView = viewHolder.filePreview;
        if (filePreviewView != null) {
            ImageLoader imageLoader = ImageLoaders.get(activity);
            ImageRequest.Builder imageRequest = new ImageRequest.Builder(activity);
            // The model is the file's content uri for images, or the extracted frame bitmap for
            // videos.
            imageRequest.data = model;
            imageRequest.transformations = ListCopies.toList(
                    Collections.singletonList(new RoundedCornersTransformation(0f, 0f, 0f, 0f))
            );
            imageRequest.target(filePreviewView);
            imageLoader.enqueue(imageRequest.build());
            filePreviewView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing the drawable stops a recycled card from showing the previous row's preview.
     */
    public final void showFallbackPreview(ViewHolder viewHolder) {
        View fileNameView = viewHolder.fileNameView;
        if (fileNameView != null) {
            fileNameView.setVisibility(View.VISIBLE);
        }
        View fileExtensionView = viewHolder.fileExtensionView;
        if (fileExtensionView != null) {
            fileExtensionView.setVisibility(View.VISIBLE);
        }
        ImageView filePreviewView = viewHolder.filePreview;
        if (filePreviewView != null) {
            filePreviewView.setImageDrawable(null);
            filePreviewView.setVisibility(View.GONE);
        }
    }

    public final void updateTimestamp(Cursor cursor, ViewHolder viewHolder) {
        // Only the first message of a close group shows a date. The updater is called only when
        // the date will be visible.
        boolean closeToPrevious = isCloseToPrevious(cursor);
        if (!closeToPrevious) {
            long timestamp = cursor.getLong(3);
            timestampUpdater.update(activity, timestamp, viewHolder.dateView);
        }
        viewHolder.dateView.setVisibility(closeToPrevious ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows a note where the chat switched between IM and SMS.
     */
    public final void updateSwitchToggle(Cursor cursor, ViewHolder viewHolder) {
        boolean isSwitched = false;
        // The note never appears on the first row or when integratedChat is off, and it is hidden
        // otherwise.
        if (integratedChat) {
            int type = cursor.getInt(6);
            if (!cursor.isFirst() && cursor.moveToPrevious()) {
                int prevType = cursor.getInt(6);
                cursor.moveToNext(); //reset the pointer to avoid breaking the list
                // A column 6 value of 5 after a row that is not 5 shows the IM-to-SMS note; a
                // value of 0 or 4 after a 5 shows the SMS-to-IM note.
                if (type == 5 && prevType != 5
                        || ListUtils.listOf(new Integer[]{0, 4}).contains(type) && prevType == 5) {
                    int textId = type == 5 ? R.string.integrated_chat_switch_im_to_sms
                            : R.string.integrated_chat_switch_sms_to_im;
                    viewHolder.imSmsToggle.setText(textId);
                    isSwitched = true;
                }
            }
        }
        viewHolder.imSmsToggle.setVisibility(isSwitched ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public static final class AttachmentOpener implements KoinComponent {
        /**
         * Hides the keyboard and asks the system to view the uri with the given type. If no
         * activity can handle it, the error message id is shown instead.
         */
        public final void openAttachment(Activity activity,
                                   Uri uri,
                                   int errorMessageId,
                                   String type) {
            KeyboardUtil.INSTANCE.hide(activity);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // let the viewing app read the uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.setDataAndType(uri, type);

            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The message displayer is taken from this object's own scope when it has one, and
                // otherwise from the root Koin scope.
                MessageDisplayer displayer = (MessageDisplayer) ((Object) this instanceof KoinScopeComponent
                        ? ((KoinScopeComponent) (Object) this).getScope()
                        : getKoin().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(MessageDisplayer.class), null, null);
                displayer.show(errorMessageId);
            }
        }

        @Override
        public final Koin getKoin() {
            return KoinComponent.DefaultImpls.getKoin(this);
        }
    }

    /**
     * Views looked up once in newView and reused on every bind. Fields whose ids are absent from
     * the inflated layout stay null, and group event rows only set messageText and dateView.
     */
    public static final class ViewHolder {
        public LinearLayout messageContainer;
        public TextView messageText;
        public LinearLayout boxLayout;
        public TextView senderText;
        public ImageView senderAvatar;
        public TextView senderInitials;
        public FrameLayout senderInitialsContainer;
        public LinearLayout senderImageContainer;
        /**
         * True for layout type 3 rows, which hide the sender picture.
         */
        public boolean isContinuation;

        public TextView deliveryView;
        public LinearLayout deliveryWrapper;

        public TextView dateView;

        public TextView imSmsToggle;

        /**
         * Layout resource that was inflated; bindView compares it to choose the bubble background.
         */
        public int layoutId;

        public CardView fileTransferCard;
        public ImageView filePreview;
        public TextView fileNameView;
        public TextView fileExtensionView;
        public TextView fileStatusView;
        public TextView filePressLabel;
        public ProgressBar fileProgressBar;
    }

    /**
     * One opener shared by every adapter instance; onClick routes through it.
     */
    public static final AttachmentOpener ATTACHMENT_OPENER = new AttachmentOpener();
    public static final Logger2 LOG = new Logger2(ChatMessageAdapter.class);
}
