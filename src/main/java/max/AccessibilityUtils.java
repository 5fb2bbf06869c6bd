package max;

import android.view.View;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Accessibility helpers for views drawn as something else than they are (e.g. a layout acting as a button). */
public final class AccessibilityUtils {

    private AccessibilityUtils() {
    }

    /** Screen readers announce the view with the role given by the string resource (e.g. "button"). */
    public static void setRole(View view, final int roleRes) {
        final CharSequence role = view.getContext().getString(roleRes);
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setRoleDescription(role);
            }
        });
    }
}
