package max;

/** The source of a LazyValue that has not been given one yet: asking it is an error. */
@SuppressWarnings("rawtypes")
public final class UninitializedSource implements ValueSource {
    public static final UninitializedSource INSTANCE = new UninitializedSource();

    private UninitializedSource() {
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Lazy value is not initialized");
    }
}
