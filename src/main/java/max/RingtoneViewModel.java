package max;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * The ringtone rows of the meetings and calls settings: the intents that open the system
 * ringtone picker, and the stored ringtone choices.
 */
public class RingtoneViewModel {
    public final Context context;
    public final IntentFactory intentFactory;
    public final Settings settings;

    public RingtoneViewModel(Context context) {
        this.context = context;
        this.intentFactory = new IntentFactory(context);
        this.settings = new Settings();
    }

    /** Makes the system ringtone picker's intent. */
    public static final class IntentFactory {
        public final Context context;

        public IntentFactory(Context context) {
            this.context = context;
        }

        /**
         * The picker for ringtones of type (RingtoneManager.TYPE_*) with current selected, the
         * default entry playing defaultUri, a silent entry when showSilent, under the title titleRes.
         */
        public final Intent createPickerIntent(Uri current, int type, Uri defaultUri, boolean showSilent, int titleRes) {
            return new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, context.getString(titleRes))
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, current)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, defaultUri)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, showSilent);
        }
    }

    /** The stored ringtone choices. */
    public static final class Settings {
        public static final String MEETINGS_RINGTONE = "meetings ringtone";

        /** The meetings ringtone; the system default ringtone until one is picked. */
        public final Uri getMeetingsRingtone() {
            String stored = AppPrefs.INSTANCE.getString(MEETINGS_RINGTONE, "", false);
            return stored == null || stored.isEmpty() ? android.provider.Settings.System.DEFAULT_RINGTONE_URI : Uri.parse(stored);
        }

        /** Stores the meetings ringtone; null (silent) is stored as empty, which reads back as the default. */
        public final void setMeetingsRingtone(Uri ringtone) {
            AppPrefs.INSTANCE.putString(MEETINGS_RINGTONE, ringtone == null ? "" : ringtone.toString(), false);
        }
    }

    /** A settings row's state: on or off, and the text under it. */
    public static final class State {
        public final boolean enabled;
        public final String text;

        public State(boolean enabled, String text) {
            this.enabled = enabled;
            this.text = text;
        }
    }
}
