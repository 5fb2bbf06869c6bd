package max;

public final class SettingsObserverProvider extends bn2 implements pm1 {
    public static final SettingsObserverProvider INSTANCE = new SettingsObserverProvider();

    public SettingsObserverProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // No dependencies are read; every call yields a distinct SettingsObserver instance.
        return new SettingsObserver();
    }
}
