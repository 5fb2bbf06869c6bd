/*
 * Runs when a fax download completes. It restores the row's icon in place of the spinner, then
 * looks the downloaded file up in the adapter's fax repository and opens it.
 */
package max;

import android.view.View;

/** A finished fax download on screen (kind 6): the row's icon comes back and the fax opens. */
public final class FaxDownloadFinished implements Runnable {
    public final MessageListAdapter adapter;
    public final MessageListAdapter.DownloadProgressListener listener;
    public final int kind;

    public FaxDownloadFinished(MessageListAdapter adapter, MessageListAdapter.DownloadProgressListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MessageListAdapter.DownloadProgressListener listener = this.listener;
        if (listener.progressBar != null) {
            listener.progressBar.setVisibility(View.GONE);
        }
        listener.imageView.setVisibility(View.VISIBLE);
        FaxFile faxFile = this.adapter.faxRepository.getFaxFile(listener.faxId);
        // openFax gets the row's own spinner and icon, the fax ID, true and the row's auto-play
        // flag.
        this.adapter.openFax(faxFile, listener.progressBar, listener.imageView, listener.faxId, true, listener.isAutoPlay);
    }
}
