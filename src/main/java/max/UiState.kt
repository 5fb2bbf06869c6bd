package max

import androidx.lifecycle.MutableLiveData

/** What the forward-voicemail screen shows: the playback and recording state and the choices made. */
class UiState {
    @JvmField
    val speakerOn = MutableLiveData(false)
    val sendEnabled = MutableLiveData(false)
    val recording = MutableLiveData(false)
    /** Seconds recorded of the cover note while recording. */
    val recordingSeconds = MutableLiveData(0)
    val coverNotePlaying = MutableLiveData(false)
    val originalPlaying = MutableLiveData(false)
    /** Playback progress of the cover note and of the voicemail, on a 0..1,000,000 scale. */
    val coverNoteProgress = MutableLiveData(0)
    val originalProgress = MutableLiveData(0)
    val isPrivate = MutableLiveData(false)
    val isUrgent = MutableLiveData(false)
    /** The last failure to tell the user about (a string resource), null when none. */
    val error = MutableLiveData<Int?>(null)
}
