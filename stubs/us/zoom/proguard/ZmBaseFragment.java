// Stand-in for the meeting SDK's ZmBaseFragment, which the host provides: a DialogFragment that is a UI element with its own queued-action manager (active while resumed), closes itself, says whether a tagged fragment may be shown, and gives the fragment manager of a kind (0: its own, 1: the activity's).
package us.zoom.proguard;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.event.IUIElement;

public class ZmBaseFragment extends DialogFragment implements IUIElement {
    private final EventTaskManager eventTaskManager = new EventTaskManager(this);

    public EventTaskManager getEventTaskManager() {
        return eventTaskManager;
    }

    @Override
    public void onResume() {
        super.onResume();
        eventTaskManager.onResume(this);
    }

    @Override
    public void onPause() {
        eventTaskManager.onPause(this);
        super.onPause();
    }

    /** Whether a fragment with that tag may be shown: there is a manager and none with the tag is there yet. */
    public static boolean shouldShow(FragmentManager manager, String tag, android.os.Parcelable args) {
        if (manager == null || manager.isStateSaved()) {
            return false;
        }
        return tag == null || manager.findFragmentByTag(tag) == null;
    }

    public FragmentManager getFragmentManagerByType(int type) {
        if (type == 1) {
            FragmentActivity activity = getActivity();
            return activity == null ? null : activity.getSupportFragmentManager();
        }
        return isAdded() ? getParentFragmentManager() : null;
    }

    /** Closes the fragment: a dialog is dismissed, a page finishes its activity. */
    public void finishFragment(boolean animated) {
        if (getShowsDialog()) {
            dismissAllowingStateLoss();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
