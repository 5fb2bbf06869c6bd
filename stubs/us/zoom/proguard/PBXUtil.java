// Stand-in for the meeting SDK's PBXUtil, which the host provides.
package us.zoom.proguard;

public class PBXUtil {
    public static boolean needCheckPBXUserInfo() {
        HostCallLog.record("PBXUtil.needCheckPBXUserInfo");
        return false;
    }
}
