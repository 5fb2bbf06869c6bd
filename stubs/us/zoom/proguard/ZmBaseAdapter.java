// Stand-in for the meeting SDK's ZmBaseAdapter, which the host provides: the base list adapter with ZmBaseViewHolder holders, for the SDK parts in this repo.
package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class ZmBaseAdapter<T, VH extends ZmBaseViewHolder> extends w1<T, VH> {
    public ZmBaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected VH createBaseViewHolder(@NonNull View view) {
        return (VH) new ZmBaseViewHolder(view);
    }
}
