/*
 * Chooses between pausing and playing one list row, with the adapter as shared state: its player,
 * playingMessageId, audioSession and pendingPlayer tell which message is loaded. A null
 * downloadRequest stops early with a notice, and both the pause and play paths end by rebinding
 * the row's playback view.
 */
package max;

import android.view.View;

import com.cysadex.cp.SonicNet_724.R;

/**
 * A list row's play/pause button: pauses the row's message while it plays, else plays it (from
 * where it was paused), stopping any other message first. Playing marks the message read.
 */
public final class PlaybackClickListener implements View.OnClickListener {
    public final DownloadRequest downloadRequest;
    public final long messageId;
    public final MessageListAdapter adapter;
    public final MessageListAdapter.ViewHolder holder;
    public final String name;
    public final int duration;

    public PlaybackClickListener(DownloadRequest downloadRequest, long messageId, MessageListAdapter adapter, MessageListAdapter.ViewHolder holder, String name, int duration) {
        this.downloadRequest = downloadRequest;
        this.messageId = messageId;
        this.adapter = adapter;
        this.holder = holder;
        this.name = name;
        this.duration = duration;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter adapter = this.adapter;
        if (this.downloadRequest == null) {
            adapter.getNotifier().show(R.string.wait_for_message_to_download);
            return;
        }
        VoicemailPlayer player = adapter.player;
        // The same message means the adapter's player was built on this exact DownloadRequest
        // instance (a reference comparison) and the adapter's playing id matches; neither test is
        // enough alone.
        boolean same = player != null && player.download == this.downloadRequest && adapter.playingMessageId == this.messageId;
        if (same && player.isPlaying()) {
            MessageListAdapter.logger.info("Pause message (ID=" + this.messageId + ")");
            player.pause();
            player.active = false;
            adapter.releaseAudio();
            adapter.bindPlaybackView(this.holder, this.name, player, this.duration, this.downloadRequest, this.messageId, adapter.playingMailbox);
            return;
        }
        MessageListAdapter.logger.info("Play message (ID=" + this.messageId + ")");
        AudioSession session = new AudioSession(adapter, adapter.isSpeakerPreferred());
        // If the audio session can't start, nothing changes: the adapter keeps its old session and
        // player.
        if (!session.start()) {
            return;
        }
        adapter.audioSession = session;
        if (same) {
            // The player resumes from the media player's position only when it was prepared;
            // otherwise it starts from 0.
            int position = player.prepared ? player.mediaPlayer.getCurrentPosition() : 0;
            player.active = true;
            player.resume(new PlaybackSnapshot(position, true), adapter.playingMailbox);
        } else {
            // A different message's player is released before a new one is built for this
            // download.
            if (player != null) {
                player.release();
            }
            player = new VoicemailPlayer(this.downloadRequest);
            try {
                player.start(null, 0);
            } catch (Exception e) {
                MessageListAdapter.logger.log("Cannot play message (ID=" + this.messageId + "): " + e, 5);
                player.release();
                adapter.releaseAudio();
                return;
            }
            // Only after a successful start does the new player become the adapter's, and any
            // pending player is dropped.
            adapter.player = player;
            adapter.pendingPlayer = null;
        }
        adapter.messageRepository.markRead(this.messageId, true);
        adapter.bindPlaybackView(this.holder, this.name, player, this.duration, this.downloadRequest, this.messageId, null);
    }
}
