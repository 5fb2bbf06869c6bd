// Stand-in for the meeting SDK's ZmZRMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.ptapp;

import us.zoom.proguard.HostCallLog;

public class ZmZRMgr {
    private static final ZmZRMgr INSTANCE = new ZmZRMgr();

    public static ZmZRMgr getInstance() {
        return INSTANCE;
    }
    public static class PairedRoomInfo {
        private final String roomJid;

        public PairedRoomInfo(String roomJid) {
            this.roomJid = roomJid;
        }

        public String getRoomJid() {
            return roomJid;
        }
    }
    public void onListPersonalZoomRooms(com.belrozo.videobox.ptapp.PTAppProtos.PZRInfoList a0) {
        HostCallLog.record("ZmZRMgr.onListPersonalZoomRooms", a0);
    }

    public ZmZRMgr.PairedRoomInfo getPairedZRInfo() {
        HostCallLog.record("ZmZRMgr.getPairedZRInfo");
        return null;
    }

    public void Indicate_BuddyPresenceChanged(java.lang.String a0) {
        HostCallLog.record("ZmZRMgr.Indicate_BuddyPresenceChanged", a0);
    }

    public void onMyDeviceListUpdate() {
        HostCallLog.record("ZmZRMgr.onMyDeviceListUpdate");
    }

    public void refreshMyDeviceList() {
        HostCallLog.record("ZmZRMgr.refreshMyDeviceList");
    }

    public void revokeClientZRPair() {
        HostCallLog.record("ZmZRMgr.revokeClientZRPair");
    }

    public void onRevokeClientZRPair(java.lang.String a0, boolean a1) {
        HostCallLog.record("ZmZRMgr.onRevokeClientZRPair", a0, a1);
    }

    public void pairedZRActionOnOpenZoomWhiteboard(java.lang.String a0, int a1, java.lang.String a2) {
        HostCallLog.record("ZmZRMgr.pairedZRActionOnOpenZoomWhiteboard", a0, a1, a2);
    }
}
