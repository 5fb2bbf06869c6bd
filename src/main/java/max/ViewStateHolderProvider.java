package max;

public final class ViewStateHolderProvider extends bn2 implements pm1 {
    public static final ViewStateHolderProvider INSTANCE = new ViewStateHolderProvider();

    public ViewStateHolderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Nothing is read from the scope or parameters; each call builds a new ViewStateHolder.
        return new ViewStateHolder();
    }
}
