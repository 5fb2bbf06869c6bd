// Stand-in for the meeting SDK's deep link result handler (bb; its code is not available): hands a fragment result to the deep link view model.
package us.zoom.proguard;

import android.os.Bundle;

import com.belrozo.videobox.deeplink.DeepLinkViewModel;

public class bb {
    public static void b(DeepLinkViewModel viewModel, String requestKey, Bundle result) {
        viewModel.lastResultKey = requestKey;
    }
}
