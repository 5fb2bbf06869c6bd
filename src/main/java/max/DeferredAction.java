package max;

import android.widget.TextView;

import com.cysadex.cp.SonicNet_724.R;

/**
 * Work posted to run later. kind picks it, and target and view must be the types it casts to:
 * 7, the meeting invite page's copy URL button, whose label goes back to "Copy meeting URL" and
 * which copies again on the next tap.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final Object view;
    public final int kind;

    public DeferredAction(Object target, Object view, int kind) {
        this.target = target;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 7) {
            MeetingUrlHandler handler = (MeetingUrlHandler) target;
            handler.urlCopied = false;
            ((TextView) view).setText(R.string.meeting_copy_url_button);
        }
    }
}
