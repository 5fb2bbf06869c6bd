package max;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A scan for Kubi stands: devices are added as they are found (each reported to the listener),
 * and finishing the scan reports the whole list on the main thread.
 */
public final class KubiScanner extends KubiManager {
    public final ArrayList<KubiDevice> foundDevices = new ArrayList<>();

    public KubiScanner(KubiScanListener listener) {
        super(listener);
    }

    public void startScan() {
        foundDevices.clear();
        setStatus(STATUS_SCANNING);
    }

    public void onDeviceFound(KubiDevice device) {
        for (KubiDevice known : foundDevices) {
            if (known.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        foundDevices.add(device);
        if (listener != null) {
            listener.kubiDeviceFound(this, device);
        }
    }

    public void finishScan() {
        setStatus(STATUS_DISCONNECTED);
        new Handler(Looper.getMainLooper()).post(new ScanCompleteNotifier(this));
    }
}
