// Stand-in for the meeting SDK's DeepLinkViewModel, which the host provides: whether the deep-link new-feature badge is still to be shown (until dismissed), and the last fragment result key handed to it.
package com.belrozo.videobox.deeplink;

import androidx.lifecycle.ViewModel;

public class DeepLinkViewModel extends ViewModel {
    private boolean newFeatureSeen;
    /** The key of the last fragment result handed to it. */
    public String lastResultKey;

    public boolean shouldShowNewFeature() {
        return !newFeatureSeen;
    }

    public void dismissNewFeature() {
        newFeatureSeen = true;
    }
}
