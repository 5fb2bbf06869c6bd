/*
 * Responds to audio focus loss, transient or permanent, by refreshing the adapter's play buttons
 * and then releasing its audio.
 */
package max;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final MessageListAdapter owner;

    public AudioFocusListener(MessageListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // A ducking loss (-3) and any focus gain take no action.
        MessageListAdapter adapter = this.owner;
        // -2: transient focus loss, -1: permanent focus loss
        if (focusChange == -2 || focusChange == -1) {
            adapter.updatePlayButtons();
            adapter.releaseAudio();
        }
    }
}
