/*
 * Drives a screen for forwarding a voicemail as a new voicemail, with an optional recorded cover
 * note and urgent and private choices. onCreate builds the lazily checked view binding and gets a
 * ForwardViewModel from the injection scope using the "message id" extra. It then routes the
 * controls' clicks and seeks to that view model, while an observer of viewState finishes the
 * screen. Recording runs on a MediaRecorder held by the activity: its non-null value means
 * recording is in progress, and it is started from the microphone permission result. Sending first
 * checks the network, and onDestroy deletes the cover note file and releases the recorder and
 * player.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.vm.frontend

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.frontend.CheckboxSettingsView
import com.cysadex.util.tinted.TintedImageView
import max.AccountRepository
import max.ActivityBinding
import max.AnalyticsEvents
import max.AppUtils
import max.BaseActivity
import max.ClassRefs
import max.ContactClickListener
import max.ContactSource
import max.ContactsNavigator
import max.CoroutineJob
import max.Coroutines
import max.ForwardViewModel
import max.InjectionComponent
import max.LiveDataObserver2
import max.LogUtils
import max.Logger2 as Logger
import max.MeetingAnalytics
import max.MenuItemBinders
import max.NetworkMonitor
import max.Parameters
import max.Permission
import max.PermissionCallbacks
import max.PermissionChecker
import max.PlaybackControlsBinding
import max.Recipient
import max.RecordingControlsBinding
import max.ScopedComponent
import max.SeekBarListener
import max.TaskScope
import max.UiState
import java.io.IOException

/**
 * Acts as its own PermissionCallbacks and ContactClickListener: the permission checker is created
 * with this activity as its parameters, and the contacts bar fragment's clicks come back to
 * onContactClicked.
 */
