// Stand-in for the meeting SDK's third-party login, which the host provides (it opens the provider's sign-in page): records the login and logout requests with their bundles.
package us.zoom.thirdparty.login;

import android.app.Activity;
import android.os.Bundle;

import us.zoom.proguard.HostCallLog;

public class ThirdPartyLogin {
    private final LoginType type;
    private final Bundle bundle;

    public ThirdPartyLogin(LoginType type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public LoginType getType() {
        return type;
    }

    public void login(Activity activity, Bundle extras) {
        HostCallLog.record("ThirdPartyLogin.login", type, bundle, extras);
    }

    public void logout() {
        HostCallLog.record("ThirdPartyLogin.logout", type, bundle);
    }
}
