// Stand-in for the meeting SDK's messenger engine ZoomMessenger, which the host provides (native): keeps the signed-in user, groups, sessions, friends, blocked users and giphy infos put into it, and answers from them; requests to the servers (group refresh, giphy download) are only recorded.
package com.belrozo.videobox.ptapp.mm;

import us.zoom.proguard.HostCallLog;

import android.content.Context;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ThreadDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZoomMessenger {
    private ZoomBuddy myself;
    private final Map<String, ZoomGroup> groups = new HashMap<>();
    private final Map<String, ZoomChatSession> sessions = new HashMap<>();
    private final Set<String> friends = new HashSet<>();
    private final Set<String> sameOrg = new HashSet<>();
    private final Set<String> blocked = new HashSet<>();
    private final Map<String, IMProtos.GiphyMsgInfo> giphyInfos = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final DeepLinkV2Manager deepLinkManager = new DeepLinkV2Manager();
    private final ThreadDataProvider threadDataProvider = new ThreadDataProvider();

    public synchronized ZoomBuddy getMyself() {
        return myself;
    }

    public synchronized void setMyself(ZoomBuddy buddy) {
        myself = buddy;
    }

    public synchronized void putGroup(ZoomGroup group) {
        groups.put(group.getGroupID(), group);
    }

    public synchronized ZoomGroup getGroupById(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public synchronized ZoomChatSession getSessionById(String sessionId) {
        if (sessionId == null) {
            return null;
        }
        ZoomChatSession session = sessions.get(sessionId);
        if (session == null) {
            session = new ZoomChatSession(sessionId);
            sessions.put(sessionId, session);
        }
        return session;
    }

    public synchronized void addFriend(String jid, boolean sameOrganization) {
        friends.add(jid);
        if (sameOrganization) {
            sameOrg.add(jid);
        }
    }

    public synchronized boolean isMyFriend(String jid) {
        return jid != null && friends.contains(jid);
    }

    public synchronized boolean isRealSameOrg(String jid) {
        return jid != null && sameOrg.contains(jid);
    }

    public synchronized void blockUser(String jid, boolean block) {
        if (block) {
            blocked.add(jid);
        } else {
            blocked.remove(jid);
        }
    }

    public synchronized boolean blockUserIsBlocked(String jid) {
        return jid != null && blocked.contains(jid);
    }

    public DeepLinkV2Manager getDeepLinkManager() {
        return deepLinkManager;
    }

    public ThreadDataProvider getThreadDataProvider() {
        return threadDataProvider;
    }

    public synchronized void refreshGroupInfo(String groupId) {
        requests.add("refreshGroupInfo:" + groupId);
    }

    public synchronized void putGiphyInfo(String giphyId, IMProtos.GiphyMsgInfo info) {
        giphyInfos.put(giphyId, info);
    }

    public synchronized IMProtos.GiphyMsgInfo getGiphyInfo(String giphyId) {
        return giphyId == null ? null : giphyInfos.get(giphyId);
    }

    public synchronized void checkGiphyAutoDownload(Context context, String sessionId, String giphyId, boolean force) {
        requests.add("checkGiphyAutoDownload:" + sessionId + "/" + giphyId);
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    /**
     * Changes a group's properties. Refused (false) for an unknown group or while signed out (no
     * myself); otherwise applied, and the result (0) is reported to ZoomMessengerUI's listeners
     * as a group action on that group, on the main thread.
     */
    public boolean modifyGroupProperty(String groupId, String name, String desc, String classificationID, boolean isPublic,
                                       boolean restrictSameOrg, boolean newMemberCanSeeHistory, boolean isMuc,
                                       boolean externalCanAddExternal, int announceType, List<String> announcers) {
        ZoomGroup group;
        synchronized (this) {
            group = getGroupById(groupId);
            if (group == null || myself == null) {
                return false;
            }
            List<String> keep = announcers;
            if (keep == null && announceType == 2) {
                keep = group.getGroupProperty().getAnnouncers();
            }
            group.applyProperty(name, desc, classificationID, new IMProtos.zGroupProperty(name, isPublic, restrictSameOrg,
                    newMemberCanSeeHistory, isMuc, externalCanAddExternal, announceType, keep));
            requests.add("modifyGroupProperty:" + groupId);
        }
        GroupAction action = new GroupAction(GROUP_ACTION_MODIFY_PROPERTY, groupId);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(
                () -> com.belrozo.videobox.ptapp.ZoomMessengerUI.getInstance().onGroupAction(0, action, null));
        return true;
    }

    /** The group action type reported for a property change. */
    public static final int GROUP_ACTION_MODIFY_PROPERTY = 5;
    public void TPV2_UnsubscribePresence(java.util.List<java.lang.String> a0) {
        HostCallLog.record("ZoomMessenger.TPV2_UnsubscribePresence", a0);
    }

    /** A contact request: who asked, its status and type, and whether it came from an extension. */
    public static class SubscribeRequest {
        public final String jid;
        public final String screenName;
        public final int status;
        public final int type;
        public final int extension;

        public SubscribeRequest(String jid, String screenName, int status, int type, int extension) {
            this.jid = jid;
            this.screenName = screenName;
            this.status = status;
            this.type = type;
            this.extension = extension;
        }
    }

    private final List<SubscribeRequest> subscribeRequests = new ArrayList<>();
    private boolean poppedRequestTips;

    public synchronized void addSubscribeRequest(SubscribeRequest request) {
        subscribeRequests.add(request);
    }

    public synchronized int getSubscribeRequestCount() {
        return subscribeRequests.size();
    }

    public synchronized SubscribeRequest getSubscribeRequestAt(int index) {
        return index >= 0 && index < subscribeRequests.size() ? subscribeRequests.get(index) : null;
    }

    public synchronized boolean isPoppedRequestTips() {
        return poppedRequestTips;
    }

    public synchronized void setPoppedRequestTips() {
        poppedRequestTips = true;
    }
}
