package max;

import java.util.HashMap;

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

    private FileTransferHelper() {
    }
}
