package max;

/** The user's meetings as the app keeps them: the meeting state. */
public class MeetingRepository {

    public final MeetingStateHolder stateHolder;

    public MeetingRepository(MeetingStateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }
}
