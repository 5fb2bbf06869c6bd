package max;

/** Moves the cover note's playback progress to a fraction (0 to 1) of its length. */
public final class SetPositionUpdate implements Runnable {
    public final ForwardViewModel viewModel;
    public final float fraction;

    public SetPositionUpdate(ForwardViewModel viewModel, float fraction) {
        this.viewModel = viewModel;
        this.fraction = fraction;
    }

    @Override
    public void run() {
        viewModel.getUiState().getCoverNoteProgress().setValue((int) (fraction * ForwardViewModel.PROGRESS_SCALE));
    }
}
