package max;

public final class ProtectedStaticMode extends wk5 {
    /**
     * Single shared instance; the constructor fixes the name protected_static.
     */
    public static final ProtectedStaticMode INSTANCE = new ProtectedStaticMode();


    public ProtectedStaticMode() {
        super("protected_static", true);
    }

    @Override
    public final String b() {
        return "protected/*protected static*/";
    }

    @Override
    public final wk5 c() {
        return tk5.g.c;
    }

}
