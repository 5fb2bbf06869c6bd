package max;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * What a click on a call history row's contact does once the number is looked up: opens the
 * contact when there is one, else the add-contact screen with the number and the row's name.
 */
public final class CallLogContactCallback implements ActionLauncher.Callback {
    public final CallLogAdapter adapter;
    public final String label;
    public final Context context;
    public final ContactEntry entry;

    public CallLogContactCallback(CallLogAdapter adapter, String label, Context context, ContactEntry entry) {
        this.adapter = adapter;
        this.label = label;
        this.context = context;
        this.entry = entry;
    }

    @Override
    public void onContactFound(String contactId) {
        Intent intent;
        if (contactId != null) {
            CallLogAdapter.LOG.log("Open contact " + contactId, 4);
            intent = new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId));
        } else {
            CallLogAdapter.LOG.log("No contact for the number, offer to add one", 4);
            intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, entry.address);
            if (label != null) {
                intent.putExtra(ContactsContract.Intents.Insert.NAME, label);
            }
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
