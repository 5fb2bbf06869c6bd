package max;

import android.app.Activity;
import android.os.Handler;
import android.text.format.DateUtils;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Writes the date of chat rows: the time alone for today's messages, the date and time for older
 * ones. Today's rows need their date once the day is over, so the adapter is refreshed at midnight.
 */
public final class TimestampUpdater {
    public final BaseCursorAdapter adapter;
    public final Handler handler;
    private final Runnable refresh;
    private long refreshAt;

    public TimestampUpdater(BaseCursorAdapter adapter, Handler handler) {
        this.adapter = adapter;
        this.handler = handler;
        this.refresh = () -> {
            refreshAt = 0;
            adapter.notifyDataSetChanged();
        };
    }

    public final void update(Activity activity, long timestamp, TextView dateView) {
        if (dateView == null) {
            return;
        }
        boolean today = DateUtils.isToday(timestamp);
        int flags = today ? DateUtils.FORMAT_SHOW_TIME
                : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH;
        dateView.setText(DateUtils.formatDateTime(activity, timestamp, flags));
        if (today) {
            scheduleMidnightRefresh();
        }
    }

    private void scheduleMidnightRefresh() {
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long at = midnight.getTimeInMillis();
        if (refreshAt == at) {
            return;
        }
        handler.removeCallbacks(refresh);
        refreshAt = at;
        handler.postDelayed(refresh, Math.max(0, at - System.currentTimeMillis()));
    }
}
