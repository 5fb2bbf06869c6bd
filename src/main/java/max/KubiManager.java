/*
 * Keeps one Kubi connection status among the four int constants and reports changes to an optional
 * listener. setStatus stores a new value and passes the old and new values on, while fail resets
 * to disconnected and then reports the reason code.
 */
package max;

/**
 * Keeps the Kubi connection status and reports its changes and failures to the listener.
 */
public class KubiManager {
    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_SCANNING = 1;
    public static final int STATUS_CONNECTING = 2;
    public static final int STATUS_CONNECTED = 3;

    public KubiScanListener listener;
    private int status = STATUS_DISCONNECTED;

    public KubiManager(KubiScanListener listener) {
        this.listener = listener;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int newStatus) {
        int oldStatus = status;
        // A repeated status returns early, so the listener hears only real changes.
        if (oldStatus == newStatus) {
            return;
        }
        status = newStatus;
        if (listener != null) {
            listener.kubiManagerStatusChanged(this, oldStatus, newStatus);
        }
    }

    public void fail(int reason) {
        // Resetting first means the listener sees the disconnect, unless the status is already
        // disconnected, before the failure.
        setStatus(STATUS_DISCONNECTED);
        if (listener != null) {
            listener.kubiManagerFailed(this, reason);
        }
    }
}
