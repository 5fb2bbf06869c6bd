/*
 * Handles a missing account. It broadcasts a fixed intent through a TaskScheduler taken from Koin.
 * Then, unless the given activity is already finishing, it starts SplashScreenActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes the activity.
 */
package max;

import android.app.Activity;
import android.content.Intent;

import com.cysadex.global.frontend.SplashScreenActivity;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;

public final class AccountMissingHandler extends BaseActivityHandler implements KoinComponent {
    public static final Logger2 LOG = new Logger2(AccountMissingHandler.class);

    @Override
    public void handleMissingAccount(Activity activity) {
        LOG.log("Handle account does not exist", 4);
        Intent intent = new Intent("com.example.cp.SampleCarrier_724.MAILBOXES_CHANGED");
        ((TaskScheduler) ((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(TaskScheduler.class), null, null)).sendBroadcast(intent);
        if (!activity.isFinishing()) {
            Intent intent2 = new Intent(activity, SplashScreenActivity.class);
            // If a SplashScreenActivity already runs in the task, the activities above it are
            // closed instead of a second copy being stacked.
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LOG.log("Launch main activity", 4);
            activity.startActivity(intent2);
            activity.finish();
        }
        activity.finish();
    }

    @Override
    public Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
