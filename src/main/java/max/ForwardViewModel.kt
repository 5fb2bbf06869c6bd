package max

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysadex.network.CommPortalService
import com.cysadex.vm.frontend.ForwardVoicemailAsVoicemailSelectContactsBarFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File
import java.io.IOException

/**
 * The forward-voicemail screen's work: the spoken introduction (cover note) recorded into
 * [coverNote]'s file and played back, the voicemail [messageId] (a row of the mailbox store)
 * played, the private/urgent choices, and sending it all through CommPortal to the recipients
 * of the screen's address bar.
 */
class ForwardViewModel(private val messageId: Long) : ViewModel(), KoinComponent, ForwardVoicemailViewModel {

    /** The recorded introduction: its file in the app's cache. */
    class CoverNote(@JvmField val recordingFile: RecordingFile) {
        val hasRecording: Boolean
            get() = recordingFile.file.length() > 0
    }

    class RecordingFile(@JvmField val file: File)

    private val context: Context
        get() = get()

    private val store: MailboxMessageStore
        get() = get<MessageStore>() as MailboxMessageStore

    val scope: TaskScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val uiState = UiState()

    private val finished = MutableLiveData(false)

    /** True once the voicemail was sent and the screen should close. */
    val viewState: LiveData<Boolean>
        get() = finished

    private val screen = MutableLiveData<ViewState>()

    /** What the screen shows (the cover note, the voicemail's playback, the choices, Send), after each state change. */
    val screenState: LiveData<ViewState>
        get() = screen

    val coverNote = CoverNote(RecordingFile(File(context.cacheDir, "cover_note_$messageId.3gp")))

    var recordingTimerJob: CoroutineJob? = null

    /** The longest cover note, in seconds. */
    @JvmField
    val maxSeconds = MAX_COVER_NOTE_SECONDS

    /** The length of the cover note loaded into the screen's player, in whole seconds. */
    @JvmField
    var coverNoteDurationSeconds = 0
    private var progressJob: Job? = null
    private var coverNotePlayer: MediaPlayer? = null
    private var originalPlayer: MediaPlayer? = null

    init {
        updateState {}
    }

    /** Runs a state change on the screen's thread, then brings the send button and the screen's state up to date. */
    override fun updateState(change: () -> Unit) {
        change()
        updateSendEnabled()
        screen.value = currentViewState()
    }

    /** Applies a state change on the screen's thread. */
    fun postUpdate(update: Runnable) {
        scope.launch { updateState { update.run() } }
    }

    fun onRecordingStarted() {
        uiState.recordingSeconds.value = 0
        uiState.recording.value = true
    }

    fun onRecordingStopped(file: File) {
        uiState.recording.value = false
        LOG.log("Cover note recorded: ${file.length()} bytes", 4)
    }

    /** Counts the seconds recorded until the recording stops or reaches its longest. */
    suspend fun recordingTicker() {
        var seconds = 0
        while (scope.isActive && seconds < MAX_COVER_NOTE_SECONDS) {
            delay(1000)
            seconds++
            updateState { uiState.recordingSeconds.value = seconds }
        }
    }

    fun stopRecordingTimer() {
        recordingTimerJob?.cancel()
        recordingTimerJob = null
    }

    fun toggleUrgent() = updateState { uiState.isUrgent.value = uiState.isUrgent.value != true }

    fun togglePrivate() = updateState { uiState.isPrivate.value = uiState.isPrivate.value != true }

    override fun toggleSpeaker() {
        val on = uiState.speakerOn.value != true
        uiState.speakerOn.value = on
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        @Suppress("DEPRECATION")
        audioManager.isSpeakerphoneOn = on
    }

    fun toggleCoverNotePlayback() {
        val player = coverNotePlayer
        if (player != null && player.isPlaying) {
            pause(player, uiState.coverNotePlaying)
            return
        }
        if (!coverNote.hasRecording) return
        stopPlayback()
        coverNotePlayer = play(coverNote.recordingFile.file, uiState.coverNotePlaying, uiState.coverNoteProgress)
    }

    fun toggleOriginalPlayback() {
        val player = originalPlayer
        if (player != null && player.isPlaying) {
            pause(player, uiState.originalPlaying)
            return
        }
        stopPlayback()
        scope.launch {
            val file = originalFile() ?: return@launch
            originalPlayer = play(file, uiState.originalPlaying, uiState.originalProgress)
        }
    }

    fun seekCoverNote(progress: Int) = seek(coverNotePlayer, progress)

    fun seekOriginal(progress: Int) = seek(originalPlayer, progress)

    fun stopPlayback() {
        stopProgressUpdates()
        coverNotePlayer?.release()
        coverNotePlayer = null
        originalPlayer?.release()
        originalPlayer = null
        uiState.coverNotePlaying.value = false
        uiState.originalPlaying.value = false
    }

