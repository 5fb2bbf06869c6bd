// Stand-in for the meeting SDK's BaseFragment, which the host provides: the plain base fragment of its screens.
package us.zoom.proguard;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
