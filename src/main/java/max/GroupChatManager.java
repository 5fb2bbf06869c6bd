package max;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StanzaError;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.muc.Occupant;
import org.jivesoftware.smackx.xdata.form.FillableForm;
import org.jxmpp.jid.DomainBareJid;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.EntityFullJid;
import org.jxmpp.jid.EntityJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;
import org.jxmpp.stringprep.XmppStringprepException;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Reflection;

/**
 * The group chats (XMPP multi-user chat rooms) of the signed-in account. The conversation id of a
 * group chat is its room address. Rooms (members only, addresses visible to all) are made on the server's group chat service (found
 * through service discovery), the user's nickname in each is the user part of the own address,
 * and an invitation is accepted by joining at once. Messages of other occupants are stored in
 * IMProvider under the room's conversation, with the sender's address as remote_jid.
 */
public final class GroupChatManager {

    public static final Logger2 LOG = new Logger2(GroupChatManager.class);

    public final XMPPConnection connection;
    public final HashMap<EntityBareJid, MultiUserChat> rooms = new HashMap<>();
    /** The joined rooms, as the intent handler names them. */
    public final HashMap<EntityBareJid, MultiUserChat> chats = rooms;
    /** Where each room's invitations stand: 0 waiting for answers, 1 those who did not answer dealt with. */
    private final HashMap<MultiUserChat, Integer> inviteStates = new HashMap<>();
    /** Group chat analytics ("User - IM - ..." events go to its tracker). */
    public final AnalyticsClient analytics;
    private final ConversationStore conversationStore;
    private final MultiUserChatManager manager;

    /** The manager of the chat connection made last (the chat screens ask it about rooms). */
    public static volatile GroupChatManager current;

