/*
 * Toggles which message list row is expanded when a row is clicked. The clicked row's ViewHolder
 * comes from the view's tag, and any expanded row is collapsed first. A new expansion is recorded
 * on the adapter, animated open and reported to analytics.
 */
package max;

import android.view.View;

import java.util.Collections;

/**
 * A message list row's click (kind 9): expands the row (its playback or fax controls), collapsing
 * the row expanded before; a click on the expanded row collapses it.
 */
public final class RowClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final Long messageId;
    public final int kind;

    public RowClickListener(MessageListAdapter adapter, Long messageId, int kind) {
        this.adapter = adapter;
        this.messageId = messageId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter adapter = this.adapter;
        Object tag = view.getTag();
        // Views without a ViewHolder tag are ignored.
        if (!(tag instanceof MessageListAdapter.ViewHolder)) {
            return;
        }
        MessageListAdapter.ViewHolder holder = (MessageListAdapter.ViewHolder) tag;
        int position = holder.playbackPosition;
        // This is read before collapseExpanded, so it reflects the row that was open when the
        // click came.
        boolean wasExpanded = adapter.expandedPosition != null && adapter.expandedPosition.intValue() == position;
        MessageListAdapter.logger.info("Clicked message in list (ID=" + this.messageId + ")");
        adapter.collapseExpanded();
        if (wasExpanded) {
            return;
        }
        // The kind comes from the row's view type, not from the kind field.
        int kind = MessageTypes.fromRowType(adapter.getItemViewType(position));
        adapter.expandedPosition = Integer.valueOf(position);
        adapter.expandedHolder = holder;
        adapter.expandedIndex = kind;
        // A row with neither container is still marked expanded, just without the animation.
        View container = holder.expandableContainer != null ? holder.expandableContainer : holder.faxExpandableContainer;
        if (container != null) {
            ViewAnimations.expand(container, adapter.scrollListener);
        }
        holder.setExpanded(true);
        adapter.getTracker().events.report("User - Messages - Expand", Collections.singletonMap("Type", MessageTypes.toAnalyticsName(kind)));
    }
}
