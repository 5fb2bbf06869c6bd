package max;

import com.cysadex.global.App;

public final class ProfileFactory extends Lambda implements Function2 {
    public static final ProfileFactory INSTANCE = new ProfileFactory();

    public ProfileFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParamsHolder it = (ParamsHolder) obj2;
        // Returns the profile held by the App instance. No new object is made and parameters are
        // ignored.
        return App.companion.getInstance().getProfile();
    }
}
