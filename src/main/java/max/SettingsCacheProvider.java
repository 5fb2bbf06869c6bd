package max;

public final class SettingsCacheProvider extends bn2 implements pm1 {
    public static final SettingsCacheProvider INSTANCE = new SettingsCacheProvider();

    public SettingsCacheProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Needs nothing from the scope or parameters; every call returns a fresh instance.
        return new SettingsCache();
    }
}
