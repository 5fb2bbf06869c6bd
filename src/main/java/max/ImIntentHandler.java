/*
 * Runs one IM action Intent against the service's IMProcessor once a preceding connect step
 * reports its ResultCode to handleResult. A missing processor or a failed result short-circuits to
 * an error reply. Otherwise the action string picks a branch. Some branches finish on this thread:
 * roster edits, chat state, file send and receive, bans and resends. Others queue a task on the
 * processor's work queue or pass a callback that reports later. Only the synchronous branches, the
 * error paths and the default reach the single service.sendResult call at the end, which
 * isAlreadySent guards.
 */
package max;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.SparseIntArray;

import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.im.IMProvider;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.filetransfer.FileTransferRequest;
import org.jivesoftware.smackx.filetransfer.IncomingFileTransfer;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;
import org.koin.core.context.GlobalContext;

import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Each instance is bound to a single intent and action and is handed to IMProcessor as a Callback,
 * so handleResult runs when the processor's connect step completes; all fields are final, so
 * nothing changes between calls.
 */
public final class ImIntentHandler implements IMProcessor.Callback {
    /* 关联Service */
    public final IMIntentHandler service;
    /**
     * The intent action string selects the switch branch in handleResult and is passed back to
     * service.sendResult and to the callbacks together with the intent.
     */
    public final String action;
    /**
     * Every extra read in handleResult comes from here, for example "remote jids", "conversation
     * id" and "item id".
     */
    public final Intent intent;
    /**
     * When true, a failed connect result is shown to the user through imLoginStore before the
     * failure is sent back; when false the failure is only sent back.
     */
    public final boolean showErrorOnFailure;

