package max;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import org.koin.core.context.GlobalContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * The call history list of a fragment. Rows expand to show their details (one row at a time:
 * expandedItem, at expandedPosition); a row's call button calls the row's number through
 * {@link #callInitiator}.
 */
public final class CallHistoryAdapter {
    public static final Logger2 LOG = new Logger2(CallHistoryAdapter.class);

    public final Fragment fragment;

    /** Starts calls: holds the ContactsNavigator, looked up on first use. */
    public final Lazy callInitiator = LazyKt.lazy(() ->
            GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ContactsNavigator.class), null, null));

    private final Lazy<AnalyticsClient> analytics = LazyKt.lazy(() ->
            GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsClient.class), null, null));

    /** The row now expanded and its position, both null when every row is collapsed. */
    public ItemHolder expandedItem;
    public Integer expandedPosition;

    /** The rows, in list order. */
    public final List<CallHistoryItem> items = new ArrayList<>();

    public CallHistoryAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public CallHistoryItem getItem(int position) {
        return items.get(position);
    }

    public static AnalyticsClient access$getAnalytics(CallHistoryAdapter adapter) {
        return adapter.analytics.getValue();
    }

    /** A row's views; the row's view carries the holder as its tag. */
    public static class ViewHolder {
        public final View itemView;
        public int position;

        public ViewHolder(View itemView, int position) {
            this.itemView = itemView;
            this.position = position;
            itemView.setTag(this);
        }
    }

    /** An expandable row: detailsView is shown while the row is expanded. */
    public static final class ItemHolder extends ViewHolder {
        public final CallHistoryAdapter this$0;
        public final View detailsView;
        private boolean expanded;

        public ItemHolder(CallHistoryAdapter adapter, View itemView, View detailsView, int position) {
            super(itemView, position);
            this.this$0 = adapter;
            this.detailsView = detailsView;
        }

        public boolean isExpanded() {
            return expanded;
        }

        /** Marks the row expanded or collapsed; the views are animated by the caller. */
        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
            itemView.setActivated(expanded);
        }
    }
}
