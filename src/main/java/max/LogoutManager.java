package max;

/**
 * Runs the logouts that posted events ask for, and holds the one logout that waits for a meeting
 * (meetingEndListener) or a call (pendingCallLogout) to end first.
 */
public final class LogoutManager {

    public static final Logger2 LOG = new Logger2(LogoutManager.class);

    public static volatile MeetingEndListener meetingEndListener;

    public static volatile CallEndWaiter pendingCallLogout;

    /**
     * Logs out now for the event: changed legal documents are the "EULA update required" logout
     * (which tells the user to accept them again); any other event is given by name.
     */
    public void performLogout(LogoutHandler handler, LegalEventType event) {
        LOG.log("Logout for " + event, 4);
        handler.logout(event == LegalEventType.LEGAL_DOCUMENT_UPDATED ? "EULA update required" : event.name(), null, false);
    }

    /** Waits for the VoIP call to end, then logs out. */
    public final class CallEndWaiter extends Thread {
        private final LogoutHandler handler;
        private final LegalEventType event;

        public CallEndWaiter(LogoutHandler handler, LegalEventType event) {
            super("CallEndWaiter");
            this.handler = handler;
            this.event = event;
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                CallInfo call;
                while ((call = handler.accountStore.getCall()) != null && call.isInProgress()) {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                return;
            } finally {
                pendingCallLogout = null;
            }
            performLogout(handler, event);
        }
    }
}
