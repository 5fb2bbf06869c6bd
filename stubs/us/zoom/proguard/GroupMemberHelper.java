// Stand-in for the meeting SDK's GroupMemberHelper, which the host provides: the deep-link feature is off unless the host's account settings turn it on.
package us.zoom.proguard;

public class GroupMemberHelper {
    private static volatile boolean deepLinkEnabled = false;

    public static boolean isDeepLinkEnabled() {
        return deepLinkEnabled;
    }

    public static void setDeepLinkEnabled(boolean enabled) {
        deepLinkEnabled = enabled;
    }
}
