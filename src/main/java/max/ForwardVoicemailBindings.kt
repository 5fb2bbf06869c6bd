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
)

/** The controls that play the voicemail being forwarded. */
class PlaybackControlsBinding(
    val root: RelativeLayout,
    val playPauseButton: TintedImageView,
    val progressCounter: TextView,
    val seekBar: SeekBar,
    val speakerButton: TintedImageView
)

/** The controls that record and play the spoken introduction (cover note). */
class RecordingControlsBinding(
    val root: LinearLayout,
    val playPauseButton: TintedImageView,
    val seekBar: SeekBar,
    val speakerButton: TintedImageView,
    val progressTimeText: TextView,
    val progressBar: ProgressBar,
    val startStopButton: ImageView
)
