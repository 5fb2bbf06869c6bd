package max;

import android.view.View;

/**
 * Brings back the minimized overlay (the handle alone) after a meeting attempt ends or fails,
 * clearing any hide that waited for an animation.
 */
public final class HideMinimizedCallback extends FunctionBase<UnitValue> implements NoArgFunction<UnitValue> {

    public final InCallOverlay overlay;

    public HideMinimizedCallback(InCallOverlay overlay) {
        super(0);
        this.overlay = overlay;
    }

    @Override
    public final UnitValue invoke() {
        overlay.hideWhenAnimationDone = false;
        if (overlay.visible) {
            overlay.overlayHandle.setVisibility(View.VISIBLE);
        }
        return UnitValue.INSTANCE;
    }
}
