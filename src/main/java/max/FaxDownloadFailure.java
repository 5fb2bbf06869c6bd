/*
 * Runs when a fax download fails. It logs the fax ID at level 5, swaps the row's spinner back for
 * its icon, and marks the fax as no longer in use in the adapter's fax repository.
 */
package max;

import android.view.View;

/** A failed fax download on screen (kind 14): the row's icon comes back and the fax is let go. */
public final class FaxDownloadFailure implements Runnable {
    public final MessageListAdapter.DownloadProgressListener listener;
    public final MessageListAdapter adapter;
    public final int kind;

    public FaxDownloadFailure(MessageListAdapter.DownloadProgressListener listener, MessageListAdapter adapter, int kind) {
        this.listener = listener;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MessageListAdapter.DownloadProgressListener listener = this.listener;
        MessageListAdapter.logger.log("Fax download failed (ID=" + listener.faxId + ")", 5);
        // progressBar may be null, so it is checked; imageView is used without a check.
        if (listener.progressBar != null) {
            listener.progressBar.setVisibility(View.GONE);
        }
        listener.imageView.setVisibility(View.VISIBLE);
        this.adapter.faxRepository.setInUse(listener.faxId, false);
    }
}
