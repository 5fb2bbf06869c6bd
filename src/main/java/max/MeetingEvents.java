package max;

/**
 * Declares no members of its own beyond those of BaseEvents.
 */
public interface MeetingEvents extends BaseEvents {

    /** Reports a meeting event (e.g. a join started) with how it ended. */
    static void report(Object event, boolean fromLink, boolean asHost, String result) {
        Logger2 log = new Logger2(MeetingEvents.class);
        log.log("Meeting event " + event + " link=" + fromLink + " host=" + asHost + " result=" + result, 4);
    }

    /** Events of joining a meeting. */
    final class Join {
        /** A join started from the given join source. */
        public static final class Start {
            public final int joinSource;

            public Start(int joinSource) {
                this.joinSource = joinSource;
            }

            @Override
            public String toString() {
                return "Join.Start(" + joinSource + ")";
            }
        }
    }
}
