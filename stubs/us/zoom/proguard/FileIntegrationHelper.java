// Stand-in for the meeting SDK's FileIntegrationHelper, which the host provides.
package us.zoom.proguard;

public class FileIntegrationHelper {
    public static int getFileIntegrationName(int a0) {
        HostCallLog.record("FileIntegrationHelper.getFileIntegrationName", a0);
        return 0;
    }
}
