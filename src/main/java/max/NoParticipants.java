package max;

import java.util.Collections;
import java.util.Set;

/** The empty invitee set: a meeting started with no one invited. */
public final class NoParticipants {
    public static final Set<Recipient> INSTANCE = Collections.emptySet();

    private NoParticipants() {
    }
}
