/*
 * Fragment strict-mode violation for reading the retain-instance flag, with a message naming the
 * fragment.
 */
package max;

import androidx.fragment.app.strictmode.RetainInstanceUsageViolation;

import androidx.fragment.app.Fragment;

public final class RetainInstanceException extends RetainInstanceUsageViolation {
    public RetainInstanceException(Fragment fragment) {
        super(fragment, "Attempting to get retain instance for fragment " + fragment);
    }
}
