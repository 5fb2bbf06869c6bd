/*
 * Classifies a Throwable as one of two Android DRM failures with plain instanceof checks, so a
 * null argument yields false.
 */
package max;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

public final class DrmErrors {

    public static boolean isNotProvisioned(Throwable error) {
        return error instanceof NotProvisionedException;
    }

    public static boolean isDeniedByServer(Throwable error) {
        return error instanceof DeniedByServerException;
    }
}
