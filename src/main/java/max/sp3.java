package max;

import java.io.Serializable;

import kotlin.Pair;

/**
 * kotlin.Pair under its machine name, as the files use it: first is q, second is r.
 */
public final class sp3<A, B> implements Serializable {
    public final A q;
    public final B r;

    public sp3(A q, B r) {
        this.q = q;
        this.r = r;
    }

    public Pair<A, B> toPair() {
        return new Pair<>(q, r);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof sp3)) {
            return false;
        }
        sp3<?, ?> that = (sp3<?, ?>) other;
        return java.util.Objects.equals(q, that.q) && java.util.Objects.equals(r, that.r);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(q, r);
    }

    @Override
    public String toString() {
        return "(" + q + ", " + r + ")";
    }
}
