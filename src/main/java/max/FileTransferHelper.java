package max;

import android.content.ContentValues;
import android.content.Context;
import android.webkit.MimeTypeMap;

import com.cysadex.im.IMProvider;

import java.util.HashMap;
import java.util.Locale;

import org.jivesoftware.smackx.bytestreams.ibb.packet.DataPacketExtension;
import org.jivesoftware.smackx.bytestreams.socks5.packet.Bytestream;
import org.jivesoftware.smackx.filetransfer.FileTransferRequest;

/**
 * Files offered to the user and not yet accepted, by the id of the message row that shows the
 * offer.
 */
public final class FileTransferHelper {

    public static final FileTransferHelper INSTANCE = new FileTransferHelper();
    public static final Logger2 LOG = new Logger2(FileTransferHelper.class);
    public static final HashMap<Long, FileTransferRequest> pendingRequests = new HashMap<>();

    /** file_state values of a file message */
    public static final int STATE_UNDER_WAY = 0;
    public static final int STATE_DONE = 1;
    public static final int STATE_FAILED = 2;

    /** Kinds of file, for analytics (TransferTypeNames). */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_OTHER = 4;

    /** How a file travels, for analytics (TransferMethodNames). */
    public static final int METHOD_UNKNOWN = 0;
    public static final int METHOD_SOCKS5 = 1;
    public static final int METHOD_IN_BAND = 2;

    private FileTransferHelper() {
    }

    /** The kind of a file, from the type its name's extension stands for. */
    public int getTransferType(String fileName) {
        if (fileName == null || fileName.length() == 0) {
            return TYPE_NONE;
        }
        int dot = fileName.lastIndexOf('.');
        String mimeType = dot < 0 ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ENGLISH));
        if (mimeType == null) {
            return TYPE_OTHER;
        }
        if (mimeType.startsWith("image/")) {
            return TYPE_IMAGE;
        }
        if (mimeType.startsWith("video/")) {
            return TYPE_VIDEO;
        }
        return mimeType.startsWith("audio/") ? TYPE_AUDIO : TYPE_OTHER;
    }

    /** The method of a stream by its namespace (bytestreams or in-band); unknown for null. */
    public int getTransferMethod(String streamNamespace) {
        if (Bytestream.NAMESPACE.equals(streamNamespace)) {
            return METHOD_SOCKS5;
        }
        return DataPacketExtension.NAMESPACE.equals(streamNamespace) ? METHOD_IN_BAND : METHOD_UNKNOWN;
    }

    /** Records that file message itemId is under way, sent (0) or received (1). */
    public void showProgress(Context context, long itemId, int direction) {
        LOG.log("File transfer of item " + itemId + (direction == 1 ? " in" : " out") + " under way", 4);
        ContentValues values = new ContentValues(1);
        values.put("file_state", STATE_UNDER_WAY);
        context.getContentResolver().update(IMProvider.MESSAGES_URI, values, "_id = ?", new String[]{String.valueOf(itemId)});
    }
}
