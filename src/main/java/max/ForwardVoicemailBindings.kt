package max

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.settings.frontend.CheckboxSettingsView
import com.cysadex.util.tinted.TintedImageView

/** The views of the forward-voicemail screen (activity_forward_voicemail_as_voicemail). */
class ActivityBinding(
    val root: RelativeLayout,
    val toolbar: MaxToolbar,
    val shadow: View,
    val playbackControls: PlaybackControlsBinding,
    val privateCheckbox: CheckboxSettingsView,
    val recordingControls: RecordingControlsBinding,
    val urgentCheckbox: CheckboxSettingsView
) : ForwardBinding(privateCheckbox, urgentCheckbox)

/** The controls that play the voicemail being forwarded. */
class PlaybackControlsBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val playPauseButton: TintedImageView,
    @JvmField val progressCounter: TextView,
    @JvmField val seekBar: SeekBar,
    @JvmField val speakerButton: TintedImageView
) {
    /** The play/pause button, under the name the screen's state observer uses. */
    @JvmField val playButton: TintedImageView = playPauseButton

    /** The position/duration counter. */
    @JvmField val statusLabel: TextView = progressCounter
}

/** The controls that record and play the spoken introduction (cover note). */
class RecordingControlsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val playPauseButton: TintedImageView,
    @JvmField val seekBar: SeekBar,
    @JvmField val speakerButton: TintedImageView,
    @JvmField val progressTimeText: TextView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val startStopButton: ImageView
) {
    /** The cover note's play/pause button, under the name the screen's state observer uses. */
    @JvmField val playButton: TintedImageView = playPauseButton

    /** The speaker button, shown with the playback controls. */
    @JvmField val tintedIcon: TintedImageView = speakerButton

    /** The record start/stop button. */
    @JvmField val recordButton: ImageView = startStopButton

    /** The recording length or playback position. */
    @JvmField val timeLabel: TextView = progressTimeText
}
