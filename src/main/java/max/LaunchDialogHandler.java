/*
 * App chooser that, once the user picks an app, launches the stored intent with the chosen app.
 */
package max;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.HashSet;
import java.util.List;

public final class LaunchDialogHandler extends AppChooser {
    public final Intent launchIntent;

    @Override
    public final Dialog onAppChosen(ResolveInfo resolveInfo) {
        launch(resolveInfo, launchIntent);
        return null;
    }

    public LaunchDialogHandler(Context context, String label, List<ResolveInfo> activities, Runnable noSel, Runnable cancel, Intent launchIntent,
            HashSet<String> availableIntentPackages) {
        // The final flag passed to the superclass is true when at least one of the noSel or cancel
        // callbacks is non-null.
        super(context, label, activities, availableIntentPackages, noSel, cancel, (noSel != null) || (cancel != null));
        this.launchIntent = launchIntent;
    }
}
