// Stand-in for the meeting SDK's FileIntegrationHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class FileIntegrationHelper {
    public static int getFileIntegrationName(int a0) {
        HostCallLog.record("FileIntegrationHelper.getFileIntegrationName", a0);
        return 0;
    }
}
