package max;

import android.content.Context;

import com.cysadex.cp.SonicNet_724.R;

/**
 * The meeting options the brand sets (stored under "com.cysadex.cp.SonicNet_724.AMeetOptions." by
 * the branding download), with the brand's resources as defaults.
 */
public final class MeetingOptions {
    public static final Logger2 LOG = new Logger2(MeetingOptions.class);

    public final Context context;
    public final AppPrefs prefs = AppPrefs.INSTANCE;

    public MeetingOptions(Context context) {
        this.context = context;
    }

    /** The title invitations give a new (instant) meeting. */
    public String getMeetingTitle() {
        return prefs.getString("com.cysadex.cp.SonicNet_724.AMeetOptions.Title",
                context.getString(R.string.meeting_email_default_title), false);
    }
}
