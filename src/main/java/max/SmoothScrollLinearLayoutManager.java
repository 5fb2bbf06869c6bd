/*
 * Linear layout manager, never reversed, whose smoothScrollToPosition runs a SlowSmoothScroller
 * aimed at the requested position.
 */
package max;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    public SmoothScrollLinearLayoutManager(Context context, int orientation) {
        // false is reverseLayout, so items are laid out from the start.
        super(context, orientation, false);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller slowSmoothScroller = new SlowSmoothScroller(recyclerView.getContext());
        // The target has to be set before startSmoothScroll, which begins scrolling toward it.
        slowSmoothScroller.setTargetPosition(position);
        startSmoothScroll(slowSmoothScroller);
    }
}
