// Stand-in for the meeting SDK's DeepLinkViewModel, which the host provides: whether the deep-link new-feature badge is still to be shown (until dismissed).
package com.belrozo.videobox.deeplink;

import androidx.lifecycle.ViewModel;

public class DeepLinkViewModel extends ViewModel {
    private boolean newFeatureSeen;

    public boolean shouldShowNewFeature() {
        return !newFeatureSeen;
    }

    public void dismissNewFeature() {
        newFeatureSeen = true;
    }
}
