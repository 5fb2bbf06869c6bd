/*
 * lookup first copies the call's reported name and number onto the target, then queries
 * PhoneLookup once by number for the name, lookup key and thumbnail URI. With withPhoto and a
 * thumbnail, it reads the photo's bytes into the target. The content resolver comes from the
 * Android context of Koin's root scope, so Koin must be started before lookup runs.
 */
package max;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.context.GlobalContext;

/**
 * Looks a call's far end up in the phone book by number and fills the target details in (name,
 * contact key, number and, with withPhoto, the thumbnail photo). Where no contact has the number,
 * the name the call reported stays.
 */
public final class ContactLookupJob {

    public static final Logger2 LOG = new Logger2(ContactLookupJob.class);

    public final ContactDetails target;
    public final boolean withPhoto;
    public final AppDispatchers dispatchers;

    public ContactLookupJob(ContactDetails target, boolean withPhoto, AppDispatchers dispatchers) {
        this.target = target;
        this.withPhoto = withPhoto;
        this.dispatchers = dispatchers;
    }

    /** Blocking: runs on an IO thread (see RunContactLookupJob). */
    public final void lookup(CallLookup.Details details) {
        // These are set before any early return, so the reported values remain whenever no contact
        // matches or the query fails.
        target.displayName = details.displayName;
        target.phoneNumber = details.number;
        if (details.number == null || details.number.isEmpty()) {
            return;
        }
        ContentResolver resolver = ModuleExtKt.androidContext(GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).getContentResolver();
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(details.number));
        String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.LOOKUP_KEY,
                ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI};
        String photoUri = null;
        try (Cursor cursor = resolver.query(uri, projection, null, null, null)) {
            // Only the first row is read, so when several contacts share the number, the
            // provider's first one wins.
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                // A null or empty phone book name keeps the name the call reported.
                if (name != null && !name.isEmpty()) {
                    target.displayName = name;
                }
                target.contactKey = cursor.getString(1);
                photoUri = cursor.getString(2);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing contacts permission or a rejected URI ends the look-up with the reported
            // values kept and no photo read.
            LOG.log("Contact look-up not possible: " + e, 5);
            return;
        }
        if (withPhoto && photoUri != null) {
            try (java.io.InputStream in = resolver.openInputStream(Uri.parse(photoUri))) {
                if (in != null) {
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which stops the loop; each chunk
                    // of up to 8192 bytes is appended in order.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    target.photo = out.toByteArray();
                }
            } catch (java.io.IOException | SecurityException e) {
                // A failed photo read leaves target.photo unset, while the name and key already
                // found stay.
                LOG.log("Contact photo not readable: " + e, 5);
            }
        }
    }
}
