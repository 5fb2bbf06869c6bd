/*
 * Click handler that records the tap as a user action and then shows a new RatingDialogFragment
 * through the activity's fragment manager.
 */
package max;

import android.view.View;

import com.cysadex.main.frontend.MainActivity;

/** The main toolbar's rating button (kind 0): opens the feedback dialog. */
public final class RatingClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public RatingClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LOG.userAction("Clicked 'Rating'");
        // Shown with a null tag, so it can't be looked up later by tag.
        new RatingDialogFragment().show(activity.getSupportFragmentManager(), null);
    }

    private static final Logger2 LOG = new Logger2(RatingClickListener.class);
}
