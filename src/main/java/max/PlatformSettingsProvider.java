package max;

public final class PlatformSettingsProvider extends bn2 implements pm1 {
    public static final PlatformSettingsProvider INSTANCE = new PlatformSettingsProvider();

    public PlatformSettingsProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Built from the scope's context, ClientConfig and Analytics2, passed in constructor
        // order.
        return new PlatformSettings(in0.h(definitionScope), (ClientConfig) definitionScope.b(g54.a(ClientConfig.class), null, null), (Analytics2) definitionScope.b(g54.a(Analytics2.class), null, null));
    }
}
