package max;

import android.content.Intent;
import android.view.View;

import com.cysadex.call.frontend.InAudioCallActivity;
import com.cysadex.main.frontend.MainActivity;
import com.cysadex.settings.frontend.SettingsActivity;

/**
 * Clicks on the main screen: kind 0 the profile and settings button (opens settings), kind 1 the
 * call bar (returns to the call in progress).
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            LOG.userAction("Clicked 'Profile and settings'");
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else if (kind == 1) {
            LOG.userAction("Clicked the call bar");
            Intent intent = new Intent(activity, InAudioCallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
    }

    private static final Logger2 LOG = new Logger2(MainClickListener.class);
}
