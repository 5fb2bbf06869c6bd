package max;

import androidx.fragment.app.Fragment;

/**
 * A contacts page shown when no contacts are displayed; its 'Select contacts to display' button
 * opens the contacts display settings.
 */
public class Callback extends Fragment {
    public static final Logger2 LOG = new Logger2(Callback.class);
}
