/*
 * Handles a tap on a chat file row using the state bound when the row was drawn. A completed file
 * opens in a viewer, an incoming offer is received through AppService, a requested or running
 * transfer is cancelled through FileTransferTracker, and any other outgoing state is sent again.
 * Every branch except opening also writes the new file_status to the row at fileUri.
 */
package max;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.engine.AppService;
import com.cysadex.im.IMProvider;

import java.io.File;

/**
 * A click on a file transfer in the chat: a completed file opens in a viewer, a file offered to the
 * user is downloaded, a transfer waiting or under way is cancelled, and a failed send is tried again.
 */
public final class FileTransferClickListener implements View.OnClickListener {
    public static final Logger2 LOG = new Logger2(FileTransferClickListener.class);

    /**
     * These are a snapshot taken when the listener was built, so a tap acts on them and not on the
     * row's current database values.
     */
    public final boolean isCompleted;
    public final ChatMessageAdapter adapter;
    public final Uri fileUri;
    public final String mimeType;
    public final long messageId;
    public final String remoteNumber;
    public final boolean isIncoming;
    public final int fileStatus;

    public FileTransferClickListener(boolean isCompleted, ChatMessageAdapter adapter, Uri fileUri, String mimeType,
                                     long messageId, String remoteNumber, boolean isIncoming, int fileStatus) {
        this.isCompleted = isCompleted;
        this.adapter = adapter;
        this.fileUri = fileUri;
        this.mimeType = mimeType;
        this.messageId = messageId;
        this.remoteNumber = remoteNumber;
        this.isIncoming = isIncoming;
        this.fileStatus = fileStatus;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = adapter.activity;
        // Completion is checked first, so a finished file opens whatever fileStatus it still
        // holds.
        if (isCompleted) {
            open(activity);
        } else if (fileStatus == IMProvider.FILE_STATUS_REQUESTED && isIncoming) {
            LOG.log("Download file " + messageId, 4);
            // The row is marked in progress before the service is started, so it shows the
            // download under way at once.
            setStatus(activity, IMProvider.FILE_STATUS_IN_PROGRESS);
            Intent intent = new Intent(activity, AppService.class);
            intent.setAction("com.cysadex.cp.SonicNet_724.im.RECEIVE_FILE");
            // The message id is the only thing the service is given to tell which offer to
            // receive.
            intent.putExtra("item id", messageId);
            activity.startService(intent);
        } else if (fileStatus == IMProvider.FILE_STATUS_REQUESTED || fileStatus == IMProvider.FILE_STATUS_IN_PROGRESS) {
            // This branch is reached for an outgoing transfer that is still requested, or a
            // transfer in progress in either direction. The tracker is told first, and then the
            // row is marked cancelled.
            LOG.log("Cancel file transfer " + messageId, 4);
            if (isIncoming) {
                FileTransferTracker.INSTANCE.cancelIncoming(activity, messageId);
            } else {
                FileTransferTracker.INSTANCE.cancelOutgoing(activity, messageId);
            }
            setStatus(activity, IMProvider.FILE_STATUS_CANCELLED);
        } else if (!isIncoming) {
            // Any other outgoing state, including cancelled, is sent again to remoteNumber. An
            // incoming row in such a state does nothing.
            LOG.log("Retry file transfer " + messageId, 4);
            setStatus(activity, IMProvider.FILE_STATUS_IN_PROGRESS);
            Intent intent = new Intent(activity, AppService.class);
            intent.setAction("com.cysadex.cp.SonicNet_724.im.RESEND_FILE");
            intent.putExtra("remote jid", remoteNumber);
            intent.putExtra("item id", messageId);
            activity.startService(intent);
        }
    }

    /** Hands the file to a viewer through the app's FileProvider. */
    private void open(Activity activity) {
        String path = IMProvider.Companion.getInternalFileName(activity, fileUri);
        Uri contentUri = null;
        if (path != null) {
            try {
                // getUriForFile throws IllegalArgumentException for a path outside the provider's
                // configured folders. That case is logged and treated like a missing path.
                contentUri = FileProvider.getUriForFile(activity, FileStore.AUTHORITY, new File(path));
            } catch (IllegalArgumentException e) {
                LOG.log("File " + messageId + " is outside the shared folders: " + e, 5);
            }
        }
        // A missing path and a rejected path both end here, in the cannot-be-viewed toast.
        if (contentUri == null) {
            Toast.makeText(activity, R.string.mms_attachment_cannot_be_viewed, Toast.LENGTH_SHORT).show();
            return;
        }
        ChatMessageAdapter.ATTACHMENT_OPENER.openAttachment(activity, contentUri,
                R.string.mms_attachment_cannot_be_viewed, mimeType);
    }

    /**
     * Updates only the file_status column of the row at fileUri.
     */
    private void setStatus(Activity activity, int status) {
        ContentValues values = new ContentValues(1);
        values.put("file_status", status);
        activity.getContentResolver().update(fileUri, values, null, null);
    }
}
