package max;

import android.view.View;

import com.cysadex.main.frontend.MainActivity;

/**
 * The toolbar's navigation (back arrow) button. kind picks the screen target is:
 * 1, MainActivity while the dialer is open, goes back as the back key does, which closes the
 * dialer and restores the main toolbar.
 */
public final class ToolbarNavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToolbarNavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            MainActivity activity = (MainActivity) target;
            MainActivity.LOG.info("Clicked toolbar back from dialer");
            activity.onBackPressed();
        }
    }
}
