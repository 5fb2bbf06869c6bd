package max;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A page whose Try Again button (R.id.tryAgainButton) stays hidden until something has failed;
 * showTryAgainLater fades it in after a delay.
 */
public abstract class RetryFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    private final Map<Integer, View> viewCache = new HashMap<>();

    public final Context getApplicationContext() {
        return requireContext().getApplicationContext();
    }

    /** The view with the id in this page, looked up once per view hierarchy. */
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /** Fades the Try Again button in after delayMs. */
    public final void showTryAgainLater(long delayMs) {
        requireView().postDelayed(new DelayedTask2(this, 16), delayMs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }
}
