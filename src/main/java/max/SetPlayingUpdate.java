/*
 * Wraps one playing flag in a Runnable; when run it writes that flag into the view model's
 * coverNotePlaying state through setValue.
 */
package max;

/** Marks the cover note as playing or not. */
public final class SetPlayingUpdate implements Runnable {
    public final ForwardViewModel viewModel;
    public final boolean playing;

    public SetPlayingUpdate(ForwardViewModel viewModel, boolean playing) {
        this.viewModel = viewModel;
        this.playing = playing;
    }

    @Override
    public void run() {
        viewModel.getUiState().getCoverNotePlaying().setValue(playing);
    }
}
