// Stand-in for the meeting SDK's ZmChatUtils, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class ZmChatUtils {
    public static boolean isCanChat(java.lang.String a0) {
        HostCallLog.record("ZmChatUtils.isCanChat", a0);
        return false;
    }

    public static boolean isDeactivatedOrTerminatedSession(java.lang.String a0) {
        HostCallLog.record("ZmChatUtils.isDeactivatedOrTerminatedSession", a0);
        return false;
    }

    public static boolean checkFileIsSupportDownload(androidx.fragment.app.FragmentActivity a0, com.belrozo.videobox.view.mm.MMMessageItem a1) {
        HostCallLog.record("ZmChatUtils.checkFileIsSupportDownload", a0, a1);
        return false;
    }
}
