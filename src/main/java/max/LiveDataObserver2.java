/*
 * One ValueObserver class serving many screens: kind selects which update runs each time a value
 * is emitted, and target is the object being updated. Each branch casts target and the emitted
 * value to the types it expects, so pairing a kind with the wrong target or value type fails with
 * ClassCastException at the first emission. Kinds 0 to 6 update views and fields directly. Kinds 7
 * to 11 forward to static handlers on the target's class, and any other kind falls through to the
 * time-change handler.
 */
package max;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.text.Editable;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.login.frontend.LoginActivity;
import com.cysadex.settings.frontend.SwitchSettingsView;
import com.cysadex.settings.mlhg.callgroups.CallGroupsActivity;
import com.cysadex.util.tinted.TintedImageView;
import com.cysadex.vm.frontend.ForwardVoicemailAsVoicemailActivity;
import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.fragment.MMChatInputFragment;
import com.belrozo.videobox.view.sip.livetranscript.PBXLiveTranscriptFragment;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import us.zoom.proguard.ChatInputEvent;
import us.zoom.proguard.ImEvent;
import us.zoom.proguard.TextObserverHost;
import us.zoom.proguard.TimeObserverHost;
import us.zoom.proguard.TranscriptEvent;
import us.zoom.proguard.ValueObserverHost;

