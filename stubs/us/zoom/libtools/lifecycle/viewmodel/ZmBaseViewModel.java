// Stand-in for the meeting SDK's ZmBaseViewModel, which the host provides: a ViewModel with create/destroy hooks the host's screens call, and a log tag.
package us.zoom.libtools.lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class ZmBaseViewModel extends ViewModel {
    private boolean created;

    public abstract String getTag();

    public void onCreate() {
        created = true;
    }

    public void onDestroy() {
        created = false;
    }

    public boolean isCreated() {
        return created;
    }

    @Override
    protected void onCleared() {
        if (created) {
            onDestroy();
        }
        super.onCleared();
    }
}
