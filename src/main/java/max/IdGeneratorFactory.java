package max;

public final class IdGeneratorFactory extends Lambda implements Function2 {
    public static final IdGeneratorFactory INSTANCE = new IdGeneratorFactory();

    public IdGeneratorFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParamsHolder paramsHolder = (ParamsHolder) obj2;
        // Returns a fresh IdGenerator on every call. No dependencies are resolved.
        return new IdGenerator();
    }
}
