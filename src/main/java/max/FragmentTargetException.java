/*
 * Fragment strict-mode violation for setting a target fragment, whose message names the target,
 * the request code and the fragment.
 */
package max;

import androidx.fragment.app.Fragment;

public final class FragmentTargetException extends androidx.fragment.app.strictmode.TargetFragmentUsageViolation {
    public FragmentTargetException(Fragment fragment, Fragment target, int requestCode) {
        super(fragment, "Attempting to set target fragment " + target + " with request code "
                + requestCode + " for fragment " + fragment);
    }
}
