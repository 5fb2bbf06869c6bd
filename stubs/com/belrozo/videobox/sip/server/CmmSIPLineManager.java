// Stand-in for the meeting SDK's CmmSIPLineManager, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.sip.server;

import us.zoom.proguard.HostCallLog;

public class CmmSIPLineManager {
    private static final CmmSIPLineManager INSTANCE = new CmmSIPLineManager();

    public static CmmSIPLineManager getInstance() {
        return INSTANCE;
    }
    public void onPBXUserInfoQueried() {
        HostCallLog.record("CmmSIPLineManager.onPBXUserInfoQueried");
    }

    public void addLineCallItem(java.lang.String a0) {
        HostCallLog.record("CmmSIPLineManager.addLineCallItem", a0);
    }

    public void addSharedLine(java.lang.String a0) {
        HostCallLog.record("CmmSIPLineManager.addSharedLine", a0);
    }

    public void addSharedUserList(java.util.List<java.lang.String> a0) {
        HostCallLog.record("CmmSIPLineManager.addSharedUserList", a0);
    }

    public void checkPBXIntercomCallUsers() {
        HostCallLog.record("CmmSIPLineManager.checkPBXIntercomCallUsers");
    }

    public void removeLineCallItem(java.lang.String a0) {
        HostCallLog.record("CmmSIPLineManager.removeLineCallItem", a0);
    }

    public void removeSharedLine(java.lang.String a0) {
        HostCallLog.record("CmmSIPLineManager.removeSharedLine", a0);
    }

    public void removeSharedUserList(java.util.List<java.lang.String> a0) {
        HostCallLog.record("CmmSIPLineManager.removeSharedUserList", a0);
    }

    public void updateSelfInfo() {
        HostCallLog.record("CmmSIPLineManager.updateSelfInfo");
    }

    public void updateSharedUserList(java.util.List<java.lang.String> a0) {
        HostCallLog.record("CmmSIPLineManager.updateSharedUserList", a0);
    }
}
