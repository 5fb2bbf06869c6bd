package max;

import androidx.fragment.app.Fragment;

/**
 * A page shown when a step failed, with a Try Again button (ViewClickDispatcher kind 13); the
 * activity showing it runs the step again.
 */
public class TryAgainScreen extends Fragment {
    public static final Logger2 LOG = new Logger2(TryAgainScreen.class);

    /** The activity showing the page. */
    public interface Host {
        void onTryAgain();
    }

    public void tryAgain() {
        if (getActivity() instanceof Host) {
            ((Host) getActivity()).onTryAgain();
        } else {
            LOG.log("No host to try again", 5);
        }
    }
}
