package max;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cysadex.im.IMProvider;
import com.cysadex.im.IMShutdownHandler;
import com.cysadex.pjsip.PPSData;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.chatstates.ChatStateManager;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.filetransfer.FileTransfer;
import org.jivesoftware.smackx.filetransfer.FileTransferManager;
import org.jivesoftware.smackx.filetransfer.FileTransferRequest;
import org.jivesoftware.smackx.filetransfer.IncomingFileTransfer;
import org.jivesoftware.smackx.filetransfer.OutgoingFileTransfer;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.EntityFullJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;
import org.koin.core.context.GlobalContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * The chat engine: one XMPP connection (Smack) for the signed-in IM account. It logs in with the
 * credentials of the COMPLETE_IM_LOGIN intent (loginData: "user_name", "password"), stores every
 * chat message it receives in IMProvider and sends the messages the user writes, to IM addresses,
 * to group chats and, through the SMS gateway, to <number>@sms.<IM domain>.
 *
 * The server is found from the IM domain (DNS), unless the provisioned settings name one:
 * "im server host" and "im server port" in the app's preferences.
 */
public final class IMProcessor {

    public static final Logger2 LOG = new Logger2(IMProcessor.class);

    /** Settings (AppPrefs, device) that name the XMPP server when DNS should not be asked. */
    public static final String PREF_SERVER_HOST = "im server host";
    public static final String PREF_SERVER_PORT = "im server port";

    /** Answers one request with its outcome. */
    public interface Callback {
        void handleResult(ResultCode result);
    }

    public final Context context;
    public final ContentResolver contentResolver;
    private final ImAccount imAccount;
    private final ConversationStore conversationStore;

    /** Serialises logins: only one connection attempt at a time. */
    public final Object loginLock = new Object();
    /** Null until createConnection and after logout. */
    public volatile XMPPTCPConnection connection;
    /** The extras of the COMPLETE_IM_LOGIN intent: "user_name" and "password". */
    public Bundle loginData;
    /** Nicknames the user gave addresses that could not be added to the roster yet. */
    public final HashMap<String, String> nicknames = new HashMap<>();
    /** The conversations on screen, whose messages need no notification. */
    public String[] activeConversations;
    public ChatStateManager chatStateManager;
    /** The group chats of the current connection; null until signed in. */
    public GroupChatManager groupChat;
    private ChatManager chatManager;

