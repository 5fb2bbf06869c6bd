package max;

import android.view.View;

import androidx.fragment.app.Fragment;

import us.zoom.core.event.IUIElement;

/**
 * Redraws a UI element: a fragment's view, or the element itself when it is a view.
 */
public final class UIElementHelper {
    public static void updateElement(IUIElement element) {
        View view = null;
        if (element instanceof Fragment) {
            view = ((Fragment) element).getView();
        } else if (element instanceof View) {
            view = (View) element;
        }
        if (view != null) {
            view.invalidate();
            view.requestLayout();
        }
    }
}
