package max;

import android.media.AudioManager;
import android.os.PowerManager;

/**
 * The audio a list's message playback holds: audio focus (given up through the adapter's
 * AudioFocusListener), the volume keys on the playback stream, the speaker or earpiece route, and a
 * wake lock kept until the adapter's releaseAudio.
 */
public final class AudioSession {
    public final MessageListAdapter adapter;
    public final boolean speaker;

    public AudioSession(MessageListAdapter adapter, boolean speaker) {
        this.adapter = adapter;
        this.speaker = speaker;
    }

    /** Takes the audio for playback; false when audio focus was refused. */
    public final boolean start() {
        MessageListAdapter adapter = this.adapter;
        AudioManager audioManager = adapter.getAudioManager();
        int stream = this.speaker ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL;
        if (audioManager.requestAudioFocus(adapter.audioFocusListener, stream, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return false;
        }
        adapter.activity.setVolumeControlStream(stream);
        adapter.speakerController.setSpeaker(this.speaker);
        if (adapter.wakeLock == null) {
            PowerManager powerManager = (PowerManager) adapter.powerManager.getValue();
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SonicNet:messagePlayback");
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(60 * 60 * 1000L);
            adapter.wakeLock = wakeLock;
        }
        return true;
    }
}
