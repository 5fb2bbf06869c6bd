package max;

import android.view.View;

/**
 * A fax row's view button: shows the sender's contact, or offers to add the number as a contact
 * when it belongs to none.
 */
public final class FaxContactButtonListener implements View.OnClickListener {
    public final long faxId;
    public final MessageListAdapter.ViewHolder holder;
    public final MessageListAdapter adapter;
    public final ContactInfo contactInfo;

    public FaxContactButtonListener(long faxId, MessageListAdapter.ViewHolder holder, MessageListAdapter adapter, ContactInfo contactInfo) {
        this.faxId = faxId;
        this.holder = holder;
        this.adapter = adapter;
        this.contactInfo = contactInfo;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter adapter = this.adapter;
        ContactInfo contactInfo = this.contactInfo;
        MessageListAdapter.logger.info("View contact of fax (ID=" + this.faxId + ")");
        if (contactInfo.contactKey != null) {
            adapter.dialContact(contactInfo);
        } else if (contactInfo.number != null) {
            adapter.contactsNavigator.addContact(adapter.activity, contactInfo.number, 0, contactInfo.name, adapter.getListType());
        }
    }
}
