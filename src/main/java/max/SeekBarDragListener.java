package max;

import android.widget.SeekBar;

/**
 * A playing row's seek bar: while the user drags it the bar keeps the user's place (the adapter's
 * speakerEnabled flag); on release the player moves there.
 */
public final class SeekBarDragListener implements SeekBar.OnSeekBarChangeListener {
    public final MessageListAdapter adapter;
    public final VoicemailPlayer player;

    public SeekBarDragListener(MessageListAdapter adapter, VoicemailPlayer player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.adapter.speakerEnabled = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        VoicemailPlayer player = this.player;
        if (player.prepared) {
            // The bar runs 0..10000 over the message's length.
            player.mediaPlayer.seekTo((int) ((long) seekBar.getProgress() * player.mediaPlayer.getDuration() / seekBar.getMax()));
        }
        this.adapter.speakerEnabled = false;
    }
}
