// Stand-in for the meeting SDK's CmmSIPCallManager, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

import us.zoom.proguard.HostCallLog;

public class CmmSIPCallManager {
    private static final CmmSIPCallManager INSTANCE = new CmmSIPCallManager();

    public static CmmSIPCallManager getInstance() {
        return INSTANCE;
    }
    public PhoneProtos.CloudPBX getCloudPBXInfo() {
        HostCallLog.record("CmmSIPCallManager.getCloudPBXInfo");
        return null;
    }

    public void onMobileZoomPhoneUseEnabled(boolean a0) {
        HostCallLog.record("CmmSIPCallManager.onMobileZoomPhoneUseEnabled", a0);
    }

    public void checkUserPbxInfo(long a0) {
        HostCallLog.record("CmmSIPCallManager.checkUserPbxInfo", a0);
    }

    public void checkHandOffWhenCallTerminated(java.lang.String a0) {
        HostCallLog.record("CmmSIPCallManager.checkHandOffWhenCallTerminated", a0);
    }

    public CmmSIPCallItem getCallItemByCallID(java.lang.String a0) {
        HostCallLog.record("CmmSIPCallManager.getCallItemByCallID", a0);
        return null;
    }

    public int getCountryCode() {
        HostCallLog.record("CmmSIPCallManager.getCountryCode");
        return 0;
    }

    public boolean isCloudPBXEnabled() {
        HostCallLog.record("CmmSIPCallManager.isCloudPBXEnabled");
        return false;
    }

    public boolean isPBXActive() {
        HostCallLog.record("CmmSIPCallManager.isPBXActive");
        return false;
    }

    public boolean isSipCallEnabled() {
        HostCallLog.record("CmmSIPCallManager.isSipCallEnabled");
        return false;
    }

    public boolean isZoomPhoneBlocked() {
        HostCallLog.record("CmmSIPCallManager.isZoomPhoneBlocked");
        return false;
    }

    public void logout() {
        HostCallLog.record("CmmSIPCallManager.logout");
    }

    public void onBlockZoomPhoneFunction() {
        HostCallLog.record("CmmSIPCallManager.onBlockZoomPhoneFunction");
    }

    public void onZoomLoginFinished() {
        HostCallLog.record("CmmSIPCallManager.onZoomLoginFinished");
    }

    public void onZoomLogoutFinished() {
        HostCallLog.record("CmmSIPCallManager.onZoomLogoutFinished");
    }

    public void onZoomPhoneZPNSLoginStatus(int a0) {
        HostCallLog.record("CmmSIPCallManager.onZoomPhoneZPNSLoginStatus", a0);
    }

    public void setHandOffInfo(java.lang.String a0, java.lang.String a1) {
        HostCallLog.record("CmmSIPCallManager.setHandOffInfo", a0, a1);
    }

    public void setMediaMode(java.lang.String a0, int a1) {
        HostCallLog.record("CmmSIPCallManager.setMediaMode", a0, a1);
    }

    public void setServiceRangeState(int a0) {
        HostCallLog.record("CmmSIPCallManager.setServiceRangeState", a0);
    }
}