public final class LiveDataObserver2 implements ValueObserver {
    /**
     * Selects the branch in onChanged; any value outside 0..11, including a negative one, takes
     * the default branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            // The emitted value is ignored; every emission clears the repository's selection.
            case 0:
                ((AdditionalIdentitiesRepository) target).selection.setValue(null);
                return;
            case 1:
                LoginActivity loginActivity = (LoginActivity) target;
                // The emitted value is the user ID to show.
                String userId = (String) obj;
                String currentUserId = null;
                // A missing view or a null Editable leaves currentUserId null, which counts as
                // different from any non-null ID.
                TextInputEditText userIdField = (TextInputEditText) loginActivity.findCachedView(R.id.userId);
                if (userIdField != null) {
                    Editable text = userIdField.getText();
                    if (text != null) {
                        currentUserId = text.toString();
                    }
                }
                // Only overwrite the field when the observed user ID differs from what is shown
                if (!CommonUtils.areEqual(currentUserId, userId) && userId != null) {
                    TextInputEditText userIdView = (TextInputEditText) loginActivity.findCachedView(R.id.userId);
                    if (userIdView != null) {
                        userIdView.setText(userId);
                    }
                }
                return;
            case 2:
                ((InCallOverlay) target).lastStatusText = (String) obj;
                return;
            case 3:
                MessageOverlay messageOverlay = (MessageOverlay) target;
                MessageOverlay.MessageOverlayState messageOverlayState = (MessageOverlay.MessageOverlayState) obj;
                // Shows or hides the overlay according to the state, then posts a follow-up
                // runnable with the same state 100 ms later on the overlay's handler.
                MessageOverlay.LOG.log("Set message overlay to: " + messageOverlayState, 4);
                if (messageOverlayState.shown) {
                    messageOverlay.showOverlay();
                } else {
                    messageOverlay.hideOverlay();
                }
                messageOverlay.handler.postDelayed(new OverlayRunnable(messageOverlay, messageOverlayState, 7), 100);
                return;
            case 4:
                CallsOverWiFiFragment callsOverWiFiFragment = (CallsOverWiFiFragment) target;
                CallsOverWiFiModel.CallsOverWiFiState callsOverWiFiState = (CallsOverWiFiModel.CallsOverWiFiState) obj;
                SwitchSettingsView switchSettingsView = (SwitchSettingsView) callsOverWiFiFragment.findView(R.id.isCallsOverWiFiEnabled);
                // 0 and 8 are View.VISIBLE and View.GONE, so a hidden switch takes no layout
                // space; checked and enabled are applied even while it is hidden.
                switchSettingsView.setVisibility(callsOverWiFiState.visible ? 0 : 8);
                switchSettingsView.setChecked(callsOverWiFiState.checked);
                switchSettingsView.setEnabled(callsOverWiFiState.enabled);
                return;
            case 5:
                CallGroupsActivity callGroupsActivity = (CallGroupsActivity) target;
                kotlin.Pair pair2 = (kotlin.Pair) obj;
                // The value is a pair of a success flag and a status. Success does nothing.
                // Failure shows a toast whose detail text depends on status.isLogout, inserted
                // into the general network-error message.
                boolean succeeded = (Boolean) pair2.getFirst();
                NetworkResult.Status status = (NetworkResult.Status) pair2.getSecond();
                if (!succeeded) {
                    String errorDetail = status.isLogout ? callGroupsActivity.getString(R.string.mlhg_logout_network_error_toast_message) : callGroupsActivity.getString(R.string.mlhg_login_network_error_toast_message);
                    ((Toaster) callGroupsActivity.toasterLazy.getValue()).showToast(callGroupsActivity.getString(R.string.network_error_toast_message, errorDetail));
                    return;
                }
                return;
            case 6:
                ForwardVoicemailAsVoicemailActivity forwardVoicemailAsVoicemailActivity = (ForwardVoicemailAsVoicemailActivity) target;
                ViewState viewState = (ViewState) obj;
                // First brings the activity in line with the state: it stops a recorder that the
                // state no longer reports as recording, and pauses a playing MediaPlayer when the
                // state says playback is not running.
                if (!viewState.recording.isRecording && forwardVoicemailAsVoicemailActivity.recorder != null) {
                    forwardVoicemailAsVoicemailActivity.stopRecording();
                }
                if (!viewState.recording.isPlaying) {
                    MediaPlayer mediaPlayer = forwardVoicemailAsVoicemailActivity.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        forwardVoicemailAsVoicemailActivity.pausePlayback();
                    }
                }
                ViewState.RecordingState recordingState = viewState.recording;
                boolean playbackAvailable = recordingState.playbackAvailable;
                RecordingControlsBinding recordingControlsBinding = forwardVoicemailAsVoicemailActivity.recordingControls;
                if (recordingControlsBinding == null) {
                    // If throwUninitialized returns, throw null raises NullPointerException, so no
                    // branch continues with an unset binding or view model; the same pattern
                    // repeats below.
                    CommonUtils.throwUninitialized("recordingControlsBinding");
                    throw null;
                }
                ((SeekBar) recordingControlsBinding.seekBar).setVisibility(playbackAvailable ? 0 : 8);
                recordingControlsBinding.playButton.setVisibility(playbackAvailable ? 0 : 8);
                ((TintedImageView) recordingControlsBinding.tintedIcon).setVisibility(playbackAvailable ? 0 : 8);
                ((ProgressBar) recordingControlsBinding.progressBar).setVisibility(true ^ playbackAvailable ? 0 : 8);
                boolean isRecording = recordingState.isRecording;
                boolean hasRecording = recordingState.hasRecording;
                RecordingControlsBinding recordingControlsBinding2 = forwardVoicemailAsVoicemailActivity.recordingControls;
                if (recordingControlsBinding2 == null) {
                    CommonUtils.throwUninitialized("recordingControlsBinding");
                    throw null;
                }
                int recordIcon = isRecording ? R.drawable.recording_stop_button : R.drawable.recording_start_button;
                // Three-way description: stop while recording; otherwise "start new" if a
                // recording already exists, else plain "start".
                int recordDescription = isRecording ? R.string.voicemail_stop_recording_contdesc : hasRecording ? R.string.voicemail_start_new_recording_contdesc : R.string.voicemail_start_recording_contdesc;
                ((ImageView) recordingControlsBinding2.recordButton).setImageResource(recordIcon);
                ((ImageView) recordingControlsBinding2.recordButton).setContentDescription(forwardVoicemailAsVoicemailActivity.getString(recordDescription));
                boolean hasRecordingToPlay = recordingState.hasRecording;
                boolean isPlaying = recordingState.isPlaying;
                RecordingControlsBinding recordingControlsBinding3 = forwardVoicemailAsVoicemailActivity.recordingControls;
                if (recordingControlsBinding3 == null) {
                    CommonUtils.throwUninitialized("recordingControlsBinding");
                    throw null;
                }
                kotlin.Pair recordingPlayResources;
                // The play icon appears only for an existing recording that is not playing; every
                // other combination, including no recording, shows the pause icon.
                if (hasRecordingToPlay && !isPlaying) {
                    recordingPlayResources = new kotlin.Pair<>(R.drawable.play_button, R.string.voicemail_begin_playback_recording_contdesc);
                } else {
                    recordingPlayResources = new kotlin.Pair<>(R.drawable.pause_button, R.string.voicemail_pause_playback_recording_contdesc);
                }
                int recordingPlayIcon = ((Number) recordingPlayResources.getFirst()).intValue();
                int recordingPlayDescription = ((Number) recordingPlayResources.getSecond()).intValue();
                recordingControlsBinding3.playButton.setImageResource(recordingPlayIcon);
                recordingControlsBinding3.playButton.setContentDescription(forwardVoicemailAsVoicemailActivity.getString(recordingPlayDescription));
                // Time shown: elapsed recording time while recording; otherwise the full duration
                // when progress is exactly 0, else the current position. Example: stopped at
                // progress 0.4 shows the position, not the duration.
                recordingControlsBinding3.timeLabel.setText(new TimeFormatter(forwardVoicemailAsVoicemailActivity).formatTime(recordingState.isRecording ? recordingState.recordingDuration : recordingState.progress == 0.0f ? recordingState.duration : recordingState.position));
                ((SeekBar) recordingControlsBinding3.seekBar).setContentDescription(new TimeFormatter(forwardVoicemailAsVoicemailActivity).describePosition(forwardVoicemailAsVoicemailActivity, recordingState.position, recordingState.duration));
                ((ProgressBar) recordingControlsBinding3.progressBar).setContentDescription(forwardVoicemailAsVoicemailActivity.getString(R.string.voicemail_intro_recording_seekbar_contdesc, new TimeFormatter(forwardVoicemailAsVoicemailActivity).describeDuration(recordingState.recordingDuration)));
                MeetingAnalytics.setProgressFraction((ProgressBar) recordingControlsBinding3.progressBar, recordingState.recordingProgress);
                // A null seekProgress leaves the seek bar at its current value.
                Number number = recordingState.seekProgress;
                if (number != null) {
                    MeetingAnalytics.setProgressFraction((SeekBar) recordingControlsBinding3.seekBar, number.floatValue());
                }
                File file = recordingState.recordingFile;
                if (file != null) {
                    // messageId holds the lastModified time of the file last loaded. A re-recorded
                    // file with a new timestamp is loaded, while repeated emissions for the same
                    // file do nothing here.
                    long lastModified = file.lastModified();
                    Long loadedTimestamp = forwardVoicemailAsVoicemailActivity.messageId;
                    // Reload the player only when the recording file has changed
                    if (loadedTimestamp == null || lastModified != loadedTimestamp.longValue()) {
                        ForwardVoicemailAsVoicemailActivity.logger.log("Load new cover note recording into media player", 4);
                        // A fresh player is prepared synchronously. On success, messageId is
                        // updated, and the view model receives the duration in whole seconds
                        // (65432 ms becomes 65) and position 0.
                        MediaPlayer mediaPlayer2 = new MediaPlayer();
                        try {
                            mediaPlayer2.setDataSource(file.getPath());
                            mediaPlayer2.setOnCompletionListener(new PlaybackCompletionListener(forwardVoicemailAsVoicemailActivity));
                            mediaPlayer2.prepare();
                            forwardVoicemailAsVoicemailActivity.messageId = file.lastModified();
                            ForwardViewModel forwardViewModel = forwardVoicemailAsVoicemailActivity.viewModel;
                            if (forwardViewModel == null) {
                                CommonUtils.throwUninitialized("viewModel");
                                throw null;
                            }
                            forwardViewModel.postUpdate(new SetDurationUpdate(forwardViewModel, mediaPlayer2.getDuration() / 1000));
                            ForwardViewModel forwardViewModel2 = forwardVoicemailAsVoicemailActivity.viewModel;
                            if (forwardViewModel2 == null) {
                                CommonUtils.throwUninitialized("viewModel");
                                throw null;
                            }
                            forwardViewModel2.postUpdate(new SetPositionUpdate(forwardViewModel2, 0.0f));
                        } catch (IOException e) {
                            // On failure the new player is released and null is installed instead;
                            // messageId is left as it was, so the next emission with this file
                            // tries again.
                            ForwardVoicemailAsVoicemailActivity.logger.log("Failed to prepare MediaPlayer for cover note playback", 6);
                            mediaPlayer2.release();
                            mediaPlayer2 = null;
                        }
                        // The previous player is released only after the new one is ready or has
                        // failed, and it is replaced in both cases.
                        MediaPlayer previousPlayer = forwardVoicemailAsVoicemailActivity.mediaPlayer;
                        if (previousPlayer != null) {
                            previousPlayer.release();
                        }
                        forwardVoicemailAsVoicemailActivity.mediaPlayer = mediaPlayer2;
                    }
                }
                // When the length limit is hit, recording stops and a non-cancelable dialog naming
                // maxSeconds appears unless one is already showing; playing is then set to false
                // in the view model. Every emission that still has lengthExceeded set repeats the
                // stop and the update, but not the dialog.
                if (recordingState.lengthExceeded) {
                    forwardVoicemailAsVoicemailActivity.stopRecording();
                    Dialog dialog = forwardVoicemailAsVoicemailActivity.dialog;
                    if (!(dialog != null && dialog.isShowing())) {
                        ForwardVoicemailAsVoicemailActivity.logger.getClass();
                        AlertDialog.Builder builder = new AlertDialog.Builder(forwardVoicemailAsVoicemailActivity);
                        Object[] formatArgs = new Object[1];
                        ForwardViewModel forwardViewModel3 = forwardVoicemailAsVoicemailActivity.viewModel;
                        if (forwardViewModel3 == null) {
                            CommonUtils.throwUninitialized("viewModel");
                            throw null;
                        }
                        formatArgs[0] = String.valueOf(forwardViewModel3.maxSeconds);
                        String message = forwardVoicemailAsVoicemailActivity.getString(R.string.voicemail_forward_recording_length_exceeded_dialog_body, formatArgs);
                        builder.setTitle(R.string.voicemail_forward_recording_length_dialog_title);
                        builder.setMessage(message);
                        builder.setCancelable(false);
                        builder.setPositiveButton(R.string.global_OK, ClickListeners.DISMISS);
                        forwardVoicemailAsVoicemailActivity.dialog = builder.show();
                    }
                    ForwardViewModel forwardViewModel4 = forwardVoicemailAsVoicemailActivity.viewModel;
                    if (forwardViewModel4 == null) {
                        CommonUtils.throwUninitialized("viewModel");
                        throw null;
                    }
                    forwardViewModel4.postUpdate(new SetPlayingUpdate(forwardViewModel4, false));
                }
                // The second half updates the original voicemail's playback controls from
                // viewState.playback.
                ViewState.PlaybackState playbackState = viewState.playback;
                PlaybackControlsBinding playbackControlsBinding = forwardVoicemailAsVoicemailActivity.playbackControls;
                if (playbackControlsBinding == null) {
                    CommonUtils.throwUninitialized("playbackControlsBinding");
                    throw null;
                }
                TextView textView = playbackControlsBinding.statusLabel;
                TimeFormatter timeFormatter = new TimeFormatter(forwardVoicemailAsVoicemailActivity);
                Objects.requireNonNull(playbackState);
                // Same rule as the recording label: the duration at progress 0, the position
                // otherwise.
                textView.setText(timeFormatter.formatTime(playbackState.progress == 0.0f ? playbackState.duration : playbackState.position));
                Number number2 = playbackState.seekProgress;
                if (number2 != null) {
                    MeetingAnalytics.setProgressFraction(playbackControlsBinding.seekBar, number2.floatValue());
                }
                playbackControlsBinding.seekBar.setContentDescription(new TimeFormatter(forwardVoicemailAsVoicemailActivity).describePosition(forwardVoicemailAsVoicemailActivity, playbackState.position, playbackState.duration));
                kotlin.Pair playbackButtonResources;
                // Original voicemail button: the play icon when not playing, the pause icon while
                // playing.
                if (!playbackState.isPlaying) {
                    playbackButtonResources = new kotlin.Pair<>(R.drawable.play_button, R.string.voicemail_play_original_voicemail_contdesc);
                } else {
                    playbackButtonResources = new kotlin.Pair<>(R.drawable.pause_button, R.string.voicemail_pause_original_voicemail_contdesc);
                }
                int playbackIcon = ((Number) playbackButtonResources.getFirst()).intValue();
                int playbackDescription = ((Number) playbackButtonResources.getSecond()).intValue();
                PlaybackControlsBinding playbackControlsBinding2 = forwardVoicemailAsVoicemailActivity.playbackControls;
                if (playbackControlsBinding2 == null) {
                    CommonUtils.throwUninitialized("playbackControlsBinding");
                    throw null;
                }
                playbackControlsBinding2.playButton.setImageResource(playbackIcon);
                playbackControlsBinding2.playButton.setContentDescription(forwardVoicemailAsVoicemailActivity.getString(playbackDescription));
                ViewState.OptionsState optionsState = viewState.options;
                ForwardBinding binding = forwardVoicemailAsVoicemailActivity.getBinding();
                // The switches mirror the options state on every emission.
                binding.saveSwitch.setChecked(optionsState.saveChecked);
                binding.deleteSwitch.setChecked(optionsState.deleteChecked);
                MenuItem menuItem = forwardVoicemailAsVoicemailActivity.sendButton;
                // The send item's enabled state is updated only when sendButton has been set.
                if (menuItem != null) {
                    UiUtils.setMenuItemEnabled(menuItem, viewState.sendEnabled, forwardVoicemailAsVoicemailActivity);
                    return;
                }
                return;
            // Kinds 7 to 11 pass the target and value to a static handler on the target's class,
            // casting the value to the type each handler takes; kind 11 passes it uncast.
            case 7:
                IMActivity.onImEvent((IMActivity) this.target, (ImEvent) obj);
                return;
            case 8:
                MMChatInputFragment.onChatInputEvent((MMChatInputFragment) this.target, (ChatInputEvent) obj);
                return;
            case 9:
                PBXLiveTranscriptFragment.onTranscriptEvent((PBXLiveTranscriptFragment) this.target, (TranscriptEvent) obj);
                return;
            case 10:
                TextObserverHost.onTextChanged((TextObserverHost) this.target, (String) obj);
                return;
            case 11:
                ValueObserverHost.onValueChanged((ValueObserverHost) this.target, obj);
                return;
            default:
                // Every kind not matched above lands here, so any such kind must emit a Long or
                // null.
                TimeObserverHost.onTimeChanged((TimeObserverHost) this.target, (Long) obj);
                return;
        }
    }

    /**
     * No argument is checked; whether kind and target match is found out only when onChanged first
     * runs.
     */
    public LiveDataObserver2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
