// Stand-in for the meeting SDK's AccessibilityHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; support and permission checks answer not allowed.
package us.zoom.proguard;

public class AccessibilityHelper {

    public static void announceForAccessibility(android.widget.TextView a0, java.lang.String a1) {
        if (a0 != null && a1 != null) {
            a0.announceForAccessibility(a1);
        }
    }

    public static boolean isAccessibilityEnabled(android.content.Context a0) {
        android.view.accessibility.AccessibilityManager manager = a0 == null ? null
                : (android.view.accessibility.AccessibilityManager) a0.getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    public static void announce(android.view.View a0, java.lang.String a1) {
        if (a0 != null && a1 != null) {
            a0.announceForAccessibility(a1);
        }
    }
}
