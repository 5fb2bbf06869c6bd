package max;

import android.view.View;

/**
 * A fax row's open buttons: opens the fax in a PDF viewer when it is downloaded, else shows the
 * row's spinner while the download runs (the fax opens when it completes).
 */
public final class FaxOpenButtonListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final long faxId;
    public final MessageListAdapter.ViewHolder holder;
    public final boolean read;

    public FaxOpenButtonListener(MessageListAdapter adapter, long faxId, MessageListAdapter.ViewHolder holder, boolean read) {
        this.adapter = adapter;
        this.faxId = faxId;
        this.holder = holder;
        this.read = read;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter.logger.info("Open fax from list (ID=" + this.faxId + ")");
        FaxFile faxFile = this.adapter.faxRepository.getFaxFile(this.faxId);
        faxFile.refresh();
        if (faxFile.complete) {
            this.adapter.openFax(faxFile, this.holder.downloadProgress, this.holder.playButton, this.faxId, false, this.read);
            return;
        }
        if (this.holder.downloadProgress != null) {
            this.holder.downloadProgress.setVisibility(View.VISIBLE);
        }
        this.holder.playButton.setVisibility(View.GONE);
        this.adapter.downloadFax(this.faxId, this.holder.downloadProgress, this.holder.playButton, this.read);
    }
}
