package max;

import com.google.android.exoplayer2.PlaybackException;

/** An error the player reported with the event it belongs to, null when the event had none. */
public final class PlaybackError {
    public final PlaybackException error;

    public PlaybackError(PlaybackException error) {
        this.error = error;
    }
}
