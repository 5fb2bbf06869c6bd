package max;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.cysadex.cp.SonicNet_724.R;

/**
 * A videomail row's start button: shows the video (the message body) in a video player, marking
 * the message read; while the body is not yet downloaded the user is told to wait.
 */
public final class VideomailStartButtonListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final long messageId;
    public final boolean read;

    public VideomailStartButtonListener(MessageListAdapter adapter, long messageId, boolean read) {
        this.adapter = adapter;
        this.messageId = messageId;
        this.read = read;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter adapter = this.adapter;
        MessageListAdapter.logger.info("Start videomail (ID=" + this.messageId + ")");
        FaxFile body = adapter.faxRepository.getFaxFile(this.messageId);
        body.refresh();
        if (!body.complete) {
            adapter.getNotifier().show(R.string.wait_for_message_to_download);
            return;
        }
        if (!this.read) {
            adapter.messageRepository.markRead(this.messageId, true);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(adapter.getFileStore().getUri(body.file), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            adapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MessageListAdapter.logger.log("No video player: " + e, 5);
        }
    }
}
