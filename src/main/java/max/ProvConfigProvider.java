package max;

public final class ProvConfigProvider extends bn2 implements zl1 {

    public final jl2 owner;

    @Override
    public final Object invoke() {
        // Resolves PrefStore on each call; constructor qualifier and parameters are ignored.
        jl2 owner = this.owner;
        return (owner instanceof ol2 ? ((ol2)owner).getScope() : owner.getKoin().a.d).b(g54.a(PrefStore.class), null, null);
    }

    public ProvConfigProvider(jl2 owner, jz3 qualifier, zl1 parameters) {
        super(0);
        this.owner = owner;
    }
}
