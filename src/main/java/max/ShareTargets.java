package max;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.Map;

/** The apps a message can be shared with, in groups: each group's intent and the apps that take it. */
public final class ShareTargets {
    private ShareTargets() {
    }

    /** A group of apps that all take the same intent. */
    public static class Group {
        public final Intent intent;
        public final List<ResolveInfo> targets;

        public Group(Intent intent, List<ResolveInfo> targets) {
            this.intent = intent;
            this.targets = targets;
        }
    }

    /** The email apps, with the intents that must not be offered (excluded). */
    public static final class EmailTargets extends Group {
        public final List<Intent> excluded;

        public EmailTargets(Intent intent, List<ResolveInfo> targets, List<Intent> excluded) {
            super(intent, targets);
            this.excluded = excluded;
        }
    }

    /** The SMS apps, with extras to add per app package. */
    public static final class SmsTargets extends Group {
        public final Map<String, Intent> extras;

        public SmsTargets(Intent intent, List<ResolveInfo> targets, Map<String, Intent> extras) {
            super(intent, targets);
            this.extras = extras;
        }
    }
}
