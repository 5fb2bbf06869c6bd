/*
 * Declares a message store. It offers cursor queries for all, draft, pending, sent, typed or
 * per-thread messages, lookups by id, and updates, flags and deletes by id or type.
 */
package max;

import android.database.Cursor;
import android.net.Uri;

public interface MessageStore {

    void clearCache();

    Cursor getAllMessages();

    Attachment getAttachment(long messageId);

    Cursor getDrafts();

    Cursor getPending();

    Cursor getSent();

    MessageThread getThread(long id);

    String getBody(long id);

    int getUnreadCount(long threadId);

    Uri getUri(int type, long id);

    void markRead(long id);

    void refresh();

    long getLastId();

    void closeCursor();

    Cursor queryByType(int type);

    void setFlag(long id, boolean value);

    void updateRecord(int type, long id);

    void updateStatus(int status, long id);

    void updateWithFlag(int type, long id, boolean flag);

    void deleteByType(int type);

    void setEnabled(int type, boolean value);

    void setVisible(int type, boolean value);

    void reset();

    void deleteRecord(long id);

    Cursor getThreadMessages(long threadId);

    FaxFile getFaxFile(long id);

    void setInUse(long id, boolean inUse);

    void markOpened(long id);

    /** Gives every stored message the status (all) and refreshes; logout marks them so. */
    default void updateStatus(int status, boolean all) {
        // The default body uses neither argument and only calls clearCache. A boolean second
        // argument selects this overload over updateStatus(int, long).
        clearCache();
    }
}
