// Stand-in for the meeting SDK's ZMBuddySyncInstance, which the host provides: the synced messenger contacts by jid; the buddy-sync events it is told are recorded in HostCallLog.
package com.belrozo.videobox.ptapp.mm;

import us.zoom.proguard.HostCallLog;

import com.belrozo.videobox.view.IMAddrBookItem;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared map of contacts keyed by jid: putBuddy stores an item under its getJid() value and
 * replaces any earlier item with the same jid, and getBuddyByJid answers null for a null or
 * unknown jid. Only those two methods are synchronized and touch the map. Every other method,
 * including clearAllBuddies and refreshAllBuddy, only passes its name and arguments to
 * HostCallLog.record, so the map stays as it was.
 */
public class ZMBuddySyncInstance {
    private static final ZMBuddySyncInstance INSTANCE = new ZMBuddySyncInstance();
    private final Map<String, IMAddrBookItem> buddies = new HashMap<>();

    public static ZMBuddySyncInstance getInsatance() {
        return INSTANCE;
    }

    public synchronized void putBuddy(IMAddrBookItem item) {
        buddies.put(item.getJid(), item);
    }

    public synchronized IMAddrBookItem getBuddyByJid(String jid) {
        return jid == null ? null : buddies.get(jid);
    }
    public void Indicate_BlockedUsersAdded(java.util.List<java.lang.String> a0) {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_BlockedUsersAdded", a0);
    }

    public void Indicate_BlockedUsersRemoved(java.util.List<java.lang.String> a0) {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_BlockedUsersRemoved", a0);
    }

    public void Indicate_BlockedUsersUpdated() {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_BlockedUsersUpdated");
    }

    public void Indicate_BuddyAdded(java.lang.String a0, java.util.List<java.lang.String> a1) {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_BuddyAdded", a0, a1);
    }

    public void Indicate_BuddyGroupAdded() {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_BuddyGroupAdded");
    }

    public void Indicate_BuddyGroupMembersAdded(java.lang.String a0, java.util.List<java.lang.String> a1) {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_BuddyGroupMembersAdded", a0, a1);
    }

    public void Indicate_BuddyGroupMembersRemoved(java.lang.String a0, java.util.List<java.lang.String> a1) {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_BuddyGroupMembersRemoved", a0, a1);
    }

    public void Indicate_BuddyGroupMembersUpdated(java.util.List<java.lang.String> a0) {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_BuddyGroupMembersUpdated", a0);
    }

    public void Indicate_BuddyGroupsRemoved(java.util.List<java.lang.String> a0) {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_BuddyGroupsRemoved", a0);
    }

    public void Indicate_BuddyPresenceChanged(java.lang.String a0) {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_BuddyPresenceChanged", a0);
    }

    public void Indicate_GetContactsPresence(java.util.List<java.lang.String> a0, java.util.List<java.lang.String> a1) {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_GetContactsPresence", a0, a1);
    }

    public void Indicate_OnlineBuddies(java.util.List<java.lang.String> a0) {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_OnlineBuddies", a0);
    }

    public void Indicate_VCardInfoReady(java.lang.String a0) {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_VCardInfoReady", a0);
    }

    public void clearAllBuddies() {
        HostCallLog.record("ZMBuddySyncInstance.clearAllBuddies");
    }

    public void indicate_BuddyInfoUpdatedWithJID(java.lang.String a0) {
        HostCallLog.record("ZMBuddySyncInstance.indicate_BuddyInfoUpdatedWithJID", a0);
    }

    public void notifyPersonalGroupSync(int a0, java.lang.String a1, java.util.List<java.lang.String> a2, java.lang.String a3, java.lang.String a4) {
        HostCallLog.record("ZMBuddySyncInstance.notifyPersonalGroupSync", a0, a1, a2, a3, a4);
    }

    public void onAddBuddyByJid(java.lang.String a0) {
        HostCallLog.record("ZMBuddySyncInstance.onAddBuddyByJid", a0);
    }

    public void onNotifySubscribeRequestUpdated(java.lang.String a0) {
        HostCallLog.record("ZMBuddySyncInstance.onNotifySubscribeRequestUpdated", a0);
    }

    public void onNotifySubscriptionAccepted(java.lang.String a0) {
        HostCallLog.record("ZMBuddySyncInstance.onNotifySubscriptionAccepted", a0);
    }

    public void onNotifySubscriptionDenied(java.lang.String a0) {
        HostCallLog.record("ZMBuddySyncInstance.onNotifySubscriptionDenied", a0);
    }

    public void onPersonalGroupResponse(byte[] a0) {
        HostCallLog.record("ZMBuddySyncInstance.onPersonalGroupResponse", a0);
    }

    public void onPhoneABEvent() {
        HostCallLog.record("ZMBuddySyncInstance.onPhoneABEvent");
    }

    public void onSearchBuddyPicDownloaded(java.lang.String a0) {
        HostCallLog.record("ZMBuddySyncInstance.onSearchBuddyPicDownloaded", a0);
    }

    public void on_RemoveBuddy(java.lang.String a0, int a1) {
        HostCallLog.record("ZMBuddySyncInstance.on_RemoveBuddy", a0, a1);
    }

    public void refreshAllBuddy() {
        HostCallLog.record("ZMBuddySyncInstance.refreshAllBuddy");
    }
    public void Indicate_BuddyGroupMembersChanged(com.belrozo.videobox.ptapp.PTAppProtos.ChangedBuddyGroups a0, boolean a1) {
        HostCallLog.record("ZMBuddySyncInstance.Indicate_BuddyGroupMembersChanged", a0, a1);
    }
}
