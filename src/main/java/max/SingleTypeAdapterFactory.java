package max;

public final class SingleTypeAdapterFactory implements m95 {
    public final l95 adapter;
    public final ob5 type;

    public SingleTypeAdapterFactory(ob5 typeToken, l95 typeAdapter) {
        this.type = typeToken;
        this.adapter = typeAdapter;
    }

    /**
     * Returns the adapter only for an exactly equal type token. For anything else it returns null,
     * so Gson moves on to other factories.
     */
    @Override
    public final <T> l95<T> create(rq1 gson, ob5<T> typeToken) {
        if (typeToken.equals(this.type)) {
            return this.adapter;
        }
        return null;
    }
}
