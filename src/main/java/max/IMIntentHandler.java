/*
 * Handles IM intents by driving an IMProcessor taken from the injected provider. A login intent
 * creates the processor and checks the credentials, then starts a second intent that carries them.
 * The completion step reuses or creates the connection and starts a roster sync. Logout logs the
 * processor out and releases it. Most other actions are routed to processor operations, but only
 * while the imProcessor field holds a processor, so that field is the state shared across calls.
 * Each reply goes to the intent's "receiver" ResultReceiver, either at the end of onHandleIntent
 * or later from a callback once sendResult has been cleared.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.cysadex.engine.AppService;
import com.cysadex.im.IMProvider;
import com.cysadex.im.IMShutdownHandler;
import com.cysadex.pjsip.PPSData;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import org.jivesoftware.smackx.filetransfer.FileTransferRequest;
import org.jivesoftware.smackx.filetransfer.OutgoingFileTransfer;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IMIntentHandler extends BaseIntentService {

    public static final Logger2 LOG = new Logger2(IMIntentHandler.class);

    /**
     * Null until a login intent sets it from the provider, and reset to null by logout, so most
     * action branches depend on a prior login.
     */
    public IMProcessor imProcessor;
    public final IMProcessorProvider imProcessorProvider;
    public final ImSettings imSettings;
    public final MeetingTracker meetingTracker;
    public final ImLoginStore imLoginStore;
    public final AnalyticsClient analyticsClient;

    public IMIntentHandler(
        IMProcessorProvider imProcessorProvider,
        ImSettings imSettings,
        MeetingTracker meetingTracker,
        ImLoginStore imLoginStore,
        AnalyticsClient analyticsClient
    ) {
        // The service name passed to the base class comes from the processor provider.
        super(imProcessorProvider.getName());
        this.imProcessorProvider = imProcessorProvider;
        this.imSettings = imSettings;
        this.meetingTracker = meetingTracker;
        this.imLoginStore = imLoginStore;
        this.analyticsClient = analyticsClient;
    }

    /**
     * The result code is never reassigned in this method, so every reply sent at the end reports
     * SUCCESS. That includes ignored, logout and unrecognised actions. Outcomes other than success
     * reach the receiver only through the callbacks that take over the reply.
     */
    @Override public final void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        ResultCode result = ResultCode.SUCCESS;
        LOG.log("onHandleIntent with action " + action + " " +
                                (imProcessor == null ? " when no IMProcessor" : ""), 4);

        boolean ignore = false;
        // A null action without a processor is ignored only when the settings say IM should not be
        // signed in. Otherwise it matches no branch, because the final branch needs a non-null
        // action, and only the reply is sent.
        if (action == null && (imProcessor == null)) {
            // check IM should be signed in
            if (!imSettings.isSignedInForIm(true)) {
                ignore = true;
            }
        }

        boolean sendResult = true;
        if (ignore) {
            LOG.log("No action or IMProcessor, and IM should not be signed in - ignore", 4);
        } else if ("com.cysadex.cp.SonicNet_724.im.IM_LOGIN".equals(action)) {
            // On login we create a new IMProcessor
            imProcessor = imProcessorProvider.get();
            // Login always replaces imProcessor with whatever the provider returns, even null, and
            // nothing more happens if there is no processor or it is already logged in.
            if (imProcessor != null  && !imProcessor.isLoggedIn()) {
                LOG.log("Got IMProcessor - log in", 4);
                IMProcessor processor = imProcessor;
                BaseBundle extras = intent.getExtras();
                // With IM disabled no login is attempted, yet the caller still receives a SUCCESS
                // reply at the end.
                if (processor.getImConfig().isImEnabled()) {
                    Handler handler = processor.getHandler();
                    IMProcessor.LOG.log("retrieveCredentials " + extras, 4);
                    String imAddress = ImAccount.getAddress(processor.getImAccount());
                    String password = processor.getImAccount().getPassword();
                    // The default of true means a missing flag is treated as signed out, so a
                    // fresh install needs a user-driven login unless the account is CP
                    // provisioned.
                    boolean signedOut = SettingsStore.INSTANCE.getBoolean("signed out", true);
                    // CP-provisioned accounts take their address from the SIP store: user name
                    // "1001" and IM domain "d" give "1001@d". They also force signedOut to false,
                    // so an earlier sign-out does not block this login.
                    if (processor.getImConfig().isCpProvisioned()) {
                        IMProcessor.LOG.log("CP provisioning method so get credentials from SipStore", 4);
                        PPSData data = processor.getSipStore().getPpsData();
                        imAddress = processor.getSipStore().getUserName() + "@" + data.getImDomain();
                        String cpPassword = processor.getSipStore().settings.getString("commppassword");
                        // An empty CP password keeps the account's current password. Either way
                        // the password and address are written back to the account before login.
                        if (cpPassword.length() == 0) {
                            IMProcessor.LOG.log("CP password has been cleared, so do not overwrite IM_PASSWORD", 4);
                        } else {
                            IMProcessor.LOG.log("set IM_PASSWORD to CP password", 4);
                            password = cpPassword;
                        }
                        processor.getImAccount().setPassword(password);
                        processor.getImAccount().setImAddress(imAddress);
                        signedOut = false;
                    }
                    if (imAddress.length() == 0) {
                        IMProcessor.LOG.log("No IM address set", 4);
                    } else if (signedOut && (extras == null || !extras.getBoolean("user driven login"))) {
                        IMProcessor.LOG.log("User previously signed out", 4);
                    } else {
                        IMProcessor.LOG.log("Start login as " + LogRedactor.INSTANCE.redact(imAddress), 4);
                        // Login is not performed here. A COMPLETE_IM_LOGIN intent is started
                        // instead, carrying a result receiver bound to the processor's handler
                        // together with the user name and password. This IM_LOGIN intent itself
                        // still gets its SUCCESS reply at the end.
                        ImLoginResultReceiver receiver = new ImLoginResultReceiver(handler);
                        Intent loginIntent = new Intent(processor.context, AppService.class);
                        loginIntent.setAction("com.cysadex.cp.SonicNet_724.im.COMPLETE_IM_LOGIN");
                        loginIntent.putExtra("receiver", receiver);
                        loginIntent.putExtra("user_name", imAddress);
                        loginIntent.putExtra("password", password);
                        processor.context.startService(loginIntent);
                    }
                }
            }
        } else if ("com.cysadex.cp.SonicNet_724.im.COMPLETE_IM_LOGIN".equals(action)) {
            // Without a processor the completion step does nothing but send the end reply. With
            // one, the intent must carry extras, because they are read directly.
            if (imProcessor != null) {
                Bundle extras = intent.getExtras();
                IMProcessor processor = imProcessor;
                LoginCallback callback = new LoginCallback(this);
                // The stored login bundle is passed to each later connectionRunner call
                // (reconnect, ping, connectivity change, group deletion), and connectivity changes
                // are ignored while it is null.
                processor.loginData = extras;
                String userName = extras.getString("user_name");
                SettingsStore settings = SettingsStore.INSTANCE;
                String lastAddress = settings.getString("com.cysadex.cp.SonicNet_724.LastLoggedInImAddress", true);
                // When the stored last address differs from the incoming user name, the previous
                // account's data is cleared and the stored address removed. If either value is
                // null, nothing is cleared.
                if (userName != null && lastAddress != null && !userName.equals(lastAddress)) {
                    // A different account is logging in, so drop the previous account's data
                    processor.clearAccountData();
                    settings.remove("com.cysadex.cp.SonicNet_724.LastLoggedInImAddress", true);
                }
                // When the same account logs in again and no avatar path is stored, the account's
                // own avatar is restored from the database. The hash comes from the contact row: a
                // null column becomes "" and a missing row gives null. Only stored avatar bytes
                // plus a non-empty hash lead to writing a cache file and recording its path and
                // hash.
                if (userName != null && userName.equals(lastAddress)) {
                    if (settings.getString("avatarPath", false) == null) {
                        byte[] avatar = processor.getAvatarStore().getAvatar(userName);
                        AvatarStore avatarStore = processor.getAvatarStore();
                        String[] projection = {"avatar_hash"};
                        Cursor cursor = avatarStore.resolver.query(AvatarStore.Companion.contactUri(userName), projection,
                                null, null, null);
                        String avatarHash;
                        if (cursor != null && cursor.moveToFirst()) {
                            avatarHash = cursor.getString(0);
                            if (avatarHash == null) {
                                avatarHash = "";
                            }
                        } else {
                            avatarHash = null;
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (avatar != null && avatarHash != null && avatarHash.length() != 0) {
                            IMProcessor.LOG.log("Reload own avatar image from the database: " + avatarHash, 4);
                            File file = ((AvatarFileCache) processor.avatarFileCache.getValue())
                                    .writeAvatar(processor.context, avatar);
                            processor.getImAccount().setAvatarPath(file.toString());
                            settings.putString("avatarHash", avatarHash, false);
                        }
                    }
                }
                // Written after the comparison above so the next login compares against this
                // account; a null user name is stored as is.
                settings.putString("com.cysadex.cp.SonicNet_724.LastLoggedInImAddress", userName, true);
                // Under loginLock, an existing connection is reused through a ReconnectLoginTask
                // run by connectionRunner. Otherwise a new connection is created and logged in
                // synchronously, the result is dispatched as a LOGIN result intent, the session is
                // marked active on success, and the callback gets the result.
                synchronized (processor.loginLock) {
                    if (processor.connection != null) {
                        processor.connectionRunner.execute(processor.loginData, false,
                                new ReconnectLoginTask(processor, callback));
                    } else {
                        processor.createConnection();
                        ResultCode loginResult = processor.connectAndLogin();
                        Intent resultIntent = new Intent("com.cysadex.cp.SonicNet_724.im.result.LOGIN");
                        resultIntent.putExtra("login result", loginResult);
                        ((TaskScheduler) processor.taskScheduler.getValue()).dispatch(resultIntent);
                        if (loginResult.isSuccess()) {
                            // Makes this processor the one the shutdown handler acts on, set only
                            // after a successful synchronous login.
                            IMShutdownHandler.activeProcessor = processor;
                            ((ImSessionState) processor.imSessionState.getValue()).setActive(true);
                        }
                        callback.onResult(loginResult);
                    }
                }
                // The roster sync is launched in the syncer's own coroutine scope after the login
                // step, whatever its outcome, and is not awaited here.
                RosterSyncer rosterSyncer = processor.getRosterSyncer();
                BuildersKt.launch(rosterSyncer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RosterSyncTask(rosterSyncer, null));
                // No end reply for this intent; the LoginCallback created above is what receives
                // the login result.
                sendResult = false;
            }
        } else if ("com.cysadex.cp.SonicNet_724.im.IM_LOGOUT".equals(action)) {
            // Logout runs even without a held processor, because logout() asks the provider for
            // one. Analytics are recorded only for a user-initiated sign-out, labelled as an
            // account deletion when "remove account" is set.
            boolean userSignedOut = intent.getBooleanExtra("user signed out", false);
            boolean removeAccount = intent.getBooleanExtra("remove account", false);

            if (userSignedOut) {
                String loggingAction = removeAccount ? "User - IM - Delete account"
                                                     : "User - IM - Log out";
                analyticsClient.tracker.track(loggingAction, Collections.singletonMap("Result", "Success"));
            }

            logout(userSignedOut, removeAccount, "ACTION_IM_LOGOUT");
        } else if (imProcessor != null && action != null) {
            boolean isMeeting = StringsKt.startsWith(action, "com.cysadex.cp.SonicNet_724.meeting", false);
            if (!isMeeting) {
                switch (action) {
                    case "com.cysadex.cp.SonicNet_724.im.ACK_CHATS": {
                        // Without conversation ids, every conversation is acknowledged through
                        // markAsRead(null, true) and the usage event is recorded. With ids, only
                        // those conversations are acknowledged.
                        String[] conversationIds = intent.getStringArrayExtra("conversation ids");
                        if (conversationIds != null) {
                            imProcessor.acknowledgeConversations(conversationIds);
                        } else {
                            IMProcessor processor = imProcessor;
                            IMProcessor.LOG.debug("Acknowledge chats");
                            processor.getUsageMonitor().record("IM respond message notification");
                            processor.markAsRead(null, true);
                        }
                        break;
                    }
                    case "com.cysadex.cp.SonicNet_724.im.RESEND_MESSAGE": {
                        IMProcessor processor = imProcessor;
                        String conversationId = intent.getStringExtra("conversation id");
                        long messageId = intent.getLongExtra("message id", 0L);
                        // The callback forwards the resend outcome to the caller's receiver,
                        // replacing the end reply whenever a resend is attempted.
                        IMProcessor.ResultCallback callback =
                            resendResult -> sendResult(intent, action, resendResult);
                        // Reset the message to pending before sending it again
                        ContentValues values = new ContentValues(4);
                        // The row is rewritten before the text is read: the date becomes now,
                        // delivery_state 2, delivery_report 0 and remote_id empty.
                        values.put("date", Long.valueOf(System.currentTimeMillis()));
                        values.put("delivery_state", Integer.valueOf(2));
                        values.put("delivery_report", Integer.valueOf(0));
                        values.put("remote_id", "");
                        ContentResolver resolver = processor.contentResolver;
                        resolver.update(ContentUris.withAppendedId(
                                Uri.withAppendedPath(IMProvider.MESSAGES_URI, conversationId), messageId),
                                values, null, null);
                        ConversationStore messageStore = processor.getMessageStore();
                        Uri uri = ContentUris.withAppendedId(
                                Uri.withAppendedPath(IMProvider.MESSAGES_URI, conversationId), messageId);
                        // The URI already ends in the message id, and the selection repeats it as
                        // "_id=<id>"; a missing "message id" extra defaults to 0.
                        Cursor cursor = messageStore.resolver.query(uri, new String[]{"text"}, "_id=" + messageId,
                                null, null);
                        String text;
                        // On an exception the cursor is closed and the exception rethrown; on the
                        // normal path it is closed right after the block.
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                text = cursor.getString(0);
                            } else {
                                ConversationStore.LOG.log("Failed to find message for ID: " + messageId, 6);
                                text = null;
                            }
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(cursor, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(cursor, null);
                        // A message that cannot be found is not resent, and the resend callback
                        // does not run. A resent message's result comes from the callback alone.
                        if (text != null) {
                            sendResult = false;
                            String[] participants = processor.getImConfig().getParticipants(conversationId);
                            IMProcessor.LOG.log("Attempt to resend message: "
                                    + LogRedactor.INSTANCE.redactAll(ArraysKt.joinToString(participants, ", ", "", "", -1, "...", null)) + " id: " + messageId, 4);
                            // Resending reuses the original message id with the conversation's
                            // participants, so the reset row is updated rather than a new one
                            // added.
                            processor.sendMessage(participants, conversationId, text, messageId, true, 3, callback);
                        }
                        break;
                    }
                    case "com.cysadex.cp.SonicNet_724.im.DELETE_MESSAGE": {
                        IMProcessor processor = imProcessor;
                        String conversationId = intent.getStringExtra("conversation id");
                        long messageId = intent.getLongExtra("message id", 0L);
                        long fileTransferId = intent.getLongExtra("file transfer id", 0L);
                        Uri uri = ContentUris.withAppendedId(
                                Uri.withAppendedPath(IMProvider.MESSAGES_URI, conversationId), messageId);
                        processor.contentResolver.delete(uri, null, null);
                        // A non-zero transfer id is cancelled in both the incoming and the
                        // outgoing tables, because the intent does not say which direction it
                        // belongs to.
                        if (fileTransferId != 0L) {
                            FileTransferTracker transfers = FileTransferTracker.INSTANCE;
                            Context context = processor.context;
                            transfers.cancelIncoming(context, fileTransferId);
                            transfers.cancelOutgoing(context, fileTransferId);
                        }
                        break;
                    }
                    case "com.cysadex.cp.SonicNet_724.im.DELETE_CONVERSATION": {
                        IMProcessor processor = imProcessor;
                        // The ids extra is required here, since it is joined for logging and
                        // iterated twice without a null check.
                        String[] conversationIds = intent.getStringArrayExtra("conversation ids");
                        boolean userPrompted = intent.getBooleanExtra("user prompted", false);
                        IMProcessor.LOG.log("Delete conversation(s): "
                                + LogRedactor.INSTANCE.redactAll(ArraysKt.joinToString(conversationIds, ", ", "", "", -1, "...", null)), 4);
                        // This holder starts at success and is passed to each DeleteGroupChatTask.
                        // The analytics event reports whatever value it holds when tracked.
                        ObjectRef deleteResult = new ObjectRef<>();
                        deleteResult.element = AnalyticsResult.getSuccess();
                        for (String conversationId : conversationIds) {
                            if (GroupConversations.Companion.isGroupConversation(conversationId)) {
                                processor.connectionRunner.execute(processor.loginData, true,
                                        new DeleteGroupChatTask(deleteResult, processor, conversationId));
                            }
                            // When the item map is enabled, a contact conversation's entry is
                            // deleted by its lowercased bare JID, URI-encoded. For example, remote
                            // "Bob@Host/res" gives key "bob@host". An address that cannot be
                            // parsed is logged, and its entry is left alone.
                            if (processor.getImConfig().isItemMapEnabled()
                                    && ConversationIdUtils.isContactConversation(conversationId)) {
                                String remoteAddress = processor.getImConfig().getRemoteAddress(conversationId);
                                Jid jid = null;
                                try {
                                    jid = JidCreate.from(remoteAddress.toString());
                                } catch (XmppStringprepException e) {
                                    // jid stays null and is reported below
                                }
                                if (jid != null) {
                                    Uri uri = Uri.withAppendedPath(IMProvider.ITEM_MAP_URI,
                                            Uri.encode(jid.asBareJid().toString().toLowerCase(Locale.ENGLISH)));
                                    processor.contentResolver.delete(uri, null, null);
                                } else {
                                    IMProcessor.LOG.log("deleteConversation - Failed to delete ItemMapTable entries: unable to construct Jid for "
                                            + LogRedactor.INSTANCE.redact(conversationId), 6);
                                }
                            }
                        }
                        // The second pass cancels file transfers for non-group conversations only.
                        // A transfer matches when its requestor or peer string contains the
                        // conversation id, case-sensitively. Messages are then deleted for every
                        // conversation, group ones included.
                        for (String conversationId : conversationIds) {
                            if (!GroupConversations.Companion.isGroupConversation(conversationId)) {
                                Context context = processor.context;
                                FileTransferTracker.LOG.log("Delete all active transfers for: "
                                        + LogRedactor.INSTANCE.redact(conversationId), 4);
                                HashMap<Long, FileTransferRequest> incomingRequests =
                                        FileTransferTracker.incomingRequests;
                                synchronized (incomingRequests) {
                                    for (long transferId : incomingRequests.keySet()) {
                                        if (StringsKt.contains(FileTransferTracker.incomingRequests.get(transferId).getRequestor(),
                                                conversationId, false)) {
                                            FileTransferTracker.INSTANCE.cancelIncoming(context, transferId);
                                        }
                                    }
                                }
                                HashMap<Long, OutgoingFileTransfer> outgoingTransfers =
                                        FileTransferTracker.outgoingTransfers;
                                synchronized (outgoingTransfers) {
                                    for (long transferId : outgoingTransfers.keySet()) {
                                        if (StringsKt.contains(FileTransferTracker.outgoingTransfers.get(transferId).getPeer(),
                                                conversationId, false)) {
                                            FileTransferTracker.INSTANCE.cancelOutgoing(context, transferId);
                                        }
                                    }
                                }
                            }
                            ConversationStore messageStore = processor.getMessageStore();
                            Uri uri = Uri.withAppendedPath(IMProvider.MESSAGES_URI, conversationId);
                            messageStore.resolver.delete(uri, null, null);
                        }
                        // The analytics event is sent only when the user was prompted, with a
                        // single conversation type derived from all the ids together.
                        if (userPrompted) {
                            Analytics2 tracker = processor.getAnalyticsClient().tracker;
                            int conversationType = processor.getImConfig().getConversationType(conversationIds);
                            AnalyticsResult outcome = (AnalyticsResult) deleteResult.element;
                            Pair[] properties = new Pair[2];
                            properties[0] = new Pair<>("Type", ConversationTypes.nameOf(conversationType));
                            properties[1] = new Pair<>("Result", outcome.label);
                            tracker.track("User - IM - Delete conversation", MapsKt.mapOf(properties));
                        }
                        // Observers are notified once, after every conversation has been
                        // processed.
                        processor.conversationObserver.notifyChanged(false);
                        break;
                    }
                    case "com.cysadex.cp.SonicNet_724.im.WAKE": {
                        long scheduledAt = intent.getLongExtra("ScheduledAt", 0L);
                        long scheduledFor = intent.getLongExtra("ScheduledFor", 0L);
                        // Lateness is recorded as a percentage of the scheduled interval.
                        // Scheduled at 10,000 ms for 70,000 ms gives an interval of 60,000; a wake
                        // at 73,000 records 63,000 / 60,000 × 100 = 105, and the interval is
                        // stored as 60 seconds. The statistics reset once they hold 1000 samples.
                        if (scheduledAt > 0L && scheduledFor > 0L) {
                            // Record how late the wake-up arrived, as a percentage of the scheduled interval
                            MeetingTracker tracker = meetingTracker;
                            RunningStats wakeDelays = tracker.wakeDelays;
                            if (wakeDelays.count >= 1000) {
                                wakeDelays.reset();
                            }
                            long currentTimeMillis = System.currentTimeMillis();
                            long interval = scheduledFor - scheduledAt;
                            tracker.wakeDelays.addValue((double) (currentTimeMillis - scheduledAt) / interval * 100);
                            tracker.wakeIntervalSeconds = interval / 1000;
                        }
                        IMProcessor processor = imProcessor;
                        IMProcessor.LOG.log("Send ping", 4);
                        // A ping is queued on every wake, whether or not the timing extras were
                        // present.
                        processor.connectionRunner.execute(processor.loginData, false, new PingTask(processor));
                        break;
                    }
                    case "android.intent.action.USER_PRESENT":
                        // The reply comes from the callback with this intent's action, so the end
                        // reply is suppressed.
                        imProcessor.runWithCallback(false, result1 -> sendResult(intent, action, result1));
                        sendResult = false;
                        break;
                    case "android.net.conn.CONNECTIVITY_CHANGE": {
                        IMProcessor processor = imProcessor;
                        if (processor.loginData == null) {
                            IMProcessor.LOG.log("onConnectivityChange no onLogin data", 5);
                        } else {
                            IMProcessor.LOG.log("onConnectivityChange", 4);
                            processor.connectionRunner.execute(processor.loginData, false,
                                    new ConnectivityChangeTask(processor));
                        }
                        break;
                    }
                    // An id that cannot be parsed leaves the room JID null for the lookup. Only a
                    // chat in invite state 0 moves to state 1; any other state is left unchanged.
                    case "com.cysadex.cp.SonicNet_724.im.HANDLE_NON_RESPONDING_INVITEES": {
                        String conversationId = intent.getStringExtra("conversation id");
                        GroupChatManager groupChats = imProcessor.groupChat;
                        EntityBareJid roomJid = null;
                        try {
                            roomJid = JidCreate.entityBareFrom(conversationId);
                        } catch (XmppStringprepException e) {
                            // no room matches an unparseable id
                        }
                        MultiUserChat chat = groupChats.chats.get(roomJid);
                        if (chat != null && groupChats.getInviteState(chat) == 0) {
                            groupChats.setInviteState(chat, 1);
                        }
                        break;
                    }
                    case "com.cysadex.cp.SonicNet_724.im.INFORM_CURRENT_CHAT":
                        // Replaces the active conversation list outright; a missing extra sets it
                        // to null.
                        imProcessor.activeConversations = intent.getStringArrayExtra("conversation ids");
                        break;
                    default:
                        // Unlisted actions are handed to the processor with an ImIntentHandler
                        // callback. Chat-state changes are the one action run with result logging
                        // turned off.
                        boolean logResult = !"com.cysadex.cp.SonicNet_724.im.CHAT_STATE_CHANGED".equals(action);
                        imProcessor.runWithCallback(logResult,
                            new ImIntentHandler(this, action, intent, logResult));
                        sendResult = false;
                        break;
                }
            }
        }
        // Reached by every path that did not hand the reply to a callback, including ignored
        // intents and logout.
        if (sendResult) {
            sendResult(intent, action, result);
        }
    }

    /**
     * The processor comes from the provider rather than the field, so a logout also reaches a
     * processor this handler never logged in. After release the field is cleared, leaving only
     * login and logout actions effective until the next login.
     */
    public final void logout(boolean userSignedOut, boolean removeAccount, String action) {
        LOG.log("doIMLogout: " + action, 4);
        IMProcessor processor = imProcessorProvider.get();
        imProcessor = processor;
        if (processor != null) {
            processor.logout(userSignedOut, removeAccount, action);
        }
        imProcessorProvider.release();
        imProcessor = null;
    }

    /**
     * Same reply as sendResult, with the conversation id added. The reply code is the ResultCode
     * ordinal, so receivers depend on the enum's declaration order.
     */
    public final void sendResultWithConversation(Intent intent, String action, ResultCode result, String conversationId) {
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        if (receiver != null) {
            Bundle outputBundle = intent.getExtras();
            outputBundle.putString("action copy", action);
            outputBundle.putString("conversation id", conversationId);
            receiver.send(result.ordinal(), outputBundle);
        }
    }

    public final void sendResult(Intent intent, String action, ResultCode result) {
        // Replies only when the intent carries a receiver. The bundle sent back is the intent's
        // extras plus an "action copy" entry, so receivers can match the reply to its request.
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        if (receiver != null) {
            Bundle outputBundle = intent.getExtras();
            outputBundle.putString("action copy", action);
            receiver.send(result.ordinal(), outputBundle);
        }
    }
}