class ForwardVoicemailAsVoicemailActivity : BaseActivity(), InjectionComponent, PermissionCallbacks,
    ContactClickListener {

    /**
     * Both control bindings are copied from binding in onCreate and must not be read before it.
     */
    lateinit var playbackControls: PlaybackControlsBinding
    lateinit var recordingControls: RecordingControlsBinding
    lateinit var viewModel: ForwardViewModel
    /**
     * Set in onCreateOptionsMenu; reading it before the menu exists throws.
     */
    lateinit var sendButton: MenuItem
    /**
     * Set in startRecording before prepare, and cleared when prepare fails, in stopRecording and
     * in onDestroy; the start/stop button treats any non-null value as recording in progress.
     */
    @JvmField
    var recorder: MediaRecorder? = null
    @JvmField
    var dialog: AlertDialog? = null
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var messageId: Long? = null
    var playbackJob: CoroutineJob? = null

    /**
     * Inflated without a parent; NONE locking assumes the binding is only touched on the main
     * thread, first by setContentView in onCreate. Each required child is looked up in order, and
     * missingId is moved to the next ID before its lookup, so the first null leaves the lookup
     * block and the final throw names that view. For example, a missing shadow view reports
     * R.id.shadow's resource name. The wrappers and the speaker holder are only checked for
     * presence and are not kept in the binding.
     */
    val binding: ActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(
            R.layout.activity_forward_voicemail_as_voicemail,
            null,
            false
        )
        // Id of the required view that is looked up next; reported if it is missing
        var missingId = R.id.add_introduction_wrapper
        run lookup@{
            if ((AppUtils.findChildViewById(view, R.id.add_introduction_wrapper) as LinearLayout?) == null) {
                return@lookup
            }
            missingId = R.id.forwardVoicemailToolbar
            val toolbar = AppUtils.findChildViewById(view, R.id.forwardVoicemailToolbar) as MaxToolbar?
                ?: return@lookup
            missingId = R.id.optionsWrapper
            if ((AppUtils.findChildViewById(view, R.id.optionsWrapper) as LinearLayout?) == null) {
                return@lookup
            }
            missingId = R.id.originalVoicemailWrapper
            if ((AppUtils.findChildViewById(view, R.id.originalVoicemailWrapper) as LinearLayout?) == null) {
                return@lookup
            }
            missingId = R.id.shadow
            val shadow = AppUtils.findChildViewById(view, R.id.shadow) ?: return@lookup
            missingId = R.id.voicemailPlaybackControls
            val playbackView = AppUtils.findChildViewById(view, R.id.voicemailPlaybackControls)
                ?: return@lookup
            val playbackLayout = playbackView as RelativeLayout
            var playbackMissingId = R.id.voicemailPlaybackPausePlayButton
            // The playback controls are checked inside their own view with a separate missing ID,
            // and a gap throws at once with that view's resource name instead of falling through
            // to the outer throw.
            val playback = run playback@{
                val pausePlayButton = AppUtils.findChildViewById(
                    playbackView,
                    R.id.voicemailPlaybackPausePlayButton
                ) as TintedImageView? ?: return@playback null
                playbackMissingId = R.id.voicemailPlaybackProgressCounter
                val progressCounter = AppUtils.findChildViewById(
                    playbackView,
                    R.id.voicemailPlaybackProgressCounter
                ) as TextView? ?: return@playback null
                playbackMissingId = R.id.voicemailPlaybackSeekbar
                val seekBar = AppUtils.findChildViewById(
                    playbackView,
                    R.id.voicemailPlaybackSeekbar
                ) as SeekBar? ?: return@playback null
                playbackMissingId = R.id.voicemailPlaybackSpeakerButton
                val speakerButton = AppUtils.findChildViewById(
                    playbackView,
                    R.id.voicemailPlaybackSpeakerButton
                ) as TintedImageView? ?: return@playback null
                playbackMissingId = R.id.voicemailPlaybackSpeakerButtonHolder
                if ((AppUtils.findChildViewById(
                        playbackView,
                        R.id.voicemailPlaybackSpeakerButtonHolder
                    ) as LinearLayout?) == null
                ) {
                    return@playback null
                }
                PlaybackControlsBinding(playbackLayout, pausePlayButton, progressCounter, seekBar, speakerButton)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + playbackView.resources.getResourceName(playbackMissingId)
            )
            missingId = R.id.voicemailPrivateCheckbox
            val privateCheckbox = AppUtils.findChildViewById(view, R.id.voicemailPrivateCheckbox)
                as CheckboxSettingsView? ?: return@lookup
            missingId = R.id.voicemailRecordingControls
            val recordingView = AppUtils.findChildViewById(view, R.id.voicemailRecordingControls)
                ?: return@lookup
            var recordingMissingId = R.id.coverNotePlaybackPlayPauseButton
            // Same scheme as the playback controls, checked inside the recording controls view.
            val recording = run recording@{
                val playPauseButton = AppUtils.findChildViewById(
                    recordingView,
                    R.id.coverNotePlaybackPlayPauseButton
                ) as TintedImageView? ?: return@recording null
                recordingMissingId = R.id.coverNotePlaybackSeekBar
                val seekBar = AppUtils.findChildViewById(
                    recordingView,
                    R.id.coverNotePlaybackSeekBar
                ) as SeekBar? ?: return@recording null
                recordingMissingId = R.id.coverNotePlaybackSpeakerButton
                val speakerButton = AppUtils.findChildViewById(
                    recordingView,
                    R.id.coverNotePlaybackSpeakerButton
                ) as TintedImageView? ?: return@recording null
                recordingMissingId = R.id.coverNoteRecordingOrPlaybackProgressTimeText
                val progressTimeText = AppUtils.findChildViewById(
                    recordingView,
                    R.id.coverNoteRecordingOrPlaybackProgressTimeText
                ) as TextView? ?: return@recording null
                recordingMissingId = R.id.coverNoteRecordingProgressBar
                val progressBar = AppUtils.findChildViewById(
                    recordingView,
                    R.id.coverNoteRecordingProgressBar
                ) as ProgressBar? ?: return@recording null
                recordingMissingId = R.id.coverNoteRecordingStartStopButton
                val startStopButton = AppUtils.findChildViewById(
                    recordingView,
                    R.id.coverNoteRecordingStartStopButton
                ) as ImageView? ?: return@recording null
                RecordingControlsBinding(
                    recordingView as LinearLayout,
                    playPauseButton,
                    seekBar,
                    speakerButton,
                    progressTimeText,
                    progressBar,
                    startStopButton
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + recordingView.resources.getResourceName(recordingMissingId)
            )
            // The urgent checkbox is looked up before missingId is moved, so success returns the
            // full binding here, and a miss sets missingId just below, after the check, for the
            // final throw.
            val urgentCheckbox = AppUtils.findChildViewById(view, R.id.voicemailUrgentCheckbox)
                as CheckboxSettingsView?
            if (urgentCheckbox != null) {
                return@lazy ActivityBinding(
                    view as RelativeLayout,
                    toolbar,
                    shadow,
                    playback,
                    privateCheckbox,
                    recording,
                    urgentCheckbox
                )
            }
            missingId = R.id.voicemailUrgentCheckbox
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Resolved once on first use from this component's own scope when it is a ScopedComponent,
     * otherwise from Koin's root scope; the same choice is repeated for every dependency resolved
     * in this class.
     */
    private val contactActions: ContactsNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: InjectionComponent = this
        (if (component is ScopedComponent) component.getScope() else component.getKoin().scopeRegistry.rootScope)
            .get(ClassRefs.of(ContactsNavigator::class.java), null, null) as ContactsNavigator
    }

    private val repository: AccountRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: InjectionComponent = this
        (if (component is ScopedComponent) component.getScope() else component.getKoin().scopeRegistry.rootScope)
            .get(ClassRefs.of(AccountRepository::class.java), null, null) as AccountRepository
    }

    /**
     * Resolved while the activity is constructed, with the activity passed as both parameters, so
     * the injection context must already be set up by then; onRequestPermissionsResult hands every
     * result back to it.
     */
    val scope: PermissionChecker =
        (if ((this as Any) is ScopedComponent) (this as ScopedComponent).getScope()
        else InjectionComponent.context.get().scopeRegistry.rootScope)
            .get(ClassRefs.of(PermissionChecker::class.java), null) {
                Parameters.of(this, this)
            } as PermissionChecker

    /**
     * Built at construction from the repository's dispatcher, which resolves the lazy repository
     * immediately; used to launch sends.
     */
    val coroutineScope: TaskScope = AppUtils.createScope(repository.dispatcher)

    /** The permission checker's answer (the microphone, for the cover note). */
    override fun onPermissionResult(granted: Boolean) = onMicrophonePermissionResult(granted)

    /**
     * Only a grant starts recording; a denial is only logged.
     */
    override fun onMicrophonePermissionResult(granted: Boolean) {
        LogUtils.logJoined(if (granted) "Granted" else "Denied", " microphone permission", logger)
        if (granted) {
            startRecording()
        }
    }

    /**
     * The NetworkMonitor is resolved on every call. When connected, viewModel.send runs on
     * coroutineScope. Otherwise the no-network analytics event is logged with the current urgent
     * and private checkbox states, and a dialog is shown. Its Try again button calls this method
     * again, so each retry rechecks the connection, while Cancel just dismisses it.
     */
    fun sendVoicemailIfNetworkAvailable() {
        val networkMonitor = (if ((this as Any) is ScopedComponent) (this as ScopedComponent).getScope()
        else InjectionComponent.context.get().scopeRegistry.rootScope)
            .get(ClassRefs.of(NetworkMonitor::class.java), null, null) as NetworkMonitor
        if (networkMonitor.isConnected()) {
            Coroutines.launch(coroutineScope, null, 0, {
                viewModel.send()
            }, 3)
        } else {
            logger.log("No network connection so show the network error dialog", 4)
            AppUtils.logForwardEvent(
                getAppServices().analytics,
                AnalyticsEvents.Voicemail.FORWARD_NO_NETWORK,
                binding.privateCheckbox.isChecked,
                binding.urgentCheckbox.isChecked
            )
            val builder = AlertDialog.Builder(this).apply {
                setTitle(R.string.forward_voicemail_no_network_dialog_title)
                setMessage(R.string.forward_voicemail_no_network_dialog_message)
                setPositiveButton(R.string.try_again_button) { _, _ ->
                    sendVoicemailIfNetworkAvailable()
                }
                setNegativeButton(R.string.global_Cancel) { _, _ -> }
            }
            builder.show()
        }
    }

    fun getUiState(): UiState {
        return viewModel.uiState
    }

    /**
     * Uses the Context constructor on API 31 (S) and above and the no-argument one before it. The
     * setters follow MediaRecorder's required order, audio source before output format and format
     * before the file and encoder, writing AMR narrowband audio in a 3GPP container to the cover
     * note's recording file.
     */
    fun startRecording() {
        recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(this)
        } else {
            MediaRecorder()
        }.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setOutputFile(viewModel.coverNote.recordingFile.file.path)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        }

        // Playback and progress updates are stopped only after prepare and start succeed, so a
        // failed prepare leaves any playback running. The ticker job is stored on the view model
        // so stopRecordingTimer can cancel it. On IOException the recorder is released and nulled,
        // so the next button press asks for permission again.
        try {
            recorder?.prepare()
            recorder?.start()
            viewModel.stopPlayback()
            viewModel.stopProgressUpdates()
            viewModel.recordingTimerJob = Coroutines.launch(viewModel.scope, null, 0, {
                viewModel.recordingTicker()
            }, 3) as CoroutineJob
            viewModel.updateState {
                viewModel.onRecordingStarted()
            }
        } catch (e: IOException) {
            logger.log("Failed to prepare voicemail recorder", 6)
            recorder?.release()
            recorder = null
        }
    }

    /**
     * Both seek bars call this through their SeekBarListener alongside the seek callback; it halts
     * progress updates, pauses the activity's player and cancels playbackJob, and the last two
     * steps do nothing when their target is null.
     */
    fun pausePlayback() {
        viewModel.stopProgressUpdates()
        mediaPlayer?.pause()
        playbackJob?.cancel(null)
    }

    /**
     * MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for example
     * on a very quick start and stop. That failure is only logged, and in every case the recorder
     * is released and nulled before the view model is told the file is done.
     */
    fun stopRecording() {
        viewModel.stopRecordingTimer()
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            logger.log("Failed to stop voicemail recorder", 6)
        }
        recorder?.release()
        recorder = null

        val file = viewModel.coverNote.recordingFile.file
        viewModel.updateState {
            viewModel.onRecordingStopped(file)
        }
    }

    /**
     * Forwards the number to the contacts navigator tagged with the forward-as-voicemail source;
     * -1 and null are passed as they stand.
     */
    override fun onDialNumber(s: String) {
        contactActions.dialNumber(this, s, -1, null, ContactSource.VOICEMAIL_FORWARD_AS_VOICEMAIL)
    }

    override fun onContactClicked(recipient: Recipient) {
        logger.debug("Clicked View Contact: $recipient")
        contactActions.viewContact(this, recipient.contact(), ContactSource.VOICEMAIL_FORWARD_AS_VOICEMAIL)
    }

    /**
     * setContentView forces the lazy binding, so a missing view throws here. The message ID extra
     * defaults to -1 when absent and is handed to the view model factory as its only parameter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        recordingControls = binding.recordingControls
        playbackControls = binding.playbackControls

        val messageIdExtra = intent.getLongExtra("message id", -1L)

        viewModel = (if ((this as Any) is ScopedComponent) (this as ScopedComponent).getScope()
        else InjectionComponent.context.get().scopeRegistry.rootScope)
            .get(ClassRefs.of(ForwardViewModel::class.java), null) {
                Parameters.ofLong(messageIdExtra)
            } as ForwardViewModel

        val toolbar = binding.toolbar
        toolbar.setUp(this, R.string.forward_voicemail_toolbar_title)
        toolbar.setNavigationOnClickListener {
            finish() // Navigate back
        }
        val supportFragment =
            supportFragmentManager.findFragmentById(R.id.voicemail_forward_contacts_picker)
        // Contact clicks from the contacts bar reach onContactClicked only when the fragment in
        // that slot is this bar type; otherwise they are not wired.
        if (supportFragment is ForwardVoicemailAsVoicemailSelectContactsBarFragment) {
            supportFragment.contactClickListener = {
                onContactClicked(it)
            }
        }

        // Recording controls setup
        recordingControls.apply {
            // Both speaker buttons are bound to the same speakerOn state and both call
            // toggleSpeaker.
            MeetingAnalytics.bindSpeaker(speakerButton as TintedImageView, getUiState().speakerOn)
            (seekBar as SeekBar).apply {
                // Seek position runs from 0 to 1,000,000 and is passed unchanged to seekCoverNote,
                // e.g. 250000 at a quarter of the bar; the secondary progress is filled to the
                // end.
                max = 1000000
                secondaryProgress = 1000000
                setOnSeekBarChangeListener(
                    SeekBarListener(
                        { progress: Int -> viewModel.seekCoverNote(progress) },
                        { pausePlayback() }
                    )
                )
            }
            (progressBar as ProgressBar).max = 1000000
            (progressBar as ProgressBar).secondaryProgress = 1000000
            (startStopButton as ImageView).setOnClickListener {
                // A non-null recorder is the only signal that recording is in progress. Recording
                // starts once the microphone permission is held (onMicrophonePermissionResult).
                if (recorder == null) scope.requestPermission(this@ForwardVoicemailAsVoicemailActivity, Permission.RECORD_AUDIO, null) else stopRecording()
            }
            playPauseButton.setOnClickListener {
                viewModel.toggleCoverNotePlayback()
            }
            (speakerButton as TintedImageView).setOnClickListener {
                viewModel.toggleSpeaker()
            }
        }

        // Playback controls setup
        playbackControls.apply {
            MeetingAnalytics.bindSpeaker(speakerButton, getUiState().speakerOn)
            playPauseButton.contentDescription =
                getString(R.string.voicemail_play_original_voicemail_contdesc)
            // Same 0 to 1,000,000 range for the original voicemail, passed to seekOriginal.
            seekBar.max = 1000000
            seekBar.secondaryProgress = 1000000
            seekBar.setOnSeekBarChangeListener(
                SeekBarListener(
                    { progress: Int -> viewModel.seekOriginal(progress) },
                    { pausePlayback() }
                )
            )
            playPauseButton.setOnClickListener {
                viewModel.toggleOriginalPlayback()
            }
            speakerButton.setOnClickListener {
                viewModel.toggleSpeaker()
            }
        }

        binding.apply {
            // Both choices are cleared on each onCreate, and clicks toggle the view model's urgent
            // and private settings.
            urgentCheckbox.isChecked = false
            privateCheckbox.isChecked = false

            urgentCheckbox.setOnClickListener {
                viewModel.toggleUrgent()
            }

            privateCheckbox.setOnClickListener {
                viewModel.togglePrivate()
            }
        }

        // Closes the screen when viewState emits true; false is ignored.
        viewModel.viewState.observe(this) { finished ->
            if (finished) finish()
        }
        // The cover note's and the voicemail's controls, the choices and Send follow the screen's state.
        viewModel.screenState.observe(this, LiveDataObserver2(this, 6))
    }

    /**
     * The menu is inflated into the given menu, but the send item is then looked up in the
     * toolbar's menu. Its enabled state follows uiState.sendEnabled, and a click runs the
     * network-checked send.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.voicemail_forward_menu, menu)
        sendButton = binding.toolbar.menu.findItem(R.id.forwardVoicemailSendButton)
        sendButton.setOnMenuItemClickListener {
            sendVoicemailIfNetworkAvailable()
            true
        }
        MenuItemBinders.bindEnabled(sendButton, viewModel.uiState.sendEnabled, this)
        return true
    }

    /**
     * Deleting the cover note file here means the recording is discarded when this screen is
     * destroyed; the player and recorder are released before the superclass teardown.
     */
    override fun onDestroy() {
        viewModel.stopPlayback()
        viewModel.stopProgressUpdates()
        val recordingFile = viewModel.coverNote.recordingFile
        recordingFile.file.delete()
        mediaPlayer?.release()
        mediaPlayer = null
        recorder?.release()
        recorder = null
        super.onDestroy()
    }

    /**
     * The request code is ignored, and every result is handed to the permission checker with a
     * null second argument.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionChecker.onPermissionsResult(scope, null)
    }

    /** "Try again" on the send-failed dialog: sends the recording again when the network is there. */
    fun retrySending() = sendVoicemailIfNetworkAvailable()

    /**
     * One logger shared by all instances; LOG is the same object under a second name.
     */
    companion object {
        @JvmField
        val logger = Logger(ForwardVoicemailAsVoicemailActivity::class.java)

        @JvmField
        val LOG = logger
    }
}
