package max;

public final class ImHelperProvider extends bn2 implements pm1 {
    public static final ImHelperProvider INSTANCE = new ImHelperProvider();

    public ImHelperProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // A new ImHelper is made per call from the context taken from the scope.
        return new ImHelper(in0.h(definitionScope));
    }
}
