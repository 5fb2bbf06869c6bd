// Stand-in for the meeting SDK's ZmPbxUtils, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

import java.util.List;

public class ZmPbxUtils {
    public static String formatPhoneNumber(java.lang.String a0, boolean a1) {
        HostCallLog.record("ZmPbxUtils.formatPhoneNumber", a0, a1);
        return null;
    }

    public static String formatPhoneNumberAsE164(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
        HostCallLog.record("ZmPbxUtils.formatPhoneNumberAsE164", a0, a1, a2);
        return null;
    }

    public static String formatPhoneNumber(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3) {
        HostCallLog.record("ZmPbxUtils.formatPhoneNumber", a0, a1, a2, a3);
        return null;
    }

    public static String normalizeNumber(java.lang.String a0) {
        if (a0 == null) {
            return null;
        }
        String digits = a0.replaceAll("[^0-9*#]", "");
        return a0.trim().startsWith("+") ? "+" + digits : digits;
    }

    public static String formatPhoneNumberAsE123(java.lang.String a0) {
        HostCallLog.record("ZmPbxUtils.formatPhoneNumberAsE123", a0);
        return null;
    }

    public static List<String> formatPhoneNumbers(java.util.List<java.lang.String> a0) {
        HostCallLog.record("ZmPbxUtils.formatPhoneNumbers", a0);
        return null;
    }

    public static int getSipNumberType(java.lang.String a0) {
        HostCallLog.record("ZmPbxUtils.getSipNumberType", a0);
        return 0;
    }

    public static boolean isE164Format(java.lang.String a0) {
        return a0 != null && a0.matches("\\+[1-9][0-9]{6,14}");
    }

    public static boolean isExtensionNumber(java.lang.String a0) {
        HostCallLog.record("ZmPbxUtils.isExtensionNumber", a0);
        return false;
    }

    public static boolean isNumberMatched(java.lang.String a0, java.lang.String a1) {
        HostCallLog.record("ZmPbxUtils.isNumberMatched", a0, a1);
        return false;
    }

    public static boolean isWhiteListNumber(java.lang.String a0) {
        HostCallLog.record("ZmPbxUtils.isWhiteListNumber", a0);
        return false;
    }

    public static String formatPhoneNumber(java.lang.String a0) {
        return a0;
    }

    public static String formatPhoneNumberAsE164(java.lang.String a0) {
        HostCallLog.record("ZmPbxUtils.formatPhoneNumberAsE164", a0);
        return null;
    }
    public static boolean isBuddyJid(java.lang.String a0) {
        return a0 != null && a0.contains("@");
    }
}
