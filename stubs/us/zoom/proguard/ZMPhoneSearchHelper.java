// Stand-in for the meeting SDK's ZMPhoneSearchHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

public class ZMPhoneSearchHelper {
    private static final ZMPhoneSearchHelper INSTANCE = new ZMPhoneSearchHelper();

    public static ZMPhoneSearchHelper getInstance() {
        return INSTANCE;
    }
    public static class NumberMatchResult {
        private final String displayName;
        private final String number;
        private final com.belrozo.videobox.ptapp.mm.ZoomBuddy buddy;

        public NumberMatchResult(String displayName, String number, com.belrozo.videobox.ptapp.mm.ZoomBuddy buddy) {
            this.displayName = displayName;
            this.number = number;
            this.buddy = buddy;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getNumber() {
            return number;
        }

        public com.belrozo.videobox.ptapp.mm.ZoomBuddy getBuddy() {
            return buddy;
        }
    }
    public Object getBuddyByNumberWithCache(java.lang.String a0) {
        HostCallLog.record("ZMPhoneSearchHelper.getBuddyByNumberWithCache", a0);
        return null;
    }

    public Object getBuddyFromWebSearchResultCache(java.lang.String a0) {
        HostCallLog.record("ZMPhoneSearchHelper.getBuddyFromWebSearchResultCache", a0);
        return null;
    }

    public String getDisplayNameByNumber(java.lang.String a0) {
        HostCallLog.record("ZMPhoneSearchHelper.getDisplayNameByNumber", a0);
        return null;
    }

    public String getDisplayNameWithCache(java.lang.String a0, boolean a1) {
        HostCallLog.record("ZMPhoneSearchHelper.getDisplayNameWithCache", a0, a1);
        return null;
    }

    public Object getIMAddrBookItemByNumber(java.lang.String a0) {
        HostCallLog.record("ZMPhoneSearchHelper.getIMAddrBookItemByNumber", a0);
        return null;
    }

    public ZMPhoneSearchHelper.NumberMatchResult searchByNumber(java.lang.String a0, boolean a1, boolean a2) {
        HostCallLog.record("ZMPhoneSearchHelper.searchByNumber", a0, a1, a2);
        return null;
    }
}
