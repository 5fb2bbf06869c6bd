package max;

import android.view.View;

/** A message list row's SMS button (kind 8): opens the SMS conversation with the row's number. */
public final class SmsButtonListener implements View.OnClickListener {
    public final ContactInfo contactInfo;
    public final MessageListAdapter adapter;
    public final int kind;

    public SmsButtonListener(ContactInfo contactInfo, MessageListAdapter adapter, int kind) {
        this.contactInfo = contactInfo;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ContactInfo contactInfo = this.contactInfo;
        if (contactInfo.number == null) {
            return;
        }
        this.adapter.smsHelper.sendSms(contactInfo.name, contactInfo.number, this.adapter.getListType());
    }
}
