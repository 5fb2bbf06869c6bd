// Stand-in for the meeting SDK's ThirdPartyLoginFactory, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.thirdparty.login;

import us.zoom.proguard.HostCallLog;

public class ThirdPartyLoginFactory {
    public static android.os.Bundle buildSsoBundle(java.lang.String a0) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("extra", a0);
        return bundle;
    }

    public static android.os.Bundle buildEmptySsoBundle() {
        return new android.os.Bundle();
    }
    public static us.zoom.thirdparty.login.ThirdPartyLogin build(us.zoom.thirdparty.login.LoginType a0, android.os.Bundle a1) {
        return new ThirdPartyLogin(a0, a1);
    }
}
