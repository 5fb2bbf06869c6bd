package max;

import android.view.View;

/**
 * A message list row's contact button: kind 0 opens the chat with the contact (by its contact key,
 * else by its number), kind 1 starts a meeting with the contact.
 */
public final class ContactButtonListener implements View.OnClickListener {
    public final ContactInfo contactInfo;
    public final MessageListAdapter adapter;
    public final int kind;

    public ContactButtonListener(ContactInfo contactInfo, MessageListAdapter adapter, int kind) {
        this.contactInfo = contactInfo;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ContactInfo contactInfo = this.contactInfo;
        MessageListAdapter adapter = this.adapter;
        if (this.kind == 1) {
            MessageListAdapter.logger.info("Clicked meeting button in message list");
            adapter.meetingHelper.invite(contactInfo.number, contactInfo.chatAddress, String.valueOf(adapter.getListType()), null);
            return;
        }
        MessageListAdapter.logger.info("Clicked chat button in message list");
        if (contactInfo.contactKey != null) {
            new ChatSender().openChat(adapter.activity, contactInfo.contactKey, null);
        } else if (contactInfo.number != null) {
            new ChatSender().openChatWithNumber(adapter.activity, contactInfo.number);
        }
    }
}
