package max;

public final class MessageCacheProvider extends bn2 implements pm1 {
    public static final MessageCacheProvider INSTANCE = new MessageCacheProvider();

    public MessageCacheProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        xh4 definitionScope = (xh4) scope;
        cq3 definitionParameters = (cq3) parameters;
        // Reads nothing from the scope or parameters; each call returns a new MessageCache.
        return new MessageCache();
    }
}
