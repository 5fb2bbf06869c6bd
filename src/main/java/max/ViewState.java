package max;

import java.io.File;

/**
 * One snapshot of what the forward-voicemail screen shows: the cover note's recording and
 * playback, the original voicemail's playback, the option choices and whether Send is enabled.
 * Times are whole seconds; progress values are fractions from 0 to 1.
 */
public final class ViewState {

    /** The spoken introduction (cover note). */
    public static final class RecordingState {
        public final boolean isRecording;
        public final boolean isPlaying;
        /** Playback controls are shown (instead of the recording progress bar). */
        public final boolean playbackAvailable;
        public final boolean hasRecording;
        /** Seconds recorded so far, and that length as a fraction of the longest allowed. */
        public final int recordingDuration;
        public final float recordingProgress;
        public final int duration;
        public final int position;
        public final float progress;
        /** Where the seek bar should be moved to, or null to leave it. */
        public final Float seekProgress;
        public final File recordingFile;
        /** The recording reached the longest allowed length. */
        public final boolean lengthExceeded;

        public RecordingState(boolean isRecording, boolean isPlaying, boolean playbackAvailable, boolean hasRecording,
                              int recordingDuration, float recordingProgress, int duration, int position, float progress,
                              Float seekProgress, File recordingFile, boolean lengthExceeded) {
            this.isRecording = isRecording;
            this.isPlaying = isPlaying;
            this.playbackAvailable = playbackAvailable;
            this.hasRecording = hasRecording;
            this.recordingDuration = recordingDuration;
            this.recordingProgress = recordingProgress;
            this.duration = duration;
            this.position = position;
            this.progress = progress;
            this.seekProgress = seekProgress;
            this.recordingFile = recordingFile;
            this.lengthExceeded = lengthExceeded;
        }
    }

    /** The voicemail being forwarded. */
    public static final class PlaybackState {
        public final boolean isPlaying;
        public final int duration;
        public final int position;
        public final float progress;
        public final Float seekProgress;

        public PlaybackState(boolean isPlaying, int duration, int position, float progress, Float seekProgress) {
            this.isPlaying = isPlaying;
            this.duration = duration;
            this.position = position;
            this.progress = progress;
            this.seekProgress = seekProgress;
        }
    }

    /** The two choices: saveChecked is 'private', deleteChecked 'urgent'. */
    public static final class OptionsState {
        public final boolean saveChecked;
        public final boolean deleteChecked;

        public OptionsState(boolean saveChecked, boolean deleteChecked) {
            this.saveChecked = saveChecked;
            this.deleteChecked = deleteChecked;
        }
    }

    public final RecordingState recording;
    public final PlaybackState playback;
    public final OptionsState options;
    public final boolean sendEnabled;

    public ViewState(RecordingState recording, PlaybackState playback, OptionsState options, boolean sendEnabled) {
        this.recording = recording;
        this.playback = playback;
        this.options = options;
        this.sendEnabled = sendEnabled;
    }
}
