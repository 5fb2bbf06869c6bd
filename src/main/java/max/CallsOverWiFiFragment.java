package max;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The calls-over-WiFi settings page. */
public class CallsOverWiFiFragment extends Fragment {

    /** The view with this id in the page, or null before the page has its view. */
    public View findView(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }
}
