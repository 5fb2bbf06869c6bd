/*
 * Click handler for a message row's more button. It captures the row's data when created, and on
 * each click builds a fresh popup menu anchored to that row's button. It hides the entries that do
 * not apply and hands the same captured values to a MoreMenuItemClickListener, which handles the
 * chosen entry.
 */
package max;

import android.view.View;
import android.widget.PopupMenu;

import com.cysadex.cp.SonicNet_724.R;

public final class VoicemailMoreMenuListener implements View.OnClickListener {
    public final boolean hasContact;
    public final boolean isGroup;
    public final boolean isIncoming;
    public final MessageListAdapter.ViewHolder item;
    public final EventTracker messageEvents;
    public final ContactInfo messageInfo;
    public final long messageMediaId;
    public final String messageNumber;
    public final String messageText;
    public final MessageListAdapter owner;
    public final DownloadRequest setMessageRead;

    public VoicemailMoreMenuListener(MessageListAdapter owner, MessageListAdapter.ViewHolder item, ContactInfo messageInfo, boolean isGroup, boolean isIncoming, boolean hasContact, long messageMediaId, DownloadRequest setMessageRead, String messageNumber, String messageText, EventTracker messageEvents) {
        this.owner = owner;
        this.item = item;
        this.messageInfo = messageInfo;
        this.isGroup = isGroup;
        this.isIncoming = isIncoming;
        this.hasContact = hasContact;
        this.messageMediaId = messageMediaId;
        this.setMessageRead = setMessageRead;
        this.messageNumber = messageNumber;
        this.messageText = messageText;
        this.messageEvents = messageEvents;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View menuView) {
        MessageListAdapter messageListAdapter = this.owner;
        MessageListAdapter.ViewHolder viewHolder = this.item;
        ContactInfo contactInfo = this.messageInfo;
        boolean isGroup = this.isGroup;
        boolean isIncoming = this.isIncoming;
        boolean hasContact = this.hasContact;
        long mediaId = this.messageMediaId;
        DownloadRequest downloadRequest = this.setMessageRead;
        String number = this.messageNumber;
        String text = this.messageText;
        EventTracker eventTracker = this.messageEvents;
        // A new PopupMenu is built on every click, so visibility reflects the captured values and
        // the adapter's repository at click time.
        PopupMenu popupMenu = new PopupMenu(messageListAdapter.activity, viewHolder.moreButton);
        popupMenu.getMenuInflater().inflate(R.menu.voicemail_more_popup_menu, popupMenu.getMenu());
        MenuTinter.tint(popupMenu.getMenu());
        // Items are addressed by position in voicemail_more_popup_menu, so reordering that menu
        // changes which entry each rule controls. Item 0 needs a contact, items 2 and 3 depend on
        // whether the repository is the inbox or the archive fragment, item 4 is hidden for
        // groups, and item 5 is also hidden for incoming messages.
        popupMenu.getMenu().getItem(0).setVisible(contactInfo.contact != null);
        popupMenu.getMenu().getItem(2).setVisible(messageListAdapter.messageRepository instanceof InboxListFragment);
        popupMenu.getMenu().getItem(3).setVisible(messageListAdapter.messageRepository instanceof ArchiveListFragment);
        popupMenu.getMenu().getItem(4).setVisible(!isGroup);
        popupMenu.getMenu().getItem(5).setVisible(!isGroup && !isIncoming);
        // The title chooses the view-contact or add-contact label from hasContact.
        popupMenu.getMenu().getItem(0).setTitle(hasContact ? R.string.voicemail_more_view_contact_label : R.string.voicemail_more_add_contact_label);
        // The item listener receives the same captured values, so every menu action works on the
        // row as it was bound.
        popupMenu.setOnMenuItemClickListener(new MoreMenuItemClickListener(mediaId, viewHolder, hasContact, messageListAdapter, contactInfo, isIncoming, downloadRequest, number, text, eventTracker));
        popupMenu.show();
    }
}