    /**
     * 回调时会被call到
     */
    @Override
    public final void handleResult(ResultCode result) {
        IMIntentHandler service = this.service;
        String action = this.action;
        Intent intent = this.intent;

        // Every branch assigns this: the incoming result, a fixed code, or the outcome of a
        // processor call. The closing sendResult reports it.
        ResultCode resultCode;
        // Branches that hand the intent to a scheduled task or a callback set this true so the
        // closing sendResult is skipped; any branch leaving it false has its resultCode sent at
        // the end.
        boolean isAlreadySent = false;
        IMProcessor imProcessor = service.imProcessor;
        // This is checked before the incoming result is examined, so with no processor
        // ERROR_NO_SERVICE is reported even when the connect step succeeded.
        if (imProcessor == null) {
            LogUtil.logJoined("Ensure connected call completed for ", action, " but no IMProcessor", IMIntentHandler.LOG, 5);
            resultCode = ResultCode.ERROR_NO_SERVICE;
        } else if (!result.isSuccess()) {
            if (showErrorOnFailure) {
                // The raw code is shown unless ErrorMapper holds a replacement. SparseIntArray.get
                // returns 0 for a missing key, so 0 means no mapping. For example, if the map
                // holds 7 to 12, a code of 7 is shown as 12, while an unmapped code of 9 gets 0
                // back and stays 9.
                int code = result.code;
                SparseIntArray errorCodeMap = ErrorMapper.errorCodeMap;
                if (errorCodeMap != null) {
                    int mappedCode = errorCodeMap.get(code);
                    if (mappedCode != 0) {
                        code = mappedCode;
                    }
                }
                // Only the displayed code is remapped; resultCode below keeps the original result,
                // so the reply carries the unmapped code.
                service.imLoginStore.show(code);
            }
            resultCode = result;
        } else {
            switch (action) {
                // The room must already be in imProcessor.groupChat, keyed by the "conversation
                // id" extra. If it is absent, InviteCallback is finished at once with
                // ERROR_NO_GROUP_CHAT. Otherwise InviteParticipantsTask is queued with that
                // callback. Both paths hand the outcome to InviteCallback, so isAlreadySent is set
                // whichever one runs.
                case "com.cysadex.cp.SonicNet_724.im.INVITE_GROUP_CHAT_PARTICIPANTS": {
                    String[] jids = intent.getStringArrayExtra("remote jids");
                    String roomName = intent.getStringExtra("conversation id");
                    InviteCallback callback = new InviteCallback(service, intent, action);
                    LogFormatter formatter = LogFormatter.INSTANCE;
                    IMProcessor.LOG.log(TextUtil.concat("inviteGroupChatParticipants ",
                            formatter.formatList(ArrayUtils.toList(jids)), ", ", formatter.formatAddress(roomName)), 5);
                    imProcessor.ensureConnected();
                    MultiUserChat room = imProcessor.groupChat.get(roomName);
                    if (room == null) {
                        IMProcessor.LOG.log("Unexpected - no MUC", 5);
                        callback.finish(ResultCode.ERROR_NO_GROUP_CHAT, null);
                    } else {
                        imProcessor.scheduler.schedule(imProcessor.workQueue, true, new InviteParticipantsTask(imProcessor, room, jids, callback));
                    }
                    isAlreadySent = true;
                    resultCode = result;
                    break;
                }
                // The subject extra, the CreateGroupCallback and 1 go to SubjectTask, whereas
                // SET_GROUP_CHAT_SUBJECT passes a conversation id, a subject and 0. The closing
                // sendResult is skipped here.
                case "com.cysadex.cp.SonicNet_724.im.CREATE_GROUP_CHAT": {
                    String subject = intent.getStringExtra("subject");
                    CreateGroupCallback callback = new CreateGroupCallback(service, intent, action, 2);
                    imProcessor.ensureConnected();
                    imProcessor.scheduler.schedule(imProcessor.workQueue, true, new SubjectTask(imProcessor, subject, callback, 1));
                    isAlreadySent = true;
                    resultCode = result;
                    break;
                }
                case "com.cysadex.cp.SonicNet_724.im.LEAVE_GROUP_CHAT": {
                    String conversationId = intent.getStringExtra("conversation id");
                    // ensureConnected is not called here. Instead, when the COMET polling session
                    // reports invalid, refreshSession runs first, so LeaveGroupTask is queued only
                    // after that call returns.
                    if (!imProcessor.cometPolling().isSessionValid()) {
                        IMProcessor.LOG.log("COMET polling disabled, so check session is valid", 4);
                        imProcessor.cometPolling().refreshSession();
                    }
                    imProcessor.scheduler.schedule(imProcessor.workQueue, true, new LeaveGroupTask(imProcessor, conversationId));
                    isAlreadySent = true;
                    resultCode = result;
                    break;
                }
                // First builds a log line of every extra as key=value followed by a comma. A
                // missing value prints as "null".
                case "com.cysadex.cp.SonicNet_724.im.ADD_TO_ROSTER": {
                    BaseBundle baseBundle;
                    baseBundle = intent.getExtras();
                    // Starting at SUCCESS means an intent carrying neither "remote jids" nor
                    // "remote jid" reports success without touching the roster.
                    resultCode = ResultCode.SUCCESS;
                    StringBuilder extrasString = new StringBuilder();
                    for (String key : baseBundle.keySet()) {
                        extrasString.append(key);
                        extrasString.append("=");
                        Object obj = baseBundle.get(key);
                        String value = obj == null ? null : obj.toString();
                        if (value == null) {
                            value = "null";
                        }
                        // The literal "null" is logged unchanged. formatAddress is applied only to
                        // values whose key starts, case-sensitively, with "nickname" or "jid", so
                        // a key such as "edited jid" is logged as is.
                        if (!Intrinsics.areEqual("null", value) && key != null) {
                            if (StringsKt.startsWith(key, "nickname", false)) {
                                value = LogFormatter.INSTANCE.formatAddress(value);
                            } else if (StringsKt.startsWith(key, "jid", false)) {
                                value = LogFormatter.INSTANCE.formatAddress(value);
                            }
                        }
                        extrasString.append(value);
                        extrasString.append(",");
                    }
                    IMProcessor.LOG.log("addToRoster extras: " + extrasString, 4);

                    //批量加
                    if (baseBundle.containsKey("remote jids")) {
                        String[] jids = baseBundle.getStringArray("remote jids");
                        for (String jid : jids) {
                            resultCode = imProcessor.addContact(jid, null);
                            if (!resultCode.isSuccess()) {
                                break;
                            }
                        }
                    }

                    // When "edited jid" names a different address, the old entry is deleted first.
                    // The new contact is added only if every earlier step succeeded, bulk adds
                    // included, so a bulk failure also skips this add.
                    String chatJid = baseBundle.getString("remote jid");
                    if (chatJid != null) {

                        // 修改对方
                        String oldJid = baseBundle.getString("edited jid");
                        // Intrinsics.areEqual is null-safe. When "edited jid" equals the new jid,
                        // nothing is deleted and the add below runs with the new nickname.
                        if (oldJid != null && !Intrinsics.areEqual(oldJid, chatJid)) {
                            IMProcessor.LOG.log("Edited the Chat address", 4);
                            resultCode = imProcessor.roster().delete(oldJid);
                        }

                        // 增加
                        if (resultCode.isSuccess()) {
                            String nickname = baseBundle.getString("nickname");
                            resultCode = imProcessor.addContact(chatJid, nickname);
                            // When addContact fails, the nickname is still stored in
                            // imProcessor.nicknames under the new jid.
                            if (!resultCode.isSuccess()) {
                                imProcessor.nicknames.put(chatJid, nickname);
                            }
                        }
                    }
                    break;
                }
                case "com.cysadex.cp.SonicNet_724.im.REMOVE_FROM_ROSTER": {
                    // The delete runs on this thread. Its reason name is recorded in analytics,
                    // and the closing sendResult then sends the same resultCode.
                    String jid = intent.getStringExtra("remote jid");
                    IMProcessor.LOG.debug("Delete contact");
                    imProcessor.metrics().track("IM delete contact");
                    resultCode = imProcessor.roster().delete(jid);
                    imProcessor.analytics().tracker.track("User - IM - Delete roster entry",
                            Collections.singletonMap("Result", resultCode.reason.name));
                    break;
                }
                case "com.cysadex.cp.SonicNet_724.im.CHAT_STATE_CHANGED": {
                    String conversationId = intent.getStringExtra("conversation id");
                    final String[] jids = intent.getStringArrayExtra("remote jids");
                    // The "chat state" extra is used as an index into ChatState.values() and
                    // defaults to 0 when absent. An index outside the enum's range throws
                    // ArrayIndexOutOfBoundsException before any state is sent.
                    ChatState chatState = ChatState.values()[intent.getIntExtra("chat state", 0)];
                    resultCode = ResultCode.SUCCESS;
                    // For any state but gone, the flag starts true and is cleared when
                    // conversationId appears in activeConversations. So
                    // setConversationActive(conversationId, false) runs only when the id is absent
                    // or the array is null. notifyChats then receives the current array either
                    // way.
                    if (chatState != ChatState.gone) {
                        boolean isActiveConversation = true;
                        String[] activeConversations = imProcessor.activeConversations;
                        if (activeConversations != null) {
                            for (String str : activeConversations) {
                                if (Intrinsics.areEqual(conversationId, str)) {
                                    isActiveConversation = false;
                                    break;
                                }
                            }
                        }
                        if (isActiveConversation) {
                            imProcessor.setConversationActive(conversationId, false);
                        }
                        imProcessor.notifyChats(imProcessor.activeConversations);
                    }
                    // The state is sent only when a chat state manager exists and the conversation
                    // id does not match RecipientNameFormatter.filter. The chat is looked up by
                    // the first remote jid alone. A null chat sends nothing and still reports
                    // SUCCESS, and a thrown send turns the result into
                    // ERROR_UNABLE_TO_CONTACT_SERVER.
                    if (imProcessor.chatStateManager != null && !RecipientNameFormatter.filter.matches(conversationId)) {
                        Chat chat = imProcessor.getChat(jids[0]);
                        if (chat != null) {
                            Logger2 logger = IMProcessor.LOG;
                            String addressList = LogFormatter.INSTANCE.formatList(ArrayUtils.toList(jids));
                            logger.log("Send chat state " + chatState + " to " + addressList, 4);
                            try {
                                imProcessor.chatStateManager.setCurrentState(chatState, chat);
                            } catch (Exception e) {
                                IMProcessor.LOG.log("Failed to send chat state: " + e, 4);
                                resultCode = ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
                            }
                        }
                    }
                    break;
                }
                // A row is written to the conversation store before sending. Its id, taken from
                // the returned Uri, goes to sendMessage so the outgoing message is tied to that
                // row.
                case "com.cysadex.cp.SonicNet_724.im.SEND_MESSAGE": {
                    String[] jids = intent.getStringArrayExtra("remote jids");
                    String conversationId = intent.getStringExtra("conversation id");
                    int sendAs = intent.getIntExtra("send_as", -1);
                    String str = intent.getStringExtra("android.intent.extra.TEXT");
                    IMIntentHandler imIntentHandler = this.service;
                    final Intent intent2 = intent;
                    final String action2 = action;
                    // The lambda captures this intent and action so sendMessage can later report
                    // through service.sendResult; that is why isAlreadySent is set although
                    // nothing is sent here.
                    IMProcessor.Callback callback = (code) -> imIntentHandler.sendResult(intent2, action2, code);
                    // With no conversation id, nothing is stored or sent and only a log line is
                    // written. isAlreadySent is still set below, so the closing sendResult does
                    // not run for this intent.
                    if (conversationId == null) {
                        IMProcessor.LOG.log("No conversation ID in sendMessage", 4);
                    } else {

                        // 返回当前要发送的群聊或者单聊
                        String converJid;
                        // With send_as 2 the row is stored under the conversation id itself. Any
                        // other value, including the default -1, stores it under jids[0], so the
                        // array needs at least one entry in that case.
                        if (sendAs == 2) {
                            converJid = conversationId;
                        } else {
                            converJid = jids[0];
                        }
                        LogFormatter formatter = LogFormatter.INSTANCE;
                        LogLine.logPair("jidToStore: ", formatter.formatAddress(converJid), IMProcessor.LOG, 4);
                        IMProcessor.LOG.log("conversationId: " + formatter.formatAddress(conversationId), 4);


                        // 插入消息db
                        ContentValues values = new ContentValues(7);
                        // Seven values fill the initial capacity. type becomes 5 only when send_as
                        // is 3 and is 0 otherwise; dir 1 and delivery_state 2 are the same for
                        // every outgoing text.
                        values.put("remote_jid", converJid);
                        values.put("dir", 1);
                        values.put("text", str);
                        values.put("date", Long.valueOf(System.currentTimeMillis()));
                        values.put("delivery_state", 2);
                        values.put("conversation_id", conversationId);
                        values.put("type", sendAs == 3 ? 5 : 0);
                        Uri conversationUri = imProcessor.conversationStore().insert(conversationId, values);

                        //发送消息
                        long databaseId = Long.parseLong(conversationUri.getLastPathSegment());
                        IMProcessor.LOG.log("Attempt to send message: " +
                                formatter.formatList(ArrayUtils.toList(jids)) + ", id: " + databaseId, 4);
                        imProcessor.sendMessage(jids, conversationId, str, databaseId, true, sendAs, callback);
                    }
                    isAlreadySent = true;
                    resultCode = result;
                    break;
                }
                // resultCode starts as ERROR_FILE_TRANSFER and changes only when startFileTransfer
                // is reached, so every rejected or failed path below reports that error.
                case "com.cysadex.cp.SonicNet_724.im.SEND_FILE": {
                    Uri fileUri = intent.getParcelableExtra("file uri");
                    String chatWith = intent.getStringExtra("remote jid");
                    resultCode = ResultCode.ERROR_FILE_TRANSFER;

                    IMProvider.Companion companion = IMProvider.Companion;
                    String userDisplayName = companion.getDisplayName(imProcessor.contentResolver, fileUri);
                    // The conversation id is the part of "remote jid" before the first "/",
                    // lower-cased with the English locale. For example, "Ab/c" gives "ab", a value
                    // with no "/" is lower-cased whole, and a value starting with "/" gives an
                    // empty string.
                    int localPartIndex = StringsKt.indexOf(chatWith, "/", 0, false);
                    String domainPart = localPartIndex < 0 ? chatWith : localPartIndex == 0 ? "" : chatWith.substring(0, localPartIndex);
                    String conversationId = domainPart.toLowerCase(Locale.ENGLISH);

                    //存入插入消息表
                    long dateWhenSent = System.currentTimeMillis();
                    // A type 4 outgoing row with acked 0 is inserted first so its id, read back by
                    // ContentUris.parseId, can key the imported file and the later lookups.
                    ContentValues values = new ContentValues(6);
                    values.put("remote_jid", chatWith);
                    values.put("conversation_id", conversationId);
                    values.put("type", 4);
                    values.put("dir", 1);
                    values.put("date", Long.valueOf(dateWhenSent));
                    values.put("acked", 0);
                    Uri uri = imProcessor.conversationStore().insert(conversationId, values);
                    long databaseId = ContentUris.parseId(uri);

                    // importFile receives the row id. The file store is then refreshed before
                    // FILES_BY_ITEM_URI is queried with that same id.
                    companion.importFile(imProcessor.context, imProcessor.contentResolver, fileUri, databaseId);

                    imProcessor.fileStoreRefresh().refresh();
                    Uri builtUri = ContentUris.withAppendedId(IMProvider.FILES_BY_ITEM_URI, databaseId);
                    Cursor cursor = imProcessor.contentResolver.query(builtUri, null, null, null, null);
                    // A null cursor or an empty result skips the whole send and leaves
                    // ERROR_FILE_TRANSFER. The cursor is closed after the block whether or not a
                    // row was found.
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow("_id");
                            long itemIdJustCreated = cursor.getLong(columnIndex);
                            Uri columnUri = ContentUris.withAppendedId(IMProvider.FILE_URI, itemIdJustCreated);
                            String internalFileName = companion.getInternalFileName(imProcessor.context, columnUri);
                            IMProcessor.FileStore fileStore = IMProcessor.fileStore;
                            // Only a non-zero size no larger than 2147483648 bytes goes ahead. The
                            // row's text becomes the localized sending message built from the
                            // display name and formatted size, the file is marked with 0, and the
                            // transfer starts if "remote jid" parses as a bare entity Jid. A size
                            // of 2147483649 falls to the else branch as too large.
                            long size = fileStore.size(imProcessor.context, columnUri);
                            // 2147483648 = Integer.MAX_VALUE + 1
                            if (size != 0 && size <= 2147483648L) {
                                String unit = LifecycleScopes.formatSize(size, imProcessor.context);
                                String notificationMsg = imProcessor.context.getString(R.string.ft_sending_file, userDisplayName, unit);
                                // values is reused, so clear drops the insert-time columns and the
                                // update writes only the new text to the row whose _id equals
                                // databaseId.
                                values.clear();
                                values.put("text", notificationMsg);
                                ContentResolver contentResolver = imProcessor.contentResolver;
                                String[] selectionArgs = {String.valueOf(databaseId)};
                                contentResolver.update(uri, values, "_id= ?", selectionArgs);

                                fileStore.mark(imProcessor.contentResolver, itemIdJustCreated, 0);
                                EntityBareJid contactAddress = null;
                                try {
                                    contactAddress = JidCreate.entityBareFrom(chatWith.toString());
                                } catch (XmppStringprepException ignored) {
                                }
                                // A parse failure leaves resultCode at ERROR_FILE_TRANSFER and
                                // records a "Failure" event whose type and method names come from
                                // FileTransferHelper.
                                if (contactAddress != null) {
                                    resultCode = imProcessor.startFileTransfer(itemIdJustCreated, contactAddress, internalFileName, userDisplayName, databaseId);
                                } else {
                                    LogLine.logPair("File transfer failed - unexpectedly unable to parse Jid from ",
                                            LogFormatter.INSTANCE.formatAddress(chatWith), IMProcessor.LOG, 6);
                                    FileTransferHelper fileTransferHelper = FileTransferHelper.INSTANCE;
                                    int transferMethod = fileTransferHelper.getTransferMethod(null);
                                    Analytics2 tracker = imProcessor.analytics().tracker;
                                    int transferType = fileTransferHelper.getTransferType(userDisplayName);
                                    Pair[] pairArr3 = new Pair[3];
                                    pairArr3[0] = new Pair<>("Type", TransferTypeNames.nameOf(transferType));
                                    pairArr3[1] = new Pair<>("Transfer method", TransferMethodNames.nameOf(transferMethod));
                                    pairArr3[2] = new Pair<>("Result", "Failure");
                                    tracker.track("User - File transfer - Send", MapUtils.mapOf(pairArr3));
                                }
                            } else {
                                // A rejected file is removed in three steps: the internal copy on
                                // disk, the file entry through deleteFile, and the message row
                                // through its Uri. A failed disk delete is only logged, and the
                                // other two steps still run.
                                File fileToDelete = new File(internalFileName);
                                if (!fileToDelete.delete()) {
                                    IMProcessor.LOG.log("Failed to delete file that couldn't be sent", 5);
                                }
                                companion.deleteFile(imProcessor.contentResolver, databaseId);
                                imProcessor.contentResolver.delete(uri, null, null);
                                int toastString = R.string.ft_selected_file_too_big;
                                String analyticsEventName;
                                // Size 0 selects the invalid-file toast and "FT invalid". Any
                                // other rejected size keeps the too-big toast and "FT too large".
                                // In both cases the size is reported to metrics after the toast is
                                // shown.
                                if (size == 0) {
                                    IMProcessor.LOG.log("User selected invalid file for transfer", 4);
                                    toastString = R.string.ft_selected_file_invalid;

                                    FileTransferHelper fileTransferHelper = FileTransferHelper.INSTANCE;
                                    int transferMethod = fileTransferHelper.getTransferMethod(null);
                                    Analytics2 analytics = imProcessor.analytics().tracker;
                                    int transferType = fileTransferHelper.getTransferType(userDisplayName);

                                    Pair[] pairArr = new Pair[3];
                                    pairArr[0] = new Pair<>("Type", TransferTypeNames.nameOf(transferType));
                                    pairArr[1] = new Pair<>("Transfer method", TransferMethodNames.nameOf(transferMethod));
                                    pairArr[2] = new Pair<>("Result", "Failure - Invalid");
                                    analytics.track("User - File transfer - Send", MapUtils.mapOf(pairArr));
                                    analyticsEventName = "FT invalid";
                                } else {
                                    IMProcessor.LOG.log("User selected too large file for transfer", 4);


                                    FileTransferHelper fileTransferHelper = FileTransferHelper.INSTANCE;
                                    int transferMethod = fileTransferHelper.getTransferMethod(null);
                                    Analytics2 analytics = imProcessor.analytics().tracker;
                                    int transferType = fileTransferHelper.getTransferType(userDisplayName);

                                    Pair[] pairArr2 = new Pair[3];
                                    pairArr2[0] = new Pair<>("Type", TransferTypeNames.nameOf(transferType));
                                    pairArr2[1] = new Pair<>("Transfer method", TransferMethodNames.nameOf(transferMethod));
                                    pairArr2[2] = new Pair<>("Result", "Failure - Too large");
                                    analytics.track("User - File transfer - Send", MapUtils.mapOf(pairArr2));
                                    analyticsEventName = "FT too large";
                                }
                                imProcessor.notifier().show(toastString);
                                Analytics2.report(imProcessor.metrics(), analyticsEventName, "file size", size);
                            }
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    break;
                }
                // Like group creation, this calls ensureConnected and queues SubjectTask, here
                // with the conversation id, the new subject and 0 and no callback argument. The
                // closing sendResult is still skipped.
                case "com.cysadex.cp.SonicNet_724.im.SET_GROUP_CHAT_SUBJECT": {
                    String conversationId = intent.getStringExtra("conversation id");
                    String newSubject = intent.getStringExtra("subject");
                    imProcessor.ensureConnected();
                    imProcessor.scheduler.schedule(imProcessor.workQueue, true, new SubjectTask(imProcessor, conversationId, newSubject, 0));
                    isAlreadySent = true;
                    resultCode = result;
                    break;
                }
                case "com.cysadex.cp.SonicNet_724.im.RECEIVE_FILE": {
                    // The pending request is looked up by "item id", 0 if absent, in
                    // FileTransferHelper.pendingRequests while holding the map's lock. Without a
                    // match only a "lost" log line is written. SUCCESS is reported either way.
                    long itemId = intent.getLongExtra("item id", 0L);
                    FileTransferHelper fileTransferHelper = FileTransferHelper.INSTANCE;
                    Context appContext = imProcessor.context;
                    HashMap<Long, FileTransferRequest> pendingRequests1 = FileTransferHelper.pendingRequests;

                    Object object1;
                    synchronized (pendingRequests1) {
                        object1 = pendingRequests1.get(itemId);
                    }
                    FileTransferRequest pendingRequest = (FileTransferRequest) object1;
                    UnitValue accepted;
                    if (pendingRequest != null) {
                        // Progress is shown, and the sender's file name is cut to its last path
                        // element. The request is then accepted before the "filetransfer"
                        // directory under the app's files dir is found or created.
                        fileTransferHelper.showProgress(appContext, itemId, 1);
                        ValueHolder fileNameRef = new ValueHolder<>();
                        fileNameRef.value = baseName(pendingRequest.getFileName());
                        IncomingFileTransfer fileTransfer = pendingRequest.accept();
                        File fileStoreDirectory = new File(appContext.getFilesDir(), "filetransfer");
                        if (fileStoreDirectory.exists() || fileStoreDirectory.mkdirs()) {
                            CharSequence fileName = (CharSequence) fileNameRef.value;
                            // 按最后一个"."拆分文件名和扩展名
                            Regex regex = new Regex("\\.(?=[^\\.]+$)");
                            List list = regex.split(fileName, 0);
                            String name = (String) list.get(0);
                            int i = 1;
                            String extn = list.size() > 1 ? "." + list.get(1) : "";
                            // Picks the first free file name. The original is tried first; each
                            // retry builds a candidate from the base name, the negated counter and
                            // the extension, with the counter going 1, 2, 3 until no file of that
                            // name exists. FileReceiveTask is then started on that file.
                            while (true) {
                                File outputFile = new File(fileStoreDirectory, (String) fileNameRef.value);
                                if (!outputFile.exists()) {
                                    ContentResolver resolver = appContext.getContentResolver();
                                    ValueHolder<InputStream> streamRef = new ValueHolder<>();
                                    FileReceiveTask fileReceiveTask = new FileReceiveTask(streamRef, fileTransfer, outputFile, itemId, appContext, resolver, fileNameRef, "FileTransfer: " + fileNameRef.value);
                                    fileReceiveTask.start();
                                    break;
                                }
                                fileNameRef.value = StringBuilderFactory2.build(name, -i, extn);
                                i++;
                            }
                        } else {
                            LogKt.logTo("Failed to create directory for inbound file for item ", itemId, FileTransferHelper.LOG, 6);
                        }
                        accepted = UnitValue.INSTANCE;
                    } else {
                        accepted = null;
                    }
                    if (accepted == null) {
                        LogKt.logTo("Lost inbound file transfer request for item ", itemId, FileTransferHelper.LOG, 5);
                    }
                    resultCode = ResultCode.SUCCESS;
                    break;
                }
                // resultCode stays the incoming result in every path here, so a parse failure, a
                // self-ban and a failed ban all still send it back. Failures are reported through
                // analytics and, when the ban itself does not happen, through a separate error
                // intent.
                case "com.cysadex.cp.SonicNet_724.im.BAN_GROUP_CHAT_PARTICIPANT": {
                    resultCode = result;
                    String roomJid = intent.getStringExtra("conversation id");
                    String participantJid = intent.getStringExtra("remote jid");
                    String participantNickname = intent.getStringExtra("participant name");
                    GroupChatManager groupChat = imProcessor.groupChat;
                    Jid roomAddress;
                    try {
                        // parseJid 没有声明它会抛出的异常
                        if (false) {
                            throw (XmppStringprepException) null;
                        }
                        roomAddress = JidCreate.from(roomJid);
                    } catch (XmppStringprepException e) {
                        GroupChatManager.LOG.error("banParticipant - could not parse roomJid: " + roomJid, e);
                        groupChat.analytics.tracker.track("User - IM - Remove participant",
                                MapUtils.mapOf(new Pair<>("Result", "Failure - Invalid room Jid"),
                                        new Pair<>("Type", "Group")));
                        break;
                    }
                    Jid participantAddress;
                    try {
                        // parseJid 没有声明它会抛出的异常
                        if (false) {
                            throw (XmppStringprepException) null;
                        }
                        participantAddress = JidCreate.from(participantJid);
                    } catch (XmppStringprepException e) {
                        GroupChatManager.LOG.error("banParticipant - could not parse participantJid: "
                                + LogFormatter.INSTANCE.formatAddress(participantJid), e);
                        groupChat.analytics.tracker.track("User - IM - Remove participant",
                                MapUtils.mapOf(new Pair<>("Result", "Failure - Invalid participant Jid"),
                                        new Pair<>("Type", "Group")));
                        break;
                    }
                    // The participant string is compared case-sensitively with the connected
                    // user's bare Jid. A match skips the ban, logs it and records a "Failure"
                    // event.
                    if (!StringsKt.equals(participantJid, groupChat.connection.getUser().asBareJid().toString(), false)) {
                        MultiUserChat room = groupChat.rooms.get(roomAddress);
                        Logger2 groupLog = GroupChatManager.LOG;
                        LogFormatter formatter = LogFormatter.INSTANCE;
                        groupLog.log(TextUtil.concat("Ban participant ", formatter.formatAddress(String.valueOf(participantAddress)), " from ",
                                formatter.formatAddress(room == null ? null : room.getRoom().toString())), 4);
                        boolean banned;
                        // The ban runs as revokeOwnership, setRole with 4, then banUser. Any
                        // exception stops the sequence, is mapped to an analytics reason by
                        // resultFor, and triggers restoreParticipant on the room. Either outcome
                        // is passed to ErrorMapper.trackOutcome.
                        if (room != null) {
                            AnalyticsResult outcome = AnalyticsResult.Success.INSTANCE;
                            try {
                                room.revokeOwnership(participantAddress);
                                groupChat.setRole(room, participantAddress, 4);
                                room.banUser(participantAddress, "");
                                banned = true;
                            } catch (Exception e) {
                                GroupChatManager.LOG.error("Failed to ban member", e);
                                outcome = groupChat.resultFor(e).reason;
                                groupChat.restoreParticipant(room, participantAddress);
                                banned = false;
                            }
                            ErrorMapper.trackOutcome(groupChat.analytics.tracker, outcome);
                        } else {
                            groupChat.analytics.tracker.track("User - IM - Remove participant",
                                    MapUtils.mapOf(new Pair<>("Result", "Failure - Not in room"),
                                            new Pair<>("Type", "Group")));
                            banned = false;
                        }
                        // When the ban did not happen, a SHOW_BAN_FAILED_ERROR intent with the
                        // participant name is dispatched. The IntentDispatcher comes from
                        // groupChat's own scope when it is a ScopeComponent, and otherwise from
                        // the Koin root scope.
                        if (!banned) {
                            Intent errorIntent = new Intent("com.cysadex.cp.SonicNet_724.im.SHOW_BAN_FAILED_ERROR");
                            errorIntent.putExtra("participant name", participantNickname);
                            ((IntentDispatcher) ((Object) groupChat instanceof ScopeComponent
                                    ? ((ScopeComponent) (Object) groupChat).getScope()
                                    : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                                    .get(ClassRefs.kotlinClass(IntentDispatcher.class), null, null))
                                    .dispatch(errorIntent);
                        }
                        break;
                    }
                    GroupChatManager.LOG.log("User has attempted to ban themselves from group chat", 6);
                    groupChat.analytics.tracker.track("User - IM - Remove participant",
                            MapUtils.mapOf(new Pair<>("Result", "Failure"),
                                    new Pair<>("Type", "Group")));
                    break;
                }
                // Finds the file row for "item id", marks it with 0 and restarts the transfer
                // using the row's stored external file name. A null cursor or no row leaves
                // SUCCESS as the result.
                case "com.cysadex.cp.SonicNet_724.im.RESEND_FILE": {
                    String jid = intent.getStringExtra("remote jid");
                    long itemId = intent.getLongExtra("item id", 0L);
                    resultCode = ResultCode.SUCCESS;
                    IMProvider.Companion companion = IMProvider.Companion;
                    Uri fileUri = ContentUris.withAppendedId(IMProvider.FILES_BY_ITEM_URI, itemId);
                    Cursor cursor = imProcessor.contentResolver.query(fileUri, null, null, null, null);
                    if (cursor == null) {
                        break;
                    }
                    // A throwable from the block is recorded and rethrown. closeFinally closes the
                    // cursor on every exit and receives that throwable, so an error while closing
                    // does not replace it.
                    Throwable failure = null;
                    try {
                        if (cursor.moveToFirst()) {
                            int index = cursor.getColumnIndexOrThrow("_id");
                            long id = cursor.getLong(index);
                            String externalFileName = cursor.getString(cursor.getColumnIndexOrThrow("external_filename"));
                            fileUri = ContentUris.withAppendedId(IMProvider.FILE_URI, id);
                            String internalFileName = companion.getInternalFileName(imProcessor.context, fileUri);
                            IMProcessor.fileStore.mark(imProcessor.contentResolver, id, 0);
                            EntityBareJid contactAddress = null;
                            try {
                                contactAddress = JidCreate.entityBareFrom(jid.toString());
                            } catch (XmppStringprepException ignored) {
                            }
                            // A "remote jid" that does not parse as a bare entity Jid yields
                            // ERROR_FILE_TRANSFER instead of a transfer.
                            if (contactAddress != null) {
                                resultCode = imProcessor.startFileTransfer(id, contactAddress, internalFileName, externalFileName, itemId);
                            } else {
                                IMProcessor.LOG.log("Resend file transfer failed - unexpectedly unable to parse Jid from " +
                                        LogFormatter.INSTANCE.formatAddress(jid), 6);
                                resultCode = ResultCode.ERROR_FILE_TRANSFER;
                            }
                        }
                    } catch (Throwable e) {
                        failure = e;
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(cursor, failure);
                    }
                    break;
                }
                // Unknown actions are reported back with the incoming result unchanged.
                default:
                    isAlreadySent = false;
                    resultCode = result;
            }
        }

        // Reached by the error paths, by the default and by every branch that left isAlreadySent
        // false.
        if (!isAlreadySent) {

            //这里发送通知
            service.sendResult(intent, action, resultCode);
        }
    }

    /**
     * Keeps only the last path element of a sender-supplied name, so "dir/sub/file.txt" becomes
     * "file.txt" and the received file lands directly in the "filetransfer" directory. A null name
     * stays null.
     */
    private static String baseName(String fileName) {
        return fileName == null ? null : new File(fileName).getName();
    }

    /**
     * Stores the four arguments as given; no work happens until handleResult is called.
     */
    public ImIntentHandler(IMIntentHandler service, String action, Intent intent, boolean showErrorOnFailure) {
        this.service = service;
        this.action = action;
        this.intent = intent;
        this.showErrorOnFailure = showErrorOnFailure;
    }
}
