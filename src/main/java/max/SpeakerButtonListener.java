/*
 * Hands the adapter this row's speaker button and message id, so the adapter can switch that
 * message's playback route and update the button.
 */
package max;

import android.view.View;

/** A voicemail or videomail row's speaker button: switches playback between speaker and earpiece. */
public final class SpeakerButtonListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final MessageListAdapter.ViewHolder holder;
    public final long messageId;
    public final boolean video;

    public SpeakerButtonListener(MessageListAdapter adapter, MessageListAdapter.ViewHolder holder, long messageId, boolean video) {
        this.adapter = adapter;
        this.holder = holder;
        this.messageId = messageId;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        // The row type is 4 for a videomail and 0 otherwise. MessageTypes turns that into the
        // message type the adapter's toggle expects.
        this.adapter.toggleSpeaker(this.holder.speakerButton, Long.valueOf(this.messageId), MessageTypes.fromRowType(this.video ? 4 : 0));
    }
}
