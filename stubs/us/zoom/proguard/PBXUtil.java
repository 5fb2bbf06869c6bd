// Stand-in for the meeting SDK's PBXUtil, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class PBXUtil {
    public static boolean needCheckPBXUserInfo() {
        HostCallLog.record("PBXUtil.needCheckPBXUserInfo");
        return false;
    }
}
