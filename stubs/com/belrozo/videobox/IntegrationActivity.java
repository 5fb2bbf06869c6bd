// Stand-in for the meeting SDK's IntegrationActivity, which the host provides: a screen of the host, not here: its entry points record what was asked in HostCallLog.
package com.belrozo.videobox;

import us.zoom.proguard.HostCallLog;

public class IntegrationActivity extends us.zoom.uicommon.activity.ZMActivity {
    public static void promptRecaptchaDialog(com.belrozo.videobox.VideoBoxApplication a0, java.lang.String a1, java.lang.String a2, boolean a3) {
        HostCallLog.record("IntegrationActivity.promptRecaptchaDialog", a0, a1, a2, a3);
    }

    public static void promptIMErrorMsg(com.belrozo.videobox.VideoBoxApplication a0, java.lang.String a1, int a2) {
        HostCallLog.record("IntegrationActivity.promptIMErrorMsg", a0, a1, a2);
    }

    public static void promptIMInformationBarries(com.belrozo.videobox.VideoBoxApplication a0) {
        HostCallLog.record("IntegrationActivity.promptIMInformationBarries", a0);
    }

    public static void showGroupChat(us.zoom.uicommon.activity.ZMActivity a0, java.lang.String a1) {
        HostCallLog.record("IntegrationActivity.showGroupChat", a0, a1);
    }

    public static void promptVerifyCertFailureConfirmation(com.belrozo.videobox.VideoBoxApplication a0, com.belrozo.videobox.ptapp.VerifyCertEvent a1) {
        HostCallLog.record("IntegrationActivity.promptVerifyCertFailureConfirmation", a0, a1);
    }

    public static void showSipCallFromSchema(com.belrozo.videobox.VideoBoxApplication a0, java.lang.String a1, int a2) {
        HostCallLog.record("IntegrationActivity.showSipCallFromSchema", a0, a1, a2);
    }
}
