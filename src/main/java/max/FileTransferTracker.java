package max;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.cysadex.im.IMProvider;

import java.util.HashMap;

import org.jivesoftware.smackx.filetransfer.FileTransferRequest;
import org.jivesoftware.smackx.filetransfer.OutgoingFileTransfer;

/**
 * The file transfers under way, by the id of their file message: files offered to the user and
 * not yet accepted (the same map IMProcessor fills, FileTransferHelper.pendingRequests), and files
 * being sent. Cancelling one marks its message failed. Hold a map's lock while walking it.
 */
public final class FileTransferTracker {
    public static final FileTransferTracker INSTANCE = new FileTransferTracker();
    public static final Logger2 LOG = new Logger2(FileTransferTracker.class);
    public static final HashMap<Long, FileTransferRequest> incomingRequests = FileTransferHelper.pendingRequests;
    public static final HashMap<Long, OutgoingFileTransfer> outgoingTransfers = new HashMap<>();

    private FileTransferTracker() {
    }

    /** Records a file being sent as file message itemId. */
    public void trackOutgoing(long itemId, OutgoingFileTransfer transfer) {
        synchronized (outgoingTransfers) {
            outgoingTransfers.put(itemId, transfer);
        }
    }

    /** Forgets a file transfer that has ended. */
    public void untrack(long itemId) {
        synchronized (outgoingTransfers) {
            outgoingTransfers.remove(itemId);
        }
    }

    /** Turns down the file offered as message itemId, if it is still waiting. */
    public void cancelIncoming(Context context, long itemId) {
        FileTransferRequest request;
        synchronized (incomingRequests) {
            request = incomingRequests.remove(itemId);
        }
        if (request == null) {
            return;
        }
        LOG.log("Cancel incoming transfer " + itemId, 4);
        try {
            request.reject();
        } catch (Exception e) {
            LOG.log("Rejecting transfer " + itemId + " failed: " + e, 5);
        }
        markFailed(context, itemId);
    }

    /** Stops sending the file of message itemId, if it is still being sent. */
    public void cancelOutgoing(Context context, long itemId) {
        OutgoingFileTransfer transfer;
        synchronized (outgoingTransfers) {
            transfer = outgoingTransfers.remove(itemId);
        }
        if (transfer == null) {
            return;
        }
        LOG.log("Cancel outgoing transfer " + itemId, 4);
        transfer.cancel();
        markFailed(context, itemId);
    }

    private static void markFailed(Context context, long itemId) {
        ContentValues values = new ContentValues(1);
        values.put("file_state", FileTransferHelper.STATE_FAILED);
        context.getContentResolver().update(IMProvider.MESSAGES_URI, values, "_id = ?",
                new String[]{String.valueOf(itemId)});
    }
}
