package max;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopeDependencyProvider extends Lambda implements Function0 {

    public final jl2 owner;

    @Override
    public final Object invoke() {
        jl2 owner = this.owner;
        return (owner instanceof ol2 ? ((ol2)owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope()).get(g54.a(MeetingJoiner.class), null, null);
    }

    public ScopeDependencyProvider(jl2 owner) {
        super(0);
        this.owner = owner;
    }
}
