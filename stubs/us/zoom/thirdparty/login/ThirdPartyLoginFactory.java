// Stand-in for the meeting SDK's ThirdPartyLoginFactory, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.thirdparty.login;

import us.zoom.proguard.HostCallLog;

public class ThirdPartyLoginFactory {
    public static android.os.Bundle buildSsoBundle(java.lang.String a0) {
        HostCallLog.record("ThirdPartyLoginFactory.buildSsoBundle", a0);
        return null;
    }

    public static android.os.Bundle buildEmptySsoBundle() {
        HostCallLog.record("ThirdPartyLoginFactory.buildEmptySsoBundle");
        return null;
    }
    public static us.zoom.thirdparty.login.ThirdPartyLogin build(us.zoom.thirdparty.login.LoginType a0, android.os.Bundle a1) {
        HostCallLog.record("ThirdPartyLoginFactory.build", a0, a1);
        return null;
    }
}
