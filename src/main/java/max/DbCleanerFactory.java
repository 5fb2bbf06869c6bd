package max;

public final class DbCleanerFactory extends Lambda implements Function2 {
    public static final DbCleanerFactory INSTANCE = new DbCleanerFactory();

    public DbCleanerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParamsHolder it = (ParamsHolder) obj2;
        // The PreferenceStore receives only AppDispatchers from the scope. Parameters are ignored.
        return new PreferenceStore((AppDispatchers) single.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }
}
