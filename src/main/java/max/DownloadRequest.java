package max;

import java.io.File;

/**
 * The download of one message's body (voicemail audio or fax image) into a file: how much has
 * arrived of how much, and whether it is complete. The message lists show its progress and share
 * the file once it is complete.
 */
public final class DownloadRequest {
    public final File file;
    /** Bytes expected; -1 until the server has said. */
    public volatile long totalSize = -1L;
    /** Bytes written to the file so far. */
    public volatile long downloadedSize;
    public volatile boolean complete;

    public DownloadRequest(File file) {
        this.file = file;
    }

    /** Records progress as the body arrives. */
    public void onProgress(long downloaded, long total) {
        this.downloadedSize = downloaded;
        this.totalSize = total;
    }

    /** The whole body is in the file. */
    public void onComplete() {
        this.downloadedSize = this.file.length();
        if (this.totalSize < 0) {
            this.totalSize = this.downloadedSize;
        }
        this.complete = true;
    }

    /** Percent downloaded, 0 to 100: 100 once complete, 0 while the size is unknown. */
    public float getProgress() {
        if (this.complete) {
            return 100.0f;
        }
        long total = this.totalSize;
        if (total <= 0) {
            return 0.0f;
        }
        return Math.min(100.0f, this.downloadedSize * 100.0f / total);
    }

    @Override
    public String toString() {
        return "DownloadRequest(" + this.file.getName() + ", " + getProgress() + "%)";
    }
}
