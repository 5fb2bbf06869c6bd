// Stand-in for the meeting SDK's GroupMemberHelper, which the host provides: the deep-link feature is off unless the host's account settings turn it on; a group's announcers come from the messenger stand-in; the other account checks are recorded in HostCallLog and answer not allowed.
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
    public static String getVoiceRecordTime(long a0) {
        HostCallLog.record("GroupMemberHelper.getVoiceRecordTime", a0);
        return null;
    }

    public static boolean isAnnouncer(java.lang.String a0) {
        HostCallLog.record("GroupMemberHelper.isAnnouncer", a0);
        return false;
    }

    public static boolean isMioLimitChat(java.lang.String a0) {
        HostCallLog.record("GroupMemberHelper.isMioLimitChat", a0);
        return false;
    }

    public static boolean isReactionEnable() {
        HostCallLog.record("GroupMemberHelper.isReactionEnable");
        return false;
    }

    public static boolean isReplyEnable() {
        HostCallLog.record("GroupMemberHelper.isReplyEnable");
        return false;
    }

    public static boolean isZoomRoom(java.lang.String a0) {
        HostCallLog.record("GroupMemberHelper.isZoomRoom", a0);
        return false;
    }

    public static void openUrl(android.content.Context a0, java.lang.String a1) {
        HostCallLog.record("GroupMemberHelper.openUrl", a0, a1);
    }

    public static boolean isPendingContactSheetEnabled() {
        HostCallLog.record("GroupMemberHelper.isPendingContactSheetEnabled");
        return false;
    }
}
