package max;

public abstract class ConnectionNode {

    public abstract boolean matches(a34 request, qn0 options, kn0 resultItem);

    /**
     * This is final, so a node's text always comes from getState().b().
     */
    @Override
    public final String toString() {
        return getState().b();
    }

    public abstract wk5 getState();

    public abstract ConnectionNode copy();

    public abstract String describe();
}
