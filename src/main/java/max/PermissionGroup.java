package max;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The permissions the login screens ask for before login: the education prompts shown first, and
 * the permissions then requested (phone, phone state, microphone, contacts).
 */
public final class PermissionGroup {
    public static final Companion Companion = new Companion();

    /** The permissions asked for before login. */
    public static final List<Permission> OPTIONAL =
            Collections.unmodifiableList(Arrays.asList(Permission.PHONE, Permission.PHONE_STATE, Permission.RECORD_AUDIO, Permission.CONTACTS));

    private PermissionGroup() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** No education prompt is shown before login. */
        public List<PermissionPrompt> getPreLoginGroups() {
            return Collections.emptyList();
        }

        public Collection<Permission> getOptionalGroups() {
            return OPTIONAL;
        }
    }
}
