package max;

import android.view.View;

/** The page shown when logging in failed; Try Again hands the retry to the hosting activity. */
public class RetryLoginFragment extends RetryFragment {
    public static final Logger2 LOG = new Logger2(RetryLoginFragment.class);

    /** The activity showing this page runs the login again. */
    public interface Host {
        void onRetryLogin();
    }

    public final void retry() {
        View button = findCachedView(com.cysadex.cp.SonicNet_724.R.id.tryAgainButton);
        if (button != null) {
            button.setVisibility(View.GONE);
        }
        if (getActivity() instanceof Host) {
            ((Host) getActivity()).onRetryLogin();
        } else {
            LOG.log("No host to retry the login", 5);
        }
    }
}
