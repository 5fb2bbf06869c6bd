// Stand-in for the meeting SDK's BundleUtil, which the host provides: builds a bundle.
package us.zoom.proguard;

import android.os.Bundle;

public class BundleUtil {
    public static Bundle withString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
