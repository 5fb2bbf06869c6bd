package max;

/** The outcome of a request to the server. */
public final class NetworkResult {
    private NetworkResult() {
    }

    /** What a failed request was: isLogout when it was logging out of something (else logging in). */
    public static final class Status {
        public final boolean isLogout;

        public Status(boolean isLogout) {
            this.isLogout = isLogout;
        }
    }
}
