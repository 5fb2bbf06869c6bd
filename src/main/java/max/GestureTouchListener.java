/*
 * Handles touches for two kinds of view group, chosen by kind. Kind 0 treats the group as a
 * DragTrack slide control: down records the start and the far end, move animates the handle
 * between them, and up or cancel either completes or resets the track. Any other kind treats the
 * group as an OverlayHandle and forwards events to its touchHelper, which tracks press, drag and
 * release. Returning true keeps the later events of the gesture coming to this listener.
 */
package max;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cysadex.call.frontend.DragTrack;
import com.cysadex.overlay.ui.OverlayHandle;

public final class GestureTouchListener implements View.OnTouchListener {

    /**
     * 0 selects the DragTrack branch and any other value the OverlayHandle branch; the cast throws
     * ClassCastException if group is not of the matching class.
     */
    public final int kind;
    public final ViewGroup group;

    public GestureTouchListener(ViewGroup group, int kind) {
        this.kind = kind;
        this.group = group;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean z = false;

        switch (kind) {
            case 0:
                DragTrack dragTrack = (DragTrack) group;
                // Masked action values: 0 down, 1 up, 2 move, 3 cancel.
                switch (event.getActionMasked()) {
                    case 0: {
                        float downX = event.getX();
                        dragTrack.startX = downX;
                        dragTrack.touchX = downX;
                        int direction = dragTrack.isRightward() ? 1 : -1;
                        // dragOffset is the far end of the slide. For example, with track width
                        // 500, handle width 100, downX 20 and a rightward track, dragOffset is 20
                        // + 400 = 420; leftward it would be 20 - 400 = -380.
                        dragTrack.dragOffset = downX + (dragTrack.getWidth() - dragTrack.dragHandle.getWidth()) * direction;
                        dragTrack.dragging = true;
                        dragTrack.listener.onStart();
                        // Claiming the down event makes the later move and up events arrive here.
                        return true;
                    }
                    case 1: {
                        // An up event with no drag in progress is not consumed.
                        if (!dragTrack.dragging) {
                            return false;
                        }
                        float upX = event.getX();
                        boolean rightward = dragTrack.isRightward();
                        // Released beyond the middle of the track: the drag counts as done
                        if (rightward && upX > (dragTrack.getWidth() - dragTrack.dragHandle.getWidth()) / 2.0F
                                || !rightward && upX < (dragTrack.getWidth() - dragTrack.dragHandle.getWidth()) * -1.0F / 2.0F) {
                            // With track 500 and handle 100, the threshold is 200 for a rightward
                            // track and -200 for a leftward one.
                            dragTrack.complete();
                        } else {
                            dragTrack.reset();
                        }
                        return true;
                    }
                    case 2: {
                        if (!dragTrack.dragging) {
                            return false;
                        }
                        // Moving too far off the track vertically ends the drag
                        if (event.getY() < -100.0F || event.getY() > dragTrack.dragHandle.getHeight() + 100.0F) {
                            dragTrack.dragging = false;
                            dragTrack.reset();
                            return false;
                        }
                        float moveX = event.getX();
                        boolean rightward = dragTrack.isRightward();
                        if (rightward && moveX < dragTrack.startX || !rightward && moveX > dragTrack.startX) {
                            // Before the start point: the handle stays where it is
                        } else if (rightward && moveX > dragTrack.dragOffset || !rightward && moveX < dragTrack.dragOffset) {
                            // Past the end point: the handle stays where it is
                        } else {
                            float startX = dragTrack.startX;
                            // The animation runs from the previous offset to the new one, both
                            // measured from the start. For example, start 20, touchX 120 and moveX
                            // 150 give 100 to 130.
                            SlideAnimation animation = new SlideAnimation(dragTrack.touchX - startX, moveX - startX);
                            // fillAfter keeps the handle at the end position between the short
                            // per-move animations.
                            animation.setFillAfter(true);
                            animation.setDuration(10L);
                            animation.callback = dragTrack.getSlideCallback();
                            v.startAnimation(animation);
                            // Storing touchX makes the next move animate from here, so successive
                            // moves chain smoothly.
                            dragTrack.touchX = moveX;
                        }
                        return true;
                    }
                    case 3: {
                        if (!dragTrack.dragging) {
                            return false;
                        }
                        float cancelX = event.getX();
                        boolean rightward = dragTrack.isRightward();
                        // A cancel completes only if the pointer is past the far end, a stricter
                        // test than the midpoint used on up.
                        if (rightward && cancelX > dragTrack.dragOffset || !rightward && cancelX < dragTrack.dragOffset) {
                            dragTrack.complete();
                        } else {
                            dragTrack.reset();
                        }
                        return true;
                    }
                    default:
                        return false;
                }
            default:
                OverlayHandle overlayHandle = (OverlayHandle) group;
                // Uses getAction, not getActionMasked, so events carrying pointer-index bits fall
                // to the default branch and cancel the helper.
                switch (event.getAction()) {
                    case 0:
                        overlayHandle.touchHelper.press(overlayHandle, event.getRawX(), event.getRawY());
                        overlayHandle.setPressed(true);
                        return true;
                    case 1:
                        // A release without recorded movement counts as a tap and performs a
                        // click.
                        if (!overlayHandle.touchHelper.moveTracker.hasMoved()) {
                            overlayHandle.performClick();
                        }
                        if (overlayHandle.touchHelper.isDragging()) {
                            TouchHelper overlayHandleTouchHelper = overlayHandle.touchHelper;
                            overlayHandleTouchHelper.release(event);
                        }
                        overlayHandle.setPressed(false);
                        return true;
                    case 2:
                        if (overlayHandle.touchHelper.isDragging()) {
                            // If drag reports false, the helper is released and false is returned.
                            // A move made while not dragging also returns false.
                            z = overlayHandle.touchHelper.drag(event);
                            if (!z) {
                                TouchHelper touchHelper = overlayHandle.touchHelper;
                                touchHelper.release(event);
                                return z;
                            }
                        }
                        return z;
                    case 3:
                        // A cancel releases the helper but does not consume the event.
                        overlayHandle.touchHelper.release(event);
                        return false;
                    default:
                        overlayHandle.touchHelper.cancel();
                        return false;
                }
        }
    }
}
