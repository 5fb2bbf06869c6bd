package max;

import android.view.View;

/** A fax download's progress on screen (kind 20): the row's spinner shows instead of its icon. */
public final class FaxDownloadProgress implements Runnable {
    public final MessageListAdapter.DownloadProgressListener listener;
    public final int kind;

    public FaxDownloadProgress(MessageListAdapter.DownloadProgressListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.listener.progressBar != null) {
            this.listener.progressBar.setVisibility(View.VISIBLE);
        }
        this.listener.imageView.setVisibility(View.GONE);
    }
}
