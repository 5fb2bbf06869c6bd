package max;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.ping.PingManager;

/** Pings the IM server over the current connection (the keep-alive of a WAKE); a failure is logged. */
public final class PingTask implements Runnable {
    public final IMProcessor processor;

    public PingTask(IMProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void run() {
        XMPPTCPConnection conn = processor.connection;
        if (conn == null || !conn.isAuthenticated()) {
            IMProcessor.LOG.log("Ping skipped: not signed in", 5);
            return;
        }
        try {
            if (!PingManager.getInstanceFor(conn).pingMyServer()) {
                IMProcessor.LOG.log("Ping got no answer", 5);
            }
        } catch (Exception e) {
            IMProcessor.LOG.log("Ping failed: " + e, 5);
        }
    }
}
