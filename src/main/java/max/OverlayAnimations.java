package max;

/**
 * What the in-call overlay does when one of its animations ends: lowers animationCount and, once
 * none is left, runs what waited for it (hiding the handle, a parked status).
 */
final class OverlayAnimations {

    private OverlayAnimations() {
    }

    static void finished(InCallOverlay overlay) {
        if (overlay.animationCount.decrementAndGet() > 0) {
            return;
        }
        overlay.animationCount.set(0);
        if (overlay.hideWhenAnimationDone) {
            overlay.hideWhenAnimationDone = false;
            overlay.hideMinimizedOverlay();
        }
        PendingAction pending = overlay.pendingStatus;
        if (pending != null) {
            overlay.pendingStatus = null;
            InCallOverlay.handleStatusChange(overlay, pending);
        }
    }
}
