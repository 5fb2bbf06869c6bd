// Stand-in for the meeting SDK's ZMBaseBottomSheetBehavior, which the host provides: keeps a bottom sheet's state and flags and tells its callbacks when the state changes.
package us.zoom.uicommon.model;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ZMBaseBottomSheetBehavior<V extends View> {
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    /** The sheet states (as in material's BottomSheetBehavior). */
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private V sheet;
    private int state = STATE_COLLAPSED;
    private boolean skipCollapsed;
    private boolean hideable = true;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();

    public void attach(V sheet) {
        this.sheet = sheet;
    }

    public int getState() {
        return state;
    }

    /**
     * In this stub the state changes at once and callbacks hear only the final state, with no
     * settling step and no onSlide calls; the real sheet behavior animates its moves between
     * states.
     */
    public void setState(int newState) {
        if (newState == STATE_HIDDEN && !hideable) {
            return;
        }
        if (state == newState) {
            return;
        }
        state = newState;
        if (sheet != null) {
            for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                callback.onStateChanged(sheet, newState);
            }
        }
    }

    public boolean getSkipCollapsed() {
        return skipCollapsed;
    }

    public void setSkipCollapsed(boolean skip) {
        skipCollapsed = skip;
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.remove(callback);
    }
}
