// Stand-in for the meeting SDK's ZmBaseViewHolder, which the host provides: the plain view holder of its list adapters, for the SDK parts in this repo.
package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ZmBaseViewHolder extends RecyclerView.ViewHolder {
    public ZmBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
