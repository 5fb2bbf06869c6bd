package max;

import java.util.List;

/**
 * A conference call's state as the server reports it: who is in it (null until the list is
 * known) and how many take part.
 */
public final class ConferenceState {
    public final List<String> participants;
    public final int participantCount;

    public ConferenceState(List<String> participants, int participantCount) {
        this.participants = participants;
        this.participantCount = participantCount;
    }
}
