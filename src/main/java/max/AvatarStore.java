package max;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.cysadex.im.IMProvider;

/** The avatar images of IM contacts (and of the user), kept with their roster rows. */
public final class AvatarStore {
    public static final Companion Companion = new Companion();

    public final ContentResolver resolver;

    public AvatarStore(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /** The stored avatar image of address, or null. */
    public byte[] getAvatar(String address) {
        Cursor cursor = resolver.query(Companion.contactUri(address), new String[]{"avatar"}, null, null, null);
        try {
            return cursor != null && cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static final class Companion {
        /** The roster row of an address. */
        public Uri contactUri(String address) {
            return IMProvider.rosterContactUri(address);
        }
    }
}
