/*
 * Window-insets listener for a bottom sheet view that turns system insets into padding and
 * margins, each side switched on by a flag of the BottomSheetBehavior. Padding is rebuilt from the
 * initial padding plus the current insets, and margins are set to match the insets. Selected inset
 * values are written back into behavior fields before behavior.M() is called, and the insets are
 * returned unchanged.
 */
package max;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import com.google.android.material.internal.ViewUtils;

public final class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean keepBottomInset;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean keepBottomInset) {
        this.behavior = behavior;
        this.keepBottomInset = keepBottomInset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        Insets systemWindowsInsets = insets.getInsets(7);
        Insets imeInsets = insets.getInsets(32);
        behavior.v = systemWindowsInsets.top;
        // In RTL the left side takes the initial end padding and the right side the initial start;
        // for example RTL with initial start 8, end 4 and a left inset of 10 gives left padding
        // 14.
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        if (behavior.n) {
            behavior.u = insets.getSystemWindowInsetBottom();
            // Built from initialPadding rather than the current padding, so repeated inset passes
            // do not keep adding the inset.
            bottomPadding = initialPadding.bottom + behavior.u;
        }
        if (behavior.o) {
            leftPadding = (isRtl ? initialPadding.end : initialPadding.start) + systemWindowsInsets.left;
        }
        if (behavior.p) {
            rightPadding = (isRtl ? initialPadding.start : initialPadding.end) + systemWindowsInsets.right;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginLayoutParamsChanged = false;
        // Margins change only when they differ, and setLayoutParams runs once only if any changed,
        // which avoids extra layout requests.
        if (behavior.r && layoutParams.leftMargin != systemWindowsInsets.left) {
            layoutParams.leftMargin = systemWindowsInsets.left;
            marginLayoutParamsChanged = true;
        }
        if (behavior.s && layoutParams.rightMargin != systemWindowsInsets.right) {
            layoutParams.rightMargin = systemWindowsInsets.right;
            marginLayoutParamsChanged = true;
        }
        if (behavior.t && layoutParams.topMargin != systemWindowsInsets.top) {
            layoutParams.topMargin = systemWindowsInsets.top;
            marginLayoutParamsChanged = true;
        }
        if (marginLayoutParamsChanged) {
            view.setLayoutParams(layoutParams);
        }
        // Top padding is left as it is; only left, right and bottom are rewritten.
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        if (this.keepBottomInset) {
            behavior.l = imeInsets.bottom;
        }
        // behavior.M() runs only when a bottom value was just written, through behavior.n or
        // keepBottomInset.
        if (behavior.n || this.keepBottomInset) {
            behavior.M();
        }
        return insets;
    }
}