    public IMProcessor(Context context, ImAccount imAccount) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.contentResolver = this.context.getContentResolver();
        this.imAccount = imAccount;
        this.conversationStore = new ConversationStore(contentResolver);
    }

    public ImAccount getImAccount() {
        return imAccount;
    }

    public ConversationStore conversationStore() {
        return conversationStore;
    }

    public boolean isLoggedIn() {
        XMPPTCPConnection conn = connection;
        return conn != null && conn.isAuthenticated();
    }

    /** The own bare address of the signed-in account, or null. */
    public String getUser() {
        XMPPTCPConnection conn = connection;
        return conn == null || conn.getUser() == null ? null : conn.getUser().asBareJid().toString();
    }

    /**
     * Builds the connection for the credentials in loginData. It is not connected yet.
     */
    public void createConnection() {
        String userName = loginData == null ? null : loginData.getString("user_name");
        String password = loginData == null ? null : loginData.getString("password");
        if (userName == null || userName.indexOf('@') <= 0) {
            LOG.log("createConnection: no IM address to sign in with", 5);
            connection = null;
            return;
        }
        String localPart = userName.substring(0, userName.indexOf('@'));
        String domain = userName.substring(userName.indexOf('@') + 1);
        try {
            XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(domain)
                    .setUsernameAndPassword(localPart, password == null ? "" : password)
                    .setResource(resourceId())
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible)
                    .setConnectTimeout(15000);
            String host = AppPrefs.instance.getNullableString(PREF_SERVER_HOST, false);
            if (host != null && host.length() != 0) {
                builder.setHost(host);
                String port = AppPrefs.instance.getNullableString(PREF_SERVER_PORT, false);
                builder.setPort(port == null || port.length() == 0 ? 5222 : Integer.parseInt(port));
            }
            XMPPTCPConnection conn = new XMPPTCPConnection(builder.build());
            conn.setReplyTimeout(15000);
            connection = conn;
        } catch (XmppStringprepException e) {
            LOG.log("createConnection: invalid IM address " + ChatAddressFormatter.formatJid(userName), 5, e);
            connection = null;
        }
    }

    /** This device's XMPP resource, made once and kept with the user's settings. */
    private static String resourceId() {
        String resource = AppPrefs.instance.getNullableString("xmpp resource id", true);
        if (resource == null || resource.length() == 0) {
            resource = "android-" + UUID.randomUUID().toString().substring(0, 8);
            AppPrefs.instance.putString("xmpp resource id", resource, true);
        }
        return resource;
    }

    /**
     * Connects and signs in. A wrong address or password gives ERROR_AUTHENTICATION, a server that
     * can't be reached ERROR_UNABLE_TO_CONTACT_SERVER.
     */
    public ResultCode connectAndLogin() {
        synchronized (loginLock) {
            XMPPTCPConnection conn = connection;
            if (conn == null) {
                return ResultCode.ERROR_INVALID_ADDRESS;
            }
            if (conn.isAuthenticated()) {
                return ResultCode.SUCCESS;
            }
            try {
                if (!conn.isConnected()) {
                    conn.connect();
                }
                registerListeners(conn);
                conn.login();
                LOG.log("Signed in to IM as " + ChatAddressFormatter.formatJid(getUser()), 4);
                return ResultCode.SUCCESS;
            } catch (SASLErrorException e) {
                LOG.log("IM sign-in refused: " + e.getMessage(), 5);
                conn.disconnect();
                return ResultCode.ERROR_AUTHENTICATION;
            } catch (SmackException | IOException | XMPPException e) {
                LOG.log("Unable to contact the IM server: " + e, 5);
                conn.disconnect();
                return ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                conn.disconnect();
                return ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
            }
        }
    }

    private void registerListeners(XMPPTCPConnection conn) {
        ChatManager manager = ChatManager.getInstanceFor(conn);
        if (manager != chatManager) {
            chatManager = manager;
            manager.addIncomingListener(this::onIncomingMessage);
            chatStateManager = ChatStateManager.getInstance(conn);
            groupChat = new GroupChatManager(conn, conversationStore);
            // The app has no screen to approve requests to see the user's presence: contacts added
            // to a roster see it straight away.
            Roster.getInstanceFor(conn).setSubscriptionMode(Roster.SubscriptionMode.accept_all);
            // The roster table keeps each contact's presence for the screens that read it (the call screen's uplift).
            Roster.getInstanceFor(conn).addRosterListener(new org.jivesoftware.smack.roster.AbstractRosterListener() {
                @Override
                public void presenceChanged(Presence presence) {
                    writePresence(presence.getFrom().asBareJid().toString());
                }
            });
            FileTransferManager.getInstanceFor(conn).addFileTransferListener(this::onFileOffered);
        }
    }

    /** Signs in again when the connection was lost. */
    public ResultCode ensureConnected() {
        XMPPTCPConnection conn = connection;
        if (conn == null) {
            return ResultCode.ERROR_NOT_SIGNED_IN;
        }
        return conn.isAuthenticated() ? ResultCode.SUCCESS : connectAndLogin();
    }

    /** Disconnects; the account stays as it is. */
    public void logout() {
        synchronized (loginLock) {
            XMPPTCPConnection conn = connection;
            connection = null;
            chatManager = null;
            chatStateManager = null;
            groupChat = null;
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Drops the stored conversations of the previous account. */
    public void clearAccountData() {
        IMProvider.clear(context);
        nicknames.clear();
    }

    /**
     * The conversation a remote address belongs to: its bare address in lower case, or for the
     * SMS gateway (<number>@sms.<domain>) the number alone.
     */
    public static String conversationIdFor(String address) {
        int slash = address.indexOf('/');
        String bare = (slash < 0 ? address : address.substring(0, slash)).toLowerCase(Locale.ENGLISH);
        int at = bare.indexOf('@');
        if (at > 0 && bare.startsWith("sms.", at + 1)) {
            return bare.substring(0, at);
        }
        return bare;
    }

    /** True for an address at the SMS gateway, <number>@sms.<domain>. */
    public static boolean isSmsGatewayAddress(String address) {
        int at = address.indexOf('@');
        return at > 0 && address.startsWith("sms.", at + 1);
    }

    /** Stores a chat message from another user as a received message of its conversation. */
    void onIncomingMessage(EntityBareJid from, Message message, Chat chat) {
        String body = message.getBody();
        if (body == null) {
            // chat states and receipts carry no text
            return;
        }
        String remote = from.toString();
        DelayInformation delay = message.getExtension(DelayInformation.class);
        ContentValues values = new ContentValues(8);
        values.put("remote_jid", remote);
        values.put("dir", 0);
        values.put("text", body);
        values.put("date", delay != null ? delay.getStamp().getTime() : System.currentTimeMillis());
        values.put("delivery_state", ConversationStore.DELIVERY_SENT);
        values.put("type", isSmsGatewayAddress(remote) ? 5 : 0);
        values.put("remote_id", message.getStanzaId());
        values.put("acked", 0);
        conversationStore.insert(conversationIdFor(remote), values);
        LOG.log("Received a message from " + ChatAddressFormatter.formatJid(remote), 4);
    }

    /** The one-to-one chat with an address, or null when not signed in or the address is bad. */
    public Chat getChat(String jid) {
        ChatManager manager = chatManager;
        if (manager == null || jid == null) {
            return null;
        }
        try {
            return manager.chatWith(JidCreate.entityBareFrom(jid));
        } catch (XmppStringprepException | IllegalArgumentException e) {
            LOG.log("getChat: invalid address " + ChatAddressFormatter.formatJid(jid), 5);
            return null;
        }
    }

    /**
     * Sends the text of stored message databaseId. sendAs 2 sends to the group chat conversationId,
     * anything else sends to each address in jids (for SMS, 3, the gateway addresses). The row's
     * delivery_state becomes sent or failed, and callback gets the outcome.
     */
    public void sendMessage(String[] jids, String conversationId, String text, long databaseId,
                            boolean track, int sendAs, Callback callback) {
        ResultCode result;
        String stanzaId = null;
        XMPPTCPConnection conn = connection;
        if (conn == null || !conn.isAuthenticated()) {
            result = ResultCode.ERROR_NOT_SIGNED_IN;
        } else {
            try {
                if (sendAs == 2) {
                    GroupChatManager groupChats = groupChat;
                    MultiUserChat room = groupChats == null ? null : groupChats.get(conversationId);
                    if (room != null && room.isJoined()) {
                        Message message = conn.getStanzaFactory().buildMessageStanza()
                                .ofType(Message.Type.groupchat).to(room.getRoom()).setBody(text).build();
                        room.sendMessage(message);
                        stanzaId = message.getStanzaId();
                        result = ResultCode.SUCCESS;
                    } else {
                        LOG.log("Not in the group chat " + ChatAddressFormatter.formatJid(conversationId), 5);
                        result = ResultCode.ERROR_NO_GROUP_CHAT;
                    }
                } else {
                    for (String jid : jids) {
                        EntityBareJid to = JidCreate.entityBareFrom(jid);
                        Message message = conn.getStanzaFactory().buildMessageStanza()
                                .ofType(Message.Type.chat).to(to).setBody(text).build();
                        ChatManager.getInstanceFor(conn).chatWith(to).send(message);
                        stanzaId = message.getStanzaId();
                    }
                    result = ResultCode.SUCCESS;
                }
            } catch (XmppStringprepException | IllegalArgumentException e) {
                LOG.log("sendMessage: invalid address: " + e.getMessage(), 5);
                result = ResultCode.ERROR_INVALID_ADDRESS;
            } catch (SmackException.NotConnectedException e) {
                result = ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                result = ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
            }
        }
        conversationStore.setDeliveryState(conversationId, databaseId,
                result.isSuccess() ? ConversationStore.DELIVERY_SENT : ConversationStore.DELIVERY_FAILED, stanzaId);
        LOG.log("Message " + databaseId + " " + (result.isSuccess() ? "sent" : "not sent: " + result), 4);
        if (callback != null) {
            callback.handleResult(result);
        }
    }

    /** Adds an address to the roster and asks to see its presence. */
    public ResultCode addContact(String jid, String nickname) {
        XMPPTCPConnection conn = connection;
        if (conn == null || !conn.isAuthenticated()) {
            return ResultCode.ERROR_NOT_SIGNED_IN;
        }
        try {
            Roster.getInstanceFor(conn).createItemAndRequestSubscription(JidCreate.bareFrom(jid), nickname, null);
            return ResultCode.SUCCESS;
        } catch (XmppStringprepException e) {
            return ResultCode.ERROR_INVALID_ADDRESS;
        } catch (SmackException | XMPPException e) {
            LOG.log("addContact failed: " + e, 5);
            return ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
        }
    }

    /** Tells the user's contacts the user's presence. */
    public ResultCode setPresence(PresenceState state) {
        XMPPTCPConnection conn = connection;
        if (conn == null || !conn.isAuthenticated()) {
            return ResultCode.ERROR_NOT_SIGNED_IN;
        }
        try {
            conn.sendStanza(state.toPresence());
            return ResultCode.SUCCESS;
        } catch (SmackException.NotConnectedException e) {
            return ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
        }
    }

    /**
     * The presence of a roster contact as last heard; PRESENCE_NOT_A_BUDDY for an address not in
     * the roster, PRESENCE_UNDEFINED when not signed in.
     */
    public PresenceState getPresence(String jid) {
        XMPPTCPConnection conn = connection;
        if (conn == null || !conn.isAuthenticated()) {
            return PresenceState.PRESENCE_UNDEFINED;
        }
        try {
            Roster roster = Roster.getInstanceFor(conn);
            org.jxmpp.jid.BareJid bare = JidCreate.bareFrom(jid);
            if (roster.getEntry(bare) == null) {
                return PresenceState.PRESENCE_NOT_A_BUDDY;
            }
            Presence presence = roster.getPresence(bare);
            return PresenceState.RESOLVER.fromPresence(presence.getType(),
                    presence.getType() == Presence.Type.available ? presence.getMode() : null, presence.getStatus());
        } catch (XmppStringprepException e) {
            return PresenceState.PRESENCE_NOT_A_BUDDY;
        }
    }

    /** Records a file another user offers as a received file message, waiting for receiveFile. */
    void onFileOffered(FileTransferRequest request) {
        String remote = request.getRequestor().asBareJid().toString();
        ContentValues values = new ContentValues(9);
        values.put("remote_jid", remote);
        values.put("dir", 0);
        values.put("type", 4);
        values.put("text", request.getFileName());
        values.put("file_name", request.getFileName());
        values.put("file_state", FileTransferHelper.STATE_UNDER_WAY);
        values.put("date", System.currentTimeMillis());
        values.put("acked", 0);
        Uri uri = conversationStore.insert(conversationIdFor(remote), values);
        long itemId = ContentUris.parseId(uri);
        synchronized (FileTransferHelper.pendingRequests) {
            FileTransferHelper.pendingRequests.put(itemId, request);
        }
        LOG.log("File offered by " + ChatAddressFormatter.formatJid(remote) + " as item " + itemId, 4);
    }

    /**
     * Sends a file to a contact who is online (the file goes to the device the contact is signed in
     * on). A file message row follows the transfer: its file_state ends done or failed.
     */
    public ResultCode sendFile(String jid, File file) {
        XMPPTCPConnection conn = connection;
        if (conn == null || !conn.isAuthenticated()) {
            return ResultCode.ERROR_NOT_SIGNED_IN;
        }
        EntityFullJid to;
        try {
            Presence presence = Roster.getInstanceFor(conn).getPresence(JidCreate.bareFrom(jid));
            to = presence.isAvailable() ? presence.getFrom().asEntityFullJidIfPossible() : null;
        } catch (XmppStringprepException e) {
            return ResultCode.ERROR_INVALID_ADDRESS;
        }
        if (to == null) {
            LOG.log("sendFile: " + ChatAddressFormatter.formatJid(jid) + " is not online", 5);
            return ResultCode.ERROR_FILE_TRANSFER;
        }
        String conversationId = conversationIdFor(jid);
        ContentValues values = new ContentValues(9);
        values.put("remote_jid", jid);
        values.put("dir", 1);
        values.put("type", 4);
        values.put("text", file.getName());
        values.put("file_name", file.getName());
        values.put("file_path", file.getPath());
        values.put("file_state", FileTransferHelper.STATE_UNDER_WAY);
        values.put("date", System.currentTimeMillis());
        values.put("acked", 0);
        long itemId = ContentUris.parseId(conversationStore.insert(conversationId, values));
        OutgoingFileTransfer transfer = FileTransferManager.getInstanceFor(conn).createOutgoingFileTransfer(to);
        FileTransferTracker.INSTANCE.trackOutgoing(itemId, transfer);
        try {
            transfer.sendFile(file, file.getName());
        } catch (SmackException e) {
            LOG.log("sendFile failed: " + e, 5);
            setFileState(conversationId, itemId, FileTransferHelper.STATE_FAILED, null);
            return ResultCode.ERROR_FILE_TRANSFER;
        }
        followTransfer(transfer, conversationId, itemId, null);
        return ResultCode.SUCCESS;
    }

    /**
     * Accepts the file offered as message itemId and saves it under files/filetransfer, with a
     * number added to its name when that name is taken.
     */
    public ResultCode receiveFile(String conversationId, long itemId) {
        FileTransferRequest request;
        synchronized (FileTransferHelper.pendingRequests) {
            request = FileTransferHelper.pendingRequests.remove(itemId);
        }
        if (request == null) {
            LOG.log("No file offered as item " + itemId, 5);
            return ResultCode.ERROR_FILE_TRANSFER;
        }
        File directory = new File(context.getFilesDir(), "filetransfer");
        if (!directory.exists() && !directory.mkdirs()) {
            return ResultCode.ERROR_FILE_TRANSFER;
        }
        String name = new File(request.getFileName()).getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        File target = new File(directory, name);
        for (int i = 1; target.exists(); i++) {
            target = new File(directory, base + "-" + i + extension);
        }
        IncomingFileTransfer transfer = request.accept();
        try {
            transfer.receiveFile(target);
        } catch (SmackException | IOException e) {
            LOG.log("receiveFile failed: " + e, 5);
            setFileState(conversationId, itemId, FileTransferHelper.STATE_FAILED, null);
            return ResultCode.ERROR_FILE_TRANSFER;
        }
        followTransfer(transfer, conversationId, itemId, target.getPath());
        return ResultCode.SUCCESS;
    }

    /** Waits, on a thread of its own, for a transfer to end, and records how it ended. */
    private void followTransfer(FileTransfer transfer, String conversationId, long itemId, String path) {
        Thread watcher = new Thread(() -> {
            while (!transfer.isDone()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    transfer.cancel();
                    return;
                }
            }
            FileTransferTracker.INSTANCE.untrack(itemId);
            boolean done = transfer.getStatus() == FileTransfer.Status.complete;
            LOG.log("File transfer of item " + itemId + " ended: " + transfer.getStatus(), done ? 4 : 5);
            setFileState(conversationId, itemId, done ? FileTransferHelper.STATE_DONE : FileTransferHelper.STATE_FAILED, path);
        }, "FileTransfer: " + itemId);
        watcher.setDaemon(true);
        watcher.start();
    }

    private void setFileState(String conversationId, long itemId, int state, String path) {
        ContentValues values = new ContentValues(2);
        values.put("file_state", state);
        if (path != null) {
            values.put("file_path", path);
        }
        contentResolver.update(IMProvider.conversationUri(conversationId), values, "_id = ?",
                new String[]{String.valueOf(itemId)});
    }

    /** The queue IM requests that talk to the server run on, one at a time. */
    public final ExecutorService workQueue = Executors.newSingleThreadExecutor(r -> new Thread(r, "IM work"));
    public final Scheduler scheduler = new Scheduler();
    private final Session session = new Session();
    private final RosterStore rosterStore = new RosterStore();
    private MessageDisplayer notifier;

    /** The copies of files sent from the device (IMProvider's file records). */
    public static final FileStore fileStore = new FileStore();

    /** Runs IM requests on a queue, signing in again first when asked to. */
    public final class Scheduler {
        public void schedule(ExecutorService queue, boolean connectFirst, Runnable task) {
            queue.execute(() -> {
                if (connectFirst) {
                    ensureConnected();
                }
                task.run();
            });
        }
    }

    /** The session with the chat server. */
    public Session cometPolling() {
        return session;
    }

    public final class Session {
        public boolean isSessionValid() {
            return isLoggedIn();
        }

        public ResultCode refreshSession() {
            return ensureConnected();
        }
    }

    /** The signed-in user's chat contacts on the server. */
    public RosterStore roster() {
        return rosterStore;
    }

    public final class RosterStore {
        /** Takes an address off the roster; an address not on it is already gone. */
        public ResultCode delete(String jid) {
            XMPPTCPConnection conn = connection;
            if (conn == null || !conn.isAuthenticated()) {
                return ResultCode.ERROR_NOT_SIGNED_IN;
            }
            try {
                Roster roster = Roster.getInstanceFor(conn);
                RosterEntry entry = roster.getEntry(JidCreate.bareFrom(jid));
                if (entry != null) {
                    roster.removeEntry(entry);
                }
                nicknames.remove(jid);
                return ResultCode.SUCCESS;
            } catch (XmppStringprepException e) {
                return ResultCode.ERROR_INVALID_ADDRESS;
            } catch (SmackException | XMPPException e) {
                LOG.log("Removing a contact failed: " + e, 5);
                return ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
            }
        }
    }

    /** The app's analytics events. */
    public Analytics2 metrics() {
        org.koin.core.Koin koin = GlobalContext.INSTANCE.getOrNull();
        Analytics2 analytics = koin == null ? null : koin.getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null);
        return analytics != null ? analytics : new Analytics2();
    }

    /** The app's analytics, whose tracker takes the chat events. */
    public AnalyticsClient analytics() {
        org.koin.core.Koin koin = GlobalContext.INSTANCE.getOrNull();
        AnalyticsClient client = koin == null ? null : koin.getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(AnalyticsClient.class), null, null);
        return client != null ? client : new AnalyticsClient(metrics());
    }

    /** Shows short messages (toasts) to the user. */
    public synchronized MessageDisplayer notifier() {
        if (notifier == null) {
            notifier = new MessageDisplayer(context);
        }
        return notifier;
    }

    /** Tells whoever shows file records that they changed. */
    public FileStoreRefresh fileStoreRefresh() {
        return () -> contentResolver.notifyChange(IMProvider.FILE_URI, null);
    }

    public interface FileStoreRefresh {
        void refresh();
    }

    /**
     * Adds a conversation to those on screen; exclusive makes it the only one. Its messages need no
     * notification while it is there.
     */
    public synchronized void setConversationActive(String conversationId, boolean exclusive) {
        if (conversationId == null) {
            return;
        }
        String[] active = activeConversations;
        if (exclusive || active == null) {
            activeConversations = new String[]{conversationId};
            return;
        }
        for (String id : active) {
            if (conversationId.equals(id)) {
                return;
            }
        }
        String[] grown = Arrays.copyOf(active, active.length + 1);
        grown[active.length] = conversationId;
        activeConversations = grown;
    }

    /** The user sees these conversations: their received messages count as seen. */
    public void notifyChats(String[] conversationIds) {
        if (conversationIds == null) {
            return;
        }
        ContentValues values = new ContentValues(1);
        values.put("acked", 1);
        for (String conversationId : conversationIds) {
            if (conversationId != null) {
                contentResolver.update(IMProvider.conversationUri(conversationId), values, "dir = 0 AND acked = 0", null);
            }
        }
    }

    /**
     * Sends the copy of file record fileId to a contact who is online, as file message itemId. The
     * record's state and the message's file_state end done or failed.
     */
    public ResultCode startFileTransfer(long fileId, EntityBareJid contact, String internalFileName, String displayName, long itemId) {
        XMPPTCPConnection conn = connection;
        if (conn == null || !conn.isAuthenticated() || internalFileName == null) {
            fileStore.mark(contentResolver, fileId, FileTransferHelper.STATE_FAILED);
            return conn == null || !conn.isAuthenticated() ? ResultCode.ERROR_NOT_SIGNED_IN : ResultCode.ERROR_FILE_TRANSFER;
        }
        Presence presence = Roster.getInstanceFor(conn).getPresence(contact);
        EntityFullJid to = presence.isAvailable() ? presence.getFrom().asEntityFullJidIfPossible() : null;
        if (to == null) {
            LOG.log("startFileTransfer: " + ChatAddressFormatter.formatJid(contact.toString()) + " is not online", 5);
            fileStore.mark(contentResolver, fileId, FileTransferHelper.STATE_FAILED);
            setItemFileState(itemId, FileTransferHelper.STATE_FAILED, internalFileName, displayName);
            return ResultCode.ERROR_FILE_TRANSFER;
        }
        setItemFileState(itemId, FileTransferHelper.STATE_UNDER_WAY, internalFileName, displayName);
        OutgoingFileTransfer transfer = FileTransferManager.getInstanceFor(conn).createOutgoingFileTransfer(to);
        try {
            transfer.sendFile(new File(internalFileName), displayName);
        } catch (SmackException e) {
            LOG.log("startFileTransfer failed: " + e, 5);
            fileStore.mark(contentResolver, fileId, FileTransferHelper.STATE_FAILED);
            setItemFileState(itemId, FileTransferHelper.STATE_FAILED, null, null);
            return ResultCode.ERROR_FILE_TRANSFER;
        }
        Thread watcher = new Thread(() -> {
            while (!transfer.isDone()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    transfer.cancel();
                    return;
                }
            }
            int state = transfer.getStatus() == FileTransfer.Status.complete ? FileTransferHelper.STATE_DONE : FileTransferHelper.STATE_FAILED;
            fileStore.mark(contentResolver, fileId, state);
            setItemFileState(itemId, state, null, null);
        }, "FileTransfer: " + itemId);
        watcher.setDaemon(true);
        watcher.start();
        return ResultCode.SUCCESS;
    }

    private void setItemFileState(long itemId, int state, String path, String name) {
        ContentValues values = new ContentValues(3);
        values.put("file_state", state);
        if (path != null) {
            values.put("file_path", path);
        }
        if (name != null) {
            values.put("file_name", name);
        }
        contentResolver.update(IMProvider.MESSAGES_URI, values, "_id = ?", new String[]{String.valueOf(itemId)});
    }

    /** The size in bytes of a file message's file (attachments/<message _id>); 0 when there is none. */
    public static long fileSize(Context context, Uri attachmentUri) {
        long messageId = ContentUris.parseId(attachmentUri);
        android.database.Cursor cursor = context.getContentResolver().query(IMProvider.MESSAGES_URI, new String[]{"file_path"},
                "_id = ?", new String[]{String.valueOf(messageId)}, null);
        if (cursor == null) {
            return 0;
        }
        try {
            String path = cursor.moveToFirst() ? cursor.getString(0) : null;
            return path == null ? 0 : new File(path).length();
        } finally {
            cursor.close();
        }
    }

    /** The file records (IMProvider.FILE_URI) of files sent from the device. */
    public static final class FileStore {
        /** The size in bytes of a record's copy; 0 when there is none. */
        public long size(Context context, Uri fileUri) {
            String path = IMProvider.Companion.getInternalFileName(context, fileUri);
            return path == null ? 0 : new File(path).length();
        }

        /** Sets the state (FileTransferHelper.STATE_*) of record fileId. */
        public void mark(ContentResolver resolver, long fileId, int state) {
            ContentValues values = new ContentValues(1);
            values.put("state", state);
            resolver.update(ContentUris.withAppendedId(IMProvider.FILE_URI, fileId), values, null, null);
        }
    }

    // ---- what the IM intent handler (IMIntentHandler) uses ----

    /** Answers one request; the intent handler's name for Callback. */
    public interface ResultCallback extends Callback {
    }

    /** Runs tasks that need the connection, one at a time on the work queue. */
    public final class ConnectionRunner {
        /** Runs task; connectFirst signs in again first when the connection was lost. */
        public void execute(Bundle loginData, boolean connectFirst, Runnable task) {
            if (loginData != null && IMProcessor.this.loginData == null) {
                IMProcessor.this.loginData = loginData;
            }
            scheduler.schedule(workQueue, connectFirst, task);
        }
    }

    /** Tells the conversation list that conversations changed. */
    public final class ConversationsChange {
        public void notifyChanged(boolean syncToNetwork) {
            contentResolver.notifyChange(IMProvider.CONVERSATIONS_URI, null, syncToNetwork);
        }
    }

    /** Records the use of IM features for analytics. */
    public final class UsageMonitor {
        public void record(String event) {
            metrics().track(event);
        }
    }

    /** The provisioned (CommPortal) login of the account: SIP user name, IM domain, CommPortal password. */
    public final class SipDetails {

        public PPSData getPpsData() {
            PpsDataHolder holder = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                    .getOrNull(Reflection.getOrCreateKotlinClass(PpsDataHolder.class), null, null);
            return (holder != null ? holder : new PpsDataHolder(context)).getCachedData();
        }

        public String getUserName() {
            PPSData data = getPpsData();
            return data == null ? "" : data.getSipUsername();
        }

        /** The stored CommPortal credentials (commppassword); a missing one reads as "". */
        public final Credentials settings = new Credentials();
    }

    /** The stored credentials (CredentialStore) as the intent handler reads them: "" for none. */
    public final class Credentials {
        public String getString(String key) {
            String value = new CredentialStore(context).getString(key);
            return value == null ? "" : value;
        }
    }

    public final ConnectionRunner connectionRunner = new ConnectionRunner();
    public final ConversationsChange conversationObserver = new ConversationsChange();
    public final Lazy<AvatarFileCache> avatarFileCache = LazyKt.lazy(AvatarFileCache::new);
    public final Lazy<TaskScheduler> taskScheduler = LazyKt.lazy(() -> {
        TaskScheduler found = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .getOrNull(Reflection.getOrCreateKotlinClass(TaskScheduler.class), null, null);
        return found != null ? found : new TaskScheduler(IMProcessor.this.context);
    });
    public final Lazy<ImSessionState> imSessionState = LazyKt.lazy(ImSessionState::new);
    private Handler handler;
    private SipDetails sipDetails;
    private AvatarStore avatarStore;
    private RosterSyncer rosterSyncer;

    /** The main thread's handler, which login results are delivered on. */
    public synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public synchronized SipDetails getSipStore() {
        if (sipDetails == null) {
            sipDetails = new SipDetails();
        }
        return sipDetails;
    }

    public synchronized AvatarStore getAvatarStore() {
        if (avatarStore == null) {
            avatarStore = new AvatarStore(contentResolver);
        }
        return avatarStore;
    }

    public synchronized RosterSyncer getRosterSyncer() {
        if (rosterSyncer == null) {
            rosterSyncer = new RosterSyncer(this);
        }
        return rosterSyncer;
    }

    public ConversationStore getMessageStore() {
        return conversationStore;
    }

    public AnalyticsClient getAnalyticsClient() {
        return analytics();
    }

    public UsageMonitor getUsageMonitor() {
        return new UsageMonitor();
    }

    /** The user has seen these conversations. */
    public void acknowledgeConversations(String[] conversationIds) {
        notifyChats(conversationIds);
    }

    /** Marks the received messages of a conversation (every conversation for null) as seen. */
    public void markAsRead(String conversationId, boolean notify) {
        ContentValues values = new ContentValues(1);
        values.put("acked", 1);
        Uri uri = conversationId == null ? IMProvider.MESSAGES_URI : IMProvider.conversationUri(conversationId);
        contentResolver.update(uri, values, "dir = 0 AND acked = 0", null);
        if (notify) {
            conversationObserver.notifyChanged(false);
        }
    }

    /** On the work queue: makes sure the processor is signed in, then hands callback the outcome. */
    public void runWithCallback(boolean logResult, Callback callback) {
        workQueue.execute(() -> {
            ResultCode result = ensureConnected();
            if (logResult) {
                LOG.log("Connection check: " + result, result.isSuccess() ? 4 : 5);
            }
            callback.handleResult(result);
        });
    }

    /**
     * Disconnects for reason. A user's sign-out is remembered (no automatic login after it); removing
     * the account also drops its stored conversations and details.
     */
    public void logout(boolean userSignedOut, boolean removeAccount, String reason) {
        LOG.log("Log out of IM: " + reason, 4);
        logout();
        imSessionState.getValue().setActive(false);
        if (IMShutdownHandler.activeProcessor == this) {
            IMShutdownHandler.activeProcessor = null;
        }
        if (userSignedOut) {
            imAccount.setSignedOut(true);
        }
        if (removeAccount) {
            clearAccountData();
            imAccount.clearAccount();
        }
    }

    private ImConfig imConfig;

    /** What the account's IM set-up and conversations are (enabled, provisioned, participants). */
    public synchronized ImConfig getImConfig() {
        if (imConfig == null) {
            imConfig = new ImConfig(this);
        }
        return imConfig;
    }

    /** Writes a roster contact's presence as last heard into its roster row: its rank, and 1 when it is available. */
    void writePresence(String jid) {
        PresenceState state = getPresence(jid);
        ContentValues values = new ContentValues(2);
        values.put("presence", state.rank);
        values.put("availability", state.rank > PresenceState.PRESENCE_OFFLINE.rank ? 1 : 0);
        contentResolver.update(IMProvider.ROSTER_URI, values, "lync_address = ?", new String[]{jid});
        // An open conversation with the contact watches its presence here.
        contentResolver.notifyChange(PresenceRepository.observerUri(conversationIdFor(jid)), null);
    }
}
