package max;

import androidx.fragment.app.Fragment;

/**
 * The last page of a set-up flow, with an Enter App button (ViewClickDispatcher kind 14).
 * complete tells the activity showing it that the page is done, and whether the user asked to
 * enter the app.
 */
public class EnterAppScreen extends Fragment {
    public static final Logger2 LOG = new Logger2(EnterAppScreen.class);

    /** Set when the user clicked Enter App. */
    public boolean enterAppRequested;

    /** The activity showing the page. */
    public interface Host {
        void onScreenComplete(boolean enterAppRequested);
    }

    public void complete() {
        if (getActivity() instanceof Host) {
            ((Host) getActivity()).onScreenComplete(enterAppRequested);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
