// Stand-in for the meeting SDK's NotificationMgr, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package com.belrozo.videobox.util;

import us.zoom.proguard.HostCallLog;

public class NotificationMgr {
    public static void startNotification(android.content.Context a0, android.content.Intent a1, java.lang.String a2, java.lang.Object a3) {
        HostCallLog.record("NotificationMgr.startNotification", a0, a1, a2, a3);
    }

    public static void removeMessageNotificationMM(android.content.Context a0) {
        HostCallLog.record("NotificationMgr.removeMessageNotificationMM", a0);
    }

    public static android.app.Notification buildFileDownloadNotification(android.content.Context a0, int a1, com.belrozo.videobox.ptapp.mm.ZoomFile a2) {
        HostCallLog.record("NotificationMgr.buildFileDownloadNotification", a0, a1, a2);
        return null;
    }
    public static void showFileDownloadNotification(android.content.Context a0, java.lang.String a1, android.app.Notification a2) {
        HostCallLog.record("NotificationMgr.showFileDownloadNotification", a0, a1, a2);
    }

    public static void showReminderMessageNotificationMM(android.content.Context a0, boolean a1, com.belrozo.videobox.ptapp.IMProtos.ReminderInfo a2) {
        HostCallLog.record("NotificationMgr.showReminderMessageNotificationMM", a0, a1, a2);
    }
    public static void removeAllMessageNotificationMM(android.content.Context a0) {
        HostCallLog.record("NotificationMgr.removeAllMessageNotificationMM", a0);
    }

    public static void showMessageNotificationMM(android.content.Context a0, boolean a1) {
        HostCallLog.record("NotificationMgr.showMessageNotificationMM", a0, a1);
    }

    public static void showMessageNotificationMM(android.content.Context a0, boolean a1, java.lang.String a2) {
        HostCallLog.record("NotificationMgr.showMessageNotificationMM", a0, a1, a2);
    }

    public static void removeMessageNotificationMM(android.content.Context a0, java.lang.String a1) {
        HostCallLog.record("NotificationMgr.removeMessageNotificationMM", a0, a1);
    }
}
