// Stand-in for the meeting SDK's ZmDisplayUtil, which the host provides: display sizes and dp/px conversions from the context's display metrics, for the SDK parts in this repo.
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ZmDisplayUtil {
    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Rounds a dimension already in pixels to whole pixels. */
    public static int convertDimension(Context context, float px) {
        return Math.round(px);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getDisplayWidth(Context context) {
        return context == null ? 0 : metrics(context).widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context == null ? 0 : metrics(context).heightPixels;
    }

    public static Point getDisplaySize(Context context) {
        return new Point(getDisplayWidth(context), getDisplayHeight(context));
    }

    public static boolean isPortraitMode(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Compact width: under 600 dp wide. */
    public static boolean isCompactWidth(Context context) {
        return context != null && context.getResources().getConfiguration().screenWidthDp < 600;
    }

    /** A tablet: smallest width of 600 dp or more. */
    public static boolean isTablet(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A view that is not attached or not shown. */
    public static boolean isViewUnavailable(View view) {
        return view == null || !view.isAttachedToWindow() || !view.isShown();
    }

    /** Pads the list's left and right edges by the spacing. */
    public static void applyEdgeSpacing(RecyclerView recyclerView, int spacing) {
        if (recyclerView != null) {
            recyclerView.setPadding(spacing, recyclerView.getPaddingTop(), spacing, recyclerView.getPaddingBottom());
        }
    }
}
