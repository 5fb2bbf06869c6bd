/*
 * Looks up the dialled number in two queries. The first turns the number, URL-encoded into the
 * phone lookup filter URI, into a contact id. The second reads that contact's IM data rows. Both
 * cursors are closed by try-with-resources, and every early exit returns the list as it stands.
 */
package max;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The chat (IM) addresses the phone book holds for the contact with a number, in phone book
 * order; empty when no contact has the number or it has no chat address.
 */
public final class ImAddressLookupJob implements Function2<CoroutineScope, Continuation<?>, Object> {

    public final Context context;
    public final String number;

    public ImAddressLookupJob(Context context, String number, Continuation<?> completion) {
        this.context = context;
        this.number = number;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<?> continuation) {
        List<String> addresses = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // Only the first contact that matches the number is used; any further matches are ignored.
        try (Cursor contact = resolver.query(lookup, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null)) {
            if (contact == null || !contact.moveToFirst()) {
                return addresses;
            }
            String contactId = contact.getString(0);
            try (Cursor im = resolver.query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Im.DATA},
                    ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                    new String[]{contactId, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE}, null)) {
                // A null cursor yields an empty list, and rows with a null or empty address are
                // skipped.
                while (im != null && im.moveToNext()) {
                    String address = im.getString(0);
                    if (address != null && !address.isEmpty()) {
                        addresses.add(address);
                    }
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing contacts permission or a rejected query ends the lookup without an error,
            // returning whatever addresses were already collected.
            return addresses;
        }
        return addresses;
    }
}
