// Stand-in for the meeting SDK's SubscriptionUtil, which the host provides.
package us.zoom.proguard;

public class SubscriptionUtil {
    public static void cleanInAppBilling() {
        HostCallLog.record("SubscriptionUtil.cleanInAppBilling");
    }

    public static boolean isShowExpired() {
        HostCallLog.record("SubscriptionUtil.isShowExpired");
        return false;
    }

    public static boolean isUserSubscription() {
        HostCallLog.record("SubscriptionUtil.isUserSubscription");
        return false;
    }

    public static void saveInAppBilling(boolean a0, boolean a1) {
        HostCallLog.record("SubscriptionUtil.saveInAppBilling", a0, a1);
    }

    public static void setCountryCode(java.lang.String a0) {
        HostCallLog.record("SubscriptionUtil.setCountryCode", a0);
    }

    public static void setIsShownExpired(boolean a0) {
        HostCallLog.record("SubscriptionUtil.setIsShownExpired", a0);
    }
    public static boolean isSubscriptionExpired(com.belrozo.videobox.ptapp.PTAppProtos.InAppBillingPush a0) {
        HostCallLog.record("SubscriptionUtil.isSubscriptionExpired", a0);
        return false;
    }

    public static void updateSubscriptionStatus(com.belrozo.videobox.ptapp.PTAppProtos.InAppBillingPush a0) {
        HostCallLog.record("SubscriptionUtil.updateSubscriptionStatus", a0);
    }
}
