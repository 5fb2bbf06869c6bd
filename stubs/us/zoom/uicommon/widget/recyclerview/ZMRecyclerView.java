// Stand-in for the meeting SDK's ZMRecyclerView, which the host provides: a list that shows at most a given number of items (it keeps the count; whole and half items).
package us.zoom.uicommon.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ZMRecyclerView extends RecyclerView {
    private float menuCount;

    public ZMRecyclerView(Context context) {
        super(context);
    }

    public ZMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMenuCount() {
        return menuCount;
    }

    public void setMenuCount(float count) {
        menuCount = count;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (menuCount <= 0 || getChildCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        int limit = (int) (first.getMeasuredHeight() * menuCount) + getPaddingTop() + getPaddingBottom();
        if (getMeasuredHeight() > limit) {
            setMeasuredDimension(getMeasuredWidth(), limit);
        }
    }
}
