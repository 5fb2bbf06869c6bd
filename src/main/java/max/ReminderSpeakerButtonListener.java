/*
 * Handles a reminder row's speaker button by forwarding each click to the adapter's toggleSpeaker.
 * It passes this row's speaker button, the boxed message id and the REMINDER message type.
 */
package max;

import android.view.View;

/** A reminder row's speaker button: switches playback between speaker and earpiece. */
public final class ReminderSpeakerButtonListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final MessageListAdapter.ViewHolder holder;
    public final long messageId;

    public ReminderSpeakerButtonListener(MessageListAdapter adapter, MessageListAdapter.ViewHolder holder, long messageId) {
        this.adapter = adapter;
        this.holder = holder;
        this.messageId = messageId;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.toggleSpeaker(this.holder.speakerButton, Long.valueOf(this.messageId), MessageTypes.REMINDER);
    }
}
