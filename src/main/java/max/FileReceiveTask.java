package max;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.cysadex.im.IMProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.jivesoftware.smackx.filetransfer.IncomingFileTransfer;

/**
 * Receives an accepted file into outputFile on a thread of its own. The file message itemId and its
 * file record then record where the file is and whether it arrived (done or failed).
 */
public final class FileReceiveTask extends Thread {
    public final ValueHolder<InputStream> streamRef;
    public final IncomingFileTransfer fileTransfer;
    public final File outputFile;
    public final long itemId;
    public final Context context;
    public final ContentResolver resolver;
    public final ValueHolder fileNameRef;

    public FileReceiveTask(ValueHolder<InputStream> streamRef, IncomingFileTransfer fileTransfer, File outputFile, long itemId,
                           Context context, ContentResolver resolver, ValueHolder fileNameRef, String name) {
        super(name);
        this.streamRef = streamRef;
        this.fileTransfer = fileTransfer;
        this.outputFile = outputFile;
        this.itemId = itemId;
        this.context = context;
        this.resolver = resolver;
        this.fileNameRef = fileNameRef;
        setDaemon(true);
    }

    @Override
    public void run() {
        boolean received = false;
        try {
            // The stream is kept in streamRef so that it can be closed from outside to cancel.
            InputStream input = this.fileTransfer.receiveFile();
            this.streamRef.value = input;
            try (InputStream in = input; OutputStream out = new FileOutputStream(this.outputFile)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            received = true;
        } catch (Exception e) {
            FileTransferHelper.LOG.log("Receiving file for item " + this.itemId + " failed: " + e, 5);
            this.outputFile.delete();
        }
        ContentValues values = new ContentValues(3);
        values.put("file_state", received ? FileTransferHelper.STATE_DONE : FileTransferHelper.STATE_FAILED);
        if (received) {
            values.put("file_path", this.outputFile.getPath());
            values.put("file_name", String.valueOf(this.fileNameRef.value));
        }
        // The file record the chat shows the transfer from (its state sets the status, done or
        // failed), before the message's change has the chat shown again.
        ContentValues record = new ContentValues(2);
        record.put("state", values.getAsInteger("file_state"));
        if (received) {
            record.put("internal_filename", this.outputFile.getPath());
        }
        this.resolver.update(android.content.ContentUris.withAppendedId(IMProvider.FILES_BY_ITEM_URI, this.itemId), record, null, null);
        this.resolver.update(IMProvider.MESSAGES_URI, values, "_id = ?", new String[]{String.valueOf(this.itemId)});
    }
}
