package max;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;

/**
 * Whether the in-call CRM search can be offered: it hands the caller's number to a search app
 * (see CrmLauncher), so it is on when the device has one.
 */
public final class CrmSettings {

    public final Context context;

    public CrmSettings(Context context) {
        this.context = context;
    }

    public final boolean isCrmEnabled() {
        Intent search = new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, "");
        return search.resolveActivity(context.getPackageManager()) != null;
    }
}
