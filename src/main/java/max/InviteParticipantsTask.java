/*
 * Runnable that invites the given addresses into a group chat room through the processor's group
 * chat manager. It then passes the outcome to the callback, which logs the addresses that failed
 * and replies to the intent's sender.
 */
package max;

import org.jivesoftware.smackx.muc.MultiUserChat;

/** Invites addresses into a joined group chat, then reports through the callback. */
public final class InviteParticipantsTask implements Runnable {
    public final IMProcessor imProcessor;
    public final MultiUserChat room;
    public final String[] jids;
    public final InviteCallback callback;

    public InviteParticipantsTask(IMProcessor imProcessor, MultiUserChat room, String[] jids, InviteCallback callback) {
        this.imProcessor = imProcessor;
        this.room = room;
        this.jids = jids;
        this.callback = callback;
    }

    @Override
    public void run() {
        GroupChatManager groupChat = this.imProcessor.groupChat;
        // With no group chat manager the result is not-signed-in. On any result that is not a
        // success, every address is reported as failed.
        ResultCode result = groupChat == null ? ResultCode.ERROR_NOT_SIGNED_IN
                : groupChat.invite(this.room.getRoom().toString(), this.jids);
        this.callback.finish(result, result.isSuccess() ? null : this.jids);
    }
}
