package max;

import com.cysadex.global.App;

public final class AppSettingsFactory extends Lambda implements Function2 {
    public static final AppSettingsFactory INSTANCE = new AppSettingsFactory();

    public AppSettingsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParamsHolder it = (ParamsHolder) obj2;
        // Hands out the settings held by the App instance instead of creating new ones. Parameters
        // are ignored.
        return App.companion.getInstance().getSettings();
    }
}
