/*
 * Starts a user-visible call from a message list row through the adapter's scope, passing the
 * row's number and name, the adapter's list type, the "Voicemail" label and the adapter's
 * activity.
 */
package max;

import android.view.View;

/** A message list row's call button (kind 5): calls the row's number. */
public final class CallButtonListener implements View.OnClickListener {
    public final ContactInfo contactInfo;
    public final MessageListAdapter adapter;
    public final int kind;

    public CallButtonListener(ContactInfo contactInfo, MessageListAdapter adapter, int kind) {
        this.contactInfo = contactInfo;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ContactInfo contactInfo = this.contactInfo;
        // A row without a number ignores the click entirely, without logging or calling.
        if (contactInfo.number == null) {
            return;
        }
        MessageListAdapter.logger.info("Clicked call button in message list");
        this.adapter.scope.initiateUserAccessibleCall(contactInfo.number, contactInfo.name, this.adapter.getListType(), "Voicemail", this.adapter.activity, 0, false);
    }
}
