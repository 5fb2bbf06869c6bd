package max;

public final class StoreFactory extends Lambda implements Function2 {
    public static final StoreFactory INSTANCE = new StoreFactory();

    public StoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParamsHolder paramsHolder = (ParamsHolder) obj2;
        // Has no dependencies and returns a new Store on every call.
        return new Store();
    }
}