    fun stopProgressUpdates() {
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * Forwards the voicemail with the cover note (when one was recorded) to the address bar's
     * recipients; the screen closes when the server took it.
     */
    suspend fun send() {
        val recipients = get<RecipientStore>().load(ForwardVoicemailAsVoicemailSelectContactsBarFragment.PREFERENCE_NAME)
            .orEmpty().map { it.number }
        if (recipients.isEmpty()) return
        val service = get<CommPortalService>()
        val isPrivate = uiState.isPrivate.value == true
        val isUrgent = uiState.isUrgent.value == true
        try {
            val undelivered = withContext(Dispatchers.IO) {
                val serverId = serverMessageId() ?: throw IOException("Message $messageId is not in the mailbox")
                val cookie = service.cookie ?: throw IOException("Not logged in to CommPortal")
                val note = if (coverNote.hasRecording) coverNote.recordingFile.file.readBytes() else null
                service.forwardMessage(cookie, serverId, recipients, isPrivate, isUrgent, note)
            }
            LOG.log("Voicemail forwarded; ${undelivered.size} recipients not reached", 4)
            AppUtils.logForwardEvent(get(), "VM forwarded", isPrivate, isUrgent)
            AppPrefs.remove(ForwardVoicemailAsVoicemailSelectContactsBarFragment.PREFERENCE_NAME, false)
            // The screen sends from its I/O scope; the screen hears it on the main thread.
            finished.postValue(true)
        } catch (e: IOException) {
            LOG.log("Forwarding voicemail failed: $e", 6)
            uiState.error.postValue(com.cysadex.cp.SonicNet_724.R.string.forward_voicemail_failed)
        }
    }

    override fun onCleared() {
        stopProgressUpdates()
        stopPlayback()
        scope.cancel()
        super.onCleared()
    }

    private fun updateSendEnabled() {
        val stored = getKoin().getOrNull<RecipientStore>()
            ?.load(ForwardVoicemailAsVoicemailSelectContactsBarFragment.PREFERENCE_NAME)
        uiState.sendEnabled.value = !stored.isNullOrEmpty() && uiState.recording.value != true
    }

    /** The screen's state from what is tracked here: times in whole seconds, progress as fractions. */
    private fun currentViewState(): ViewState {
        val recording = uiState.recording.value == true
        val seconds = uiState.recordingSeconds.value ?: 0
        val hasRecording = coverNote.hasRecording
        val noteProgress = (uiState.coverNoteProgress.value ?: 0) / PROGRESS_SCALE.toFloat()
        val originalProgress = (uiState.originalProgress.value ?: 0) / PROGRESS_SCALE.toFloat()
        val originalSeconds = (originalPlayer?.duration ?: 0) / 1000
        return ViewState(
            ViewState.RecordingState(recording, uiState.coverNotePlaying.value == true, hasRecording && !recording, hasRecording,
                seconds, seconds / maxSeconds.toFloat(), coverNoteDurationSeconds, (noteProgress * coverNoteDurationSeconds).toInt(),
                noteProgress, noteProgress, coverNote.recordingFile.file.takeIf { hasRecording && !recording },
                recording && seconds >= maxSeconds),
            ViewState.PlaybackState(uiState.originalPlaying.value == true, originalSeconds, (originalProgress * originalSeconds).toInt(),
                originalProgress, originalProgress),
            ViewState.OptionsState(uiState.isPrivate.value == true, uiState.isUrgent.value == true),
            uiState.sendEnabled.value == true)
    }

    /** The server's id of the message (the store's message_id column). */
    private fun serverMessageId(): String? =
        store.queryMessage(messageId).use { if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow("message_id")) else null }

    /** The voicemail's audio: the stored body, fetched from the server first when not yet downloaded. */
    private suspend fun originalFile(): File? = withContext(Dispatchers.IO) {
        store.getBody(messageId)?.let { File(it) }?.takeIf { it.exists() } ?: try {
            val serverId = serverMessageId() ?: return@withContext null
            val service = get<CommPortalService>()
            val body = service.fetchMessageBody(service.cookie ?: return@withContext null, serverId)
            store.saveBody(messageId, serverId, body)
            store.getBody(messageId)?.let { File(it) }
        } catch (e: IOException) {
            LOG.log("Voicemail body not fetched: $e", 5)
            null
        }
    }

    private fun play(file: File, playing: MutableLiveData<Boolean>, progress: MutableLiveData<Int>): MediaPlayer? = MediaPlayer().let { player -> try {
        player.apply {
            setDataSource(file.path)
            setOnCompletionListener {
                updateState {
                    playing.value = false
                    progress.value = 0
                }
                stopProgressUpdates()
            }
            prepare()
            start()
            updateState { playing.value = true }
            progressJob?.cancel()
            progressJob = scope.launch {
                while (isActive) {
                    if (duration > 0) updateState { progress.value = (currentPosition.toLong() * PROGRESS_SCALE / duration).toInt() }
                    delay(100)
                }
            }
        }
    } catch (e: IOException) {
        player.release()
        LOG.log("Playback failed: $e", 6)
        null
    } }

    private fun pause(player: MediaPlayer, playing: MutableLiveData<Boolean>) {
        stopProgressUpdates()
        player.pause()
        updateState { playing.value = false }
    }

    private fun seek(player: MediaPlayer?, progress: Int) {
        if (player == null || player.duration <= 0) return
        player.seekTo((progress.toLong() * player.duration / PROGRESS_SCALE).toInt())
        if (!player.isPlaying) player.start()
    }

    companion object {
        private val LOG = Logger2(ForwardViewModel::class.java)
        const val PROGRESS_SCALE = 1_000_000L
        const val MAX_COVER_NOTE_SECONDS = 60
    }
}
