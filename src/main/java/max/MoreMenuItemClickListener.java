package max;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.vm.frontend.ForwardVoicemailAsVoicemailActivity;

/**
 * The actions of a voicemail row's overflow menu (voicemail_more_popup_menu): the sender's contact
 * (view, or add when unknown), reply by SMS, mark heard or unheard, call back, forward as voicemail
 * (ForwardVoicemailAsVoicemailActivity, with the message's id) and delete. Each
 * choice is reported with the row's analytics properties.
 */
public final class MoreMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final long mediaId;
    public final MessageListAdapter.ViewHolder holder;
    public final boolean hasContact;
    public final MessageListAdapter adapter;
    public final ContactInfo contactInfo;
    public final boolean isIncoming;
    public final DownloadRequest downloadRequest;
    public final String number;
    public final String text;
    public final EventTracker eventTracker;

    public MoreMenuItemClickListener(long mediaId, MessageListAdapter.ViewHolder holder, boolean hasContact, MessageListAdapter adapter, ContactInfo contactInfo, boolean isIncoming, DownloadRequest downloadRequest, String number, String text, EventTracker eventTracker) {
        this.mediaId = mediaId;
        this.holder = holder;
        this.hasContact = hasContact;
        this.adapter = adapter;
        this.contactInfo = contactInfo;
        this.isIncoming = isIncoming;
        this.downloadRequest = downloadRequest;
        this.number = number;
        this.text = text;
        this.eventTracker = eventTracker;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MessageListAdapter adapter = this.adapter;
        ContactInfo contactInfo = this.contactInfo;
        int id = item.getItemId();
        String action;
        if (id == R.id.voicemail_more_contact) {
            action = "Contact";
            if (contactInfo.contactKey != null) {
                adapter.dialContact(contactInfo);
            } else {
                adapter.contactsNavigator.addContact(adapter.activity, contactInfo.number, 0, contactInfo.name, adapter.getListType());
            }
        } else if (id == R.id.voicemail_more_reply) {
            action = "Reply";
            if (contactInfo.number != null) {
                if (adapter.smsHelper.canSendSms(contactInfo.number)) {
                    adapter.smsHelper.sendSms(contactInfo.name, contactInfo.number, adapter.getListType());
                } else {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", contactInfo.number, null));
                    try {
                        adapter.activity.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException e) {
                        MessageListAdapter.logger.log("No app to reply with: " + e, 5);
                    }
                }
            }
        } else if (id == R.id.voicemail_more_mark_heard) {
            action = "Mark heard";
            adapter.messageRepository.markRead(this.mediaId, true);
        } else if (id == R.id.voicemail_more_mark_unheard) {
            action = "Mark unheard";
            adapter.messageRepository.markRead(this.mediaId, false);
        } else if (id == R.id.voicemail_more_call_back) {
            action = "Call back";
            new CallButtonListener(contactInfo, adapter, 5).onClick(this.holder.moreButton);
        } else if (id == R.id.voicemail_more_forward) {
            action = "Forward";
            adapter.activity.startActivity(new Intent(adapter.activity, ForwardVoicemailAsVoicemailActivity.class).putExtra("message id", this.mediaId));
        } else if (id == R.id.voicemail_more_delete) {
            action = "Delete";
            adapter.messageRepository.deleteMessage(this.mediaId);
        } else {
            return false;
        }
        MessageListAdapter.logger.info("Voicemail menu: " + action + " (ID=" + this.mediaId + ")");
        EventTracker properties = new EventTracker();
        if (this.eventTracker != null) {
            properties.putAll(this.eventTracker);
        }
        properties.put("Action", action);
        adapter.getTracker().events.report("User - Messages - More menu", properties);
        return true;
    }
}
