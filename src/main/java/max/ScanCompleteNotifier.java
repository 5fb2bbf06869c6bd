/*
 * Runnable that passes a scanner's list of found devices to its scan listener, and does nothing
 * when no listener is set.
 */
package max;

import java.util.ArrayList;

public final class ScanCompleteNotifier implements Runnable {
    public final KubiScanner scanner;

    public ScanCompleteNotifier(KubiScanner kubiAgent) {
        this.scanner = kubiAgent;
    }

    @Override
    public final void run() {
        KubiScanner scanner = this.scanner;
        // Passes the scanner's own list reference, not a copy.
        ArrayList<KubiDevice> foundDevices = scanner.foundDevices;
        KubiScanListener listener = scanner.listener;
        if (listener != null) {
            listener.kubiScanComplete(scanner, foundDevices);
        }
    }
}
