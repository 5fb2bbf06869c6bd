/*
 * Places PopupWindow instances around anchors, working in window coordinates. The view-based
 * overloads turn an anchor view's window location, plus caller offsets and padding, into a Rect.
 * They then hand it to the Rect-based overloads, which center the popup horizontally on that Rect
 * and choose whether it goes above or below. The right-side variants instead place the popup at a
 * fixed distance to the right of a view's left edge. Popup sizes come from remeasuring the content
 * view, and every placement method moves an already showing popup with update instead of showing
 * it again.
 */
package com.belrozo.annotate.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ZmDisplayUtil;
import us.zoom.videomeetings.R;

public class PopupShowUtils {
    private static final String TAG = "PopupShowUtils";

    /**
     * Measures with mode 0 and size 0, which is UNSPECIFIED, in both directions, so the view
     * reports the size it wants with no parent limit; as a side effect this overwrites the view's
     * current measured width and height.
     */
    public static int getViewHeight(@NonNull View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    /**
     * Uses the same unconstrained measure as getViewHeight but returns the width; calling either
     * one remeasures both dimensions.
     */
    public static int getViewWidth(@NonNull View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredWidth();
    }

    public static void offsetMenuBarRect(@NonNull Activity activity, @NonNull Rect rect, boolean isFabLayout) {
        offsetMenuBarRect(activity, rect);
    }

    /**
     * Shifts rect down in place by the content view's top plus the zm_margin_large_minus_size
     * dimension and leaves x unchanged; for example, a content top of 50 and a dimension of 40
     * move a rect with top 10 to top 100.
     */
    public static void offsetMenuBarRect(@NonNull Activity activity, @NonNull Rect rect) {
        View contentView = activity.findViewById(android.R.id.content);
        int top = 0;
        // If there is no content view, only the dimension is added.
        if (contentView != null) {
            top = contentView.getTop();
        }
        int menubarHeight = activity.getResources().getDimensionPixelSize(R.dimen.zm_margin_large_minus_size);
        top = top + menubarHeight;
        rect.offset(0, top);
    }

    public static void showTopPopup(@NonNull PopupWindow popupWindow,
                                    @NonNull Activity activity, @NonNull View viewToBeEdit, @NonNull View downView,
                                    int paddingBottom, int offsetX, int offsetY) {
        showTopPopup(popupWindow, viewToBeEdit, downView, paddingBottom, offsetX, offsetY);
    }

    /**
     * Builds the anchor Rect from viewToBeEdit's window location shifted by offsetX and offsetY.
     * It reads getMeasuredWidth and getMeasuredHeight, so viewToBeEdit must already have been
     * measured.
     */
    public static void showTopPopup(@NonNull PopupWindow popupWindow,
                                    @NonNull View viewToBeEdit, @NonNull View downView,
                                    int paddingBottom, int offsetX, int offsetY) {
        if (popupWindow != null && viewToBeEdit != null && downView != null) {
            int[] anchorLocation = getCompatLocationInWindow(viewToBeEdit, offsetX, offsetY);

            // With the shifted location at (100, 200), a measured size of 50 by 30 and
            // paddingBottom 5, the Rect becomes left 95, top 195, right 160, bottom 240.
            int x = anchorLocation[0] - paddingBottom;
            int y = anchorLocation[1] - paddingBottom;

            int right = anchorLocation[0] + viewToBeEdit.getMeasuredWidth() + paddingBottom * 2;
            int bottom = anchorLocation[1] + viewToBeEdit.getMeasuredHeight() + paddingBottom * 2;

            Rect anchorRect = new Rect(x, y, right, bottom);

            showTopPopup(popupWindow, downView, anchorRect);
        }
    }

    public static void showBottomPopup(@NonNull PopupWindow popupWindow,
                                       @NonNull Context context, @NonNull View viewToBeEdit,
                                       int paddingBottom, int offsetX, int offsetY) {
        // Does nothing unless context is an Activity, because the popup is shown against that
        // Activity window's decor view.
        if (context instanceof Activity && viewToBeEdit != null && popupWindow != null) {
            int[] anchorLocation = getCompatLocationInWindow(viewToBeEdit, offsetX, offsetY);

            int x = anchorLocation[0] - paddingBottom;
            int y = anchorLocation[1] - paddingBottom;

            int right = anchorLocation[0] + viewToBeEdit.getMeasuredWidth() + paddingBottom * 2;
            int bottom = anchorLocation[1] + viewToBeEdit.getMeasuredHeight() + paddingBottom * 2;

            Rect anchorRect = new Rect(x, y, right, bottom);

            Window window = ((Activity) context).getWindow();
            showBottomPopup(popupWindow, window.getDecorView(), anchorRect);
        }
    }

    /**
     * Puts the popup's top at anchorRect's bottom and moves it above the rect only when it would
     * not fit below.
     */
    public static void showBottomPopup(@NonNull PopupWindow popupWindow,
                                       @NonNull View downView, @NonNull Rect anchorRect) {
        if (popupWindow == null || downView == null || anchorRect == null) {
            return;
        }
        int widthPopupView = getViewWidth(popupWindow.getContentView());
        int heightPopupView = getViewHeight(popupWindow.getContentView());

        // For example, an anchor with left 100 and width 60 and a popup 40 wide give x = 100 + 30
        // - 20 = 110, which lines up the centers; x can go negative near the left edge.
        int x = anchorRect.left + anchorRect.width() / 2 - widthPopupView / 2;
        //展示在下面
        int y = anchorRect.bottom;

        // The limit is the root view's window y plus downView's height minus the popup height.
        // With the root at 0, a downView 1000 high and a popup 200 high, an anchor bottom greater
        // than 800 sends the popup to anchorRect.top minus 220.
        int[] anchorLocation = getCompatLocationInWindow(downView.getRootView(), 0, 0);
        int screenHeight = anchorLocation[1] + downView.getHeight() - heightPopupView;
        if (anchorRect.bottom > screenHeight) {
            //展示在上面
            y = anchorRect.top - heightPopupView - 20;
        }

        // Passing -1 as width and height to update keeps the popup's current size and only moves
        // it; showAtLocation with NO_GRAVITY treats x and y as positions in downView's window.
        if (popupWindow.isShowing()) {
            popupWindow.update(x, y, -1, -1);
        } else {
            popupWindow.showAtLocation(downView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * Prefers placing the popup above anchorRect with a 20-pixel gap and falls back to below it
     * with the same gap; the horizontal centering is the same as in showBottomPopup.
     */
    public static void showTopPopup(@NonNull PopupWindow popupWindow, @NonNull View downView, @NonNull Rect anchorRect) {
        if (popupWindow == null || downView == null || anchorRect == null) {
            return;
        }
        ZMLog.i(TAG, "showTopPopup anchorRect=%s", anchorRect.toString());

        int widthPopupView = getViewWidth(popupWindow.getContentView());
        int heightPopupView = getViewHeight(popupWindow.getContentView());

        int x = anchorRect.left + anchorRect.width() / 2 - widthPopupView / 2;
        int y;

        // The top of the content view found under downView is the upper limit the popup must stay
        // below; if downView holds no content view, the limit is 0.
        View content = downView.findViewById(android.R.id.content);
        int contentTop = 0;
        if (content != null) {
            contentTop = content.getTop();
        }
        // For example, a contentTop of 80 and a popup 200 high need an anchorRect.top of at least
        // 280; a top of 300 gives y = 300 - 200 - 20 = 80, exactly at the content top.
        if (anchorRect.top >= contentTop + heightPopupView) {
            //展示在上面
            y = anchorRect.top - heightPopupView - 20;

        } else {
            //展示在下面
            y = anchorRect.bottom + 20;
        }

        if (popupWindow.isShowing()) {
            popupWindow.update(x, y, -1, -1);
        } else {
            popupWindow.showAtLocation(downView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * Places the popup to the right of downView's left edge in the window, by the dpToPx result
     * for 40, and uses the caller's y unchanged; the log call also remeasures the popup content.
     */
    public static void showRightPopup(@NonNull PopupWindow popupWindow,
                                       @NonNull View downView, final int y) {
        if (popupWindow == null || downView == null) {
            return;
        }
        ZMLog.i(TAG, "showRightPopup height=%s", getViewHeight(popupWindow.getContentView()));

        int[] anchorLocation = getCompatLocationInWindow(downView, 0, 0);

        int x = anchorLocation[0] + ZmDisplayUtil.dpToPx(downView.getContext(), 40.0f);

        if (popupWindow.isShowing()) {
            popupWindow.update(x, y, -1, -1);
        } else {
            popupWindow.showAtLocation(downView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * Uses the same horizontal placement as the overload that takes y, but centers the popup
     * vertically on downView: a downView at y 100 that is 60 high, with a popup 40 high, gives y =
     * 100 + 30 - 20 = 110.
     */
    public static void showRightPopup(@NonNull PopupWindow popupWindow,
                                       @NonNull View downView) {
        if (popupWindow == null || downView == null) {
            return;
        }
        int heightPopupView = getViewHeight(popupWindow.getContentView());
        ZMLog.i(TAG, "showRightPopup height=%s", heightPopupView);

        int[] anchorLocation = getCompatLocationInWindow(downView, 0, 0);

        int x = anchorLocation[0] + ZmDisplayUtil.dpToPx(downView.getContext(), 40.0f);
        int y = anchorLocation[1] + downView.getMeasuredHeight() / 2 - heightPopupView / 2;

        if (popupWindow.isShowing()) {
            popupWindow.update(x, y, -1, -1);
        } else {
            popupWindow.showAtLocation(downView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * Returns a new array holding v's window x and y plus the offsets, so callers can change it
     * without affecting anything else.
     */
    private static int[] getCompatLocationInWindow(@NonNull View v, final int _offsetX, final int _offsetY) {
        int[] anchorLocation = new int[2];
        v.getLocationInWindow(anchorLocation);
        anchorLocation[0] += _offsetX;
        anchorLocation[1] += _offsetY;
        return anchorLocation;
    }
}
