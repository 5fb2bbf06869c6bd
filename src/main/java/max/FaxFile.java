package max;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One fax message's body (its document) in the app's files: whether it is all there, and who waits
 * for it. The mailbox store completes it when the body has been saved.
 */
public final class FaxFile {
    public final long id;
    public final File file;
    public volatile boolean complete;
    private final List<DownloadListener> listeners = new ArrayList<>();

    public FaxFile(long id, File file) {
        this.id = id;
        this.file = file;
        refresh();
    }

    /** Looks again whether the body is in its file. */
    public void refresh() {
        this.complete = this.file.isFile() && this.file.length() > 0;
    }

    public synchronized void addListener(DownloadListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    private synchronized List<DownloadListener> takeListeners() {
        List<DownloadListener> waiting = new ArrayList<>(this.listeners);
        this.listeners.clear();
        return waiting;
    }

    public void onProgress(long current, long total) {
        List<DownloadListener> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(this.listeners);
        }
        for (DownloadListener listener : waiting) {
            listener.onProgress(current, total);
        }
    }

    /** The body is saved: every waiting listener is told once. */
    public void onComplete() {
        refresh();
        for (DownloadListener listener : takeListeners()) {
            if (this.complete) {
                listener.onComplete();
            } else {
                listener.onError();
            }
        }
    }

    public void onError() {
        for (DownloadListener listener : takeListeners()) {
            listener.onError();
        }
    }

    @Override
    public String toString() {
        return "FaxFile(" + this.id + ", complete=" + this.complete + ")";
    }
}
