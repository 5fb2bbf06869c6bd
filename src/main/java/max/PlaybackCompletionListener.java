package max;

import android.media.MediaPlayer;

import com.cysadex.vm.frontend.ForwardVoicemailAsVoicemailActivity;

/** When the cover note has played to its end: it is no longer playing and goes back to the start. */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ForwardVoicemailAsVoicemailActivity activity;

    public PlaybackCompletionListener(ForwardVoicemailAsVoicemailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        ForwardViewModel viewModel = activity.viewModel;
        viewModel.postUpdate(new SetPlayingUpdate(viewModel, false));
        viewModel.postUpdate(new SetPositionUpdate(viewModel, 0.0f));
    }
}
