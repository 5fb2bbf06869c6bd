/*
 * Fills a contact's views, skipping any view the layout lacks and doing nothing for a null
 * contact. The name falls back to the number, the photo bytes are decoded once, and that result
 * decides whether the picture or the initials show.
 */
package max;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Shows a contact in its views: the name (or the number when there is none), the photo, or, with
 * no photo, the initials in place of the picture.
 */
public final class ContactViewBinder {

    private ContactViewBinder() {
    }

    public static void bind(ContactViews views, ContactDetails contact) {
        if (contact == null) {
            return;
        }
        // A null or empty display name shows the phone number in the name view as well.
        String name = contact.displayName != null && !contact.displayName.isEmpty() ? contact.displayName : contact.phoneNumber;
        if (views.name != null) {
            views.name.setText(name);
            views.name.setVisibility(View.VISIBLE);
        }
        if (views.number != null) {
            views.number.setText(contact.phoneNumber);
        }
        // Empty bytes, or bytes that don't decode, leave photo null and count as no photo.
        Bitmap photo = contact.photo != null && contact.photo.length > 0
                ? BitmapFactory.decodeByteArray(contact.photo, 0, contact.photo.length) : null;
        if (views.picture != null) {
            if (photo != null) {
                views.picture.setImageBitmap(photo);
                views.picture.setVisibility(View.VISIBLE);
            } else {
                views.picture.setImageBitmap(null);
                views.picture.setVisibility(View.GONE);
            }
        }
        if (views.initials != null) {
            String initials = contact.initials();
            views.initials.setText(initials);
            // Initials show only when no photo was decoded and the initials text isn't empty.
            views.initials.setVisibility(photo == null && !initials.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
