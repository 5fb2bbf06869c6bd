package max;

import com.cysadex.maxanalytics.event.FailureReason;

import java.io.Serializable;

/**
 * The meeting service login done before a join; its result comes back to the joiner
 * (LoginResultReceiver) as the "login result" extra. The same states as
 * MeetingStateListener.MeetingState, which is not in the build yet.
 */
public final class MeetingLogin {

    private MeetingLogin() {
    }

    /** Why a meeting login failed, as analytics reports it. */
    public enum Reason implements FailureReason {
        LOGIC_ERROR("Logic error");

        private final String value;

        Reason(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /** Codes are 0 for success, 1 for failure and 2 for logic error. */
    public abstract static class MeetingState implements Serializable {
        public final int code;
        public final boolean isSuccess;

        MeetingState(int code, boolean isSuccess) {
            this.code = code;
            this.isSuccess = isSuccess;
        }

        /** Why the login failed, null on success. */
        public abstract FailureReason getFailureReason();

        @Override
        public String toString() {
            return getClass().getSimpleName() + "(" + code + ")";
        }

        public static final class Success extends MeetingState {
            public Success() {
                super(0, true);
            }

            @Override
            public FailureReason getFailureReason() {
                return null;
            }
        }

        public static final class Failure extends MeetingState {
            public final FailureReason reason;

            public Failure(FailureReason reason) {
                super(1, false);
                this.reason = reason;
            }

            @Override
            public FailureReason getFailureReason() {
                return reason;
            }
        }

        public static final class LogicErrorState extends MeetingState {
            public final FailureReason reason;

            public LogicErrorState() {
                this(Reason.LOGIC_ERROR);
            }

            public LogicErrorState(FailureReason reason) {
                super(2, false);
                this.reason = reason;
            }

            @Override
            public FailureReason getFailureReason() {
                return reason;
            }
        }
    }
}
