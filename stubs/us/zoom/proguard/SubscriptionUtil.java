// Stand-in for the meeting SDK's SubscriptionUtil, which the host provides (in-app billing): there is no billing service here, so the user is not a subscriber (unpaid) unless the host saved a live subscription and a pushed status counts as expired unless it says a live subscription. It keeps the billing values it is told and whether the expired notice was shown.
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PTAppProtos;

public class SubscriptionUtil {
    private static boolean savedSubscription;
    private static boolean savedNotExpired;
    private static boolean shownExpired;
    private static String countryCode;

    /** Unpaid: no billing service confirms a subscription here. */
    public static synchronized boolean isUserSubscription() {
        // Only a live subscription the host saved (from its billing push) counts.
        return savedSubscription && savedNotExpired;
    }

    public static boolean isSubscriptionExpired(PTAppProtos.InAppBillingPush status) {
        return status == null || !status.getIsSubscription() || status.getIsExpired();
    }

    public static synchronized void saveInAppBilling(boolean isSubscription, boolean notExpired) {
        savedSubscription = isSubscription;
        savedNotExpired = notExpired;
    }

    public static synchronized void cleanInAppBilling() {
        savedSubscription = false;
        savedNotExpired = false;
        shownExpired = false;
    }

    public static void updateSubscriptionStatus(PTAppProtos.InAppBillingPush status) {
        saveInAppBilling(status != null && status.getIsSubscription(), !isSubscriptionExpired(status));
    }

    public static synchronized boolean isShowExpired() {
        return shownExpired;
    }

    public static synchronized void setIsShownExpired(boolean shown) {
        shownExpired = shown;
    }

    public static synchronized void setCountryCode(String code) {
        countryCode = code;
    }

    public static synchronized String getCountryCode() {
        return countryCode;
    }
}
