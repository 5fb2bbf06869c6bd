// Stand-in for the meeting SDK's KubiManager, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.kubi;

import us.zoom.proguard.HostCallLog;

public class KubiManager {
    public static KubiManager getInstance(com.belrozo.videobox.VideoBoxApplication a0) {
        HostCallLog.record("KubiManager.getInstance", a0);
        return null;
    }

    public void startKubiService() {
        HostCallLog.record("KubiManager.startKubiService");
    }

    public void refreshKubiState(boolean a0) {
        HostCallLog.record("KubiManager.refreshKubiState", a0);
    }
    public void stopKubiService() {
        HostCallLog.record("KubiManager.stopKubiService");
    }
}
