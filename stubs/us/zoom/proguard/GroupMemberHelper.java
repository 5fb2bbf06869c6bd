// Stand-in for the meeting SDK's GroupMemberHelper, which the host provides: the deep-link feature is off unless the host's account settings turn it on; a group's announcers come from the messenger stand-in.
package us.zoom.proguard;

public class GroupMemberHelper {
    private static volatile boolean deepLinkEnabled = false;

    public static boolean isDeepLinkEnabled() {
        return deepLinkEnabled;
    }

    public static void setDeepLinkEnabled(boolean enabled) {
        deepLinkEnabled = enabled;
    }

    /** The users allowed to post in the group besides its admins, or null for an unknown group. */
    public static java.util.List<String> getAnnouncerJids(String groupId) {
        com.belrozo.videobox.ptapp.mm.ZoomGroup group =
                com.belrozo.videobox.ptapp.PTApp.getInstance().getZoomMessenger().getGroupById(groupId);
        return group == null ? null : group.getGroupProperty().getAnnouncers();
    }
}
