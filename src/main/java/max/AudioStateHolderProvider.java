package max;

public final class AudioStateHolderProvider extends bn2 implements pm1 {
    public static final AudioStateHolderProvider INSTANCE = new AudioStateHolderProvider();

    public AudioStateHolderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Has no dependencies; each call returns a new AudioStateHolder, never a cached one.
        return new AudioStateHolder();
    }
}
