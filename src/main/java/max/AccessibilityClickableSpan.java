/*
 * Turns a click on a span of text into an accessibility action on a node, and sends the span's own
 * id along with the action.
 */
package max;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A ClickableSpan that triggers an accessibility action when activated.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeInfoCompat accessibilityHost;
    public final int actionId;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat accessibilityHost, int actionId) {
        this.spanId = spanId;
        this.accessibilityHost = accessibilityHost;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View widget) {
        Bundle bundle = new Bundle();
        // The id travels under a fixed key in the action arguments, so the node's action handler
        // can tell which span was clicked.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        accessibilityHost.performAction(actionId, bundle);
    }
}
