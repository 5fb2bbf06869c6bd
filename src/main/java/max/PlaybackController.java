package max;

import android.media.MediaPlayer;

/** Plays one recording; once released, stop also frees the player and it can't be started again. */
public final class PlaybackController {
    private MediaPlayer player;
    public boolean released;

    public PlaybackController(MediaPlayer player) {
        this.player = player;
    }

    public void start() {
        if (!released && player != null) {
            player.start();
        }
    }

    public void stop() {
        MediaPlayer current = player;
        if (current == null) {
            return;
        }
        if (current.isPlaying()) {
            current.stop();
        }
        if (released) {
            current.release();
            player = null;
        }
    }
}
