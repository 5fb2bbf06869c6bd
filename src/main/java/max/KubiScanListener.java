/*
 * Callbacks a KubiManager sends while scanning: each device found, failures with a reason, status
 * changes from old to new, and the collected device list when the scan ends.
 */
package max;

import java.util.ArrayList;

public interface KubiScanListener {
  void kubiDeviceFound(KubiManager manager, KubiDevice device);

  void kubiManagerFailed(KubiManager manager, int reason);

  void kubiManagerStatusChanged(KubiManager manager, int oldStatus, int newStatus);

  void kubiScanComplete(KubiManager manager, ArrayList<KubiDevice> devices);
}
