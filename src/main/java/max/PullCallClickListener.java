package max;

import android.content.Intent;
import android.view.View;

import com.cysadex.engine.AppService;
import com.cysadex.main.frontend.MainActivity;

/**
 * The call bar's pull prompt (kind 3): asks AppService to pull the offered call to this device.
 */
public final class PullCallClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final PullableCall call;
    public final int kind;

    public PullCallClickListener(MainActivity activity, PullableCall call, int kind) {
        this.activity = activity;
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LOG.userAction("Clicked 'Pull call'");
        Intent intent = new Intent(activity, AppService.class);
        intent.setAction(ACTION_PULL_CALL);
        intent.putExtra("CALL_ID", call.getId());
        intent.putExtra(Intent.EXTRA_PHONE_NUMBER, call.getNumber());
        activity.startService(intent);
    }

    public static final String ACTION_PULL_CALL = "com.cysadex.cp.SonicNet_724.call.PULL_CALL";

    private static final Logger2 LOG = new Logger2(PullCallClickListener.class);
}
