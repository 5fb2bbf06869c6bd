package max;

/** Records the length (whole seconds) of the cover note loaded into the player. */
public final class SetDurationUpdate implements Runnable {
    public final ForwardViewModel viewModel;
    public final int seconds;

    public SetDurationUpdate(ForwardViewModel viewModel, int seconds) {
        this.viewModel = viewModel;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        viewModel.coverNoteDurationSeconds = seconds;
    }
}
