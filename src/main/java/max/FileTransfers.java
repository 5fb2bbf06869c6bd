/*
 * Makes the file record a file message lacks, from its message row. The two public methods check
 * under that map's lock whether the transfer is still pending (incoming) or still being sent
 * (outgoing). They then share recover, which reads the row, picks a display status, inserts into
 * the file table and notifies message observers. The Context comes from Koin's root scope, so
 * nothing is written before Koin has started.
 */
package max;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cysadex.im.IMProvider;

import java.io.File;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Reflection;

/**
 * Makes the file record (IMProvider's files) a file message lacks, from the message row (file_name,
 * file_path, file_state), so the chat can show the transfer: received files have none until now,
 * and a sent file's record may have been lost.
 */
public final class FileTransfers {
    public static final FileTransfers INSTANCE = new FileTransfers();
    public static final Logger2 LOG = new Logger2(FileTransfers.class);

    private FileTransfers() {
    }

    /** Records the received file of message messageId; false when there is no such file message. */
    public final boolean recoverIncomingTransfer(long messageId) {
        boolean pending;
        // Reads under the map's own lock, as FileTransferTracker does when it changes the same
        // map.
        synchronized (FileTransferHelper.pendingRequests) {
            pending = FileTransferHelper.pendingRequests.containsKey(messageId);
        }
        return recover(messageId, true, pending);
    }

    /** Records the sent file of message messageId; a send that is not under way shows as failed. */
    public final void recoverOutgoingTransfer(long messageId) {
        boolean underWay;
        synchronized (FileTransferTracker.outgoingTransfers) {
            underWay = FileTransferTracker.outgoingTransfers.containsKey(messageId);
        }
        recover(messageId, false, underWay);
    }

    /**
     * active is whether the id was found in the pending or the outgoing map; with no context,
     * cursor or matching row nothing is inserted and the result is false.
     */
    private boolean recover(long messageId, boolean incoming, boolean active) {
        Context context = context();
        if (context == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(IMProvider.MESSAGES_URI, new String[]{"file_name", "file_path", "file_state"},
                "_id = ? AND type = ?", new String[]{String.valueOf(messageId), "4"}, null);
        if (cursor == null) {
            return false;
        }
        String name;
        String path;
        int state;
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            name = cursor.getString(0);
            path = cursor.getString(1);
            // A row with no file_state counts as still under way.
            state = cursor.isNull(2) ? FileTransferHelper.STATE_UNDER_WAY : cursor.getInt(2);
        } finally {
            cursor.close();
        }
        // With no stored name the path's last segment is used, e.g. "/data/x/a.jpg" gives "a.jpg".
        if (name == null && path != null) {
            name = new File(path).getName();
        }
        int status;
        if (state == FileTransferHelper.STATE_DONE) {
            // A finished transfer whose file is no longer on disk shows as an error, not as
            // completed.
            status = path != null && new File(path).exists() ? IMProvider.FILE_STATUS_COMPLETED : IMProvider.FILE_STATUS_ERROR;
        } else if (state == FileTransferHelper.STATE_FAILED) {
            status = IMProvider.FILE_STATUS_ERROR;
        } else if (incoming) {
            // A still-pending incoming offer shows as requested; one no longer pending shows as in
            // progress, while an outgoing send not in the map shows as an error.
            status = active ? IMProvider.FILE_STATUS_REQUESTED : IMProvider.FILE_STATUS_IN_PROGRESS;
        } else {
            status = active ? IMProvider.FILE_STATUS_IN_PROGRESS : IMProvider.FILE_STATUS_ERROR;
        }
        LOG.log("Recover " + (incoming ? "incoming" : "outgoing") + " transfer " + messageId + " with status " + status, 4);
        ContentValues values = new ContentValues(5);
        values.put("item_id", messageId);
        values.put("internal_filename", path);
        // Kept non-null: empty when neither a name nor a path is known.
        values.put("external_filename", name == null ? "" : name);
        values.put("state", state);
        values.put("file_status", status);
        resolver.insert(IMProvider.FILE_URI, values);
        // Notifying the messages URI lets chat views re-query and pick up the new file record.
        resolver.notifyChange(IMProvider.MESSAGES_URI, null);
        return true;
    }

    private static Context context() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        return koin == null ? null : koin.getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    }
}