    public GroupChatManager(XMPPConnection connection, ConversationStore conversationStore) {
        this.connection = connection;
        this.conversationStore = conversationStore;
        this.manager = MultiUserChatManager.getInstanceFor(connection);
        org.koin.core.Koin koin = GlobalContext.INSTANCE.getOrNull();
        AnalyticsClient client = koin == null ? null : koin.getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(AnalyticsClient.class), null, null);
        this.analytics = client != null ? client : new AnalyticsClient(new Analytics2());
        manager.addInvitationListener(this::onInvitation);
        current = this;
    }

    public synchronized int getInviteState(MultiUserChat room) {
        Integer state = inviteStates.get(room);
        return state == null ? 0 : state;
    }

    public synchronized void setInviteState(MultiUserChat room, int state) {
        inviteStates.put(room, state);
    }

    /** The joined room of a conversation, or null. */
    public MultiUserChat get(String roomJid) {
        if (roomJid == null) {
            return null;
        }
        try {
            synchronized (rooms) {
                return rooms.get(JidCreate.entityBareFrom(roomJid));
            }
        } catch (XmppStringprepException | IllegalArgumentException e) {
            return null;
        }
    }

    private Resourcepart nickname() throws XmppStringprepException {
        return Resourcepart.from(connection.getUser().getLocalpart().toString());
    }

    /**
     * Makes a new room with this subject, and joins it as its owner. Answers the room's address (the
     * new conversation id), or null when the server has no group chat service or refused.
     */
    public String create(String subject) {
        try {
            List<DomainBareJid> services = manager.getMucServiceDomains();
            if (services.isEmpty()) {
                LOG.log("No group chat service on the server", 5);
                return null;
            }
            EntityBareJid roomJid = JidCreate.entityBareFrom(
                    "group-" + UUID.randomUUID().toString().substring(0, 13) + "@" + services.get(0));
            MultiUserChat room = manager.getMultiUserChat(roomJid);
            room.create(nickname());
            // Participants see each other's addresses, and only invited members may enter.
            FillableForm config = room.getConfigurationForm().getFillableForm();
            config.setAnswer("muc#roomconfig_whois", "anyone");
            config.setAnswer("muc#roomconfig_membersonly", true);
            room.sendConfigurationForm(config);
            if (subject != null && subject.length() != 0) {
                room.changeSubject(subject);
            }
            joined(room);
            LOG.log("Created group chat " + ChatAddressFormatter.formatJid(roomJid.toString()), 4);
            return roomJid.toString();
        } catch (Exception e) {
            LOG.log("Failed to create a group chat: " + e, 5);
            return null;
        }
    }

    /** Invites these addresses into a joined room, as members. */
    public ResultCode invite(String roomJid, String[] jids) {
        MultiUserChat room = get(roomJid);
        if (room == null) {
            return ResultCode.ERROR_NO_GROUP_CHAT;
        }
        try {
            List<EntityBareJid> members = new ArrayList<>();
            for (String jid : jids) {
                members.add(JidCreate.entityBareFrom(jid));
            }
            try {
                // The room is members only: the invited become members first (which an owner may do).
                room.grantMembership(members);
            } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException e) {
                LOG.log("Could not make the invited members: " + e, 5);
                // Only members enter a members-only room, so the invitations would be of no use.
                if (manager.getRoomInfo(room.getRoom()).isMembersOnly()) {
                    return resultFor(e);
                }
            }
            for (EntityBareJid member : members) {
                room.invite(member, "");
            }
            return ResultCode.SUCCESS;
        } catch (XmppStringprepException | IllegalArgumentException e) {
            return ResultCode.ERROR_INVALID_ADDRESS;
        } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException e) {
            return resultFor(e);
        } catch (SmackException.NotConnectedException e) {
            return ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
        }
    }

    /** Leaves a room; its stored conversation stays. */
    public ResultCode leave(String roomJid) {
        MultiUserChat room = get(roomJid);
        if (room == null) {
            return ResultCode.ERROR_NO_GROUP_CHAT;
        }
        try {
            room.leave();
        } catch (Exception e) {
            LOG.log("Leaving the group chat failed: " + e, 5);
        }
        synchronized (rooms) {
            rooms.remove(room.getRoom());
        }
        return ResultCode.SUCCESS;
    }

    /** Renames a room. */
    public ResultCode setSubject(String roomJid, String subject) {
        MultiUserChat room = get(roomJid);
        if (room == null) {
            return ResultCode.ERROR_NO_GROUP_CHAT;
        }
        try {
            room.changeSubject(subject);
            return ResultCode.SUCCESS;
        } catch (SmackException | XMPPException e) {
            LOG.log("Changing the subject failed: " + e, 5);
            return ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER;
        }
    }

    private void onInvitation(XMPPConnection conn, MultiUserChat room, EntityJid inviter, String reason,
                              String password, Message message, Object invite) {
        LOG.log("Invited to " + ChatAddressFormatter.formatJid(room.getRoom().toString()) + " by "
                + ChatAddressFormatter.formatJid(String.valueOf(inviter)), 4);
        try {
            room.join(nickname());
            joined(room);
        } catch (Exception e) {
            LOG.log("Joining the group chat failed: " + e, 5);
        }
    }

    private void joined(MultiUserChat room) {
        synchronized (rooms) {
            if (rooms.put(room.getRoom(), room) == null) {
                room.addMessageListener(message -> onGroupMessage(room, message));
                // A new subject renames the conversation: its screens and the chat list hear of it.
                room.addSubjectUpdatedListener((subject, from) -> conversationStore.resolver.notifyChange(
                        android.net.Uri.withAppendedPath(com.cysadex.im.IMProvider.GROUP_CONVERSATIONS_URI,
                                room.getRoom().toString().toLowerCase(Locale.ENGLISH)), null));
            }
        }
    }

    /** Stores a message another occupant wrote; the room's echo of the user's own is skipped. */
    void onGroupMessage(MultiUserChat room, Message message) {
        String body = message.getBody();
        if (body == null || message.getFrom() == null) {
            return;
        }
        EntityFullJid from = message.getFrom().asEntityFullJidIfPossible();
        if (from == null || from.getResourcepart().equals(room.getNickname())) {
            return;
        }
        Occupant occupant = room.getOccupant(from);
        String sender = occupant != null && occupant.getJid() != null
                ? occupant.getJid().asBareJid().toString() : from.toString();
        DelayInformation delay = message.getExtension(DelayInformation.class);
        ContentValues values = new ContentValues(8);
        values.put("remote_jid", sender);
        values.put("dir", 0);
        values.put("text", body);
        values.put("date", delay != null ? delay.getStamp().getTime() : System.currentTimeMillis());
        values.put("delivery_state", ConversationStore.DELIVERY_SENT);
        values.put("type", 0);
        values.put("remote_id", message.getStanzaId());
        values.put("acked", 0);
        conversationStore.insert(room.getRoom().toString().toLowerCase(Locale.ENGLISH), values);
    }

    /** Affiliations setRole gives. */
    public static final int ROLE_OWNER = 1;
    public static final int ROLE_ADMIN = 2;
    public static final int ROLE_MEMBER = 3;
    public static final int ROLE_NONE = 4;

    /** Gives an address one of the ROLE_* affiliations in a room. */
    public void setRole(MultiUserChat room, Jid jid, int role)
            throws XMPPException.XMPPErrorException, SmackException.NoResponseException,
            SmackException.NotConnectedException, InterruptedException {
        switch (role) {
            case ROLE_OWNER:
                room.grantOwnership(jid);
                break;
            case ROLE_ADMIN:
                room.grantAdmin(jid);
                break;
            case ROLE_MEMBER:
                room.grantMembership(jid);
                break;
            default:
                room.revokeMembership(jid);
                break;
        }
    }

    /** Makes an address a member of the room again, after a removal that failed half way. */
    public void restoreParticipant(MultiUserChat room, Jid jid) {
        try {
            room.grantMembership(jid);
        } catch (Exception e) {
            LOG.log("Could not restore the participant: " + e, 5);
        }
    }

    /** The result a failed group chat request gives; its reason names the failure for analytics. */
    public ResultCode resultFor(Exception e) {
        if (e instanceof XMPPException.XMPPErrorException) {
            StanzaError error = ((XMPPException.XMPPErrorException) e).getStanzaError();
            return new ResultCode(ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER.code,
                    new AnalyticsResult.Failure(error == null ? "Server error" : error.getCondition().toString()));
        }
        if (e instanceof SmackException.NoResponseException) {
            return new ResultCode(ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER.code, new AnalyticsResult.Failure("No response"));
        }
        if (e instanceof SmackException.NotConnectedException || e instanceof InterruptedException) {
            return new ResultCode(ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER.code, new AnalyticsResult.Failure("Not connected"));
        }
        return new ResultCode(ResultCode.ERROR_UNABLE_TO_CONTACT_SERVER.code, new AnalyticsResult.Failure("Unknown"));
    }
}
